package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "S_EingabeDDSOLInfoType", propOrder = {
    "partnerCode",
    "hinweis1",
    "hinweis2"
})
public class SEingabeDDSOLInfoType {

    @XmlElement(name = "PartnerCode", required = true)
    protected String partnerCode;
    @XmlElement(name = "Hinweis1", required = true)
    protected String hinweis1;
    @XmlElement(name = "Hinweis2", required = true)
    protected String hinweis2;

    /**
     * Gets the value of the partnerCode property.
     *
     * @return
     *     possible object is {@link String }
     *
     */
    public String getPartnerCode() {
        return partnerCode;
    }

    /**
     * Sets the value of the partnerCode property.
     *
     * @param value
     *     allowed object is {@link String }
     *
     */
    public void setPartnerCode(String value) {
        this.partnerCode = value;
    }

    /**
     * Gets the value of the hinweis1 property.
     *
     * @return
     *     possible object is {@link String }
     *
     */
    public String getHinweis1() {
        return hinweis1;
    }

    /**
     * Sets the value of the hinweis1 property.
     *
     * @param value
     *     allowed object is {@link String }
     *
     */
    public void setHinweis1(String value) {
        this.hinweis1 = value;
    }

    /**
     * Gets the value of the hinweis2 property.
     *
     * @return
     *     possible object is {@link String }
     *
     */
    public String getHinweis2() {
        return hinweis2;
    }

    /**
     * Sets the value of the hinweis2 property.
     *
     * @param value
     *     allowed object is {@link String }
     *
     */
    public void setHinweis2(String value) {
        this.hinweis2 = value;
    }
}
