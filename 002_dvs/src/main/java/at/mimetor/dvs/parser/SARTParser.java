/*
 * Parses a SART data stream into a DVSModel using a line-driven state machine. parse sets up the
 * starting state and hands itself to a LineReader, which calls handleLine for each line. Each line
 * is classified by its first character and checked against the record kinds allowed next. Header
 * lines open a Paket or Bestand. Body lines are counted and then either located by byte offset,
 * dumped one by one in split mode, or turned into receipt entries. Closing lines finish their
 * object and notify the import listeners. Out-of-order lines either abort parsing or, in lenient
 * mode, are repaired with placeholder objects and recorded errors.
 */
package at.mimetor.dvs.parser;

import at.mimetor.dvs.io.ImportListener;
import at.mimetor.dvs.model.DVSBestandSART;
import at.mimetor.dvs.model.DVSDataLocation;
import at.mimetor.dvs.model.DVSEmpfangsBestaetigungSART;
import at.mimetor.dvs.model.DVSError;
import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.model.DVSPaketSART;
import at.mimetor.dvs.model.InvalidDataException;
import at.mimetor.dvs.parser.validator.MaxLengthValidator;
import at.mimetor.dvs.util.DVSConstants.DAORG_Satzkennzeichen;
import at.mimetor.dvs.util.DVSConstants.SARTType;
import at.mimetor.dvs.util.DVSUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static at.mimetor.dvs.util.DVSConstants.DAORG_FECO.SART_BESTAND_NACHSATZ;
import static at.mimetor.dvs.util.DVSConstants.DAORG_FECO.SART_BESTAND_VORSATZ;
import static at.mimetor.dvs.util.DVSConstants.DAORG_FECO.SART_DATENSATZ;
import static at.mimetor.dvs.util.DVSConstants.DAORG_FECO.SART_PAKET_ENDESATZ;
import static at.mimetor.dvs.util.DVSConstants.DAORG_FECO.SART_PAKET_KOPFSATZ;
import static at.mimetor.dvs.util.DVSConstants.DAORG_Satzkennzeichen.BESTAND_NACHSATZ;
import static at.mimetor.dvs.util.DVSConstants.DAORG_Satzkennzeichen.BESTAND_VORSATZ;
import static at.mimetor.dvs.util.DVSConstants.DAORG_Satzkennzeichen.DATENSATZ;
import static at.mimetor.dvs.util.DVSConstants.DAORG_Satzkennzeichen.PAKET_ENDESATZ;
import static at.mimetor.dvs.util.DVSConstants.DAORG_Satzkennzeichen.PAKET_KOPFSATZ;
import static at.mimetor.dvs.util.DVSConstants.DAORG_Satzkennzeichen.UNDEFINED;
import static at.mimetor.dvs.util.DVSConstants.DAORG_Satzkennzeichen.VORLAUFSATZ;
import static at.mimetor.dvs.util.DVSConstants.DVS_ERROR.BESTAND_NACHSATZ_MISSING;
import static at.mimetor.dvs.util.DVSConstants.DVS_ERROR.BESTAND_VORSATZ_MISSING;
import static at.mimetor.dvs.util.DVSConstants.DVS_ERROR.PAKET_ENDESATZ_MISSING;
import static at.mimetor.dvs.util.DVSConstants.DVS_ERROR.PAKET_KOPFSATZ_MISSING;
import static at.mimetor.dvs.util.DVSConstants.DVS_ERROR.SART_STRUCTURE_ERROR;

public class SARTParser implements LineHandler, LineErrorHandler {

	private SARTType sartType;
	private String charset = "UTF-8";
	/**
	 * Record kinds accepted for the next line. Every handled line clears and refills it, so it
	 * only ever describes the successors of the last line.
	 */
	private final Set<DAORG_Satzkennzeichen> expectedLineFlags = new HashSet<>();
	private DVSModel dvsModel = null;
	private DVSDataLocation curDataLocation = null;
	private DVSPaketSART curPaket = null;
	private DVSBestandSART curBestand = null;
	private boolean splitData = false;
	private boolean crlf = false;
	/**
	 * Set when a non-split Bestand starts, so that the byte offset of its first body line is
	 * stored as its start offset.
	 */
	private boolean firstBestandLine = false;
	protected List<ImportListener> importListener = new ArrayList<>();
	/**
	 * When false, Pakete are not added to the model and are cleared after the listeners have
	 * received them.
	 */
	private boolean retainData = true;

	public SARTParser(SARTType sartType) {
		this.sartType = sartType;
	}

	public DVSModel parse(DVSDataLocation dl) throws DVSParseException, IOException {
		return parse(dl, new DVSModel());
	}

	/**
	 * The starting state depends on sartType. EINZELBESTAND streams hold only Bestand body lines
	 * and SAMMELBESTAND streams start at a Bestand Vorsatz, so both need their enclosing objects
	 * preset through the setters. Any other type expects a full stream starting with a Paket
	 * Kopfsatz.
	 */
	public DVSModel parse(DVSDataLocation dl, DVSModel dvsModel) throws DVSParseException, IOException {
		this.dvsModel = dvsModel;
		this.curDataLocation = dl;
		expectedLineFlags.clear();
		// Opens and closes one stream for the line-ending check, and the LineReader opens another
		// below. So getInputStream must deliver the data from its start on each call.
		setLineFeed();
		switch (sartType) {
			case EINZELBESTAND:
				if (curPaket == null) {
					throw new DVSParseException("SART Parser not setup correctly. Missing PAKET for SART-Type EINZELBESTAND.");
				}
				if (curBestand == null) {
					throw new DVSParseException("SART Parser not setup correctly. Missing BESTAND for SART-Type EINZELBESTAND.");
				}
				// The preset Bestand is attached here, and its record count is added to the
				// Paket's count.
				curPaket.addBestand(curBestand);
				curPaket.setSatzAnzahl(curPaket.getSatzAnzahl() + curBestand.getSatzAnzahl());
				expectedLineFlags.add(VORLAUFSATZ);
				expectedLineFlags.add(DATENSATZ);
				break;
			case SAMMELBESTAND:
				if (curPaket == null) {
					throw new DVSParseException("SART Parser not setup correctly. Missing PAKET for SART-Type SAMMELBESTAND.");
				}
				if (isRetainData()) {
					this.dvsModel.addPaket(curPaket);
				}
				expectedLineFlags.add(BESTAND_VORSATZ);
				break;
			default:
				expectedLineFlags.add(PAKET_KOPFSATZ);
				break;
		}
		// The parser is both the line handler and the error handler. It is registered for each
		// role, so all callbacks land on this instance's state.
		LineReader lr = new LineReader(curDataLocation.getInputStream(), charset, this, crlf);
		lr.addLineValidator(new MaxLengthValidator());
		lr.setErrorHandler(this);
		try {
			// The returned line count is the position reported for errors about records still open
			// at end of input.
			long lineCount = lr.start();
			if (sartType != SARTType.EINZELBESTAND) {
				// Data that ends inside a Bestand gets a missing-Nachsatz error and is closed.
				// EINZELBESTAND is skipped because its Bestand is owned by the caller.
				if (curBestand != null && !curBestand.isComplete()) {
					curBestand.addError(new DVSError(BESTAND_NACHSATZ_MISSING, SART_BESTAND_NACHSATZ, lineCount, 0));
					curBestand.close();
				}
			}
			// Only full streams own their Paket, so only they report a missing Endesatz. They then
			// finish it without a line, which still notifies the listeners.
			if (sartType != SARTType.SAMMELBESTAND && sartType != SARTType.EINZELBESTAND) {
				if (curPaket != null && !curPaket.isComplete()) {
					curPaket.addError(new DVSError(PAKET_ENDESATZ_MISSING, SART_PAKET_ENDESATZ, lineCount, 0));
					handlePaketEnd(null, lineCount);
				}
			}
		} finally {
			lr.close();
		}
		return dvsModel;
	}

	/**
	 * Clears only the per-run objects; sartType, charset, flags and listeners stay as set.
	 */
	public void reset() {
		dvsModel = null;
		curDataLocation = null;
		curPaket = null;
		curBestand = null;
	}

	@Override
	public boolean handleLine(String line, long lineNumber, long byteOffset) throws DVSParseException {
		DAORG_Satzkennzeichen lineFlag = getLineFlag(line);
		// handle undefined line flag as Datensatz
		if (lineFlag == UNDEFINED) {
			lineFlag = DATENSATZ;
		}
		// In strict mode a line of an unexpected kind aborts parsing. In lenient mode the state is
		// repaired first, and the line is then handled normally under its own kind.
		if (!isValidLineFlag(lineFlag)) {
			if (!DVSUtils.isLenientErrorHandling()) {
				throw new DVSParseException(DVSUtils.getMessage("error.sart.invalid.lineflag", lineFlag.name(), lineFlag, curDataLocation.getLocationInfo(), Long.valueOf(lineNumber)));
			}
			handleStructureError(lineFlag, lineNumber, byteOffset);
		}
		// Cleared only after the validity check and repair, because handleStructureError decides
		// what to repair from the previous expectations.
		expectedLineFlags.clear();
		switch (lineFlag) {
			case PAKET_KOPFSATZ:
				curPaket = handlePaketStart(line, lineNumber);
				expectedLineFlags.add(BESTAND_VORSATZ);
				break;
			case PAKET_ENDESATZ:
				handlePaketEnd(line, lineNumber);
				expectedLineFlags.add(PAKET_KOPFSATZ);
				break;
			case BESTAND_VORSATZ:
				curBestand = handleBestandStart(line, lineNumber);
				// In split mode a regular Bestand writes its lines out itself, so only receipt
				// Bestände and non-split Bestände record the data location.
				if (splitData && !curBestand.isEmpfangsBestaetigung()) {
					// split data lines are dumped one by one, no data location needed
				} else {
					curBestand.setDataLocation(curDataLocation);
					if (!splitData) {
						firstBestandLine = true;
					}
				}
				expectedLineFlags.add(VORLAUFSATZ);
				expectedLineFlags.add(DATENSATZ);
				break;
			case BESTAND_NACHSATZ:
				if (splitData) {
					handleBestandEnd(line, lineNumber, -1);
				} else {
					// Subtracts the length of one line terminator (1 for LF, 2 for CRLF) from the
					// offset reported for this line before passing it as the Bestand's end. In
					// split mode -1 is passed instead.
					handleBestandEnd(line, lineNumber, byteOffset-(crlf?2:1));
				}
				expectedLineFlags.add(BESTAND_VORSATZ);
				expectedLineFlags.add(PAKET_ENDESATZ);
				break;
			// Falls through on purpose. After a Vorlaufsatz the allowed set becomes Vorlaufsatz,
			// Datensatz and Bestand Nachsatz, because the Datensatz branch adds to it rather than
			// replacing it.
			case VORLAUFSATZ:
				expectedLineFlags.add(VORLAUFSATZ);
				expectedLineFlags.add(DATENSATZ);
			case DATENSATZ:
				curPaket.addLine();
				curBestand.addLine();
				if (!curBestand.isEmpfangsBestaetigung()) {
					if (firstBestandLine) {
						firstBestandLine = false;
						curBestand.setOffSetStart(byteOffset);
					}
					if (splitData) {
						try {
							curBestand.dumpLine(line);
						} catch (IOException ex) {
							throw new DVSParseException(ex);
						}
					}
				} else {
					// In a receipt Bestand each body line is parsed into a receipt entry instead
					// of being located or dumped.
					DVSEmpfangsBestaetigungSART eb = handleEmpfangsBestaetigungLine(line, lineNumber);
					curBestand.addEmpfangsBestaetigung(eb);
				}
				expectedLineFlags.add(DATENSATZ);
				expectedLineFlags.add(BESTAND_NACHSATZ);
				break;
			default:
				// Unreachable as long as getLineFlag cannot yield a kind outside those handled
				// above; UNDEFINED is mapped to DATENSATZ before this point.
				throw new AssertionError();
		}
		return true;
	}

	private boolean isValidLineFlag(DAORG_Satzkennzeichen lineFlag) {
		return expectedLineFlags.contains(lineFlag);
	}

	/**
	 * Repairs the state so that the offending line can then be processed as if it were valid. Open
	 * records are closed with missing-end errors. For body or closing lines with nothing open,
	 * placeholder Paket and Bestand objects are created that carry missing-start errors. Which
	 * repair applies depends on which kind was expected.
	 */
	private void handleStructureError(DAORG_Satzkennzeichen lineFlag, long lineNumber, long byteOffset) throws DVSParseException {
		if (expectedLineFlags.contains(PAKET_ENDESATZ)) {
			if (curPaket != null) {
				curPaket.addError(new DVSError(PAKET_ENDESATZ_MISSING, SART_PAKET_ENDESATZ, lineNumber, 0));
				handlePaketEnd(null, lineNumber);
			}
			switch (lineFlag) {
				case BESTAND_NACHSATZ:
				case VORLAUFSATZ:
				case DATENSATZ:
					// A body line right after a Paket was closed gets a fresh placeholder Paket
					// and Bestand, so that handleLine can count and attach the line.
					curPaket = createDummyPaket();
					curPaket.addError(new DVSError(PAKET_KOPFSATZ_MISSING, SART_PAKET_KOPFSATZ, lineNumber, 0));
					curBestand = createDummyBestand(curPaket);
					curBestand.addError(new DVSError(BESTAND_VORSATZ_MISSING, SART_BESTAND_VORSATZ, lineNumber, 0));
					break;
				default:
			}
		} else if (expectedLineFlags.contains(BESTAND_VORSATZ)) {
			switch (lineFlag) {
				case PAKET_KOPFSATZ:
					if (curPaket != null) {
						curPaket.addError(new DVSError(PAKET_ENDESATZ_MISSING, SART_PAKET_ENDESATZ, lineNumber, 0));
						handlePaketEnd(null, lineNumber);
					}
					break;
				case BESTAND_NACHSATZ:
				case VORLAUFSATZ:
				case DATENSATZ:
					curBestand = createDummyBestand(curPaket);
					curBestand.addError(new DVSError(BESTAND_VORSATZ_MISSING, SART_BESTAND_VORSATZ, lineNumber, 0));
					break;
				default:
			}
		} else if (expectedLineFlags.contains(PAKET_KOPFSATZ)) {
			switch (lineFlag) {
				case PAKET_ENDESATZ:
				case BESTAND_VORSATZ:
					curPaket = createDummyPaket();
					curPaket.addError(new DVSError(PAKET_KOPFSATZ_MISSING, SART_PAKET_KOPFSATZ, lineNumber, 0));
					break;
				case BESTAND_NACHSATZ:
				case VORLAUFSATZ:
				case DATENSATZ:
					curPaket = createDummyPaket();
					curPaket.addError(new DVSError(PAKET_KOPFSATZ_MISSING, SART_PAKET_KOPFSATZ, lineNumber, 0));
					curBestand = createDummyBestand(curPaket);
					curBestand.addError(new DVSError(BESTAND_VORSATZ_MISSING, SART_BESTAND_VORSATZ, lineNumber, 0));
					break;
				default:
			}
			// A placeholder Paket created when a Kopfsatz was expected is added to the model, like
			// one created from a real Kopfsatz.
			if (isRetainData()) {
				dvsModel.addPaket(curPaket);
			}
		} else if (expectedLineFlags.contains(DATENSATZ)) {
			switch (lineFlag) {
				// A Vorlaufsatz after a Datensatz is recorded as a structure error only, with no
				// further repair.
				case VORLAUFSATZ:
					if (curBestand != null) {
						curBestand.addError(new DVSError(SART_STRUCTURE_ERROR, SART_DATENSATZ, lineNumber, 0));
					}
					return;
				default:
			}
		} if (expectedLineFlags.contains(BESTAND_NACHSATZ)) {
			if (curBestand != null) {
				curBestand.addError(new DVSError(BESTAND_NACHSATZ_MISSING, SART_BESTAND_NACHSATZ, lineNumber, 0));
				handleBestandEnd(null, lineNumber, byteOffset);
			}
			switch (lineFlag) {
				case PAKET_KOPFSATZ:
					if (curPaket != null) {
						curPaket.addError(new DVSError(PAKET_ENDESATZ_MISSING, SART_PAKET_ENDESATZ, lineNumber, 0));
						handlePaketEnd(null, lineNumber);
					}
					break;
				default:
			}
		} else if (expectedLineFlags.contains(VORLAUFSATZ) || expectedLineFlags.contains(DATENSATZ)) {
			switch (lineFlag) {
				case PAKET_KOPFSATZ:
					if (curBestand != null) {
						curBestand.addError(new DVSError(BESTAND_NACHSATZ_MISSING, SART_BESTAND_NACHSATZ, lineNumber, 0));
						handleBestandEnd(null, lineNumber, byteOffset);
					}
					if (curPaket != null) {
						curPaket.addError(new DVSError(PAKET_ENDESATZ_MISSING, SART_PAKET_ENDESATZ, lineNumber, 0));
						handlePaketEnd(null, lineNumber);
					}
					break;
				case PAKET_ENDESATZ:
				case BESTAND_VORSATZ:
					if (curBestand != null) {
						curBestand.addError(new DVSError(BESTAND_NACHSATZ_MISSING, SART_BESTAND_NACHSATZ, lineNumber, 0));
						handleBestandEnd(null, lineNumber, byteOffset);
					}
					break;
				default:
			}
		}
	}

	/**
	 * Placeholder values are used because there is no header line to parse. The
	 * InvalidDataException is swallowed, in which case null is returned.
	 */
	private DVSPaketSART createDummyPaket() {
		try {
			return new DVSPaketSART("XX", "XX");
		} catch (InvalidDataException e) {
			// we should never get here
		}
		return null;
	}

	/**
	 * The placeholder is attached to the given Paket, and the Paket's line count is incremented,
	 * as for a real Vorsatz.
	 */
	private DVSBestandSART createDummyBestand(DVSPaketSART paket) {
		DVSBestandSART bestand = null;
		try {
			bestand = new DVSBestandSART("XX", "XX", "XX", "XX");
			paket.addBestand(bestand);
			paket.addLine();
		} catch (InvalidDataException e) {
			// we should never get here
		}
		return bestand;
	}

	private DVSPaketSART handlePaketStart(String line, long lineNumber) throws DVSParseException {
		DVSPaketSART dvsPaket = null;
		try {
			dvsPaket = new DVSPaketSART(line, lineNumber);
			if (isRetainData()) {
				dvsModel.addPaket(dvsPaket);
			}
		} catch (ParseException | InvalidDataException ex) {
			throw new DVSParseException(ex);
		}
		return dvsPaket;
	}

	/**
	 * A null line marks a close synthesised during error recovery, so finish is skipped but
	 * listeners are still notified. Without retained data the Paket is cleared afterwards.
	 */
	private DVSPaketSART handlePaketEnd(String line, long lineNumber) throws DVSParseException {
		DVSPaketSART dvsPaket = curPaket;
		try {
			if (line != null) {
				dvsPaket.finish(line, lineNumber);
			}
			for (ImportListener listener : getImportListener()) {
				listener.importPaket(curPaket);
			}
			if (!isRetainData()) {
				dvsPaket.clear();
			}
		} catch (InvalidDataException ex) {
			throw new DVSParseException(ex);
		}
		return dvsPaket;
	}

	private DVSBestandSART handleBestandStart(String line, long lineNumber) throws DVSParseException {
		DVSBestandSART dvsBestand = null;
		try {
			// A non-split flag is passed as the second argument, and the Bestand inherits the
			// parser's charset. The Vorsatz line is counted on the enclosing Paket.
			dvsBestand = new DVSBestandSART(line, !splitData, lineNumber);
			dvsBestand.setCharset(charset);
			curPaket.addBestand(dvsBestand);
			curPaket.addLine();
		} catch (ParseException | InvalidDataException ex) {
			throw new DVSParseException(ex);
		}
		return dvsBestand;
	}

	/**
	 * As with Pakete, a null line skips finishing and line counting but still hands the Bestand to
	 * every listener.
	 */
	private DVSBestandSART handleBestandEnd(String line, long lineNumber, long byteOffset) throws DVSParseException {
		DVSBestandSART dvsBestand = curBestand;
		try {
			if (line != null) {
				dvsBestand.finish(line, lineNumber, byteOffset);
				curPaket.addLine();
			}
			for (ImportListener listener : getImportListener()) {
				listener.importBestand(curBestand);
			}
		} catch (InvalidDataException | IOException ex) {
			throw new DVSParseException(ex);
		}
		return dvsBestand;
	}

	private DVSEmpfangsBestaetigungSART handleEmpfangsBestaetigungLine(String line, long lineNumber) throws DVSParseException {
		// Drops the single-character record kind before parsing the receipt line.
		return new DVSEmpfangsBestaetigungSART(line.substring(1), lineNumber);
	}

	@Override
	public boolean handleLineError(DVSError error) {
		error.setDataLocation(curDataLocation);
		DAORG_Satzkennzeichen lineFlag = getLineFlag((String)error.getErrorObject());
		switch (lineFlag) {
			case PAKET_KOPFSATZ:
			case PAKET_ENDESATZ:
				if (curPaket != null) {
					curPaket.addError(error);
				}
				break;
			default:
				if (curBestand != null) {
					curBestand.addError(error);
				}
				break;
		}
		return DVSUtils.isLenientErrorHandling();
	}

	/**
	 * The kind is taken from the first character; null or empty lines yield UNDEFINED.
	 */
	protected DAORG_Satzkennzeichen getLineFlag(String line) {
		if ((line != null) && (line.length() > 0)) {
			return DAORG_Satzkennzeichen.fromString(line.substring(0, 1));
		} else {
			return UNDEFINED;
		}
	}

	/**
	 * read the beginning of an input stream to find out whether we have
	 * \n or \r\n as line endings.
	 * @throws IOException
	 */
	private void setLineFeed() throws IOException {
		// Reads chunks until the first LF and sets crlf if the byte before it is CR. prev keeps
		// the last byte of the previous chunk, so a CR at the end of one chunk followed by LF at
		// the start of the next still counts. Input without any LF leaves crlf false.
		crlf = false;
		try (InputStream in = curDataLocation.getInputStream()) {
			byte[] buf;
			int read;
			int i;
			byte prev = 0;
			while ((read = in.read(buf = new byte[1024])) != -1) {
				for (i = 0; i < buf.length; i++) {
					if (buf[i] == '\n') {
						if (i == 0) {
							if (prev == '\r') {
								crlf = true;
							}
						} else if (buf[i - 1] == '\r') {
							//lf follows cr
							crlf = true;
						}
						return;
					}
				}
				prev = buf[read - 1];
			}
		}
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public DVSPaketSART getCurrentPaket() {
		return curPaket;
	}

	/**
	 * Together with setCurrentBestand, this is the way to supply the enclosing objects that
	 * EINZELBESTAND and SAMMELBESTAND parsing require before parse is called.
	 */
	public void setCurrentPaket(DVSPaketSART curPaket) {
		this.curPaket = curPaket;
	}

	public DVSBestandSART getCurrentBestand() {
		return curBestand;
	}

	public void setCurrentBestand(DVSBestandSART curBestand) {
		this.curBestand = curBestand;
	}

	public boolean isSplitData() {
		return splitData;
	}

	public void setSplitData(boolean splitData) {
		this.splitData = splitData;
	}

	public boolean isCRLF() {
		return crlf;
	}

	public List<ImportListener> getImportListener() {
		return importListener;
	}

	public void setImportListener(List<ImportListener> importListener) {
		this.importListener = importListener;
	}

	public void addImportListener(ImportListener listener) {
		importListener.add(listener);
	}

	public boolean isRetainData() {
		return retainData;
	}

	public void setRetainData(boolean retainData) {
		this.retainData = retainData;
	}

}
