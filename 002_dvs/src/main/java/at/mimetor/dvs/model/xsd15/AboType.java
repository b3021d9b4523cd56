/*
 * Maps the XML enumeration AboType to a Java enum whose constant names J and N are the XML values
 * themselves.
 */
package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AboType")
@XmlEnum
public enum AboType
{
    J,
    N;

    public String value()
    {
        return this.name();
    }

    public static AboType fromValue(String v)
    {
        return valueOf(v);
    }
}
