/*
 * Holds the header of an input package as a JAXB bean: the partner codes at both ends, three
 * calendar values and a Paketbezeichnung. All six are mandatory and written in propOrder sequence.
 * Sendedatum and Sendezeit are separate calendar fields, so a date and a time travel as two
 * elements rather than one combined value.
 */
package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EingabePaketkopfType", propOrder = {
        "zielpartnerCode",
        "ursprungspartnerCode",
        "erstellungsdatum",
        "sendedatum",
        "sendezeit",
        "paketbezeichnung"
})
public class EingabePaketkopfType
{
    @XmlElement(name = "ZielpartnerCode", required = true)
    protected String zielpartnerCode;
    @XmlElement(name = "UrsprungspartnerCode", required = true)
    protected String ursprungspartnerCode;
    @XmlElement(name = "Erstellungsdatum", required = true)
    protected XMLGregorianCalendar erstellungsdatum;
    @XmlElement(name = "Sendedatum", required = true)
    protected XMLGregorianCalendar sendedatum;
    // Sendezeit keeps only what the XML text supplies. When the element holds just a time, year,
    // month and day stay DatatypeConstants.FIELD_UNDEFINED, and callers must merge it with
    // Sendedatum themselves.
    @XmlElement(name = "Sendezeit", required = true)
    protected XMLGregorianCalendar sendezeit;
    @XmlElement(name = "Paketbezeichnung", required = true)
    protected String paketbezeichnung;

    public String getZielpartnerCode()
    {
        return this.zielpartnerCode;
    }

    public void setZielpartnerCode(String value)
    {
        this.zielpartnerCode = value;
    }

    public String getUrsprungspartnerCode()
    {
        return this.ursprungspartnerCode;
    }

    public void setUrsprungspartnerCode(String value)
    {
        this.ursprungspartnerCode = value;
    }

    // Each calendar getter returns the held object itself. XMLGregorianCalendar is mutable, so
    // callers who change it also change this header.
    public XMLGregorianCalendar getErstellungsdatum()
    {
        return this.erstellungsdatum;
    }

    public void setErstellungsdatum(XMLGregorianCalendar value)
    {
        this.erstellungsdatum = value;
    }

    public XMLGregorianCalendar getSendedatum()
    {
        return this.sendedatum;
    }

    public void setSendedatum(XMLGregorianCalendar value)
    {
        this.sendedatum = value;
    }

    public XMLGregorianCalendar getSendezeit()
    {
        return this.sendezeit;
    }

    public void setSendezeit(XMLGregorianCalendar value)
    {
        this.sendezeit = value;
    }

    public String getPaketbezeichnung()
    {
        return this.paketbezeichnung;
    }

    public void setPaketbezeichnung(String value)
    {
        this.paketbezeichnung = value;
    }
}
