package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Bestand ist verschl\u00FCsselt (Kennzeichen wird durch das Programm gesetzt
 * bzw. aus dem Bestand extrahiert)
 * 
 * 
 * <p>Java-Klasse f\u00FCr BestandVerschluesseltType.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;simpleType name="BestandVerschluesseltType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="J"/>
 *     &lt;enumeration value="N"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "BestandVerschluesseltType")
@XmlEnum
public enum BestandVerschluesseltType {

    J,
    N;

    public String value() {
        return name();
    }

    public static BestandVerschluesseltType fromValue(String v) {
        return valueOf(v);
    }

}
