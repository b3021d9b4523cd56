package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für SammelProtokollFileType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SammelProtokollFileType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SammelProtokoll" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}SammelProtokollType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SammelProtokollFileType", propOrder = {
    "sammelProtokoll"
})
public class SammelProtokollFileType {

    @XmlElement(name = "SammelProtokoll", required = true)
    protected SammelProtokollType sammelProtokoll;

    /**
     * Ruft den Wert der sammelProtokoll-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SammelProtokollType }
     *     
     */
    public SammelProtokollType getSammelProtokoll() {
        return sammelProtokoll;
    }

    /**
     * Legt den Wert der sammelProtokoll-Eigenschaft fest.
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
