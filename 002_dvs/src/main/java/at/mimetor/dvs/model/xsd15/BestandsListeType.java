/*
 * Wraps the repeated Bestand elements in one live List, which JAXB fills directly through the
 * field.
 */
package at.mimetor.dvs.model.xsd15;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BestandsListeType", propOrder = {
        "bestand"
})
public class BestandsListeType
{
    @XmlElement(name = "Bestand", required = true)
    protected List<BestandType> bestand;

    public List<BestandType> getBestand()
    {
        // Creates the list on first access, so callers never get null. With no setter, callers add
        // entries through the returned list.
        if (this.bestand == null)
        {
            this.bestand = new ArrayList<BestandType>();
        }
        return this.bestand;
    }
}
