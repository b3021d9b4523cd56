package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EmpfangsbestaetigungType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EmpfangsbestaetigungType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FehlerCode" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}FehlerCodeType"/>
 *         &lt;element name="Hinweis1" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}Hinweis1Type"/>
 *         &lt;element name="Hinweis2" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}Hinweis2Type"/>
 *         &lt;element name="DDSReferenzNummer" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}DDSReferenzNummerType"/>
 *         &lt;element name="PartnerReferenzNummer" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}PartnerReferenzNummerType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmpfangsbestaetigungType", propOrder = { "fehlerCode", "hinweis1", "hinweis2", "ddsReferenzNummer", "partnerReferenzNummer" })
public class EmpfangsbestaetigungType {

	@XmlElement(name = "FehlerCode", required = true)
	protected String fehlerCode;
	@XmlElement(name = "Hinweis1", required = true)
	protected String hinweis1;
	@XmlElement(name = "Hinweis2", required = true)
	protected String hinweis2;
	@XmlElement(name = "DDSReferenzNummer", required = true)
	protected String ddsReferenzNummer;
	@XmlElement(name = "PartnerReferenzNummer", required = true)
	protected String partnerReferenzNummer;

	/**
	 * Gets the value of the fehlerCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFehlerCode() {
		return fehlerCode;
	}

	/**
	 * Sets the value of the fehlerCode property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFehlerCode(final String value) {
		this.fehlerCode = value;
	}

	/**
	 * Gets the value of the hinweis1 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHinweis1() {
		return hinweis1;
	}

	/**
	 * Sets the value of the hinweis1 property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setHinweis1(final String value) {
		this.hinweis1 = value;
	}

	/**
	 * Gets the value of the hinweis2 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHinweis2() {
		return hinweis2;
	}

	/**
	 * Sets the value of the hinweis2 property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setHinweis2(final String value) {
		this.hinweis2 = value;
	}

	/**
	 * Gets the value of the ddsReferenzNummer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDDSReferenzNummer() {
		return ddsReferenzNummer;
	}

	/**
	 * Sets the value of the ddsReferenzNummer property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDDSReferenzNummer(final String value) {
		this.ddsReferenzNummer = value;
	}

	/**
	 * Gets the value of the partnerReferenzNummer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPartnerReferenzNummer() {
		return partnerReferenzNummer;
	}

	/**
	 * Sets the value of the partnerReferenzNummer property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setPartnerReferenzNummer(final String value) {
		this.partnerReferenzNummer = value;
	}

}
