package at.mimetor.dvs.parser;

/**
 * The general Exception issued when the DVSParser encounters a error which can not be solved.
 * 
 */
public class DVSParseException extends Exception {

	/** serialVersionId */
	private static final long	serialVersionUID	= 1L;

	/**
	 * Constructor of DVSParseException
	 */
	public DVSParseException() {
		super();
	}

	/**
	 * Constructor of DVSParseException
	 * @param message a in depth description of the Exception
	 */
	public DVSParseException(String message) {
		super(message);
	}

	/**
	 * Constructor of DVSParseException
	 * @param message a in depth description of the Exception
	 * @param cause The original cause of the Exception
	 */
	public DVSParseException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructor of DVSParseException
	 * @param cause The original cause of the Exception
	 */
	public DVSParseException(Throwable cause) {
		super(cause);
	}

}
