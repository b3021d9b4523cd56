package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Allgemeine Beschreibung eines Bestands, ohne den Link zur entsprechenden
 * Datei
 * 
 * <p>
 * Java-Klasse f\u00FCr BestandsInfoType.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="BestandsInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ZielpartnerCode" type="ZielpartnerCodeType"/>
 *         &lt;element name="UrsprungspartnerCode" type="UrsprungspartnerCodeType"/>
 *         &lt;element name="ProjektKennzeichen" type="ProjektKennzeichenType"/>
 *         &lt;element name="ListKennzeichen" type="ListKennzeichenType"/>
 *         &lt;element name="Erstellungsdatum" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="AenderungsdienstNummer" type="AenderungsdienstNummerType"/>
 *         &lt;element name="EingabeBestandsNummer" type="EingabeBestandsNummerType"/>
 *         &lt;element name="EingabeArt" type="EingabeArtType"/>
 *         &lt;element name="TestKennzeichen" type="TestKennzeichenType"/>
 *         &lt;element name="ZusaetzlOrdnungsbegriff" type="ZusaetzlOrdnungsbegriffType"/>
 *         &lt;element name="ReferenzNummer" type="ReferenzNummerType"/>
 *         &lt;element name="BestandInhalt" type="BestandInhaltType"/>
 *         &lt;element name="BestandSigniert" type="BestandSigniertType"/>
 *         &lt;element name="BestandVerschluesselt" type="BestandVerschluesseltType"/>
 *         &lt;element name="BestandKomprimiert" type="BestandKomprimiertType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BestandsInfoType", propOrder = { "zielpartnerCode", "ursprungspartnerCode", "projektKennzeichen", "listKennzeichen", "erstellungsdatum", "aenderungsdienstNummer", "eingabeBestandsNummer", "eingabeArt", "testKennzeichen", "zusaetzlOrdnungsbegriff", "referenzNummer", "bestandInhalt", "bestandSigniert", "bestandVerschluesselt", "bestandKomprimiert" })
public class BestandsInfoType {

	@XmlElement(name = "ZielpartnerCode", required = true)
	protected String zielpartnerCode;
	@XmlElement(name = "UrsprungspartnerCode", required = true)
	protected String ursprungspartnerCode;
	@XmlElement(name = "ProjektKennzeichen", required = true)
	protected String projektKennzeichen;
	@XmlElement(name = "ListKennzeichen", required = true)
	protected String listKennzeichen;
	@XmlElement(name = "Erstellungsdatum", required = true)
	protected XMLGregorianCalendar erstellungsdatum;
	@XmlElement(name = "AenderungsdienstNummer", required = true)
	protected String aenderungsdienstNummer;
	@XmlElement(name = "EingabeBestandsNummer", required = true)
	protected String eingabeBestandsNummer;
	@XmlElement(name = "EingabeArt", required = true)
	protected String eingabeArt;
	@XmlElement(name = "TestKennzeichen", required = true)
	protected String testKennzeichen;
	@XmlElement(name = "ZusaetzlOrdnungsbegriff", required = true)
	protected String zusaetzlOrdnungsbegriff;
	@XmlElement(name = "ReferenzNummer", required = true)
	protected String referenzNummer;
	@XmlElement(name = "BestandInhalt", required = true)
	protected String bestandInhalt;
	@XmlElement(name = "BestandSigniert", required = true)
	protected BestandSigniertType bestandSigniert;
	@XmlElement(name = "BestandVerschluesselt", required = true)
	protected BestandVerschluesseltType bestandVerschluesselt;
	@XmlElement(name = "BestandKomprimiert", required = true)
	protected BestandKomprimiertType bestandKomprimiert;

	/**
	 * Ruft den Wert der zielpartnerCode-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getZielpartnerCode() {
		return zielpartnerCode;
	}

	/**
	 * Legt den Wert der zielpartnerCode-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setZielpartnerCode(String value) {
		this.zielpartnerCode = value;
	}

	/**
	 * Ruft den Wert der ursprungspartnerCode-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUrsprungspartnerCode() {
		return ursprungspartnerCode;
	}

	/**
	 * Legt den Wert der ursprungspartnerCode-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUrsprungspartnerCode(String value) {
		this.ursprungspartnerCode = value;
	}

	/**
	 * Ruft den Wert der projektKennzeichen-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProjektKennzeichen() {
		return projektKennzeichen;
	}

	/**
	 * Legt den Wert der projektKennzeichen-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProjektKennzeichen(String value) {
		this.projektKennzeichen = value;
	}

	/**
	 * Ruft den Wert der listKennzeichen-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getListKennzeichen() {
		return listKennzeichen;
	}

	/**
	 * Legt den Wert der listKennzeichen-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setListKennzeichen(String value) {
		this.listKennzeichen = value;
	}

	/**
	 * Ruft den Wert der erstellungsdatum-Eigenschaft ab.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getErstellungsdatum() {
		return erstellungsdatum;
	}

	/**
	 * Legt den Wert der erstellungsdatum-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setErstellungsdatum(XMLGregorianCalendar value) {
		this.erstellungsdatum = value;
	}

	/**
	 * Ruft den Wert der aenderungsdienstNummer-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAenderungsdienstNummer() {
		return aenderungsdienstNummer;
	}

	/**
	 * Legt den Wert der aenderungsdienstNummer-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAenderungsdienstNummer(String value) {
		this.aenderungsdienstNummer = value;
	}

	/**
	 * Ruft den Wert der eingabeBestandsNummer-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEingabeBestandsNummer() {
		return eingabeBestandsNummer;
	}

	/**
	 * Legt den Wert der eingabeBestandsNummer-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEingabeBestandsNummer(String value) {
		this.eingabeBestandsNummer = value;
	}

	/**
	 * Ruft den Wert der eingabeArt-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEingabeArt() {
		return eingabeArt;
	}

	/**
	 * Legt den Wert der eingabeArt-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEingabeArt(String value) {
		this.eingabeArt = value;
	}

	/**
	 * Ruft den Wert der testKennzeichen-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTestKennzeichen() {
		return testKennzeichen;
	}

	/**
	 * Legt den Wert der testKennzeichen-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTestKennzeichen(String value) {
		this.testKennzeichen = value;
	}

	/**
	 * Ruft den Wert der zusaetzlOrdnungsbegriff-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getZusaetzlOrdnungsbegriff() {
		return zusaetzlOrdnungsbegriff;
	}

	/**
	 * Legt den Wert der zusaetzlOrdnungsbegriff-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setZusaetzlOrdnungsbegriff(String value) {
		this.zusaetzlOrdnungsbegriff = value;
	}

	/**
	 * Ruft den Wert der referenzNummer-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReferenzNummer() {
		return referenzNummer;
	}

	/**
	 * Legt den Wert der referenzNummer-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReferenzNummer(String value) {
		this.referenzNummer = value;
	}

	/**
	 * Ruft den Wert der bestandInhalt-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBestandInhalt() {
		return bestandInhalt;
	}

	/**
	 * Legt den Wert der bestandInhalt-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBestandInhalt(String value) {
		this.bestandInhalt = value;
	}

	/**
	 * Ruft den Wert der bestandSigniert-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BestandSigniertType }
	 * 
	 */
	public BestandSigniertType getBestandSigniert() {
		return bestandSigniert;
	}

	/**
	 * Legt den Wert der bestandSigniert-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BestandSigniertType }
	 * 
	 */
	public void setBestandSigniert(BestandSigniertType value) {
		this.bestandSigniert = value;
	}

	/**
	 * Ruft den Wert der bestandVerschluesselt-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BestandVerschluesseltType }
	 * 
	 */
	public BestandVerschluesseltType getBestandVerschluesselt() {
		return bestandVerschluesselt;
	}

	/**
	 * Legt den Wert der bestandVerschluesselt-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BestandVerschluesseltType }
	 * 
	 */
	public void setBestandVerschluesselt(BestandVerschluesseltType value) {
		this.bestandVerschluesselt = value;
	}

	/**
	 * Ruft den Wert der bestandKomprimiert-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BestandKomprimiertType }
	 * 
	 */
	public BestandKomprimiertType getBestandKomprimiert() {
		return bestandKomprimiert;
	}

	/**
	 * Legt den Wert der bestandKomprimiert-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BestandKomprimiertType }
	 * 
	 */
	public void setBestandKomprimiert(BestandKomprimiertType value) {
		this.bestandKomprimiert = value;
	}

}
