package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java-Klasse für SammelProtokollType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SammelProtokollType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FehlerCode" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}FehlerCodeType"/>
 *         &lt;element name="Hinweis1" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}HinweisType"/>
 *         &lt;element name="Hinweis2" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}HinweisType"/>
 *         &lt;element name="SammelTimeStamp" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="DDSReferenzNummer" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}DDSReferenzNummerType"/>
 *         &lt;element name="EingabePaketkopf" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}S_EingabePaketkopfType" minOccurs="0"/>
 *         &lt;element name="EingabeBestandsListe" type="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}S_EingabeBestandsListeType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SammelProtokollType", propOrder = {
    "fehlerCode",
    "hinweis1",
    "hinweis2",
    "sammelTimeStamp",
    "ddsReferenzNummer",
    "eingabePaketkopf",
    "eingabeBestandsListe"
})
public class SammelProtokollType {

    @XmlElement(name = "FehlerCode", required = true)
    protected String fehlerCode;
    @XmlElement(name = "Hinweis1", required = true)
    protected String hinweis1;
    @XmlElement(name = "Hinweis2", required = true)
    protected String hinweis2;
    @XmlElement(name = "SammelTimeStamp", required = true)
    protected XMLGregorianCalendar sammelTimeStamp;
    @XmlElement(name = "DDSReferenzNummer", required = true)
    protected String ddsReferenzNummer;
    @XmlElement(name = "EingabePaketkopf")
    protected SEingabePaketkopfType eingabePaketkopf;
    @XmlElement(name = "EingabeBestandsListe")
    protected SEingabeBestandsListeType eingabeBestandsListe;

    /**
     * Ruft den Wert der fehlerCode-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFehlerCode() {
        return fehlerCode;
    }

    /**
     * Legt den Wert der fehlerCode-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFehlerCode(String value) {
        this.fehlerCode = value;
    }

    /**
     * Ruft den Wert der hinweis1-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHinweis1() {
        return hinweis1;
    }

    /**
     * Legt den Wert der hinweis1-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHinweis1(String value) {
        this.hinweis1 = value;
    }

    /**
     * Ruft den Wert der hinweis2-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHinweis2() {
        return hinweis2;
    }

    /**
     * Legt den Wert der hinweis2-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHinweis2(String value) {
        this.hinweis2 = value;
    }

    /**
     * Ruft den Wert der sammelTimeStamp-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getSammelTimeStamp() {
        return sammelTimeStamp;
    }

    /**
     * Legt den Wert der sammelTimeStamp-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setSammelTimeStamp(XMLGregorianCalendar value) {
        this.sammelTimeStamp = value;
    }

    /**
     * Ruft den Wert der ddsReferenzNummer-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDDSReferenzNummer() {
        return ddsReferenzNummer;
    }

    /**
     * Legt den Wert der ddsReferenzNummer-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDDSReferenzNummer(String value) {
        this.ddsReferenzNummer = value;
    }

    /**
     * Ruft den Wert der eingabePaketkopf-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SEingabePaketkopfType }
     *     
     */
    public SEingabePaketkopfType getEingabePaketkopf() {
        return eingabePaketkopf;
    }

    /**
     * Legt den Wert der eingabePaketkopf-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SEingabePaketkopfType }
     *     
     */
    public void setEingabePaketkopf(SEingabePaketkopfType value) {
        this.eingabePaketkopf = value;
    }

    /**
     * Ruft den Wert der eingabeBestandsListe-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SEingabeBestandsListeType }
     *     
     */
    public SEingabeBestandsListeType getEingabeBestandsListe() {
        return eingabeBestandsListe;
    }

    /**
     * Legt den Wert der eingabeBestandsListe-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SEingabeBestandsListeType }
     *     
     */
    public void setEingabeBestandsListe(SEingabeBestandsListeType value) {
        this.eingabeBestandsListe = value;
    }

}
