/*
 * Builds an XML free-text package header, either by copying a JAXB header object field by field or
 * by passing partner codes and an optional creation date to the DVSPaket constructors. The JAXB
 * path copies the codes and description as given and converts the three calendar fields to Date
 * through DVSUtils.
 */
package at.mimetor.dvs.model;

import at.mimetor.dvs.model.xsd15.PaketkopfType;
import at.mimetor.dvs.util.DVSUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.Objects;

/**
 * A Package of XML-Freitexteingaben
 */
public class DVSPaketXML extends DVSPaket {

	/**
	 * Create a new DVSPaketXML from its jaxb representation.
	 * 
	 * @param jaxbPaketKopf is a jaxb datastructure
	 * 
	 * @throws InvalidDataException if the header data is invalid
	 */
	public DVSPaketXML(PaketkopfType jaxbPaketKopf) throws InvalidDataException {
		super();
		// Checked before any getter call so a missing header fails at once rather than midway.
		Objects.requireNonNull(jaxbPaketKopf, "jaxbPaketKopf must not be null");
		this.setZielPartnerCode(jaxbPaketKopf.getZielpartnerCode());
		this.setUrsprungsPartnerCode(jaxbPaketKopf.getUrsprungspartnerCode());
		// Absent calendar fields are skipped, leaving whatever super() set.
		if (jaxbPaketKopf.getErstellungsdatum() != null) {
			this.setErstellungsDatum(DVSUtils.xmlGregorianCalendar2Date(jaxbPaketKopf.getErstellungsdatum()));
		}
		if(jaxbPaketKopf.getSendedatum()!=null){
			this.setSendeDatum(DVSUtils.xmlGregorianCalendar2Date(jaxbPaketKopf.getSendedatum()));
		}
		if(jaxbPaketKopf.getSendezeit()!=null){
			this.setSendeZeit(DVSUtils.xmlGregorianCalendar2Date(jaxbPaketKopf.getSendezeit()));
		}
		this.setPaketBezeichnung(jaxbPaketKopf.getPaketbezeichnung());
	}

	public DVSPaketXML(final String zVST, final String uVST) throws InvalidDataException {
		super(zVST, uVST);
	}

	/**
	 * The creation date arrives as text and is parsed by the superclass, hence ParseException.
	 */
	public DVSPaketXML(final String zVST, final String uVST, final String eRDT) throws ParseException, InvalidDataException {
		super(zVST, uVST, eRDT);
	}

	public DVSPaketXML(final String zVST, final String uVST, final Date eRDT) throws InvalidDataException {
		super(zVST, uVST, eRDT);
	}

}
