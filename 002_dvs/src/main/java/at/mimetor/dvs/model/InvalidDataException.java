package at.mimetor.dvs.model;

/**
 * Wird geworfen, wenn DVS-Daten (Paket, Bestand, SART-Zeile) ungueltig sind.
 */
public class InvalidDataException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message
	 */
	public InvalidDataException(String message) {
		super(message);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public InvalidDataException(String message, Throwable cause) {
		super(message, cause);
	}

}
