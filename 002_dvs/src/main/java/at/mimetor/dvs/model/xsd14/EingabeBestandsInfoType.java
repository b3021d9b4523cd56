package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for EingabeBestandsInfoType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EingabeBestandsInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ZielpartnerCode" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}ZielpartnerCodeType"/>
 *         &lt;element name="UrsprungspartnerCode" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}UrsprungspartnerCodeType"/>
 *         &lt;element name="ProjektKennzeichen" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}ProjektKennzeichenType"/>
 *         &lt;element name="ListKennzeichen" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}ListKennzeichenType"/>
 *         &lt;element name="Erstellungsdatum" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="AenderungsdienstNummer" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}AenderungsdienstNummerType"/>
 *         &lt;element name="EingabeBestandsNummer" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}EingabePaketNummerType"/>
 *         &lt;element name="EingabeArt" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}EingabeArtType"/>
 *         &lt;element name="TestKennzeichen" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}TestKennzeichenType"/>
 *         &lt;element name="ZusaetzlOrdnungsbegriff" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}ZusaetzlOrdnungsbegriffType"/>
 *         &lt;element name="ReferenzNummer" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}ReferenzNummerType"/>
 *         &lt;element name="BestandInhalt" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}BestandInhaltType"/>
 *         &lt;element ref="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}BestandSigniert"/>
 *         &lt;element ref="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}BestandVerschluesselt"/>
 *         &lt;element ref="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}BestandKomprimiert"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EingabeBestandsInfoType", propOrder = { "zielpartnerCode", "ursprungspartnerCode", "projektKennzeichen", "listKennzeichen", "erstellungsdatum", "aenderungsdienstNummer", "eingabeBestandsNummer", "eingabeArt", "testKennzeichen",
        "zusaetzlOrdnungsbegriff", "referenzNummer", "bestandInhalt", "bestandSigniert", "bestandVerschluesselt", "bestandKomprimiert" })
public class EingabeBestandsInfoType {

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
	 * Gets the value of the zielpartnerCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getZielpartnerCode() {
		return zielpartnerCode;
	}

	/**
	 * Sets the value of the zielpartnerCode property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setZielpartnerCode(final String value) {
		this.zielpartnerCode = value;
	}

	/**
	 * Gets the value of the ursprungspartnerCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUrsprungspartnerCode() {
		return ursprungspartnerCode;
	}

	/**
	 * Sets the value of the ursprungspartnerCode property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setUrsprungspartnerCode(final String value) {
		this.ursprungspartnerCode = value;
	}

	/**
	 * Gets the value of the projektKennzeichen property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProjektKennzeichen() {
		return projektKennzeichen;
	}

	/**
	 * Sets the value of the projektKennzeichen property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setProjektKennzeichen(final String value) {
		this.projektKennzeichen = value;
	}

	/**
	 * Gets the value of the listKennzeichen property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getListKennzeichen() {
		return listKennzeichen;
	}

	/**
	 * Sets the value of the listKennzeichen property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setListKennzeichen(final String value) {
		this.listKennzeichen = value;
	}

	/**
	 * Gets the value of the erstellungsdatum property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getErstellungsdatum() {
		return erstellungsdatum;
	}

	/**
	 * Sets the value of the erstellungsdatum property.
	 * 
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setErstellungsdatum(final XMLGregorianCalendar value) {
		this.erstellungsdatum = value;
	}

	/**
	 * Gets the value of the aenderungsdienstNummer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAenderungsdienstNummer() {
		return aenderungsdienstNummer;
	}

	/**
	 * Sets the value of the aenderungsdienstNummer property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setAenderungsdienstNummer(final String value) {
		this.aenderungsdienstNummer = value;
	}

	/**
	 * Gets the value of the eingabeBestandsNummer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEingabeBestandsNummer() {
		return eingabeBestandsNummer;
	}

	/**
	 * Sets the value of the eingabeBestandsNummer property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setEingabeBestandsNummer(final String value) {
		this.eingabeBestandsNummer = value;
	}

	/**
	 * Gets the value of the eingabeArt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEingabeArt() {
		return eingabeArt;
	}

	/**
	 * Sets the value of the eingabeArt property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setEingabeArt(final String value) {
		this.eingabeArt = value;
	}

	/**
	 * Gets the value of the testKennzeichen property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTestKennzeichen() {
		return testKennzeichen;
	}

	/**
	 * Sets the value of the testKennzeichen property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTestKennzeichen(final String value) {
		this.testKennzeichen = value;
	}

	/**
	 * Gets the value of the zusaetzlOrdnungsbegriff property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getZusaetzlOrdnungsbegriff() {
		return zusaetzlOrdnungsbegriff;
	}

	/**
	 * Sets the value of the zusaetzlOrdnungsbegriff property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setZusaetzlOrdnungsbegriff(final String value) {
		this.zusaetzlOrdnungsbegriff = value;
	}

	/**
	 * Gets the value of the referenzNummer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReferenzNummer() {
		return referenzNummer;
	}

	/**
	 * Sets the value of the referenzNummer property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setReferenzNummer(final String value) {
		this.referenzNummer = value;
	}

	/**
	 * Gets the value of the bestandInhalt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBestandInhalt() {
		return bestandInhalt;
	}

	/**
	 * Sets the value of the bestandInhalt property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setBestandInhalt(final String value) {
		this.bestandInhalt = value;
	}

	/**
	 * Gets the value of the bestandSigniert property.
	 * 
	 * @return possible object is {@link BestandSigniertType }
	 * 
	 */
	public BestandSigniertType getBestandSigniert() {
		return bestandSigniert;
	}

	/**
	 * Sets the value of the bestandSigniert property.
	 * 
	 * @param value allowed object is {@link BestandSigniertType }
	 * 
	 */
	public void setBestandSigniert(final BestandSigniertType value) {
		this.bestandSigniert = value;
	}

	/**
	 * Gets the value of the bestandVerschluesselt property.
	 * 
	 * @return possible object is {@link BestandVerschluesseltType }
	 * 
	 */
	public BestandVerschluesseltType getBestandVerschluesselt() {
		return bestandVerschluesselt;
	}

	/**
	 * Sets the value of the bestandVerschluesselt property.
	 * 
	 * @param value allowed object is {@link BestandVerschluesseltType }
	 * 
	 */
	public void setBestandVerschluesselt(final BestandVerschluesseltType value) {
		this.bestandVerschluesselt = value;
	}

	/**
	 * Gets the value of the bestandKomprimiert property.
	 * 
	 * @return possible object is {@link BestandKomprimiertType }
	 * 
	 */
	public BestandKomprimiertType getBestandKomprimiert() {
		return bestandKomprimiert;
	}

	/**
	 * Sets the value of the bestandKomprimiert property.
	 * 
	 * @param value allowed object is {@link BestandKomprimiertType }
	 * 
	 */
	public void setBestandKomprimiert(final BestandKomprimiertType value) {
		this.bestandKomprimiert = value;
	}

}
