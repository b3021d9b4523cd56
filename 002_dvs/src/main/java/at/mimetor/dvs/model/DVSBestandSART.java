/*
 * Models one SART data set that is framed by a header record (Vorsatz) and a footer record
 * (Nachsatz). The header constructor parses fixed-width header columns into the inherited fields
 * and counts the header as the first record. Callers then add body lines to the count with addLine
 * and can store them in a temp file with dumpLine. finish counts and parses the footer, which must
 * repeat the header's partner codes and state the total record count, and then closes the writer.
 * When the list identifier is "EB", getEBList lazily turns each stored line into an
 * acknowledgement object.
 */
package at.mimetor.dvs.model;

import at.mimetor.dvs.io.FileDataLocation;
import at.mimetor.dvs.parser.DVSParseException;
import at.mimetor.dvs.parser.LineHandler;
import at.mimetor.dvs.parser.LineReader;
import at.mimetor.dvs.util.DVSConstants;
import at.mimetor.dvs.util.DVSConstants.DVS_ERROR;
import at.mimetor.dvs.util.DVSUtils;

import static at.mimetor.dvs.util.DVSConstants.DAORG_FECO.SART_BESTAND_NACHSATZ;
import static at.mimetor.dvs.util.DVSConstants.DAORG_FECO.SART_BESTAND_VORSATZ;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DVSBestandSART extends DVSBestand {
	/**
	 * Set only by close(). finish calls close in a finally block, so it becomes true even when
	 * footer parsing fails.
	 */
	private boolean complete = false;
	
	// original header-/footer-SART-lines
	private String vorSatz;
	private String nachSatz;
	/**
	 * Line numbers are kept as the caller passed them. vorSatzLineNo is also quoted in the footer
	 * mismatch messages. nachSatzLineNo stays 0 until a footer is parsed.
	 */
	private long vorSatzLineNo;
	private long nachSatzLineNo;
	
	/**
	 * Created lazily by the first dumpLine and set back to null by close.
	 */
	private Writer writer = null;
	
	// start/end line 
	private long lineStart = 0;
	/**
	 * -1 means no end line is known. getSize treats it as the signal to fall back to the
	 * superclass size instead of the offset difference.
	 */
	private long lineEnd = -1;
	
	// start/end byteOffset
	private long offSetStart = -1;
	/**
	 * offSetEnd is set by finish. offSetStart keeps -1 unless setOffSetStart is called.
	 */
	private long offSetEnd = -1;
	private boolean lineFlags = true; // use lineStart/lineEnd
	/**
	 * When true, the parse methods record the lines just inside the header and footer. The getters
	 * report 0 and -1 when it is false, whatever was stored.
	 */
	private boolean useLineNumber = false; // use lineStart/lineEnd
	
	/**
	 * Stays null until the first addEmpfangsBestaetigung or getEBList call.
	 */
	private List<DVSEmpfangsBestaetigungSART> ebList = null; 
	
	/**
	 * useLineNumber must be assigned before parseLineStart, because the parser reads it to set
	 * lineStart. addLine then counts the header, so the record count starts at 1.
	 */
	public DVSBestandSART(String vorSatz, boolean useLineNumber, long vorSatzLineNumber) throws InvalidDataException, ParseException {
		this.useLineNumber = useLineNumber;
		parseLineStart(vorSatz, vorSatzLineNumber);
		addLine();
	}
	
	/**
	 * Unlike the header constructor, these do not parse a header line and do not count one, so
	 * vorSatz stays null and the count is not incremented here.
	 */
	public DVSBestandSART(String zielPartnerCode, String ursprungsPartnerCode, String projektKennzeichen,
			String listKennzeichen) throws InvalidDataException {
		super(zielPartnerCode, ursprungsPartnerCode, projektKennzeichen, listKennzeichen);
	}

	public DVSBestandSART(String zielPartnerCode, String ursprungsPartnerCode, String erstellungsDatum,
			String projektKennzeichen, String listKennzeichen) throws ParseException, InvalidDataException {
		super(zielPartnerCode, ursprungsPartnerCode, erstellungsDatum, projektKennzeichen, listKennzeichen);
	}

	public DVSBestandSART(String zielPartnerCode, String ursprungsPartnerCode, Date erstellungsDatum,
			String projektKennzeichen, String listKennzeichen) throws ParseException, InvalidDataException {
		super(zielPartnerCode, ursprungsPartnerCode, erstellungsDatum, projektKennzeichen, listKennzeichen);
	}
	
	@Override
	public void clear() {
		if (ebList != null) {
			ebList.clear();
		}
	}

	@Override
	public long getSize() throws IOException {
		if (lineEnd == -1L) {
			return super.getSize();
		}
		return this.offSetEnd - this.offSetStart; 
	}
	
	/**
	 * Reads fixed-width columns: 1-3 target code, 3-5 origin code, 5-11 date, 11-13 project, then
	 * 13-17, 17-19, 19-21 and 21-23 list identifier. A field is read only if the line reaches its
	 * end index. A short line either throws or, in lenient mode, records a DVSError with the
	 * field's start column and carries on. Example: a 15-character line fills fields up to the
	 * project code, then fails at column 17 and every later mandatory field.
	 */
	private void parseLineStart(String line, long lineNumber) throws InvalidDataException {
		// A missing or wrongly prefixed header always throws, even in lenient handling.
		if (line == null || !line.startsWith(DVSConstants.DAORG_Satzkennzeichen.BESTAND_VORSATZ.toString())) {
			throw new InvalidDataException(DVSUtils.getMessage("error.sart.invalid.vorsatz",
					new Object[] { Long.valueOf(lineNumber), line }));
		}
		String message = "";
		setVorSatz(line);
		setVorSatzLineNo(lineNumber);

		int length = line.length();
		// Index 0 holds the record marker checked above, so the fields start at index 1.
		if (length >= 3) {
			setZielPartnerCode(line.substring(1, 3).trim());
		} else {
			message = DVSUtils.getMessage("error.sart.invalid.vorsatz.length", 
					new Object[] {Long.valueOf(lineNumber), Integer.valueOf(length)});
			if (!DVSUtils.isLenientErrorHandling()) {
				throw new InvalidDataException(message);
			} else {
				addError(new DVSError(DVS_ERROR.ZVST_ERROR, SART_BESTAND_VORSATZ, lineNumber, 1L, message));
			}
		}

		if (length >= 5) {
			setUrsprungsPartnerCode(line.substring(3, 5).trim());
		} else {
			message = DVSUtils.getMessage("error.sart.invalid.vorsatz.length", 
					new Object[] {Long.valueOf(lineNumber), Integer.valueOf(length)});
			if (!DVSUtils.isLenientErrorHandling()) {
				throw new InvalidDataException(message);
			} else {
				addError(new DVSError(DVS_ERROR.UVST_ERROR, SART_BESTAND_VORSATZ, lineNumber, 3L, message));
			}
		}
		
		if (length >= 11) {
			String dateString = line.substring(5, 11).trim();
			// A six-character date that fails to parse is reported with the same column 5 as a
			// line too short to contain it.
			try {
				setErstellungsDatum(DVSUtils.getSartDateFromString(dateString));
			} catch (ParseException e) {
				message = DVSUtils.getMessage("error.sart.invalid.vorsatz.date", 
						new Object[] {Long.valueOf(lineNumber), dateString});
				if (!DVSUtils.isLenientErrorHandling()) {
					throw new InvalidDataException(message, e);
				} else {
					addError(new DVSError(DVS_ERROR.ERDT_ERROR, SART_BESTAND_VORSATZ, lineNumber, 5L, message));
				}
			}
		} else {
			message = DVSUtils.getMessage("error.sart.invalid.vorsatz.length", 
					new Object[] {Long.valueOf(lineNumber), Integer.valueOf(length)});
			if (!DVSUtils.isLenientErrorHandling()) {
				throw new InvalidDataException(message);
			} else {
				addError(new DVSError(DVS_ERROR.ERDT_ERROR, SART_BESTAND_VORSATZ, lineNumber, 5L, message));
			}
		}
		
		if (length >= 13) {
			setProjektKennzeichen(line.substring(11, 13).trim());
		} else {
			message = DVSUtils.getMessage("error.sart.invalid.vorsatz.length", 
					new Object[] {Long.valueOf(lineNumber), Integer.valueOf(length)});
			if (!DVSUtils.isLenientErrorHandling()) {
				throw new InvalidDataException(message);
			} else {
				addError(new DVSError(DVS_ERROR.PROJ_ERROR, SART_BESTAND_VORSATZ, lineNumber, 11L, message));
			}
		}

		if (length >= 17) {
			setAenderungsDienstNummer(line.substring(13, 17).trim());
		} else {
			message = DVSUtils.getMessage("error.sart.invalid.vorsatz.length", 
					new Object[] {Long.valueOf(lineNumber), Integer.valueOf(length)});
			if (!DVSUtils.isLenientErrorHandling()) {
				throw new InvalidDataException(message);
			} else {
				addError(new DVSError(DVS_ERROR.SART_GENERAL_DATA_ERROR, SART_BESTAND_VORSATZ, lineNumber, 13L, message));
			}
		}
		
		if (length >= 19) {
			setEingabeBestandsNummer(line.substring(17, 19).trim());
		} else {
			message = DVSUtils.getMessage("error.sart.invalid.vorsatz.length", 
					new Object[] {Long.valueOf(lineNumber), Integer.valueOf(length)});
			if (!DVSUtils.isLenientErrorHandling()) {
				throw new InvalidDataException(message);
			} else {
				addError(new DVSError(DVS_ERROR.SART_GENERAL_DATA_ERROR, SART_BESTAND_VORSATZ, lineNumber, 17L, message));
			}
		}
		
		if (length >= 21) {
			setEingabeArt(line.substring(19, 21).trim());
		} else {
			message = DVSUtils.getMessage("error.sart.invalid.vorsatz.length", 
					new Object[] {Long.valueOf(lineNumber), Integer.valueOf(length)});
			if (!DVSUtils.isLenientErrorHandling()) {
				throw new InvalidDataException(message);
			} else {
				addError(new DVSError(DVS_ERROR.SART_GENERAL_DATA_ERROR, SART_BESTAND_VORSATZ, lineNumber, 19L, message));
			}
		}
		
		if (length >= 23) {
			setListKennzeichen(line.substring(21, 23).trim());
		} else {
			message = DVSUtils.getMessage("error.sart.invalid.vorsatz.length", 
					new Object[] {Long.valueOf(lineNumber), Integer.valueOf(length)});
			if (!DVSUtils.isLenientErrorHandling()) {
				throw new InvalidDataException(message);
			} else {
				addError(new DVSError(DVS_ERROR.SART_GENERAL_DATA_ERROR, SART_BESTAND_VORSATZ, lineNumber, 21L, message));
			}
		}
		
		// These trailing fields are optional: shorter lines leave them unset without any error.
		if (length >= 24) {
			setTestKennzeichen(line.substring(23, 24).trim());
		}
		
		if (length >= 25) {
			setKomprimierungsCode(line.substring(24, 25).trim());
		}
		
		if (length >= 45) {
			setZusaetzlOrdnungsbegriff(line.substring(25, 45).trim());
		}
		if (useLineNumber) {
			// The first line after the header is the first body line.
			this.lineStart = lineNumber + 1;
		}
	}

	/**
	 * Validates the footer against the header already parsed. Its target and origin codes must
	 * equal the ones taken from the header, and its count must equal the records counted so far.
	 * Failures follow the same throw-or-record rule as the header.
	 */
	private void parseLineEnd(String line, long lineNumber) throws InvalidDataException {
		if (line == null || !line.startsWith(DVSConstants.DAORG_Satzkennzeichen.BESTAND_NACHSATZ.toString())) {
			throw new InvalidDataException(DVSUtils.getMessage("error.sart.invalid.nachsatz",
					new Object[] { Long.valueOf(lineNumber), line }));
		}
		String message = "";
		setNachSatz(line);
		setNachSatzLineNo(lineNumber);

		int length = line.length();
		if (length >= 3) {
			String zvst = line.substring(1, 3).trim();
			// The message is built in advance but used only when the codes differ.
			message = DVSUtils.getMessage("error.sart.invalid.nachsatz.zvst", 
					new Object[] { Long.valueOf(lineNumber), zvst, getZielPartnerCode(), Long.valueOf(getVorSatzLineNo()) });
			if (!getZielPartnerCode().equals(zvst)) {
				if (!DVSUtils.isLenientErrorHandling()) {
					throw new InvalidDataException(message);
				} else {
					addError(new DVSError(DVS_ERROR.ZVST_ERROR, SART_BESTAND_NACHSATZ, lineNumber, 1L, message));
				}
			}
		} else {
			message = DVSUtils.getMessage("error.sart.invalid.nachsatz.length", 
					new Object[] {Long.valueOf(lineNumber), Integer.valueOf(length)});
			if (!DVSUtils.isLenientErrorHandling()) {
				throw new InvalidDataException(message);
			} else {
				addError(new DVSError(DVS_ERROR.ZVST_ERROR, SART_BESTAND_NACHSATZ, lineNumber, 1L, message));
			}
		}
		
		if (length >= 5) {
			String uvst = line.substring(3, 5).trim();
			message = DVSUtils.getMessage("error.sart.invalid.nachsatz.uvst", 
					new Object[] { Long.valueOf(lineNumber), uvst, getUrsprungsPartnerCode(), Long.valueOf(getVorSatzLineNo()) });
			if (!getUrsprungsPartnerCode().equals(uvst)) {
				if (!DVSUtils.isLenientErrorHandling()) {
					throw new InvalidDataException(message);
				} else {
					addError(new DVSError(DVS_ERROR.UVST_ERROR, SART_BESTAND_NACHSATZ, lineNumber, 3L, message));
				}
			}
		} else {
			message = DVSUtils.getMessage("error.sart.invalid.nachsatz.length", 
					new Object[] {Long.valueOf(lineNumber), Integer.valueOf(length)});
			if (!DVSUtils.isLenientErrorHandling()) {
				throw new InvalidDataException(message);
			} else {
				addError(new DVSError(DVS_ERROR.UVST_ERROR, SART_BESTAND_NACHSATZ, lineNumber, 3L, message));
			}
		}
		
		if (length >= 13) {
			// A non-numeric count leaves -1, which is always treated as a mismatch. Example: a
			// header, three body lines counted with addLine and the footer give getSatzAnzahl 5,
			// so the footer must state 5.
			long sanz = -1;
			try {
				sanz = Long.parseLong(line.substring(5, 13).trim());
			} catch(NumberFormatException ex) {
			}
			// The stated count is stored even when it does not match.
			setSatzAnzahlExpected(sanz);
			if (sanz == -1 || sanz != getSatzAnzahl()) {
				message = DVSUtils.getMessage("error.sart.invalid.nachsatz.sanz", 
						new Object[] {Long.valueOf(lineNumber), Long.valueOf(sanz), Long.valueOf(getSatzAnzahl())});
				if (!DVSUtils.isLenientErrorHandling()) {
					throw new InvalidDataException(message);
				} else {
					addError(new DVSError(DVS_ERROR.SANZ_ERROR, SART_BESTAND_NACHSATZ, lineNumber, 5L, message));
				}
			}
		} else {
			message = DVSUtils.getMessage("error.sart.invalid.nachsatz.length", 
					new Object[] {Long.valueOf(lineNumber), Integer.valueOf(length)});
			if (!DVSUtils.isLenientErrorHandling()) {
				throw new InvalidDataException(message);
			} else {
				addError(new DVSError(DVS_ERROR.SANZ_ERROR, SART_BESTAND_NACHSATZ, lineNumber, 5L, message));
			}
		}
		
		if (useLineNumber) {
			// The last line before the footer is the last body line.
			this.lineEnd = lineNumber - 1;
		}
	}
	
	/**
	 * offSetEnd is stored first, so the offset is kept even if parsing throws. The footer is
	 * counted before it is parsed, so the comparison includes both the header and the footer. A
	 * null footer skips both steps and leaves lineEnd unchanged. close runs in any case.
	 */
	public void finish(String nachSatz, long nachSatzNumber, long finalByteOffset) throws InvalidDataException, IOException {
		try {
			this.offSetEnd = finalByteOffset;
			if (nachSatz != null) {
				addLine();
				parseLineEnd(nachSatz, nachSatzNumber);
			}
		} finally {
			close();
		}
	}
	
	/**
	 * complete is set before flushing. If flush fails, the finally block still closes the writer
	 * and clears it, so a later dumpLine starts a new temp file and replaces the data location.
	 */
	public void close() throws IOException {
		complete = true;
		if (writer != null) {
			try {
				writer.flush();
			} finally {
				writer.close();
				writer = null;
			}
		}
	}
	
	/**
	 * Only increments the record count. dumpLine does not call it, so callers count each body line
	 * themselves.
	 */
	public void addLine() {
		incrementSatzAnzahl();
	}
	
	/**
	 * Adds one to the existing count for every line read from the data location, without resetting
	 * it first. The result therefore includes any records already counted, such as the header.
	 */
	public long countLines() throws IOException, DVSParseException {
		LineReader lineReader = new LineReader(getDataLocation().getInputStream(), new LineHandler() {
			@Override
			public boolean handleLine(String lineText, long number, long offset) throws DVSParseException {
				addLine();
				return true;
			}
		});
		lineReader.start();
		return getSatzAnzahl();
	}
	
	/**
	 * The first call creates a temp file and makes it the data location. Each line is then written
	 * with a trailing newline in the set's charset. The output is buffered, so the file is
	 * complete only after close.
	 */
	public void dumpLine(String line) throws IOException {
		if (writer == null) {
			File f = DVSUtils.createDVSTempFile();
			setDataLocation(new FileDataLocation(f.toPath()));
			writer = new OutputStreamWriter(new BufferedOutputStream(getDataLocation().getOutputStream()), getCharset());
		}
		writer.write(line + "\n");
	}
	
	@Override
	public boolean isEmpfangsBestaetigung() {
		return "EB".equals(getListKennzeichen());
	}
	

	/**
	 * Returns null for sets that are not acknowledgements. Otherwise it loads the list whenever it
	 * is empty, so a set without acknowledgement lines is reread on every call. Callers get a
	 * read-only view.
	 */
	public List<DVSEmpfangsBestaetigungSART> getEBList() throws IOException, DVSParseException {
		if (!isEmpfangsBestaetigung()) {
			return null;
		} else {
			if (ebList == null) {
				ebList = new ArrayList<DVSEmpfangsBestaetigungSART>();
			}
			if (ebList.isEmpty()) {
				// lazy-loading
				loadEBList();
			}
			return Collections.unmodifiableList(ebList);
		}
	}
	
	/**
	 * Each line of the data location becomes one acknowledgement, built with its line number and
	 * appended through addEmpfangsBestaetigung. The reader is closed even if parsing a line
	 * throws.
	 */
	protected void loadEBList() throws IOException, DVSParseException {
		LineReader lr = new LineReader(getDataLocation().getInputStream(), getCharset(), new LineHandler() {
			@Override
			public boolean handleLine(String lineText, long number, long offset) throws DVSParseException {
				DVSEmpfangsBestaetigungSART ebSART = new DVSEmpfangsBestaetigungSART(lineText, number);
				addEmpfangsBestaetigung(ebSART);
				return true;
			}
		});
		try {
			lr.start();
		} finally {
			lr.close();
		}
	}
	
	/**
	 * Appends without a duplicate check. Acknowledgements added here also stop getEBList from lazy
	 * loading, because the list is no longer empty.
	 */
	public void addEmpfangsBestaetigung(DVSEmpfangsBestaetigungSART eb) {
		if (ebList == null) {
			ebList = new ArrayList<DVSEmpfangsBestaetigungSART>();
		}
		ebList.add(eb);
	}

	// --------------------------------------------------------------------------------------------
	// getter/setter
	// --------------------------------------------------------------------------------------------
	/**
	 * @return the complete
	 */
	public boolean isComplete() {
		return this.complete;
	}

	/**
	 * @return the vorSatz
	 */
	public String getVorSatz() {
		return vorSatz;
	}
	/**
	 * @param vorSatz the vorSatz to set
	 */
	protected void setVorSatz(String vorSatz) {
		this.vorSatz = vorSatz;
	}
	/**
	 * @return the nachSatz
	 */
	public String getNachSatz() {
		return nachSatz;
	}
	/**
	 * @param nachSatz the nachSatz to set
	 */
	protected void setNachSatz(String nachSatz) {
		this.nachSatz = nachSatz;
	}

	/**
	 * @return the vorSatzLineNo
	 */
	public long getVorSatzLineNo() {
		return vorSatzLineNo;
	}

	/**
	 * @param vorSatzLineNo the vorSatzLineNo to set
	 */
	protected void setVorSatzLineNo(long vorSatzLineNo) {
		this.vorSatzLineNo = vorSatzLineNo;
	}

	/**
	 * @return the nachSatzLineNo
	 */
	public long getNachSatzLineNo() {
		return nachSatzLineNo;
	}

	/**
	 * @param nachSatzLineNo the nachSatzLineNo to set
	 */
	protected void setNachSatzLineNo(long nachSatzLineNo) {
		this.nachSatzLineNo = nachSatzLineNo;
	}

	/**
	 * @return the lineStart
	 */
	public long getLineStart() {
		// Returns 0 outside line-number mode, even after setLineStart.
		return useLineNumber ? lineStart : 0; 
	}

	/**
	 * @param lineStart the lineStart to set
	 */
	public void setLineStart(long lineStart) {
		this.lineStart = lineStart;
	}

	/**
	 * @return the lineEnd
	 */
	public long getLineEnd() {
		// Returns -1 outside line-number mode, even after setLineEnd.
		return useLineNumber ? lineEnd : -1;
	}

	/**
	 * @param lineEnd the lineEnd to set
	 */
	public void setLineEnd(long lineEnd) {
		this.lineEnd = lineEnd;
	}
	
	/**
	 * @return the lineFlags
	 */
	public boolean hasLineFlags() {
		return lineFlags;
	}

	/**
	 * @param lineFlags the lineFlags to set
	 */
	public void setLineFlags(boolean lineFlags) {
		this.lineFlags = lineFlags;
	}

	/**
	 * @return the offSetStart
	 */
	public long getOffSetStart() {
		return offSetStart;
	}

	/**
	 * @param offSetStart the offSetStart to set
	 */
	public void setOffSetStart(long offSetStart) {
		this.offSetStart = offSetStart;
	}

	/**
	 * @return the offSetEnd
	 */
	public long getOffSetEnd() {
		return offSetEnd;
	}

	/**
	 * @param offSetEnd the offSetEnd to set
	 */
	public void setOffSetEnd(long offSetEnd) {
		this.offSetEnd = offSetEnd;
	}
}
