/*
 * Binds the BestandSigniertType enumeration. fromValue("J") gives J, while any text other than J
 * or N, including lowercase "j", throws IllegalArgumentException.
 */
package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BestandSigniertType")
@XmlEnum
public enum BestandSigniertType
{
    J,
    N;

    public String value()
    {
        return this.name();
    }

    public static BestandSigniertType fromValue(String v)
    {
        return valueOf(v);
    }
}
