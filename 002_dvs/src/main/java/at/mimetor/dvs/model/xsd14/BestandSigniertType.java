package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Bestand ist signiert (kennzeichen extrahiert aus dem Bestand)
 * 
 * <p>
 * Java-Klasse f\u00FCr BestandSigniertType.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;simpleType name="BestandSigniertType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="J"/>
 *     &lt;enumeration value="N"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "BestandSigniertType")
@XmlEnum
public enum BestandSigniertType {

	J, N;

	public String value() {
		return name();
	}

	public static BestandSigniertType fromValue(String v) {
		return valueOf(v);
	}

}
