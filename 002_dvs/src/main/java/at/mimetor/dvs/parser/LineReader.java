package at.mimetor.dvs.parser;

import at.mimetor.dvs.model.DVSError;
import at.mimetor.dvs.parser.filter.LineFilter;
import at.mimetor.dvs.parser.validator.LineValidator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class reads a file line per line.<br>
 * You must provide your own {@link LineHandler}, which will receive every
 * read line. Your {@link LineHandler} can return <code>false</code> to
 * stop the {@link LineReader} and return the main function.
 * <p>
 * Be careful, with certain {@link LineFilter}, the reported length dont match
 * the real bytes of the string
 * 
 */
public class LineReader {

	/** The {@link BufferedReader} object, will created in the Constructor */
	private BufferedReader			br;

	/** The {@link LineHandler} object, will set in the Constructor */
	private LineHandler				lh;

	/** The {@link LineErrorHandler} object */
	private LineErrorHandler		eh;

	/** The charset which is used by the {@link InputStreamReader} */
	private String					charset;

	/** if true, carriage return and line feed (\r\n) will be used to calculate line length in bytes */
	private boolean					crlf			= false;

	/** Current line number */
	private long					lineNumber		= 0;

	/** Current byte offset */
	private long					byteOffset		= 0;

	/** Skip lines until this lineNumber */
	private long					skipTil			= -1;

	/** Stop reading after this lineNumber */
	private long					readTil			= -1;

	/** This List will hold all {@link LineFilter}s */
	private List<LineFilter>		lineFilterList	= new ArrayList<LineFilter>();

	/** The {@link LineFilter} which has to stay at the end of the filter-chain, or <code>null</code> */
	private LineFilter				lastLineFilter	= null;

	/** This List will hold all {@link LineValidator}s */
	private List<LineValidator>		lineValidatorList	= new ArrayList<LineValidator>();

	/**
	 * Constructor of {@link LineReader}
	 * @param in Open {@link InputStream} to the File
	 * @param lh A {@link LineHandler} to handle every line that is read
	 * @throws UnsupportedEncodingException 
	 */
	public LineReader(InputStream in, LineHandler lh) throws UnsupportedEncodingException {
		this(in, lh, false);
	}

	/**
	 * Constructor of {@link LineReader}
	 * @param in Open {@link InputStream} to the File
	 * @param lh A {@link LineHandler} to handle every line that is read
	 * @param crlf if true, carriage return and line feed (\r\n) will be used to calculate line length in bytes
	 * @throws UnsupportedEncodingException 
	 */
	public LineReader(InputStream in, LineHandler lh, boolean crlf) throws UnsupportedEncodingException {
		this(in, "UTF-8", lh, crlf);
	}
	
	/**
	 * Constructor of {@link LineReader}
	 * @param in Open {@link InputStream} to the File
	 * @param charset which is used to decode the File
	 * @param lh A {@link LineHandler} to handle every line that is read
	 * @throws UnsupportedEncodingException 
	 */
	public LineReader(InputStream in, String charset, LineHandler lh) throws UnsupportedEncodingException {
		this(in, charset, lh, false);
	}
	
	/**
	 * Constructor of {@link LineReader}
	 * @param in Open {@link InputStream} to the File
	 * @param charset which is used to decode the File
	 * @param lh A {@link LineHandler} to handle every line that is read
	 * @param crlf if true, carriage return and line feed (\r\n) will be used to calculate line length in bytes
	 * @throws UnsupportedEncodingException 
	 */
	public LineReader(InputStream in, String charset, LineHandler lh, boolean crlf) throws UnsupportedEncodingException {
		// An unknown charset name fails here with UnsupportedEncodingException.
		br = new BufferedReader(new InputStreamReader(in, charset) );
		this.lh = lh;
		this.charset = charset;
		this.crlf = crlf;
	}

	/**
	 * Calling this method will start reading the file.
	 * @return the number of the last line read
	 * @throws IOException
	 * @throws DVSParseException
	 */
	public long start() throws IOException, DVSParseException {
		try {
			String line = null;
			while ((line = br.readLine()) != null) {
				lineNumber++;	// Line number starts with 1
				// Skip line?
				if (lineNumber < skipTil) {	// Skip until
					// Skipped lines still advance the offset, so later lines report absolute
					// positions in the stream. Example: "abc" in UTF-8 with crlf adds 3 + 2 = 5.
					byteOffset += line.getBytes(charset).length + (crlf ? 2 : 1);	// \r\n
					continue;
				}
				// readTil is inclusive, and any value of 0 or less means unlimited. Line readTil +
				// 1 is already read from the stream but never filtered or handled.
				if (lineNumber > readTil && readTil > 0) {	// Stop reading
					break;
				}
				
				// apply line filters to line
				for (LineFilter filter : lineFilterList) {
					// Filters run in list order, each getting the previous one's output. The
					// offset passed is that of the line before filtering.
					line = filter.applyLineFilter(line, lineNumber, byteOffset);
				}
				
				// validate line
				for (LineValidator validator : lineValidatorList) {
					DVSError dvsError = validator.isLineValid(line, lineNumber, byteOffset);
					// Without an error handler, validation errors are ignored and the line is
					// still handled.
					if (dvsError != null && eh != null) {
						// Defaults the error object to the line after filtering.
						if (dvsError.getErrorObject() == null) {
							dvsError.setErrorObject(line);
						}
						if (!eh.handleLineError(dvsError)) {
							throw new DVSParseException(dvsError.toString());
						}
					}
				}
				
				// Handle line
				if (!lh.handleLine(line, lineNumber, byteOffset)) {
					// Stops before the offset update, so byteOffset stays at the start of the line
					// that stopped reading.
					break;
				}
				// The offset is taken from the filtered line, so a filter that changes the encoded
				// length shifts the offsets of all following lines.
				byteOffset += line.getBytes(charset).length + (crlf ? 2 : 1);	// \r\n
			}
		} finally {
			// Runs on every exit, including exceptions, so the reader cannot be started again.
			close();
		}
		// When stopped by readTil this is readTil + 1, because the counter is incremented before
		// the check.
		return lineNumber;
	}

	/**
	 * Use this Method to close the {@link BufferedReader}
	 * <p>
	 * Is automatically called at the end of {@link #start()}
	 * @throws IOException
	 */
	public void close() throws IOException {
		br.close();
	}

	/**
	 * Add a {@link LineFilter}
	 * @param lineFilter
	 */
	public void addLineFilter(LineFilter lineFilter) {
		addLineFilter(lineFilter, false);
	}
	
	/**
	 * Add a {@link LineFilter} and force the filter to be the last applied
	 * @param lineFilter
	 * @param isLast - if <code>true</code> the given {@link LineFilter} will be added to the end of the filter-chain<br>
	 * if <code>false</code> the given {@link LineFilter} will be added to the end of the filter-chain, but before
	 * a filter that was added as last one.<br>
	 * This is the standard behavior which enables multiple LineFilter objects.
	 */
	public void addLineFilter(LineFilter lineFilter, boolean isLast) {
		if (isLast) {
			// Only the most recent isLast filter is tracked; an earlier one keeps its current
			// position.
			lastLineFilter = lineFilter;
			lineFilterList.add(lineFilter);
		} else if (null == lastLineFilter) {
			lineFilterList.add(lineFilter);
		} else {
			// Inserting at the last filter's index pushes it back one place, so it stays at the
			// end of the chain.
			lineFilterList.add(lineFilterList.indexOf(lastLineFilter), lineFilter);
		}
	}
	
	/**
	 * add a {@link LineValidator}
	 * @param lineValidator
	 */
	public void addLineValidator(LineValidator lineValidator) {
		lineValidatorList.add(lineValidator);
	}

	/**
	 * Returns the current assigned {@link LineErrorHandler} or <code>null</code> if no
	 * {@link LineErrorHandler} is assigned.
	 * @return the current assigned {@link LineErrorHandler} or <code>null</code> if no
	 * {@link LineErrorHandler} is assigned
	 */
	public LineErrorHandler getErrorHandler() {
		return eh;
	}

	/**
	 * Sets the {@link LineErrorHandler} which will be informed of occurring errors while reading the file.
	 * @param eh {@link LineErrorHandler} object
	 */
	public void setErrorHandler(LineErrorHandler eh) {
		this.eh = eh;
	}

	/**
	 * Returns the lineNumber until which lines are skipped.
	 * @return the lineNumber until which lines are skipped
	 */
	public long getSkipTil() {
		return skipTil;
	}

	/**
	 * Skip lines until this lineNumber
	 * @param skipTil lines to skip
	 */
	public void setSkipTil(long skipTil) {
		this.skipTil = skipTil;
	}

	/**
	 * Get the value, until which line should be read
	 * @return current value
	 */
	public long getReadTil() {
		return readTil;
	}

	/**
	 * Set the value, until which line should be read.<br>
	 * <code>-1</code> means unlimited
	 * @param readTil value until which line
	 */
	public void setReadTil(long readTil) {
		this.readTil = readTil;
	}

}
