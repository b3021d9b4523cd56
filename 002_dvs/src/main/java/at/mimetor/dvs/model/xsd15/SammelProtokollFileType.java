package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				Enthaelt sowohl das S_Sammelprotokoll als auch das signierte/nicht signierte Payload
 * 			
 * 
 * <p>Java class for SammelProtokollFileType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SammelProtokollFileType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SammelProtokoll" type="{http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd}SammelProtokollType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SammelProtokollFileType", propOrder = "sammelProtokoll")
public class SammelProtokollFileType {

	@XmlElement(name = "SammelProtokoll", required = true)
	protected SammelProtokollType sammelProtokoll;

	/**
	 * Gets the value of the sammelProtokoll property.
	 * 
	 * @return possible object is
	 *         {@link SammelProtokollType }
	 *         
	 */
	public SammelProtokollType getSammelProtokoll() {
		return sammelProtokoll;
	}

	/**
	 * Sets the value of the sammelProtokoll property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SammelProtokollType }
	 *     
	 */
	public void setSammelProtokoll(SammelProtokollType value) {
		this.sammelProtokoll = value;
	}

}
