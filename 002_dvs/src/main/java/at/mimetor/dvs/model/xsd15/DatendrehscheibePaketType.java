/*
 * Forms the top level of a package: a mandatory Paketkopf followed by an optional BestandsListe,
 * which in turn holds the Bestand entries.
 */
package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatendrehscheibePaketType", propOrder = {
        "paketkopf",
        "bestandsListe"
})
public class DatendrehscheibePaketType
{
    @XmlElement(name = "Paketkopf", required = true)
    protected PaketkopfType paketkopf;
    // When the element is absent, getBestandsListe returns null. BestandsListeType.getBestand, by
    // contrast, creates its list on demand, so check this one for null before reading entries.
    @XmlElement(name = "BestandsListe")
    protected BestandsListeType bestandsListe;

    public PaketkopfType getPaketkopf()
    {
        return this.paketkopf;
    }

    public void setPaketkopf(PaketkopfType value)
    {
        this.paketkopf = value;
    }

    public BestandsListeType getBestandsListe()
    {
        return this.bestandsListe;
    }

    public void setBestandsListe(BestandsListeType value)
    {
        this.bestandsListe = value;
    }
}
