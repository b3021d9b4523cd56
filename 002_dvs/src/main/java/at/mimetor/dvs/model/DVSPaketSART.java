/*
 * Reads and checks the fixed-column header record (Kopfsatz) and trailer record (Endesatz) of an
 * SART package while keeping a running count of the package's records. The line-based constructor
 * parses the header and counts it as the first record. addLine adds one to the count. finish
 * counts the trailer, parses it, and checks its zone codes and record count against the header
 * values and the running count. A field-level problem becomes a DVSError on the package when
 * DVSUtils reports lenient error handling, and otherwise becomes an InvalidDataException; the
 * complete flag is set by finish in both cases.
 */
package at.mimetor.dvs.model;

import at.mimetor.dvs.util.DVSConstants;
import at.mimetor.dvs.util.DVSUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * DVSPaket : a Package consists of one Kopfsatz and an Endesatz with a
 * list of n individual lines of applications between them.
 */
public class DVSPaketSART extends DVSPaket {

	// gets set to true when an SART Endesatz is read
	private boolean complete = false;
	// SART Kopf- and Endesatz record
	private String paketKopfsatz;
	private String paketEndesatz;
	/**
	 * Line numbers are kept so that trailer error messages can point back to the header's line.
	 */
	private long paketKopfsatzLineNo;
	private long paketEndesatzLineNo;

	/**
	 * The header is counted only after it parses, so a header that throws is never counted. For
	 * example, a header, three body lines and a trailer bring the count to 5 by the time finish
	 * checks it.
	 */
	public DVSPaketSART(final String line, final long lineNumber) throws InvalidDataException, ParseException {
		// create package by scanning Kopfsatz
		parseLineStart(line, lineNumber);
		// Counts the header record itself, so the count starts at 1 for the body lines to build
		// on.
		addLine();
	}

	/**
	 * Packages built from codes instead of a parsed line leave the raw header and trailer strings
	 * null and their line numbers 0.
	 */
	public DVSPaketSART(final String zVST, final String uVST) throws InvalidDataException {
		// The header should only consist of the Kopfsatz, so set the
		// SatzAnzahl=2 (Kopfsatz and Endesatz)
		super(zVST, uVST);
		setSatzAnzahl(2);
	}

	public DVSPaketSART(final String zVST, final String uVST, final String eRDT) throws ParseException, InvalidDataException {
		// The header should only consist of the Kopfsatz, so set the
		// SatzAnzahl=2 (Kopfsatz and Endesatz)
		super(zVST, uVST, eRDT);
		setSatzAnzahl(2);
	}

	public DVSPaketSART(final String zVST, final String uVST, final Date eRDT) throws InvalidDataException {
		// The header should only consist of the Kopfsatz, so set the
		// SatzAnzahl=2 (Kopfsatz and Endesatz)
		super(zVST, uVST, eRDT);
		setSatzAnzahl(2);
	}

	private void parseLineStart(final String line, final long lineNumber) throws InvalidDataException {
		// A null line or a wrong record identifier throws even under lenient handling, because no
		// field can be located.
		if ((line == null) || !line.startsWith(DVSConstants.DAORG_Satzkennzeichen.PAKET_KOPFSATZ.toString())) {
			throw new InvalidDataException(DVSUtils.getMessage("error.sart.invalid.kopfsatz", lineNumber, line));
		}

		String errMsg = "";

		this.setPaketKopfsatz(line);
		this.setPaketKopfsatzLineNo(lineNumber);

		// Each field is read only when the line reaches that field's end column. For example, a
		// 9-character line yields both partner codes but reports a length error for the creation
		// date at column 5.
		int len = line.length();
		// zvst
		if (len >= 3) {
			// Column 0 holds the record identifier, so this code is columns 1 and 2, with padding
			// trimmed.
			String zvst = line.substring(1, 3).trim();
			this.setZielPartnerCode(zvst);
		} else {
			errMsg = DVSUtils.getMessage("error.sart.invalid.kopfsatz.length", lineNumber, line.length());
			if (DVSUtils.isLenientErrorHandling()) {
				// The number given to DVSError (1, 3, 5, 11, 17) is the starting column of the
				// faulty field.
				this.addError(new DVSError(DVSConstants.DVS_ERROR.ZVST_ERROR, DVSConstants.DAORG_FECO.SART_PAKET_KOPFSATZ, lineNumber, 1, errMsg));
			} else {
				throw new InvalidDataException(errMsg);
			}
		}

		// uvst
		if (len >= 5) {
			String uvst = line.substring(3, 5).trim();
			this.setUrsprungsPartnerCode(uvst);
		} else {
			errMsg = DVSUtils.getMessage("error.sart.invalid.kopfsatz.length", lineNumber, line.length());
			if (DVSUtils.isLenientErrorHandling()) {
				this.addError(new DVSError(DVSConstants.DVS_ERROR.UVST_ERROR, DVSConstants.DAORG_FECO.SART_PAKET_KOPFSATZ, lineNumber, 3, errMsg));
			} else {
				throw new InvalidDataException(errMsg);
			}
		}

		// erstellungsdatum
		if (len >= 11) {
			String strErstellungsdatum = line.substring(5, 11).trim();
			// Unlike the send date, a blank creation date is still handed to the parser.
			try {
				this.setErstellungsDatum(DVSUtils.getSartDateFromString(strErstellungsdatum));
			} catch (ParseException e) {
				errMsg = DVSUtils.getMessage("error.sart.invalid.kopfsatz.date", lineNumber, strErstellungsdatum);
				if (DVSUtils.isLenientErrorHandling()) {
					this.addError(new DVSError(DVSConstants.DVS_ERROR.ERDT_ERROR, DVSConstants.DAORG_FECO.SART_PAKET_KOPFSATZ, lineNumber, 5, errMsg));
				} else {
					throw new InvalidDataException(errMsg, e);
				}
			}
		} else {
			errMsg = DVSUtils.getMessage("error.sart.invalid.kopfsatz.length", lineNumber, line.length());
			if (DVSUtils.isLenientErrorHandling()) {
				this.addError(new DVSError(DVSConstants.DVS_ERROR.ERDT_ERROR, DVSConstants.DAORG_FECO.SART_PAKET_KOPFSATZ, lineNumber, 5, errMsg));
			} else {
				throw new InvalidDataException(errMsg);
			}

		}

		// sendedatum
		if (len >= 17) {
			// The send date and time are optional: a line too short for them, or blank columns,
			// leaves them unset without an error.
			String strSendeDatum = line.substring(11, 17).trim();
			if (strSendeDatum.length() > 0) {
				try {
					this.setSendeDatum(DVSUtils.getSartDateFromString(strSendeDatum));
				} catch (ParseException e) {
					errMsg = DVSUtils.getMessage("error.sart.invalid.kopfsatz.date", lineNumber, strSendeDatum);
					if (DVSUtils.isLenientErrorHandling()) {
						this.addError(new DVSError(DVSConstants.DVS_ERROR.SDDT_ERROR, DVSConstants.DAORG_FECO.SART_PAKET_KOPFSATZ, lineNumber, 11, errMsg));
					} else {
						throw new InvalidDataException(errMsg, e);
					}
				}
			}
		}
		// sendezeit
		if (len >= 23) {
			String strSendeZeit = line.substring(17, 23).trim();
			if (strSendeZeit.length() > 0) {
				try {
					this.setSendeZeit(DVSUtils.getSartTimeFromString(strSendeZeit));
				} catch (ParseException e) {
					errMsg = DVSUtils.getMessage("error.sart.invalid.kopfsatz.date", lineNumber, strSendeZeit);
					if (DVSUtils.isLenientErrorHandling()) {
						this.addError(new DVSError(DVSConstants.DVS_ERROR.SDZT_ERROR, DVSConstants.DAORG_FECO.SART_PAKET_KOPFSATZ, lineNumber, 17, errMsg));
					} else {
						throw new InvalidDataException(errMsg, e);
					}
				}
			}
		}

		// Columns 23 to 27 are not read. The description is set only when the line reaches column
		// 48; a shorter line sets nothing and records no error.
		if (len >= 48) {
			this.setPaketBezeichnung(line.substring(28, 48).trim());
		}
	}

	/**
	 * Trailer layout: target code in columns 1–2, origin code in columns 3–4, record count in
	 * columns 5–12. Each field is checked against the header or the running count.
	 */
	private void parseLineEnd(final String line, final long lineNumber) throws InvalidDataException {
		if ((line == null) || !line.startsWith(DVSConstants.DAORG_Satzkennzeichen.PAKET_ENDESATZ.toString())) {
			throw new InvalidDataException(DVSUtils.getMessage("error.sart.invalid.endesatz", lineNumber, line));
		}

		String errMsg = "";

		this.setPaketEndesatz(line);
		this.setPaketEndesatzLineNo(lineNumber);

		int len = line.length();
		// zvst
		if (len >= 3) {
			String zvst = line.substring(1, 3).trim();
			// A mismatch is reported together with the header's line number so both records can be
			// found.
			if (!this.getZielPartnerCode().equals(zvst)) {
				errMsg = DVSUtils.getMessage("error.sart.invalid.endesatz.zvst", lineNumber, zvst, getZielPartnerCode(), getPaketKopfsatzLineNo());
				if (DVSUtils.isLenientErrorHandling()) {
					this.addError(new DVSError(DVSConstants.DVS_ERROR.ZVST_ERROR, DVSConstants.DAORG_FECO.SART_PAKET_ENDESATZ, lineNumber, 1, errMsg));
				} else {
					throw new InvalidDataException(errMsg);
				}
			}
		} else {
			errMsg = DVSUtils.getMessage("error.sart.invalid.endesatz.length", lineNumber, line.length());
			if (DVSUtils.isLenientErrorHandling()) {
				this.addError(new DVSError(DVSConstants.DVS_ERROR.ZVST_ERROR, DVSConstants.DAORG_FECO.SART_PAKET_ENDESATZ, lineNumber, 1, errMsg));
			} else {
				throw new InvalidDataException(errMsg);
			}
		}

		// uvst
		if (len >= 5) {
			String uvst = line.substring(3, 5).trim();
			if (!this.getUrsprungsPartnerCode().equals(uvst)) {
				errMsg = DVSUtils.getMessage("error.sart.invalid.endesatz.uvst", lineNumber, uvst, getUrsprungsPartnerCode(), getPaketKopfsatzLineNo());
				if (DVSUtils.isLenientErrorHandling()) {
					this.addError(new DVSError(DVSConstants.DVS_ERROR.UVST_ERROR, DVSConstants.DAORG_FECO.SART_PAKET_ENDESATZ, lineNumber, 3, errMsg));
				} else {
					throw new InvalidDataException(errMsg);
				}
			}
		} else {
			errMsg = DVSUtils.getMessage("error.sart.invalid.endesatz.length", lineNumber, line.length());
			if (DVSUtils.isLenientErrorHandling()) {
				this.addError(new DVSError(DVSConstants.DVS_ERROR.UVST_ERROR, DVSConstants.DAORG_FECO.SART_PAKET_ENDESATZ, lineNumber, 3, errMsg));
			} else {
				throw new InvalidDataException(errMsg);
			}
		}

		// satzanzahl
		if (len >= 13) {
			String strSatzAnzahl = line.substring(5, 13).trim();
			// -1 marks a count that could not be parsed as a number, and such a count is always
			// reported as an error.
			long satzAnzahl = -1;
			try {
				satzAnzahl = Long.parseLong(strSatzAnzahl);
			} catch (NumberFormatException ignored) {
				/* ignored */
			}
			// The declared count is stored even when it does not match, so callers can show both
			// values.
			setSatzAnzahlExpected(satzAnzahl);
			// For example, a trailer declaring 00000005 passes when the running count (including
			// the trailer) is 5, and raises SANZ_ERROR when it is 4.
			if ((satzAnzahl == -1) || (satzAnzahl != this.getSatzAnzahl())) {
				errMsg = DVSUtils.getMessage("error.sart.invalid.endesatz.sanz", lineNumber, satzAnzahl, getSatzAnzahl());
				if (DVSUtils.isLenientErrorHandling()) {
					this.addError(new DVSError(DVSConstants.DVS_ERROR.SANZ_ERROR, DVSConstants.DAORG_FECO.SART_PAKET_ENDESATZ, lineNumber, 5, errMsg));
				} else {
					throw new InvalidDataException(errMsg);
				}
			}
		} else {
			errMsg = DVSUtils.getMessage("error.sart.invalid.endesatz.length", lineNumber, line.length());
			if (DVSUtils.isLenientErrorHandling()) {
				this.addError(new DVSError(DVSConstants.DVS_ERROR.SANZ_ERROR, DVSConstants.DAORG_FECO.SART_PAKET_ENDESATZ, lineNumber, 5, errMsg));
			} else {
				throw new InvalidDataException(errMsg);
			}
		}
	}

	/**
	 * @param line
	 *            the endesatz line
	 * @param lineNumber
	 *            the line number
	 * @throws InvalidDataException
	 *             if the endesatz contains invalid data
	 */
	public void finish(final String line, final long lineNumber) throws InvalidDataException {
		try {

			// when we finish adding lines to the package
			// we have to parse the endesatz and set the
			// complete flag
			// count the endesatz as a line
			addLine();
			// The trailer is counted before it is parsed, so the count the trailer declares is
			// compared against a total that already includes the trailer.
			parseLineEnd(line, lineNumber);
		} finally {
			// Done in finally so that a package whose trailer fails to parse is still marked
			// finished.
			this.complete = true;
		}

	}

	/**
	 * increments the satz anzahl
	 */
	public void addLine() {
		// Body lines enter the count only through this method. Skipping a call makes the trailer's
		// count check fail.
		this.incrementSatzAnzahl();
	}

	/**
	 * @return true once the endesatz has been processed, false otherwise
	 */
	public boolean isComplete() {
		// Also true when the trailer was rejected, because finish sets the flag in all cases.
		return this.complete;
	}

	/**
	 * @return the paketKopfsatz
	 */
	public String getPaketKopfsatz() {
		return this.paketKopfsatz;
	}

	/**
	 * @param paketKopfsatz
	 *            the paketKopfsatz to set
	 */
	protected void setPaketKopfsatz(final String paketKopfsatz) {
		this.paketKopfsatz = paketKopfsatz;
	}

	/**
	 * @return the paketEndesatz
	 */
	public String getPaketEndesatz() {
		return this.paketEndesatz;
	}

	/**
	 * @param paketEndesatz
	 *            the paketEndesatz to set
	 */
	protected void setPaketEndesatz(final String paketEndesatz) {
		this.paketEndesatz = paketEndesatz;
	}

	/**
	 * @return the paketKopfsatzLineNo
	 */
	public long getPaketKopfsatzLineNo() {
		// Used in trailer mismatch messages so they point back to the header's line.
		return this.paketKopfsatzLineNo;
	}

	/**
	 * @param paketKopfsatzLineNo
	 *            the paketKopfsatzLineNo to set
	 */
	protected void setPaketKopfsatzLineNo(final long paketKopfsatzLineNo) {
		this.paketKopfsatzLineNo = paketKopfsatzLineNo;
	}

	/**
	 * @return the paketEndesatzLineNo
	 */
	public long getPaketEndesatzLineNo() {
		// Stays 0 until finish has run, and also for packages built without parsing lines.
		return this.paketEndesatzLineNo;
	}

	/**
	 * @param paketEndesatzLineNo
	 *            the paketEndesatzLineNo to set
	 */
	protected void setPaketEndesatzLineNo(final long paketEndesatzLineNo) {
		this.paketEndesatzLineNo = paketEndesatzLineNo;
	}

}
