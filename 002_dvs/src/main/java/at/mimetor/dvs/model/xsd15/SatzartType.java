package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                     Die Satzart ist in Zukunft beliebig mit weiteren Typen erweiterbar. Der DVSDienst akzeptiert jedoch aktuell nur diese zwei.                 
 * 
 * <p>Java class for SatzartType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SatzartType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="EB"/>
 *     &lt;enumeration value="EP"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SatzartType")
@XmlEnum
public enum SatzartType {

    EB,
    EP;

    public String value() {
        return name();
    }

    public static SatzartType fromValue(String v) {
        return valueOf(v);
    }

}
