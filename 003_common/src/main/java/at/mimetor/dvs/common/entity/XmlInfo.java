/*
 * Maps a row of table xml_info that holds an optional reference number of up to 100 characters.
 * The id is drawn from its own sequence.
 */
package at.mimetor.dvs.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * XmlInfo Entity mapped on table "xml_info", optional part of a Bestand
 */
@Entity
@Table(name = "xml_info")
public class XmlInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Primary Key
	 */
	private long xmlInfoId;

	/**
	 * optional
	 * referenzNummer
	 */
	private String referenzNummer;

	public XmlInfo()
	{
	}

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SeqXmlInfo")
	@SequenceGenerator(name = "SeqXmlInfo", sequenceName = "xml_info_xml_info_id_seq", allocationSize = 1)
	@Column(name = "xml_info_id", unique = true, nullable = false)
	public long getXmlInfoId()
	{
		// The id is 0 until persist assigns one from xml_info_xml_info_id_seq; allocationSize 1
		// takes a single value per insert.
		return this.xmlInfoId;
	}

	public void setXmlInfoId(long xmlInfoId)
	{
		this.xmlInfoId = xmlInfoId;
	}

	@Column(name = "referenz_nummer", length = 100)
	public String getReferenzNummer()
	{
		// This may be null, because the column has no nullable=false.
		return this.referenzNummer;
	}

	public void setReferenzNummer(String referenzNummer)
	{
		this.referenzNummer = referenzNummer;
	}
}
