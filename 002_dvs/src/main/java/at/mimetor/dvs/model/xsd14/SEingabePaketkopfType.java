package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für S_EingabePaketkopfType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="S_EingabePaketkopfType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ZielpartnerCode" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}PartnerCodeType"/>
 *         &lt;element name="UrsprungspartnerCode" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}PartnerCodeType"/>
 *         &lt;element name="Erstellungsdatum" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}DatumDDMMYYYYType"/>
 *         &lt;element name="Sendedatum" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}DatumDDMMYYYYType"/>
 *         &lt;element name="Sendezeit" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}ZeitHHMMSSType"/>
 *         &lt;element name="Paketbezeichnung" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}PaketbezeichnungType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "S_EingabePaketkopfType", propOrder = {
    "zielpartnerCode",
    "ursprungspartnerCode",
    "erstellungsdatum",
    "sendedatum",
    "sendezeit",
    "paketbezeichnung"
})
public class SEingabePaketkopfType {

    @XmlElement(name = "ZielpartnerCode", required = true)
    protected String zielpartnerCode;
    @XmlElement(name = "UrsprungspartnerCode", required = true)
    protected String ursprungspartnerCode;
    @XmlElement(name = "Erstellungsdatum", required = true)
    protected String erstellungsdatum;
    @XmlElement(name = "Sendedatum", required = true)
    protected String sendedatum;
    @XmlElement(name = "Sendezeit", required = true)
    protected String sendezeit;
    @XmlElement(name = "Paketbezeichnung", required = true)
    protected String paketbezeichnung;

    /**
     * Ruft den Wert der zielpartnerCode-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getZielpartnerCode() {
        return zielpartnerCode;
    }

    /**
     * Legt den Wert der zielpartnerCode-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setZielpartnerCode(String value) {
        this.zielpartnerCode = value;
    }

    /**
     * Ruft den Wert der ursprungspartnerCode-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUrsprungspartnerCode() {
        return ursprungspartnerCode;
    }

    /**
     * Legt den Wert der ursprungspartnerCode-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUrsprungspartnerCode(String value) {
        this.ursprungspartnerCode = value;
    }

    /**
     * Ruft den Wert der erstellungsdatum-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErstellungsdatum() {
        return erstellungsdatum;
    }

    /**
     * Legt den Wert der erstellungsdatum-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErstellungsdatum(String value) {
        this.erstellungsdatum = value;
    }

    /**
     * Ruft den Wert der sendedatum-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSendedatum() {
        return sendedatum;
    }

    /**
     * Legt den Wert der sendedatum-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSendedatum(String value) {
        this.sendedatum = value;
    }

    /**
     * Ruft den Wert der sendezeit-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSendezeit() {
        return sendezeit;
    }

    /**
     * Legt den Wert der sendezeit-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSendezeit(String value) {
        this.sendezeit = value;
    }

    /**
     * Ruft den Wert der paketbezeichnung-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPaketbezeichnung() {
        return paketbezeichnung;
    }

    /**
     * Legt den Wert der paketbezeichnung-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPaketbezeichnung(String value) {
        this.paketbezeichnung = value;
    }

}
