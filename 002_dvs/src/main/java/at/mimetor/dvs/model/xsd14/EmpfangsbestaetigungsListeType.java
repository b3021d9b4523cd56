package at.mimetor.dvs.model.xsd14;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EmpfangsbestaetigungsListeType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EmpfangsbestaetigungsListeType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd}Empfangsbestaetigung" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmpfangsbestaetigungsListeType", propOrder = { "empfangsbestaetigung" })
public class EmpfangsbestaetigungsListeType {

	@XmlElement(name = "Empfangsbestaetigung", required = true)
	protected List<EmpfangsbestaetigungType> empfangsbestaetigung;

	/**
	 * Gets the value of the empfangsbestaetigung property.
	 * 
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the empfangsbestaetigung property.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 *    getEmpfangsbestaetigung().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list {@link EmpfangsbestaetigungType }
	 * 
	 * 
	 */
	public List<EmpfangsbestaetigungType> getEmpfangsbestaetigung() {
		if (empfangsbestaetigung == null) {
			empfangsbestaetigung = new ArrayList<EmpfangsbestaetigungType>();
		}
		return this.empfangsbestaetigung;
	}

}
