package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * \u00DCbermittelter Bestand ist komprimiert (kennzeichen wird durch das
 * Programm gesetzt bzw. aus dem Bestand extrahiert)
 * 
 * <p>
 * Java-Klasse f\u00FCr BestandKomprimiertType.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;simpleType name="BestandKomprimiertType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="J"/>
 *     &lt;enumeration value="N"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "BestandKomprimiertType")
@XmlEnum
public enum BestandKomprimiertType {

	J, N;

	public String value() {
		return name();
	}

	public static BestandKomprimiertType fromValue(String v) {
		return valueOf(v);
	}

}
