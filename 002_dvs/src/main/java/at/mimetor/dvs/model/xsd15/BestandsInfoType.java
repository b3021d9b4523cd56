/*
 * Carries the descriptive header of one Bestand as a JAXB bean with twelve mandatory elements,
 * written in propOrder sequence from ZielpartnerCode to ZusaetzlInfo. BestandType holds one
 * instance under BestandsInfo. Every value is a plain string except two: Erstellungsdatum is a
 * calendar, and TestKennzeichen has its whitespace collapsed on reading. The getters and setters
 * only pass values through and check nothing, not content, length or null.
 */
package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder must name every bound field exactly. Renaming a field without updating this list makes
 * JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BestandsInfoType", propOrder = {
        "zielpartnerCode",
        "ursprungspartnerCode",
        "projektKennzeichen",
        "listKennzeichen",
        "erstellungsdatum",
        "aenderungsdienstNummer",
        "eingabeBestandsNummer",
        "eingabeArt",
        "testKennzeichen",
        "zusaetzlOrdnungsbegriff",
        "referenzNummer",
        "zusaetzlInfo"
})
public class BestandsInfoType
{
    @XmlElement(name = "ZielpartnerCode", required = true)
    protected String zielpartnerCode;
    @XmlElement(name = "UrsprungspartnerCode", required = true)
    protected String ursprungspartnerCode;
    @XmlElement(name = "ProjektKennzeichen", required = true)
    protected String projektKennzeichen;
    @XmlElement(name = "ListKennzeichen", required = true)
    protected String listKennzeichen;
    // Held as an XMLGregorianCalendar, so only the parts present in the XML text are set; every
    // other part stays DatatypeConstants.FIELD_UNDEFINED. Callers should not assume a time or zone
    // is present.
    @XmlElement(name = "Erstellungsdatum", required = true)
    protected XMLGregorianCalendar erstellungsdatum;
    @XmlElement(name = "AenderungsdienstNummer", required = true)
    protected String aenderungsdienstNummer;
    @XmlElement(name = "EingabeBestandsNummer", required = true)
    protected String eingabeBestandsNummer;
    @XmlElement(name = "EingabeArt", required = true)
    protected String eingabeArt;
    // CollapsedStringAdapter trims leading and trailing whitespace and turns each inner run of
    // whitespace into one space when unmarshalling, so "  T \n 1 " arrives as "T 1". The other
    // strings in this class keep their whitespace as read.
    @XmlElement(name = "TestKennzeichen", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String testKennzeichen;
    @XmlElement(name = "ZusaetzlOrdnungsbegriff", required = true)
    protected String zusaetzlOrdnungsbegriff;
    @XmlElement(name = "ReferenzNummer", required = true)
    protected String referenzNummer;
    @XmlElement(name = "ZusaetzlInfo", required = true)
    protected String zusaetzlInfo;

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

    public String getProjektKennzeichen()
    {
        return this.projektKennzeichen;
    }

    public void setProjektKennzeichen(String value)
    {
        this.projektKennzeichen = value;
    }

    public String getListKennzeichen()
    {
        return this.listKennzeichen;
    }

    public void setListKennzeichen(String value)
    {
        this.listKennzeichen = value;
    }

    // Returns the very calendar object the field holds, so changing it through the returned
    // reference also changes this bean.
    public XMLGregorianCalendar getErstellungsdatum()
    {
        return this.erstellungsdatum;
    }

    // Stores the reference as given, without copying it.
    public void setErstellungsdatum(XMLGregorianCalendar value)
    {
        this.erstellungsdatum = value;
    }

    public String getAenderungsdienstNummer()
    {
        return this.aenderungsdienstNummer;
    }

    public void setAenderungsdienstNummer(String value)
    {
        this.aenderungsdienstNummer = value;
    }

    public String getEingabeBestandsNummer()
    {
        return this.eingabeBestandsNummer;
    }

    public void setEingabeBestandsNummer(String value)
    {
        this.eingabeBestandsNummer = value;
    }

    public String getEingabeArt()
    {
        return this.eingabeArt;
    }

    public void setEingabeArt(String value)
    {
        this.eingabeArt = value;
    }

    // Returns the collapsed form when the bean came from unmarshalling, but a value set through
    // setTestKennzeichen is stored exactly as given.
    public String getTestKennzeichen()
    {
        return this.testKennzeichen;
    }

    public void setTestKennzeichen(String value)
    {
        this.testKennzeichen = value;
    }

    public String getZusaetzlOrdnungsbegriff()
    {
        return this.zusaetzlOrdnungsbegriff;
    }

    public void setZusaetzlOrdnungsbegriff(String value)
    {
        this.zusaetzlOrdnungsbegriff = value;
    }

    public String getReferenzNummer()
    {
        return this.referenzNummer;
    }

    public void setReferenzNummer(String value)
    {
        this.referenzNummer = value;
    }

    public String getZusaetzlInfo()
    {
        return this.zusaetzlInfo;
    }

    public void setZusaetzlInfo(String value)
    {
        this.zusaetzlInfo = value;
    }
}
