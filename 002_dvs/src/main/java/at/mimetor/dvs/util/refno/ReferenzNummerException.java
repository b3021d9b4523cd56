/*
 * Checked exception for reference number failures, thrown by DVSReferenzNummer validation and
 * declared by generators, with constructors for message, cause, both or neither.
 */
package at.mimetor.dvs.util.refno;

public class ReferenzNummerException extends Exception {

	private static final long serialVersionUID = 1L;

	public ReferenzNummerException() {
		super();
	}

	public ReferenzNummerException(String message) {
		super(message);
	}

	public ReferenzNummerException(String message, Throwable cause) {
		super(message, cause);
	}

	public ReferenzNummerException(Throwable cause) {
		super(cause);
	}

}
