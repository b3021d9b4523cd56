/*
 * Binds the BestandVerschluesseltType enumeration to the constants J and N. Their names serve
 * directly as the XML values in both value() and fromValue.
 */
package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BestandVerschluesseltType")
@XmlEnum
public enum BestandVerschluesseltType
{
    J,
    N;

    public String value()
    {
        return this.name();
    }

    public static BestandVerschluesseltType fromValue(String v)
    {
        return valueOf(v);
    }
}
