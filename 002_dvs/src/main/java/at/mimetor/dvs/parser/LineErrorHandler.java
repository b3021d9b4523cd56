package at.mimetor.dvs.parser;

import at.mimetor.dvs.model.DVSError;

/**
 * Implement this Interface to catch detected errors while parsing the file.
 * 
 */
public interface LineErrorHandler {

	/**
	 * Called when the {@link LineReader} hits a validation error
	 * @param dvsError The detected Error
	 * @return Return <code>true</code> if the last line should still be handled by the {@link LineHandler}.<br>
	 * Else return <code>false</code> to throw an {@link DVSParseException}
	 */
	public boolean handleLineError(DVSError dvsError);

}
