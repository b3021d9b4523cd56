package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Beschreibt den Fehlercode sowie weitere Hinweise zu den Fehlern bei der
 * Verarbeitung
 * 
 * <p>
 * Java-Klasse f\u00FCr DDSInfoType.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="DDSInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FehlerCode" type="FehlerCodeType"/>
 *         &lt;element name="Hinweis1" type="Hinweis1Type"/>
 *         &lt;element name="Hinweis2" type="Hinweis2Type"/>
 *         &lt;element name="DDSReferenzNummer" type="DDSReferenzNummerType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DDSInfoType", propOrder = { "fehlerCode", "hinweis1", "hinweis2", "ddsReferenzNummer" })
public class DDSInfoType {

	@XmlElement(name = "FehlerCode", required = true)
	protected String fehlerCode;
	@XmlElement(name = "Hinweis1", required = true)
	protected String hinweis1;
	@XmlElement(name = "Hinweis2", required = true)
	protected String hinweis2;
	@XmlElement(name = "DDSReferenzNummer", required = true)
	protected String ddsReferenzNummer;

	/**
	 * Ruft den Wert der fehlerCode-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFehlerCode() {
		return fehlerCode;
	}

	/**
	 * Legt den Wert der fehlerCode-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFehlerCode(String value) {
		this.fehlerCode = value;
	}

	/**
	 * Ruft den Wert der hinweis1-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHinweis1() {
		return hinweis1;
	}

	/**
	 * Legt den Wert der hinweis1-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHinweis1(String value) {
		this.hinweis1 = value;
	}

	/**
	 * Ruft den Wert der hinweis2-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHinweis2() {
		return hinweis2;
	}

	/**
	 * Legt den Wert der hinweis2-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHinweis2(String value) {
		this.hinweis2 = value;
	}

	/**
	 * Ruft den Wert der ddsReferenzNummer-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDDSReferenzNummer() {
		return ddsReferenzNummer;
	}

	/**
	 * Legt den Wert der ddsReferenzNummer-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDDSReferenzNummer(String value) {
		this.ddsReferenzNummer = value;
	}

}
