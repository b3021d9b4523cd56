package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EingabeBestandType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EingabeBestandType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}DDSInfo"/>
 *         &lt;element ref="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}EingabeBestandsInfo"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EingabeBestandType", propOrder = {
		"ddsInfo",
		"eingabeBestandsInfo" })
public class EingabeBestandType {

	@XmlElement(name = "DDSInfo", required = true)
	protected DDSInfoType ddsInfo;
	@XmlElement(name = "EingabeBestandsInfo", required = true)
	protected SEingabeBestandsInfoType eingabeBestandsInfo;

	/**
	 * Gets the value of the ddsInfo property.
	 * 
	 * @return possible object is {@link DDSInfoType }
	 * 
	 */
	public DDSInfoType getDDSInfo() {
		return ddsInfo;
	}

	/**
	 * Sets the value of the ddsInfo property.
	 * 
	 * @param value allowed object is {@link DDSInfoType }
	 * 
	 */
	public void setDDSInfo(final DDSInfoType value) {
		this.ddsInfo = value;
	}

	/**
	 * Gets the value of the eingabeBestandsInfo property.
	 * 
	 * @return possible object is {@link SEingabeBestandsInfoType }
	 * 
	 */
	public SEingabeBestandsInfoType getEingabeBestandsInfo() {
		return eingabeBestandsInfo;
	}

	/**
	 * Sets the value of the eingabeBestandsInfo property.
	 * 
	 * @param value allowed object is {@link SEingabeBestandsInfoType }
	 * 
	 */
	public void setEingabeBestandsInfo(final SEingabeBestandsInfoType value) {
		this.eingabeBestandsInfo = value;
	}

}
