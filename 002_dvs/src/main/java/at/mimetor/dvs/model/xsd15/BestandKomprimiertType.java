/*
 * Binds the XML enumeration BestandKomprimiertType to J and N. Both value() and fromValue convert
 * through the constant name, so unknown text makes valueOf throw.
 */
package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BestandKomprimiertType")
@XmlEnum
public enum BestandKomprimiertType
{
    J,
    N;

    public String value()
    {
        return this.name();
    }

    public static BestandKomprimiertType fromValue(String v)
    {
        return valueOf(v);
    }
}
