/*
 * Holds the header of an Empfangsbestaetigung file: the two partner codes and an
 * ErstellungsTimeStamp, all mandatory and written in that order.
 */
package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmpfangsbestaetigungsKopfType", propOrder =
        {
                "zielpartnerCode",
                "ursprungspartnerCode",
                "erstellungsTimeStamp"
        })
public class EmpfangsbestaetigungsKopfType
{

    // ZielpartnerCode and UrsprungspartnerCode use the same element names as in
    // EingabePaketkopfType and BestandsInfoType, but each class keeps its own fields with no
    // shared type.
    @XmlElement(name = "ZielpartnerCode", required = true)
    protected String zielpartnerCode;

    @XmlElement(name = "UrsprungspartnerCode", required = true)
    protected String ursprungspartnerCode;

    @XmlElement(name = "ErstellungsTimeStamp", required = true)
    protected XMLGregorianCalendar erstellungsTimeStamp;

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

    // Returns the held mutable calendar itself, so changes made through it change this header.
    // Parts absent from the XML text stay DatatypeConstants.FIELD_UNDEFINED.
    public XMLGregorianCalendar getErstellungsTimeStamp()
    {
        return this.erstellungsTimeStamp;
    }

    public void setErstellungsTimeStamp(XMLGregorianCalendar value)
    {
        this.erstellungsTimeStamp = value;
    }

}
