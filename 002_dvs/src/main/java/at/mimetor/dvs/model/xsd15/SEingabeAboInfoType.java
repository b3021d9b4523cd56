package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "S_EingabeAboInfoType", propOrder = {
    "abo",
    "aboKey"
})
public class SEingabeAboInfoType {

    @XmlElement(name = "Abo", required = true)
    protected String abo;
    @XmlElement(name = "AboKey", required = true)
    protected String aboKey;

    /**
     * Gets the value of the abo property.
     *
     * @return
     *     possible object is {@link String }
     *
     */
    public String getAbo() {
        return abo;
    }

    /**
     * Sets the value of the abo property.
     *
     * @param value
     *     allowed object is {@link String }
     *
     */
    public void setAbo(String value) {
        this.abo = value;
    }

    /**
     * Gets the value of the aboKey property.
     *
     * @return
     *     possible object is {@link String }
     *
     */
    public String getAboKey() {
        return aboKey;
    }

    /**
     * Sets the value of the aboKey property.
     *
     * @param value
     *     allowed object is {@link String }
     *
     */
    public void setAboKey(String value) {
        this.aboKey = value;
    }
}
