/*
 * Builds a DVSBestand from a JAXB BestandType by copying its header, optional file description,
 * subscription and OL info into the inherited setters. It also holds an optional XML receipt
 * object, which clear() discards. The other constructors pass plain values straight to the
 * superclass.
 */
package at.mimetor.dvs.model;

import at.mimetor.dvs.model.xsd15.AboInfoType;
import at.mimetor.dvs.model.xsd15.BestandKomprimiertType;
import at.mimetor.dvs.model.xsd15.BestandSigniertType;
import at.mimetor.dvs.model.xsd15.BestandType;
import at.mimetor.dvs.model.xsd15.BestandVerschluesseltType;
import at.mimetor.dvs.model.xsd15.BestandsInfoType;
import at.mimetor.dvs.model.xsd15.DDSOLInfoType;
import at.mimetor.dvs.model.xsd15.FileInfoType;
import at.mimetor.dvs.util.DVSUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.Objects;

public class DVSBestandXML extends DVSBestand {
	// Empfangsbestaetigungsdaten in XML
	private DVSEmpfangsBestaetigungXML eb;
	
	/**
	 *  constructs a <code>{@link DVSBestand}</code> from JAXB content holder.
	 * @param bestand the Bestand JAXB object
	 * @throws InvalidDataException
	 */
	public DVSBestandXML(BestandType bestand) throws InvalidDataException {
		Objects.requireNonNull(bestand, "bestandType must not be null");
		initBestand(bestand.getBestandsInfo());
		initBestand(bestand.getFileInfo());
		initBestand(bestand.getAboInfo());
		initBestand(bestand.getDDSOLInfo());
	}
		
	public DVSBestandXML(String zielPartnerCode, String ursprungsPartnerCode, String projektKennzeichen,
			String listKennzeichen) throws InvalidDataException {
		super(zielPartnerCode, ursprungsPartnerCode, projektKennzeichen, listKennzeichen);
	}

	/**
	 * The creation date arrives as text and is parsed by the superclass, which may throw
	 * ParseException.
	 */
	public DVSBestandXML(String zielPartnerCode, String ursprungsPartnerCode, String erstellungsDatum,
			String projektKennzeichen, String listKennzeichen) throws ParseException, InvalidDataException {
		super(zielPartnerCode, ursprungsPartnerCode, erstellungsDatum, projektKennzeichen, listKennzeichen);
	}

	public DVSBestandXML(String zielPartnerCode, String ursprungsPartnerCode, Date erstellungsDatum,
			String projektKennzeichen, String listKennzeichen) throws InvalidDataException {
		super(zielPartnerCode, ursprungsPartnerCode, erstellungsDatum, projektKennzeichen, listKennzeichen);
	}

	@Override
	public void clear() {
		// Only the receipt reference is reset here; no inherited state is touched.
		this.eb = null;
	}

	private void initBestand(BestandsInfoType bi) throws InvalidDataException {
		Objects.requireNonNull(bi, "bi must not be null");
		setZielPartnerCode(bi.getZielpartnerCode());
		setUrsprungsPartnerCode(bi.getUrsprungspartnerCode());
		setProjektKennzeichen(bi.getProjektKennzeichen());
		setListKennzeichen(bi.getListKennzeichen());
		// Without a creation date in the XML, the setter is not called and the current value
		// stays.
		if (bi.getErstellungsdatum() != null) {
			setErstellungsDatum(DVSUtils.xmlGregorianCalendar2Date(bi.getErstellungsdatum()));
		}

		// Missing optional texts become the empty string, so later setters never receive null.
		setAenderungsDienstNummer(bi.getAenderungsdienstNummer() != null ? bi.getAenderungsdienstNummer(): "");
		setEingabeBestandsNummer(bi.getEingabeBestandsNummer() != null ? bi.getEingabeBestandsNummer() : "");
		setEingabeArt(bi.getEingabeArt() != null ? bi.getEingabeArt() : "");
		// The test flag defaults to a single space rather than the empty string.
		setTestKennzeichen(bi.getTestKennzeichen() != null ? bi.getTestKennzeichen() : " ");
		setZusaetzlOrdnungsbegriff(bi.getZusaetzlOrdnungsbegriff() != null ? bi.getZusaetzlOrdnungsbegriff() : "");
		setReferenzNummer(bi.getReferenzNummer() != null ? bi.getReferenzNummer() : "");
		setZusaetzlInfo(bi.getZusaetzlInfo() != null ? bi.getZusaetzlInfo() : "");
	}

	private void initBestand(FileInfoType fi) throws InvalidDataException {
		if (fi == null) {
			return;
		}
		getDataDescriptor().setLink(fi.getLinkAufBestandsFile());
		getDataDescriptor().setContentType(fi.getInhalt());
		// Each flag is true only for the value J; any other value, or null, yields false.
		getDataDescriptor().setSigned(fi.getSigniert() == BestandSigniertType.J);
		getDataDescriptor().setEncrypted(fi.getVerschluesselt() == BestandVerschluesseltType.J);
		getDataDescriptor().setZipped(fi.getKomprimiert() == BestandKomprimiertType.J);
		getDataDescriptor().setHash(fi.getHashWert());
		// The record count is set only when present, converted with longValue.
		if (fi.getSatzAnzahl() != null) {
			setSatzAnzahl(fi.getSatzAnzahl().longValue());
		}
	}

	private void initBestand(AboInfoType ai) throws InvalidDataException {
		if (ai == null) {
			return;
		}
		// The subscription type enum is stored by its toString form together with the key.
		DVSAbonnement abo = new DVSAbonnement(ai.getAbo().toString(), ai.getAboKey());
		setAbonnement(abo);
	}

	private void initBestand(DDSOLInfoType di) throws InvalidDataException {
		if (di == null) {
			return;
		}
		DVSOLInfo olInfo = new DVSOLInfo(di.getPartnerCode(), di.getHinweis1(), di.getHinweis2());
		setOlInfo(olInfo);
	}
	
	@Override
	public boolean isEmpfangsBestaetigung() {
		// Both literals are the receivers of equals, so null codes simply give false. For example,
		// project "DD" with list "EB" is a receipt, while "DD" with "XX" is not.
		return "DD".equals(getProjektKennzeichen())
				&& "EB".equals(getListKennzeichen());
	}

	/**
	 * @return the eb
	 */
	public DVSEmpfangsBestaetigungXML getEmpfangsBestaetigung() {
		return this.eb;
	}
	
	/**
	 * @param eb the eb to set
	 */
	public void setEmpfangsBestaetigung(DVSEmpfangsBestaetigungXML eb) {
		this.eb = eb;
	}
}
