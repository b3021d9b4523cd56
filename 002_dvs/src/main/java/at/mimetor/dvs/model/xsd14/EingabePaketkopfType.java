package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for EingabePaketkopfType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EingabePaketkopfType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ZielpartnerCode" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}ZielpartnerCodeType"/>
 *         &lt;element name="UrsprungspartnerCode" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}UrsprungspartnerCodeType"/>
 *         &lt;element name="Erstellungsdatum" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="Sendedatum" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="Sendezeit" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="Paketbezeichnung" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}PaketbezeichnungType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EingabePaketkopfType", propOrder = {
		"zielpartnerCode",
		"ursprungspartnerCode",
		"erstellungsdatum",
		"sendedatum",
		"sendezeit",
		"paketbezeichnung" })
public class EingabePaketkopfType {

	@XmlElement(name = "ZielpartnerCode", required = true)
	protected String zielpartnerCode;
	@XmlElement(name = "UrsprungspartnerCode", required = true)
	protected String ursprungspartnerCode;
	@XmlElement(name = "Erstellungsdatum", required = true)
	protected XMLGregorianCalendar erstellungsdatum;
	@XmlElement(name = "Sendedatum", required = true)
	protected XMLGregorianCalendar sendedatum;
	@XmlElement(name = "Sendezeit", required = true)
	protected XMLGregorianCalendar sendezeit;
	@XmlElement(name = "Paketbezeichnung", required = true)
	protected String paketbezeichnung;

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
	 * Gets the value of the sendedatum property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getSendedatum() {
		return sendedatum;
	}

	/**
	 * Sets the value of the sendedatum property.
	 * 
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setSendedatum(final XMLGregorianCalendar value) {
		this.sendedatum = value;
	}

	/**
	 * Gets the value of the sendezeit property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getSendezeit() {
		return sendezeit;
	}

	/**
	 * Sets the value of the sendezeit property.
	 * 
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setSendezeit(final XMLGregorianCalendar value) {
		this.sendezeit = value;
	}

	/**
	 * Gets the value of the paketbezeichnung property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPaketbezeichnung() {
		return paketbezeichnung;
	}

	/**
	 * Sets the value of the paketbezeichnung property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setPaketbezeichnung(final String value) {
		this.paketbezeichnung = value;
	}

}
