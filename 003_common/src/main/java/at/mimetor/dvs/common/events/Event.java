package at.mimetor.dvs.common.events;

import at.mimetor.dvs.common.dao.IProtokollDao;
import at.mimetor.dvs.common.entity.Protokoll;
import at.mimetor.dvs.common.spring.SpringAdapter;

import java.text.MessageFormat;
import java.util.Date;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Ein Event mit Code und Meldungstext. Beim Erzeugen wird der Text geloggt (Fehler als ERROR, sonst INFO),
 * mit writeProtokoll wird es in der Tabelle protokoll gespeichert.
 */
public class Event {

	private static final Logger _log = Logger.getLogger(Event.class);

	private final EventCodeEnum _eventCode;

	private final String _messageText;

	public Event(EventCodeEnum eventCode, String... args) {
		_eventCode = eventCode;
		_messageText = MessageFormat.format(eventCode.getText(), (Object[]) args);
		_log.log(eventCode.isError() ? Level.ERROR : Level.INFO, eventCode.name() + ": " + _messageText);
	}

	public EventCodeEnum getEventCode() {
		return _eventCode;
	}

	public String getMessageText() {
		return _messageText;
	}

	/**
	 * Speichert das Event als Protokoll-Eintrag.
	 * @param mandantId	Mandant, zu dem das Event gehört, oder null
	 * @param prozessType	Typ des Prozesses (Prozess.Type), der das Event meldet, oder null
	 */
	public void writeProtokoll(String mandantId, String prozessType) {
		Protokoll protokoll = new Protokoll();
		protokoll.setEventCode(_eventCode.name());
		protokoll.setText(_messageText);
		protokoll.setZeitpunkt(new Date());
		protokoll.setMandantId(mandantId);
		protokoll.setProzessType(prozessType);
		IProtokollDao dao = (IProtokollDao) SpringAdapter.getContext().getBean("protokollDao");
		dao.insert(protokoll);
	}
}
