package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for EmpfangsbestaetigungsKopfType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EmpfangsbestaetigungsKopfType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ZielpartnerCode" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}ZielpartnerCodeType"/>
 *         &lt;element name="UrsprungspartnerCode" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}UrsprungspartnerCodeType"/>
 *         &lt;element name="ErstellungsTimeStamp" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmpfangsbestaetigungsKopfType", propOrder = { "zielpartnerCode", "ursprungspartnerCode", "erstellungsTimeStamp" })
public class EmpfangsbestaetigungsKopfType {

	@XmlElement(name = "ZielpartnerCode", required = true)
	protected String zielpartnerCode;
	@XmlElement(name = "UrsprungspartnerCode", required = true)
	protected String ursprungspartnerCode;
	@XmlElement(name = "ErstellungsTimeStamp", required = true)
	protected XMLGregorianCalendar erstellungsTimeStamp;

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
	 * Gets the value of the erstellungsTimeStamp property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getErstellungsTimeStamp() {
		return erstellungsTimeStamp;
	}

	/**
	 * Sets the value of the erstellungsTimeStamp property.
	 * 
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setErstellungsTimeStamp(final XMLGregorianCalendar value) {
		this.erstellungsTimeStamp = value;
	}

}
