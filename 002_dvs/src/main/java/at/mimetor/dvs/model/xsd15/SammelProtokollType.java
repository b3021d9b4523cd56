package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * 
 * 				Das Sammelprotokoll wird angehaengt, sobald ein korrekt formatierter, aber evtl.
 * 				nicht vollstaendig richtiger, Eingabedatensatz empfangen wurde.
 * 				Auch die SammelTransaktion wird in diesem Fall vom DVSDienst aufgezeichnet.
 * 				Ausschliesslich Parameterfehler von Einzelsaetzen aber Laufzettelrichtigkeit erzwingen
 * 				somit die Ausgabe eines Sammelprotokolls. DDS_ID befindet sich im Laufzettel (Paketkopf).
 * 			
 * 
 * <p>Java class for SammelProtokollType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SammelProtokollType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FehlerCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Hinweis1" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Hinweis2" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SammelTimeStamp" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="DDSReferenzNummer" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="EingabePaketkopf" type="{http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd}S_EingabePaketkopfType" minOccurs="0"/>
 *         &lt;element name="EingabeBestandsListe" type="{http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd}S_EingabeBestandsListeType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SammelProtokollType", propOrder = {
	"fehlerCode", "hinweis1", "hinweis2", "sammelTimeStamp", "ddsReferenzNummer", "eingabePaketkopf",
	"eingabeBestandsListe"
})
public class SammelProtokollType {

	@XmlElement(name = "FehlerCode", required = true)
	protected String fehlerCode;
	@XmlElement(name = "Hinweis1", required = true)
	protected String hinweis1;
	@XmlElement(name = "Hinweis2", required = true)
	protected String hinweis2;
	@XmlElement(name = "SammelTimeStamp", required = true)
	protected XMLGregorianCalendar sammelTimeStamp;
	@XmlElement(name = "DDSReferenzNummer", required = true)
	protected String ddsReferenzNummer;
	@XmlElement(name = "EingabePaketkopf")
	protected SEingabePaketkopfType eingabePaketkopf;
	@XmlElement(name = "EingabeBestandsListe")
	protected SEingabeBestandsListeType eingabeBestandsListe;

	/**
	 * Gets the value of the fehlerCode property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getFehlerCode() {
		return fehlerCode;
	}

	/**
	 * Sets the value of the fehlerCode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setFehlerCode(String value) {
		this.fehlerCode = value;
	}

	/**
	 * Gets the value of the hinweis1 property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getHinweis1() {
		return hinweis1;
	}

	/**
	 * Sets the value of the hinweis1 property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setHinweis1(String value) {
		this.hinweis1 = value;
	}

	/**
	 * Gets the value of the hinweis2 property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getHinweis2() {
		return hinweis2;
	}

	/**
	 * Sets the value of the hinweis2 property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setHinweis2(String value) {
		this.hinweis2 = value;
	}

	/**
	 * Gets the value of the sammelTimeStamp property.
	 * 
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 *         
	 */
	public XMLGregorianCalendar getSammelTimeStamp() {
		return sammelTimeStamp;
	}

	/**
	 * Sets the value of the sammelTimeStamp property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setSammelTimeStamp(XMLGregorianCalendar value) {
		this.sammelTimeStamp = value;
	}

	/**
	 * Gets the value of the ddsReferenzNummer property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getDDSReferenzNummer() {
		return ddsReferenzNummer;
	}

	/**
	 * Sets the value of the ddsReferenzNummer property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDDSReferenzNummer(String value) {
		this.ddsReferenzNummer = value;
	}

	/**
	 * Gets the value of the eingabePaketkopf property.
	 * 
	 * @return possible object is
	 *         {@link SEingabePaketkopfType }
	 *         
	 */
	public SEingabePaketkopfType getEingabePaketkopf() {
		return eingabePaketkopf;
	}

	/**
	 * Sets the value of the eingabePaketkopf property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SEingabePaketkopfType }
	 *     
	 */
	public void setEingabePaketkopf(SEingabePaketkopfType value) {
		this.eingabePaketkopf = value;
	}

	/**
	 * Gets the value of the eingabeBestandsListe property.
	 * 
	 * @return possible object is
	 *         {@link SEingabeBestandsListeType }
	 *         
	 */
	public SEingabeBestandsListeType getEingabeBestandsListe() {
		return eingabeBestandsListe;
	}

	/**
	 * Sets the value of the eingabeBestandsListe property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SEingabeBestandsListeType }
	 *     
	 */
	public void setEingabeBestandsListe(SEingabeBestandsListeType value) {
		this.eingabeBestandsListe = value;
	}

}
