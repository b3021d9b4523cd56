package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				Enthaelt kryptografische Informationen als Ergaenzung zum Payload und sonstige
 * 				Informationen zum Inhalt
 * 			
 * 
 * <p>Java class for S_EingabeFileInfoType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="S_EingabeFileInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LinkAufBestandsFile" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Inhalt" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Signiert" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Verschluesselt" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Komprimiert" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="HashWert" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SatzAnzahl" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "S_EingabeFileInfoType", propOrder = {
	"linkAufBestandsFile", "inhalt", "signiert", "verschluesselt", "komprimiert", "hashWert", "satzAnzahl"
})
public class SEingabeFileInfoType {

	@XmlElement(name = "LinkAufBestandsFile", required = true)
	protected String linkAufBestandsFile;
	@XmlElement(name = "Inhalt", required = true)
	protected String inhalt;
	@XmlElement(name = "Signiert", required = true)
	protected String signiert;
	@XmlElement(name = "Verschluesselt", required = true)
	protected String verschluesselt;
	@XmlElement(name = "Komprimiert", required = true)
	protected String komprimiert;
	@XmlElement(name = "HashWert", required = true)
	protected String hashWert;
	@XmlElement(name = "SatzAnzahl", required = true)
	protected String satzAnzahl;

	/**
	 * Gets the value of the linkAufBestandsFile property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getLinkAufBestandsFile() {
		return linkAufBestandsFile;
	}

	/**
	 * Sets the value of the linkAufBestandsFile property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setLinkAufBestandsFile(String value) {
		this.linkAufBestandsFile = value;
	}

	/**
	 * Gets the value of the inhalt property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getInhalt() {
		return inhalt;
	}

	/**
	 * Sets the value of the inhalt property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setInhalt(String value) {
		this.inhalt = value;
	}

	/**
	 * Gets the value of the signiert property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getSigniert() {
		return signiert;
	}

	/**
	 * Sets the value of the signiert property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setSigniert(String value) {
		this.signiert = value;
	}

	/**
	 * Gets the value of the verschluesselt property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getVerschluesselt() {
		return verschluesselt;
	}

	/**
	 * Sets the value of the verschluesselt property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setVerschluesselt(String value) {
		this.verschluesselt = value;
	}

	/**
	 * Gets the value of the komprimiert property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getKomprimiert() {
		return komprimiert;
	}

	/**
	 * Sets the value of the komprimiert property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setKomprimiert(String value) {
		this.komprimiert = value;
	}

	/**
	 * Gets the value of the hashWert property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getHashWert() {
		return hashWert;
	}

	/**
	 * Sets the value of the hashWert property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setHashWert(String value) {
		this.hashWert = value;
	}

	/**
	 * Gets the value of the satzAnzahl property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getSatzAnzahl() {
		return satzAnzahl;
	}

	/**
	 * Sets the value of the satzAnzahl property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setSatzAnzahl(String value) {
		this.satzAnzahl = value;
	}

}
