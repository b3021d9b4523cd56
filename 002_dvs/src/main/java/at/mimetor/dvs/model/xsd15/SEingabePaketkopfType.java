package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Uebernimmt die Paketkopfinformation eines uebermittelten Paketes in die Ausgabe
 * 
 * <p>Java class for S_EingabePaketkopfType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="S_EingabePaketkopfType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ZielpartnerCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="UrsprungspartnerCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Erstellungsdatum" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Sendedatum" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Sendezeit" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Paketbezeichnung" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "S_EingabePaketkopfType", propOrder = {
	"zielpartnerCode", "ursprungspartnerCode", "erstellungsdatum", "sendedatum", "sendezeit", "paketbezeichnung"
})
public class SEingabePaketkopfType {

	@XmlElement(name = "ZielpartnerCode", required = true)
	protected String zielpartnerCode;
	@XmlElement(name = "UrsprungspartnerCode", required = true)
	protected String ursprungspartnerCode;
	@XmlElement(name = "Erstellungsdatum", required = true)
	protected String erstellungsdatum;
	@XmlElement(name = "Sendedatum", required = true)
	protected String sendedatum;
	@XmlElement(name = "Sendezeit", required = true)
	protected String sendezeit;
	@XmlElement(name = "Paketbezeichnung", required = true)
	protected String paketbezeichnung;

	/**
	 * Gets the value of the zielpartnerCode property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getZielpartnerCode() {
		return zielpartnerCode;
	}

	/**
	 * Sets the value of the zielpartnerCode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setZielpartnerCode(String value) {
		this.zielpartnerCode = value;
	}

	/**
	 * Gets the value of the ursprungspartnerCode property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getUrsprungspartnerCode() {
		return ursprungspartnerCode;
	}

	/**
	 * Sets the value of the ursprungspartnerCode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setUrsprungspartnerCode(String value) {
		this.ursprungspartnerCode = value;
	}

	/**
	 * Gets the value of the erstellungsdatum property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getErstellungsdatum() {
		return erstellungsdatum;
	}

	/**
	 * Sets the value of the erstellungsdatum property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setErstellungsdatum(String value) {
		this.erstellungsdatum = value;
	}

	/**
	 * Gets the value of the sendedatum property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getSendedatum() {
		return sendedatum;
	}

	/**
	 * Sets the value of the sendedatum property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setSendedatum(String value) {
		this.sendedatum = value;
	}

	/**
	 * Gets the value of the sendezeit property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getSendezeit() {
		return sendezeit;
	}

	/**
	 * Sets the value of the sendezeit property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setSendezeit(String value) {
		this.sendezeit = value;
	}

	/**
	 * Gets the value of the paketbezeichnung property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getPaketbezeichnung() {
		return paketbezeichnung;
	}

	/**
	 * Sets the value of the paketbezeichnung property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setPaketbezeichnung(String value) {
		this.paketbezeichnung = value;
	}

}
