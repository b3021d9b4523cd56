/*
 * Holds the header fields of a DVS Bestand together with its payload location, data descriptor,
 * optional subscription and OL info, record counters and error list. The public constructors pass
 * the four two-character codes through protected setters that check them with
 * DVSUtils.isValidLengthValue and upper-case them, then set the creation date. The other header
 * fields are set later through public setters that check length and store the value as given.
 * Payload size is read from the DVSDataLocation, which starts as an empty in-memory location.
 * Errors accumulate through addError and are exposed read-only; isErroneous turns true once any
 * error is added.
 */
package at.mimetor.dvs.model;

import at.mimetor.dvs.io.MemoryDataLocation;
import at.mimetor.dvs.util.DVSUtils;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DVSBestand {

	private long ebes;
	private String zielPartnerCode = "";
	private String ursprungsPartnerCode = "";
	private String projektKennzeichen = "";
	private String listKennzeichen = "";
	private Date erstellungsDatum;
	private String aenderungsDienstNummer = "";
	private String eingabeBestandsNummer = "";
	private String eingabeArt = "";
	private String testKennzeichen = "";
	private String komprimierungsCode = "";
	private String zusaetzlOrdnungsbegriff = "";
	private String zusaetzlInfo = "";
	private String referenzNummer = "";
	private DVSDataDescriptor dd;
	/**
	 * Starts as an empty in-memory location so getSize works before setDataLocation is called;
	 * with zero bytes it presumably reports 0.
	 */
	private DVSDataLocation dataLocation = new MemoryDataLocation(new byte[0]);
	private DVSAbonnement abo;
	private DVSOLInfo olInfo;

	/**
	 * Counted upward by subclasses through incrementSatzAnzahl or overwritten through
	 * setSatzAnzahl; nothing in this class compares it with satzAnzahlExpected.
	 */
	private long satzAnzahl = 0;
	private long satzAnzahlExpected = 0;

	/**
	 * Kept only as a name string; this class neither checks nor applies it.
	 */
	private String charset = "UTF-8";
    /**
     * Entries are only ever added here; neither clear nor any other method in this class removes
     * them.
     */
    private List<DVSError> errorList = new ArrayList<>();
    
	/**
	 * The base class always answers false; subclasses may override it.
	 */
	public boolean isEmpfangsBestaetigung() {
		return false;
	}

	/**
	 * Skips all validation, so the four codes stay "" and erstellungsDatum stays null until a
	 * subclass sets them.
	 */
	protected DVSBestand() {
	}

	public DVSBestand(String zVST, String uVST, String pROJ, String lIST) throws InvalidDataException {
		// Uses the current time as the creation date.
		this(zVST, uVST, new Date(), pROJ, lIST);
	}

	public DVSBestand(String zVST, String uVST, String eRDT, String pROJ, String lIST) throws ParseException, InvalidDataException {
		// The string is parsed by DVSUtils.getSartDateFromString first, so a ParseException is
		// thrown before any field is set.
		this(zVST, uVST, DVSUtils.getSartDateFromString(eRDT), pROJ, lIST);
	}

	public DVSBestand(String zVST, String uVST, Date eRDT, String pROJ, String lIST) throws InvalidDataException {
		// If any setter throws, construction fails, so callers never see a half-initialised
		// instance.
		setZielPartnerCode(zVST);
		setUrsprungsPartnerCode(uVST);
		setProjektKennzeichen(pROJ);
		setListKennzeichen(lIST);
		setErstellungsDatum(eRDT);
	}

	/**
	 * Empty in the base class; it does not reset errorList, the counters or the data location.
	 */
	public void clear() {
		//overrideable
	}

	public long getSize() throws IOException {
		return this.dataLocation.getSize();
	}

	public void addError(DVSError error) {
	    this.errorList.add(error);
	}
	
	public List<DVSError> getErrorList() {
	    // A read-only view, not a copy, so errors added later show up in a list obtained earlier.
	    return Collections.unmodifiableList(errorList);
	}
	
	public boolean isErroneous() {
        return !getErrorList().isEmpty();
	}

	public long getEBES() {
		return this.ebes;
	}

	public void setEBES(long ebes) {
		this.ebes = ebes;
	}

	public String getZielPartnerCode() {
		return this.zielPartnerCode;
	}

	protected void setZielPartnerCode(String zielPartnerCode) throws InvalidDataException {
		// The four code setters pass a third argument of true, unlike the other field setters.
		if(!DVSUtils.isValidLengthValue(zielPartnerCode, 2, true)) {
			throw new InvalidDataException("Ungueltiger ZielPartnerCode ["+zielPartnerCode+"] angegeben. Maximallaenge=2");
		} else {
			// Stored upper-cased, so "ab" becomes "AB"; the other header fields, apart from
			// testKennzeichen, keep their case.
			this.zielPartnerCode = zielPartnerCode.toUpperCase();
		}
	}

	public String getUrsprungsPartnerCode() {
		return this.ursprungsPartnerCode;
	}

	protected void setUrsprungsPartnerCode(String ursprungsPartnerCode) throws InvalidDataException {
		if(!DVSUtils.isValidLengthValue(ursprungsPartnerCode, 2, true)) {
			throw new InvalidDataException("Ungueltiger UrsprungsPartnerCode ["+ursprungsPartnerCode+"] angegeben. Maximallaenge=2");
		} else {
			this.ursprungsPartnerCode = ursprungsPartnerCode.toUpperCase();
		}
	}

	public String getProjektKennzeichen() {
		return this.projektKennzeichen;
	}

	protected void setProjektKennzeichen(String projektKennzeichen) throws InvalidDataException {
		if(!DVSUtils.isValidLengthValue(projektKennzeichen, 2, true)) {
			throw new InvalidDataException("Ungueltiges ProjektKennzeichen ["+projektKennzeichen+"] angegeben. Maximallaenge=2");
		} else {
			this.projektKennzeichen = projektKennzeichen.toUpperCase();
		}
	}

	public String getListKennzeichen() {
		return this.listKennzeichen;
	}

	protected void setListKennzeichen(String listKennzeichen) throws InvalidDataException {
		if(!DVSUtils.isValidLengthValue(listKennzeichen, 2, true)) {
			throw new InvalidDataException("Ungueltiges ListKennzeichen ["+listKennzeichen+"] angegeben. Maximallaenge=2");
		} else {
			this.listKennzeichen = listKennzeichen.toUpperCase();
		}
	}

	public Date getErstellungsDatum() {
		return this.erstellungsDatum;
	}

	protected void setErstellungsDatum(Date erstellungsDatum) {
		this.erstellungsDatum = erstellungsDatum;
	}

	public String getAenderungsDienstNummer() {
		return this.aenderungsDienstNummer;
	}

	public void setAenderungsDienstNummer(String aenderungsDienstNummer) throws InvalidDataException {
		// Only the length is checked here; the value is stored unchanged, with no upper-casing.
		if(!DVSUtils.isValidLengthValue(aenderungsDienstNummer, 4)) {
			throw new InvalidDataException("Ungueltige AenderungsDienstNummer ["+aenderungsDienstNummer+"] angegeben. Maximallaenge=4");
		} else {
			this.aenderungsDienstNummer = aenderungsDienstNummer;
		}
	}

	public String getEingabeBestandsNummer() {
		return this.eingabeBestandsNummer;
	}

	public void setEingabeBestandsNummer(String eingabeBestandsNummer) throws InvalidDataException {
		if(!DVSUtils.isValidLengthValue(eingabeBestandsNummer, 2)) {
			throw new InvalidDataException("Ungueltige EingabeBestandsNummer ["+eingabeBestandsNummer+"] angegeben. Maximallaenge=2");
		} else {
			this.eingabeBestandsNummer = eingabeBestandsNummer;
		}
	}

	public String getEingabeArt() {
		return this.eingabeArt;
	}

	public void setEingabeArt(String eingabeArt) throws InvalidDataException {
		if(!DVSUtils.isValidLengthValue(eingabeArt, 2)) {
			throw new InvalidDataException("Ungueltige EingabeArt ["+eingabeArt+"] angegeben. Maximallaenge=2");
		} else {
			this.eingabeArt = eingabeArt;
		}
	}

	public String getTestKennzeichen() {
		return this.testKennzeichen;
	}

	public void setTestKennzeichen(String testKennzeichen) throws InvalidDataException {
		if(!DVSUtils.isValidLengthValue(testKennzeichen, 1)) {
			throw new InvalidDataException("Ungueltiges TestKennzeichen ["+testKennzeichen+"] angegeben. Maximallaenge=1");
		} else {
		    // An empty value is normalised to a single space before the allowed-value check. For
		    // example, "t" becomes "T" and is accepted, and "" becomes " " and is accepted. "x"
		    // becomes "X" and throws, unless DVSUtils.isLenientErrorHandling() is true, in which
		    // case "X" is stored.
		    if(testKennzeichen.equals("")) {
		        testKennzeichen = " ";
		    } else {
		        testKennzeichen = testKennzeichen.toUpperCase();
		    }
			if(!testKennzeichen.equals("T") && !testKennzeichen.equals(" ") && !DVSUtils.isLenientErrorHandling()) {
				throw new InvalidDataException("Ungueltiges TestKennzeichen ["+testKennzeichen+"] angegeben. Unzulaessiger Wert: "+testKennzeichen);
			} else {
				this.testKennzeichen = testKennzeichen;
			}
		}
	}

	public String getKomprimierungsCode() {
		return this.komprimierungsCode;
	}

	public void setKomprimierungsCode(String komprimierungsCode) throws InvalidDataException {
		if(!DVSUtils.isValidLengthValue(komprimierungsCode, 1)) {
			throw new InvalidDataException("Ungueltiger KomprimierungsCode ["+komprimierungsCode+"] angegeben. Maximallaenge=1");
		} else {
			this.komprimierungsCode = komprimierungsCode;
		}
	}

	public String getZusaetzlOrdnungsbegriff() {
		return this.zusaetzlOrdnungsbegriff;
	}

	public void setZusaetzlOrdnungsbegriff(String zusaetzlOrdnungsbegriff) throws InvalidDataException {
		if(!DVSUtils.isValidLengthValue(zusaetzlOrdnungsbegriff, 20)) {
			throw new InvalidDataException("Ungueltiger ZusaetzlOrdnungsbegriff ["+zusaetzlOrdnungsbegriff+"] angegeben. Maximallaenge=20");
		} else {
			this.zusaetzlOrdnungsbegriff = zusaetzlOrdnungsbegriff;
		}
	}

	public String getZusaetzlInfo() {
		return this.zusaetzlInfo;
	}

	public void setZusaetzlInfo(String zusaetzlInfo) throws InvalidDataException {
		if(!DVSUtils.isValidLengthValue(zusaetzlInfo, 60)) {
			throw new InvalidDataException("Ungueltige ZusaetzlInfo ["+zusaetzlInfo+"] angegeben. Maximallaenge=60");
		} else {
			this.zusaetzlInfo = zusaetzlInfo;
		}
	}

	public String getReferenzNummer() {
		return this.referenzNummer;
	}

	public void setReferenzNummer(String referenzNummer) throws InvalidDataException {
		if(!DVSUtils.isValidLengthValue(referenzNummer, 12)) {
			throw new InvalidDataException("Ungueltige ReferenzNummer ["+referenzNummer+"] angegeben. Maximallaenge=12");
		} else {
			this.referenzNummer = referenzNummer;
		}
	}

	public DVSDataDescriptor getDataDescriptor() {
		// Created lazily, so this getter never returns null. Passing null to setDataDescriptor
		// leads to a fresh empty descriptor on the next call.
		if(this.dd == null) {
			this.dd = new DVSDataDescriptor();
		}
		return this.dd;
	}

	public void setDataDescriptor(DVSDataDescriptor dd) {
		this.dd = dd;
	}

	public DVSDataLocation getDataLocation() {
		return this.dataLocation;
	}

	/**
	 * Replaces the payload source that getSize reads from; the old location is not closed or
	 * otherwise touched here.
	 */
	public void setDataLocation(DVSDataLocation location) {
		this.dataLocation = location;
	}

	/**
	 * Stays null unless setAbonnement is called; callers must handle the absent case.
	 */
	public DVSAbonnement getAbonnement() {
		return this.abo;
	}

	public void setAbonnement(DVSAbonnement abo) {
		this.abo = abo;
	}

	/**
	 * Like the subscription, this stays null until it is set.
	 */
	public DVSOLInfo getOlInfo() {
		return this.olInfo;
	}

	public void setOlInfo(DVSOLInfo olInfo) {
		this.olInfo = olInfo;
	}

	public long getSatzAnzahl() {
		return this.satzAnzahl;
	}

	/**
	 * Protected so that only subclasses and the package count records one by one, while
	 * setSatzAnzahl lets any caller overwrite the total.
	 */
	protected void incrementSatzAnzahl() {
		this.satzAnzahl++;
	}
	
	public void setSatzAnzahl(long satzAnzahl) {
		this.satzAnzahl = satzAnzahl;
	}

	public long getSatzAnzahlExpected() {
		return this.satzAnzahlExpected;
	}
	
	/**
	 * Only subclasses and the package can set the expected count; it starts at 0.
	 */
	protected void setSatzAnzahlExpected(long satzAnzahlExpected) {
		this.satzAnzahlExpected = satzAnzahlExpected;
	}
	
	public String getCharset() {
		return this.charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	// INNER CLASS
	public static class DVSAbonnement {

		private String abo = "";
		private String aboKey = "";

		/**
		 * The two values are checked in order and the first failure is thrown, so a bad abo hides
		 * a bad aboKey. Fields are assigned only when both pass, and neither is upper-cased.
		 */
		public DVSAbonnement(String abo, String aboKey) throws InvalidDataException {
			if(!DVSUtils.isValidLengthValue(abo, 1, true)) {
				throw new InvalidDataException("Ungueltiges Abo ["+abo+"] angegeben. Maximallaenge=1");
			} else if(!DVSUtils.isValidLengthValue(aboKey, 60)) {
				throw new InvalidDataException("Ungueltiger AboKey ["+aboKey+"]  angegeben. Maximallaenge=60");
			} else {
				this.abo = abo;
				this.aboKey = aboKey;
			}
		}

		public String getAbo() {
			return this.abo;
		}

		public String getAboKey() {
			return this.aboKey;
		}
	}
	// INNER CLASS END

	// INNER CLASS
	public static class DVSOLInfo {

		private String partnerCode = "";
		private String hint1 = "";
		private String hint2 = "";

		/**
		 * Checks partnerCode, then hint1, then hint2, and throws on the first invalid one. Unlike
		 * the header codes, partnerCode is stored without upper-casing.
		 */
		public DVSOLInfo(String partnerCode, String hint1, String hint2) throws InvalidDataException {
			if(!DVSUtils.isValidLengthValue(partnerCode, 2, true)) {
				throw new InvalidDataException("Ungueltiger PartnerCode ["+partnerCode+"] angegeben. Maximallaenge=2");
			} else if(!DVSUtils.isValidLengthValue(hint1, 60)) {
				throw new InvalidDataException("Ungueltiger Hint1 ["+hint1+"] angegeben. Maximallaenge=60");
			} else if(!DVSUtils.isValidLengthValue(hint2, 60)) {
				throw new InvalidDataException("Ungueltiger Hint2 ["+hint2+"] angegeben. Maximallaenge=60");
			} else {
				this.partnerCode = partnerCode;
				this.hint1 = hint1;
				this.hint2 = hint2;
			}
		}

		public String getPartnerCode() {
			return this.partnerCode;
		}

		public String getHint1() {
			return this.hint1;
		}

		public String getHint2() {
			return this.hint2;
		}
	}
	// INNER CLASS END
}
