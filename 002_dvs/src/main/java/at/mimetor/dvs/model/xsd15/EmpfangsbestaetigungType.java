/*
 * Represents one Empfangsbestaetigung entry with five mandatory string elements: FehlerCode,
 * Hinweis1, Hinweis2, DDSReferenzNummer and PartnerReferenzNummer. They are bound by field and
 * written in that order. EmpfangsbestaetigungsListeType keeps any number of these entries.
 */
package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmpfangsbestaetigungType", propOrder =
        {
                "fehlerCode",
                "hinweis1",
                "hinweis2",
                "ddsReferenzNummer",
                "partnerReferenzNummer"
        })
public class EmpfangsbestaetigungType
{

    // FehlerCode is a plain String with no parsing or range check here, so leading zeros or spaces
    // in the XML text survive as read.
    @XmlElement(name = "FehlerCode", required = true)
    protected String fehlerCode;

    @XmlElement(name = "Hinweis1", required = true)
    protected String hinweis1;

    @XmlElement(name = "Hinweis2", required = true)
    protected String hinweis2;

    // DDS is in capitals in the accessors and in the element name, while the field uses
    // ddsReferenzNummer. Field access means the annotation alone sets the XML name.
    @XmlElement(name = "DDSReferenzNummer", required = true)
    protected String ddsReferenzNummer;

    @XmlElement(name = "PartnerReferenzNummer", required = true)
    protected String partnerReferenzNummer;

    public String getFehlerCode()
    {
        return this.fehlerCode;
    }

    public void setFehlerCode(String value)
    {
        this.fehlerCode = value;
    }

    public String getHinweis1()
    {
        return this.hinweis1;
    }

    public void setHinweis1(String value)
    {
        this.hinweis1 = value;
    }

    public String getHinweis2()
    {
        return this.hinweis2;
    }

    public void setHinweis2(String value)
    {
        this.hinweis2 = value;
    }

    public String getDDSReferenzNummer()
    {
        return this.ddsReferenzNummer;
    }

    public void setDDSReferenzNummer(String value)
    {
        this.ddsReferenzNummer = value;
    }

    public String getPartnerReferenzNummer()
    {
        return this.partnerReferenzNummer;
    }

    public void setPartnerReferenzNummer(String value)
    {
        this.partnerReferenzNummer = value;
    }

}
