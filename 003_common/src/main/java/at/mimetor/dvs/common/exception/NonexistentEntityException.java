package at.mimetor.dvs.common.exception;

/**
 * Thrown by the DAOs when the entity to delete does not exist.
 */
public class NonexistentEntityException extends Exception {

	private static final long serialVersionUID = 1L;

	public NonexistentEntityException(String message, Throwable cause) {
		super(message, cause);
	}
}
