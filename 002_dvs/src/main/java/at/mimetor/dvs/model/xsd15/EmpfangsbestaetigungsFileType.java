/*
 * Forms the root content of an Empfangsbestaetigung file: a mandatory EmpfangsbestaetigungsKopf
 * followed by a mandatory EmpfangsbestaetigungsListe, both bound by field. To read a confirmation,
 * go from this object to the list, then through getEmpfangsbestaetigung to each entry.
 */
package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmpfangsbestaetigungsFileType", propOrder = {
        "empfangsbestaetigungsKopf",
        "empfangsbestaetigungsListe"
})
public class EmpfangsbestaetigungsFileType
{

    @XmlElement(name = "EmpfangsbestaetigungsKopf", required = true)
    protected EmpfangsbestaetigungsKopfType empfangsbestaetigungsKopf;

    @XmlElement(name = "EmpfangsbestaetigungsListe", required = true)
    protected EmpfangsbestaetigungsListeType empfangsbestaetigungsListe;

    public EmpfangsbestaetigungsKopfType getEmpfangsbestaetigungsKopf()
    {
        return this.empfangsbestaetigungsKopf;
    }

    public void setEmpfangsbestaetigungsKopf(EmpfangsbestaetigungsKopfType value)
    {
        this.empfangsbestaetigungsKopf = value;
    }

    // Returns null until the list is set or read from XML, even though the element is required.
    // Only the inner list is created on demand.
    public EmpfangsbestaetigungsListeType getEmpfangsbestaetigungsListe()
    {
        return this.empfangsbestaetigungsListe;
    }

    public void setEmpfangsbestaetigungsListe(EmpfangsbestaetigungsListeType value)
    {
        this.empfangsbestaetigungsListe = value;
    }

}
