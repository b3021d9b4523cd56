/*
 * Holds one AboInfoType record for JAXB. The two mandatory child elements Abo and AboKey bind
 * straight to the fields, and propOrder writes Abo before AboKey.
 */
package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AboInfoType", propOrder = {
        "abo",
        "aboKey"
})
public class AboInfoType
{
    // Required only in the schema sense: the setter accepts null, and nothing here checks it.
    @XmlElement(name = "Abo", required = true)
    protected AboType abo;
    @XmlElement(name = "AboKey", required = true)
    protected String aboKey;

    public AboType getAbo()
    {
        return this.abo;
    }

    public void setAbo(AboType value)
    {
        this.abo = value;
    }

    public String getAboKey()
    {
        return this.aboKey;
    }

    public void setAboKey(String value)
    {
        this.aboKey = value;
    }
}
