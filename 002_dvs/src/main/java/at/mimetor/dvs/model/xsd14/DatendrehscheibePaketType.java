package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Sammelcontainer, der eine oder mehrere Bestaende beinhaltet
 * 
 * <p>
 * Java-Klasse f\u00FCr DatendrehscheibePaketType.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="DatendrehscheibePaketType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Paketkopf" type="PaketkopfType"/>
 *         &lt;element name="BestandsListe" type="BestandsListeType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatendrehscheibePaketType", propOrder = { "paketkopf", "bestandsListe" })
public class DatendrehscheibePaketType {

	@XmlElement(name = "Paketkopf", required = true)
	protected PaketkopfType paketkopf;
	@XmlElement(name = "BestandsListe")
	protected BestandsListeType bestandsListe;

	/**
	 * Ruft den Wert der paketkopf-Eigenschaft ab.
	 * 
	 * @return possible object is {@link PaketkopfType }
	 * 
	 */
	public PaketkopfType getPaketkopf() {
		return paketkopf;
	}

	/**
	 * Legt den Wert der paketkopf-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link PaketkopfType }
	 * 
	 */
	public void setPaketkopf(PaketkopfType value) {
		this.paketkopf = value;
	}

	/**
	 * Ruft den Wert der bestandsListe-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BestandsListeType }
	 * 
	 */
	public BestandsListeType getBestandsListe() {
		return bestandsListe;
	}

	/**
	 * Legt den Wert der bestandsListe-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BestandsListeType }
	 * 
	 */
	public void setBestandsListe(BestandsListeType value) {
		this.bestandsListe = value;
	}

}
