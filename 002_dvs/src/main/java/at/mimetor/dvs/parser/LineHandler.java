package at.mimetor.dvs.parser;

/**
 * Implement this Interface to handle all lines of the file that are parsed.
 *
 */
public interface LineHandler {

	/**
	 * Called from the {@link LineReader} to handle the current line
	 * @param line the read line
	 * @param lineNumber the number of the line. Starts with 1 for the first line
	 * @param byteOffset the byte-offset of the line. Starts with 0 for the first line
	 * @return Return <code>true</code> to handle the next line.<br>
	 * Return false to stop the {@link LineReader}.
	 * @throws DVSParseException
	 */
	public boolean handleLine(String line, long lineNumber, long byteOffset) throws DVSParseException;

}
