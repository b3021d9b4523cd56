/*
 * Models one receipt-confirmation record that starts with "EB". It is built either by parsing one
 * fixed-width text line or by copying header fields from a DVSPaket and a DVSBestand. Parsing
 * reads fixed character ranges, trims each value, and catches number and date parse failures. Each
 * bad or missing field adds a DVSError that carries the line number and a 1-based column, so one
 * line can produce many errors. The errors gather in one list, which callers read through a
 * read-only view or through isErroneous.
 */
package at.mimetor.dvs.model;

import at.mimetor.dvs.util.DVSConstants.DAORG_FECO;
import at.mimetor.dvs.util.DVSConstants.DAORG_Satzkennzeichen;
import at.mimetor.dvs.util.DVSConstants.DVS_ERROR;
import at.mimetor.dvs.util.DVSUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DVSEmpfangsBestaetigungSART {

	/**
	 * Stays 0 when the line lacks the "EB" prefix or is shorter than 10 characters; becomes -1
	 * when the count field is not numeric.
	 */
	private long				satzAnzahl						= 0L;
	/**
	 * Keeps "000" when built from a DVSBestand that has no errors, or when parsing stops before
	 * column 10.
	 */
	private String				feco							= "000";
	private String				paketZielPartnerCode;
	private String				paketUrsprungsPartnerCode;
	private Date				paketErstellungsDatum;
	private Date				paketSendeDatum;
	/**
	 * Holds only a time of day, parsed by getSartTimeFromString and not by the date parser.
	 */
	private Date				paketSendeZeit;
	private String				paketPaketBezeichnung;
	
	private String				zielPartnerCode;
	private String				ursprungsPartnerCode;
	private String				projektKennzeichen;
	private String				listKennzeichen;
	private Date				erstellungsDatum;
	private String				aenderungsDienstNummer;
	private String				eingabeBestandsNummer;
	private String				eingabeArt;
	private String				testKennzeichen;
	private String				komprimierungsCode;
	private String				zusaetzlOrdnungsbegriff;
	
	/**
	 * Neither constructor sets this field, so it stays null until setExtraInfo is called.
	 */
	private String				extraInfo;

	/**
	 * Filled by parseLine and by any caller of addError; callers outside the class only see it
	 * through the unmodifiable view.
	 */
	private List<DVSError>		errorList						= new ArrayList<DVSError>();

	
	/**
	 * Never throws for bad content: a null, short or malformed line gives a partly filled object
	 * whose problems are listed in getErrorList.
	 */
	public DVSEmpfangsBestaetigungSART (String line, long lineNumber) {
		parseLine (line, lineNumber);
	}
	
	/**
	 * The errors of bestand are not copied into this object's errorList; they only shape feco
	 * below.
	 */
	public DVSEmpfangsBestaetigungSART (DVSPaket paket, DVSBestand bestand) {
		satzAnzahl = bestand.getSatzAnzahl();

		if (bestand.getErrorList().size() > 0) {
			// feco becomes the first error's FECO text plus "9" when there are two or more errors,
			// or plus "0" for exactly one. For example, three errors give the first code followed
			// by "9".
			feco = bestand.getErrorList().get(0).getFECO().toString();
			if (bestand.getErrorList().size() > 1) {
				feco += "9";
			} else {
				feco += "0";
			}
		}
		
		paketZielPartnerCode = paket.getZielPartnerCode();
		paketUrsprungsPartnerCode = paket.getUrsprungsPartnerCode();
		paketErstellungsDatum = paket.getErstellungsDatum();
		paketSendeDatum = paket.getSendeDatum();
		paketSendeZeit = paket.getSendeZeit();
		paketPaketBezeichnung = paket.getPaketBezeichnung();
		
		zielPartnerCode = bestand.getZielPartnerCode();
		ursprungsPartnerCode = bestand.getUrsprungsPartnerCode();
		projektKennzeichen = bestand.getProjektKennzeichen();
		listKennzeichen = bestand.getListKennzeichen();
		erstellungsDatum = bestand.getErstellungsDatum();
		aenderungsDienstNummer = bestand.getAenderungsDienstNummer();
		eingabeBestandsNummer = bestand.getEingabeBestandsNummer();
		eingabeArt = bestand.getEingabeArt();
		testKennzeichen = bestand.getTestKennzeichen();
		komprimierungsCode = bestand.getKomprimierungsCode();
		zusaetzlOrdnungsbegriff = bestand.getZusaetzlOrdnungsbegriff();
	}

	private void parseLine(String line, long lineNumber) {
		// A null line or a missing "EB" prefix records one column-1 error and returns, so every
		// field keeps its default.
		if (line == null || !line.startsWith("EB")) {
			addError(new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL,
					lineNumber, 1));
			return;
		}
		
		// Each field is read only if the line reaches the field's end index; otherwise a column-1
		// error is added for that field. For example, a 20-character line passes the first five
		// checks and fails the remaining 16.
		int length = line.length();

		if (length >= 10) {
			long sanz = -1L;
			try {
				// Reads the eight characters at index 2 to 10; trim allows space padding, so "
				// 42" gives 42.
				sanz = Long.parseLong(line.substring(2, 10).trim());
			} catch (NumberFormatException e) {
				// not numeric: sanz stays -1 and is reported below
			}
			// -1 marks a count that could not be parsed; the error's column 3 is the 1-based start
			// of the field.
			satzAnzahl = sanz;
			if (sanz == -1L) {
				addError (new DVSError(DVS_ERROR.SANZ_ERROR, DAORG_FECO.GENERAL, lineNumber, 3));
			}
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 13) {
			// The code is stored as raw trimmed text and is not checked against any enum.
			feco = line.substring(10, 13).trim();
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 14) {
			// Index 13 must hold the package header record marker; a mismatch is reported at
			// column 14.
			if (! DAORG_Satzkennzeichen.PAKET_KOPFSATZ.toString().equals (line.substring(13, 14).trim())) {
				addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 14));
			}
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 16) {
			paketZielPartnerCode = line.substring(14, 16).trim();
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 18) {
			paketUrsprungsPartnerCode = line.substring(16, 18).trim();
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 24) {
			try {
				// The creation date is passed to the parser even when blank, unlike the send date
				// and time below, which stay null when empty.
				paketErstellungsDatum = DVSUtils.getSartDateFromString(line.substring(18, 24).trim());
			} catch (ParseException e) {
				addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 19));
			}
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 30) {
			try {
				String sdate = line.substring(24, 30).trim();
				// A blank send date is allowed and leaves paketSendeDatum null without an error.
				if (sdate.length() > 0) {
					paketSendeDatum = DVSUtils.getSartDateFromString(sdate);
				}
			} catch (ParseException e) {
				addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 25));
			}
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 36) {
			try {
				String sdate = line.substring(30, 36).trim();
				if (sdate.length() > 0) {
					// A blank send time is allowed and leaves paketSendeZeit null without an
					// error.
					paketSendeZeit = DVSUtils.getSartTimeFromString(sdate);
				}
			} catch (ParseException e) {
				addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 31));
			}
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		// Characters at index 36 to 41 are never read; the package name comes from index 41 to 61.
		if (length >= 61) {
			paketPaketBezeichnung = line.substring(41, 61).trim();
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 62) {
			// Index 61 must hold the data-set header marker; the fields after it describe the data
			// set, not the package.
			if (! DAORG_Satzkennzeichen.BESTAND_VORSATZ.toString().equals (line.substring(61, 62).trim())) {
				addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 62));
			}
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 64) {
			zielPartnerCode = line.substring(62, 64).trim();
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 66) {
			ursprungsPartnerCode = line.substring(64, 66).trim();
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 72) {
			try {
				// A parse failure here is reported at column 67, one more than the start index 66,
				// as with the other date errors.
				erstellungsDatum = DVSUtils.getSartDateFromString(line.substring(66, 72).trim());
			} catch (ParseException e) {
				addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 67));
			}
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 74) {
			projektKennzeichen = line.substring(72, 74).trim();
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 78) {
			aenderungsDienstNummer = line.substring(74, 78).trim();
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 80) {
			eingabeBestandsNummer = line.substring(78, 80).trim();
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 82) {
			eingabeArt = line.substring(80, 82).trim();
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 84) {
			listKennzeichen = line.substring(82, 84).trim();
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 85) {
			testKennzeichen = line.substring(84, 85).trim();
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 86) {
			komprimierungsCode = line.substring(85, 86).trim();
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
		if (length >= 106) {
			// Only this last field needs the full 106 characters; any characters beyond index 106
			// are ignored.
			zusaetzlOrdnungsbegriff = line.substring(86, 106).trim();
		} else {
			addError (new DVSError(DVS_ERROR.EB_ERROR, DAORG_FECO.GENERAL, lineNumber, 1));
		}
	}
	
	/**
	 * Public, so callers can add errors after construction, which also makes isErroneous return
	 * true.
	 */
	public void addError (DVSError error) {
		this.errorList.add(error);
	}

	public boolean isErroneous() {
		return !getErrorList().isEmpty();
	}

	public List<DVSError> getErrorList() {
		// The view is not a copy, so it reflects errors added later through addError.
		return Collections.unmodifiableList(errorList);
	}

	public long getSatzAnzahl() {
		return satzAnzahl;
	}

	/**
	 * Returns the code as text: three characters at most when parsed, or an enum's text plus one
	 * digit when built from a DVSBestand.
	 */
	public String getFECO() {
		return feco;
	}

	public String getPaketZielPartnerCode() {
		return paketZielPartnerCode;
	}

	public String getPaketUrsprungsPartnerCode() {
		return paketUrsprungsPartnerCode;
	}

	public Date getPaketErstellungsDatum() {
		return paketErstellungsDatum;
	}

	public Date getPaketSendeDatum() {
		return paketSendeDatum;
	}

	public Date getPaketSendeZeit() {
		return paketSendeZeit;
	}

	public String getPaketPaketBezeichnung() {
		return paketPaketBezeichnung;
	}

	public String getZielPartnerCode() {
		return zielPartnerCode;
	}

	public String getUrsprungsPartnerCode() {
		return ursprungsPartnerCode;
	}

	public String getProjektKennzeichen() {
		return projektKennzeichen;
	}

	public String getListKennzeichen() {
		return listKennzeichen;
	}

	public Date getErstellungsDatum() {
		return erstellungsDatum;
	}

	public String getAenderungsDienstNummer() {
		return aenderungsDienstNummer;
	}

	public String getEingabeBestandsNummer() {
		return eingabeBestandsNummer;
	}

	public String getEingabeArt() {
		return eingabeArt;
	}

	public String getTestKennzeichen() {
		return testKennzeichen;
	}

	public String getKomprimierungsCode() {
		return komprimierungsCode;
	}

	public String getZusaetzlOrdnungsbegriff() {
		return zusaetzlOrdnungsbegriff;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}
}
