/*
 * Maps one stored event of table protokoll with JPA property access. Each row holds a short event
 * code, a text of up to 2000 characters, the time of the event, and optionally a Mandant id and a
 * process type. The id comes from its own sequence.
 */
package at.mimetor.dvs.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The persistent class for the protokoll database table: one stored event.
 * 
 */
@Entity
@Table(name = "protokoll")
public class Protokoll implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Being a primitive, the id is 0 until persist draws one value from
	 * protokoll_protokoll_id_seq, one per insert because allocationSize is 1.
	 */
	private long protokollId;
	private String eventCode;
	private String text;
	private Date zeitpunkt;
	private String mandantId;
	private String prozessType;

	public Protokoll()
	{
	}

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SeqProtokoll")
	@SequenceGenerator(name = "SeqProtokoll", sequenceName = "protokoll_protokoll_id_seq", allocationSize = 1)
	@Column(name = "protokoll_id", unique = true, nullable = false)
	public long getProtokollId()
	{
		return this.protokollId;
	}

	public void setProtokollId(long protokollId)
	{
		this.protokollId = protokollId;
	}

	@Column(name = "event_code", nullable = false, length = 4)
	public String getEventCode()
	{
		// The event code is limited to 4 characters and may not be null.
		return this.eventCode;
	}

	public void setEventCode(String eventCode)
	{
		this.eventCode = eventCode;
	}

	@Column(name = "text", nullable = false, length = 2000)
	public String getText()
	{
		return this.text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "zeitpunkt", nullable = false, length = 29)
	public Date getZeitpunkt()
	{
		// The event time is stored as a timestamp, so the time of day is kept; the column is not
		// nullable.
		return this.zeitpunkt;
	}

	public void setZeitpunkt(Date zeitpunkt)
	{
		this.zeitpunkt = zeitpunkt;
	}

	@Column(name = "mandant_id", length = 2)
	public String getMandantId()
	{
		// The Mandant appears here only as a 2-character string column, with no association, so
		// deleting or changing a Mandant does not touch these rows.
		return this.mandantId;
	}

	public void setMandantId(String mandantId)
	{
		this.mandantId = mandantId;
	}

	@Column(name = "prozess_type", length = 2)
	public String getProzessType()
	{
		// The process type is optional and at most 2 characters long.
		return this.prozessType;
	}

	public void setProzessType(String prozessType)
	{
		this.prozessType = prozessType;
	}
}
