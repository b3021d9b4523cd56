/*
 * Models one Bestand entry as a JAXB bean. BestandsInfo and FileInfo are mandatory, AboInfo and
 * DDSOLInfo are optional, and the four are written in that order. BestandsListeType keeps these
 * entries in its list.
 */
package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BestandType", propOrder = {
        "bestandsInfo",
        "fileInfo",
        "aboInfo",
        "ddsolInfo"
})
public class BestandType
{

    @XmlElement(name = "BestandsInfo", required = true)
    protected BestandsInfoType bestandsInfo;

    @XmlElement(name = "FileInfo", required = true)
    protected FileInfoType fileInfo;

    // Has no required flag, so the field stays null when the element is absent, and nothing is
    // written for it while it is null.
    @XmlElement(name = "AboInfo")
    protected AboInfoType aboInfo;

    @XmlElement(name = "DDSOLInfo")
    protected DDSOLInfoType ddsolInfo;

    public BestandsInfoType getBestandsInfo()
    {
        return this.bestandsInfo;
    }

    public void setBestandsInfo(BestandsInfoType value)
    {
        this.bestandsInfo = value;
    }

    public FileInfoType getFileInfo()
    {
        return this.fileInfo;
    }

    public void setFileInfo(FileInfoType value)
    {
        this.fileInfo = value;
    }

    public AboInfoType getAboInfo()
    {
        return this.aboInfo;
    }

    public void setAboInfo(AboInfoType value)
    {
        this.aboInfo = value;
    }

    // The accessors spell DDSOL in capitals while the field is ddsolInfo. With field access the
    // XML name comes from the annotation, not from these methods.
    public DDSOLInfoType getDDSOLInfo()
    {
        return this.ddsolInfo;
    }

    public void setDDSOLInfo(DDSOLInfoType value)
    {
        this.ddsolInfo = value;
    }
}
