package at.mimetor.dvs.common.exception;

import at.mimetor.dvs.common.events.Event;

/**
 * 
 * DVSBaseException is used instead of Exception to have the possibility to communicate more information as just 
 * the exception message via an event. 
 *
 *
 */
public class DVSBaseException extends Exception {

	private static final long serialVersionUID = 1L;
	
	private Event event; 

	public DVSBaseException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public DVSBaseException(String message) {
		super(message);
	}

	public DVSBaseException(Exception e) {
		super(e);
	}
	
	public DVSBaseException(Event event){
		super(event.getMessageText());
		this.event = event;
	}
	
	/**
	 * @return the associated event
	 */
	public Event getEvent() {
		return event;
	}
	
	/**
	 * Associates an event to the exception.
	 * @param event
	 */
	public void setEvent(Event event) {
		this.event = event;
	}
}
