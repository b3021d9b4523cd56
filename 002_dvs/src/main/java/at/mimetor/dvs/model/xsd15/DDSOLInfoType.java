/*
 * Holds the optional DDSOLInfo block of a Bestand. Its three mandatory string elements,
 * PartnerCode, Hinweis1 and Hinweis2, are bound by field and written in that order.
 */
package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DDSOLInfoType", propOrder = {
        "partnerCode",
        "hinweis1",
        "hinweis2"
})
public class DDSOLInfoType
{
    // Required only within DDSOLInfo; the block itself may be absent from BestandType.
    @XmlElement(name = "PartnerCode", required = true)
    protected String partnerCode;
    // Hinweis1 and Hinweis2 have no whitespace adapter, so their text is stored exactly as read,
    // spaces included.
    @XmlElement(name = "Hinweis1", required = true)
    protected String hinweis1;
    @XmlElement(name = "Hinweis2", required = true)
    protected String hinweis2;

    public String getPartnerCode()
    {
        return this.partnerCode;
    }

    public void setPartnerCode(String value)
    {
        this.partnerCode = value;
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
}
