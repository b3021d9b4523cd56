/*
 * Describes one input Bestand for JAXB. DDSInfo, EingabeBestandsInfo and EingabeFileInfo are
 * required, EingabeAboInfo and EingabeDDSOLInfo are optional, and all are written in that order.
 * The shape follows BestandType with a leading DDSInfo block, using the S-prefixed input types for
 * the last four.
 */
package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EingabeBestandType", propOrder = {
        "ddsInfo",
        "eingabeBestandsInfo",
        "eingabeFileInfo",
        "eingabeAboInfo",
        "eingabeDDSOLInfo"
})
public class EingabeBestandType
{
    @XmlElement(name = "DDSInfo", required = true)
    protected DDSInfoType ddsInfo;
    @XmlElement(name = "EingabeBestandsInfo", required = true)
    protected SEingabeBestandsInfoType eingabeBestandsInfo;
    @XmlElement(name = "EingabeFileInfo", required = true)
    protected SEingabeFileInfoType eingabeFileInfo;
    // Optional elements stay null when missing, and a null field is left out when marshalling.
    @XmlElement(name = "EingabeAboInfo")
    protected SEingabeAboInfoType eingabeAboInfo;
    @XmlElement(name = "EingabeDDSOLInfo")
    protected SEingabeDDSOLInfoType eingabeDDSOLInfo;

    // The accessors spell DDS in capitals while the field is ddsInfo. With field access only the
    // annotation decides the XML name, so renaming these methods leaves the XML unchanged.
    public DDSInfoType getDDSInfo()
    {
        return this.ddsInfo;
    }

    public void setDDSInfo(DDSInfoType value)
    {
        this.ddsInfo = value;
    }

    public SEingabeBestandsInfoType getEingabeBestandsInfo()
    {
        return this.eingabeBestandsInfo;
    }

    public void setEingabeBestandsInfo(SEingabeBestandsInfoType value)
    {
        this.eingabeBestandsInfo = value;
    }

    public SEingabeFileInfoType getEingabeFileInfo()
    {
        return this.eingabeFileInfo;
    }

    public void setEingabeFileInfo(SEingabeFileInfoType value)
    {
        this.eingabeFileInfo = value;
    }

    public SEingabeAboInfoType getEingabeAboInfo()
    {
        return this.eingabeAboInfo;
    }

    public void setEingabeAboInfo(SEingabeAboInfoType value)
    {
        this.eingabeAboInfo = value;
    }

    public SEingabeDDSOLInfoType getEingabeDDSOLInfo()
    {
        return this.eingabeDDSOLInfo;
    }

    public void setEingabeDDSOLInfo(SEingabeDDSOLInfoType value)
    {
        this.eingabeDDSOLInfo = value;
    }
}
