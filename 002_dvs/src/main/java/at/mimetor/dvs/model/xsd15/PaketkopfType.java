package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaketkopfType", propOrder = {
    "zielpartnerCode",
    "ursprungspartnerCode",
    "erstellungsdatum",
    "sendedatum",
    "sendezeit",
    "paketbezeichnung"
})
public class PaketkopfType {

    @XmlElement(name = "ZielpartnerCode", required = true)
    protected String zielpartnerCode;
    @XmlElement(name = "UrsprungspartnerCode", required = true)
    protected String ursprungspartnerCode;
    @XmlElement(name = "Erstellungsdatum", required = true)
    protected XMLGregorianCalendar erstellungsdatum;
    @XmlElement(name = "Sendedatum", required = true)
    protected XMLGregorianCalendar sendedatum;
    @XmlElement(name = "Sendezeit", required = true)
    protected XMLGregorianCalendar sendezeit;
    @XmlElement(name = "Paketbezeichnung", required = true)
    protected String paketbezeichnung;

    /**
     * Gets the value of the zielpartnerCode property.
     *
     * @return
     *     possible object is {@link String }
     *
     */
    public String getZielpartnerCode() {
        return zielpartnerCode;
    }

    /**
     * Sets the value of the zielpartnerCode property.
     *
     * @param value
     *     allowed object is {@link String }
     *
     */
    public void setZielpartnerCode(String value) {
        this.zielpartnerCode = value;
    }

    /**
     * Gets the value of the ursprungspartnerCode property.
     *
     * @return
     *     possible object is {@link String }
     *
     */
    public String getUrsprungspartnerCode() {
        return ursprungspartnerCode;
    }

    /**
     * Sets the value of the ursprungspartnerCode property.
     *
     * @param value
     *     allowed object is {@link String }
     *
     */
    public void setUrsprungspartnerCode(String value) {
        this.ursprungspartnerCode = value;
    }

    /**
     * Gets the value of the erstellungsdatum property.
     *
     * @return
     *     possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getErstellungsdatum() {
        return erstellungsdatum;
    }

    /**
     * Sets the value of the erstellungsdatum property.
     *
     * @param value
     *     allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setErstellungsdatum(XMLGregorianCalendar value) {
        this.erstellungsdatum = value;
    }

    /**
     * Gets the value of the sendedatum property.
     *
     * @return
     *     possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getSendedatum() {
        return sendedatum;
    }

    /**
     * Sets the value of the sendedatum property.
     *
     * @param value
     *     allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setSendedatum(XMLGregorianCalendar value) {
        this.sendedatum = value;
    }

    /**
     * Gets the value of the sendezeit property.
     *
     * @return
     *     possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getSendezeit() {
        return sendezeit;
    }

    /**
     * Sets the value of the sendezeit property.
     *
     * @param value
     *     allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setSendezeit(XMLGregorianCalendar value) {
        this.sendezeit = value;
    }

    /**
     * Gets the value of the paketbezeichnung property.
     *
     * @return
     *     possible object is {@link String }
     *
     */
    public String getPaketbezeichnung() {
        return paketbezeichnung;
    }

    /**
     * Sets the value of the paketbezeichnung property.
     *
     * @param value
     *     allowed object is {@link String }
     *
     */
    public void setPaketbezeichnung(String value) {
        this.paketbezeichnung = value;
    }
}
