package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für S_EingabeBestandsListeType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="S_EingabeBestandsListeType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="EingabeBestand" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}EingabeBestandType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "S_EingabeBestandsListeType", propOrder = {
    "eingabeBestand"
})
public class SEingabeBestandsListeType {

    @XmlElement(name = "EingabeBestand", required = true)
    protected EingabeBestandType eingabeBestand;

    /**
     * Ruft den Wert der eingabeBestand-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link EingabeBestandType }
     *     
     */
    public EingabeBestandType getEingabeBestand() {
        return eingabeBestand;
    }

    /**
     * Legt den Wert der eingabeBestand-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EingabeBestandType }
     *     
     */
    public void setEingabeBestand(EingabeBestandType value) {
        this.eingabeBestand = value;
    }

}
