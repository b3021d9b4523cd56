package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EmpfangsbestaetigungsFileType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EmpfangsbestaetigungsFileType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}EmpfangsbestaetigungsKopf"/>
 *         &lt;element ref="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}EmpfangsbestaetigungsListe"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmpfangsbestaetigungsFileType", propOrder = { "empfangsbestaetigungsKopf", "empfangsbestaetigungsListe" })
public class EmpfangsbestaetigungsFileType {

	@XmlElement(name = "EmpfangsbestaetigungsKopf", required = true)
	protected EmpfangsbestaetigungsKopfType empfangsbestaetigungsKopf;
	@XmlElement(name = "EmpfangsbestaetigungsListe", required = true)
	protected EmpfangsbestaetigungsListeType empfangsbestaetigungsListe;

	/**
	 * Gets the value of the empfangsbestaetigungsKopf property.
	 * 
	 * @return possible object is {@link EmpfangsbestaetigungsKopfType }
	 * 
	 */
	public EmpfangsbestaetigungsKopfType getEmpfangsbestaetigungsKopf() {
		return empfangsbestaetigungsKopf;
	}

	/**
	 * Sets the value of the empfangsbestaetigungsKopf property.
	 * 
	 * @param value allowed object is {@link EmpfangsbestaetigungsKopfType }
	 * 
	 */
	public void setEmpfangsbestaetigungsKopf(final EmpfangsbestaetigungsKopfType value) {
		this.empfangsbestaetigungsKopf = value;
	}

	/**
	 * Gets the value of the empfangsbestaetigungsListe property.
	 * 
	 * @return possible object is {@link EmpfangsbestaetigungsListeType }
	 * 
	 */
	public EmpfangsbestaetigungsListeType getEmpfangsbestaetigungsListe() {
		return empfangsbestaetigungsListe;
	}

	/**
	 * Sets the value of the empfangsbestaetigungsListe property.
	 * 
	 * @param value allowed object is {@link EmpfangsbestaetigungsListeType }
	 * 
	 */
	public void setEmpfangsbestaetigungsListe(final EmpfangsbestaetigungsListeType value) {
		this.empfangsbestaetigungsListe = value;
	}

}
