package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Allgemeine Beschreibung eines Bestands, inklusive dem Link zur entsprechenden
 * Datei
 * 
 * <p>Java-Klasse f\u00FCr BestandType.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="BestandType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BestandsInfo" type="BestandsInfoType"/>
 *         &lt;element name="LinkAufBestandsFile" type="LinkAufBestandsFileType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BestandType", propOrder = {
    "bestandsInfo",
    "linkAufBestandsFile"
})
public class BestandType {

    @XmlElement(name = "BestandsInfo", required = true)
    protected BestandsInfoType bestandsInfo;
    @XmlElement(name = "LinkAufBestandsFile", required = true)
    protected String linkAufBestandsFile;

    /**
     * Ruft den Wert der bestandsInfo-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BestandsInfoType }
     *     
     */
    public BestandsInfoType getBestandsInfo() {
        return bestandsInfo;
    }

    /**
     * Legt den Wert der bestandsInfo-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BestandsInfoType }
     *     
     */
    public void setBestandsInfo(BestandsInfoType value) {
        this.bestandsInfo = value;
    }

    /**
     * Ruft den Wert der linkAufBestandsFile-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLinkAufBestandsFile() {
        return linkAufBestandsFile;
    }

    /**
     * Legt den Wert der linkAufBestandsFile-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLinkAufBestandsFile(String value) {
        this.linkAufBestandsFile = value;
    }

}
