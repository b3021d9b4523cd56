/*
 * Collects the repeated Empfangsbestaetigung elements of a confirmation file into one live list,
 * which JAXB fills through the field.
 */
package at.mimetor.dvs.model.xsd15;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmpfangsbestaetigungsListeType", propOrder =
        {
                "empfangsbestaetigung"
        })
public class EmpfangsbestaetigungsListeType
{

    @XmlElement(name = "Empfangsbestaetigung", required = true)
    protected List<EmpfangsbestaetigungType> empfangsbestaetigung;

    public List<EmpfangsbestaetigungType> getEmpfangsbestaetigung()
    {
        // Creates the list lazily, so a section with no entries yields an empty list rather than
        // null. With no setter, entries are added to the returned list.
        if (this.empfangsbestaetigung == null)
        {
            this.empfangsbestaetigung = new ArrayList<EmpfangsbestaetigungType>();
        }
        return this.empfangsbestaetigung;
    }

}
