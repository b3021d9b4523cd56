package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "S_EingabeBestandsListeType", propOrder = {
    "eingabeBestand"
})
public class SEingabeBestandsListeType {

    @XmlElement(name = "EingabeBestand", required = true)
    protected EingabeBestandType eingabeBestand;

    /**
     * Gets the value of the eingabeBestand property.
     *
     * @return
     *     possible object is {@link EingabeBestandType }
     *
     */
    public EingabeBestandType getEingabeBestand() {
        return eingabeBestand;
    }

    /**
     * Sets the value of the eingabeBestand property.
     *
     * @param value
     *     allowed object is {@link EingabeBestandType }
     *
     */
    public void setEingabeBestand(EingabeBestandType value) {
        this.eingabeBestand = value;
    }
}
