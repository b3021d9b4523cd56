package at.mimetor.dvs.model.xsd15;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileInfoType", propOrder = {
    "linkAufBestandsFile",
    "inhalt",
    "signiert",
    "verschluesselt",
    "komprimiert",
    "hashWert",
    "satzAnzahl"
})
public class FileInfoType {

    @XmlElement(name = "LinkAufBestandsFile", required = true)
    protected String linkAufBestandsFile;
    @XmlElement(name = "Inhalt", required = true)
    protected String inhalt;
    @XmlElement(name = "Signiert", required = true)
    protected BestandSigniertType signiert;
    @XmlElement(name = "Verschluesselt", required = true)
    protected BestandVerschluesseltType verschluesselt;
    @XmlElement(name = "Komprimiert", required = true)
    protected BestandKomprimiertType komprimiert;
    @XmlElement(name = "HashWert", required = true)
    protected String hashWert;
    @XmlElement(name = "SatzAnzahl", required = true)
    protected BigInteger satzAnzahl;

    /**
     * Gets the value of the linkAufBestandsFile property.
     *
     * @return
     *     possible object is {@link String }
     *
     */
    public String getLinkAufBestandsFile() {
        return linkAufBestandsFile;
    }

    /**
     * Sets the value of the linkAufBestandsFile property.
     *
     * @param value
     *     allowed object is {@link String }
     *
     */
    public void setLinkAufBestandsFile(String value) {
        this.linkAufBestandsFile = value;
    }

    /**
     * Gets the value of the inhalt property.
     *
     * @return
     *     possible object is {@link String }
     *
     */
    public String getInhalt() {
        return inhalt;
    }

    /**
     * Sets the value of the inhalt property.
     *
     * @param value
     *     allowed object is {@link String }
     *
     */
    public void setInhalt(String value) {
        this.inhalt = value;
    }

    /**
     * Gets the value of the signiert property.
     *
     * @return
     *     possible object is {@link BestandSigniertType }
     *
     */
    public BestandSigniertType getSigniert() {
        return signiert;
    }

    /**
     * Sets the value of the signiert property.
     *
     * @param value
     *     allowed object is {@link BestandSigniertType }
     *
     */
    public void setSigniert(BestandSigniertType value) {
        this.signiert = value;
    }

    /**
     * Gets the value of the verschluesselt property.
     *
     * @return
     *     possible object is {@link BestandVerschluesseltType }
     *
     */
    public BestandVerschluesseltType getVerschluesselt() {
        return verschluesselt;
    }

    /**
     * Sets the value of the verschluesselt property.
     *
     * @param value
     *     allowed object is {@link BestandVerschluesseltType }
     *
     */
    public void setVerschluesselt(BestandVerschluesseltType value) {
        this.verschluesselt = value;
    }

    /**
     * Gets the value of the komprimiert property.
     *
     * @return
     *     possible object is {@link BestandKomprimiertType }
     *
     */
    public BestandKomprimiertType getKomprimiert() {
        return komprimiert;
    }

    /**
     * Sets the value of the komprimiert property.
     *
     * @param value
     *     allowed object is {@link BestandKomprimiertType }
     *
     */
    public void setKomprimiert(BestandKomprimiertType value) {
        this.komprimiert = value;
    }

    /**
     * Gets the value of the hashWert property.
     *
     * @return
     *     possible object is {@link String }
     *
     */
    public String getHashWert() {
        return hashWert;
    }

    /**
     * Sets the value of the hashWert property.
     *
     * @param value
     *     allowed object is {@link String }
     *
     */
    public void setHashWert(String value) {
        this.hashWert = value;
    }

    /**
     * Gets the value of the satzAnzahl property.
     *
     * @return
     *     possible object is {@link BigInteger }
     *
     */
    public BigInteger getSatzAnzahl() {
        return satzAnzahl;
    }

    /**
     * Sets the value of the satzAnzahl property.
     *
     * @param value
     *     allowed object is {@link BigInteger }
     *
     */
    public void setSatzAnzahl(BigInteger value) {
        this.satzAnzahl = value;
    }
}
