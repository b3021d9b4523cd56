/*
 * Maps one row of the prozess table: a run of some process kind for one mandant, with its start
 * moment and last change time. The kind is stored as a two-character string. The nested Type enum
 * lists the known codes, and its parse method turns a stored code back into a constant. Named
 * queries load all runs, load the runs of one mandant by its id, or delete every run in bulk.
 */
package at.mimetor.dvs.common.entity;

import at.mimetor.dvs.common.utils.StringUtil;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The persistent class for the prozess database table.
 * 
 */
@Entity
@Table(name = "prozess")
@NamedQueries({
    // The mandant filter navigates through the association to its id, so callers bind just the id
    // string. deleteAll runs as one bulk statement, so entities already loaded in the persistence
    // context are not updated by it.
    @NamedQuery(name = "Prozess.selectAll", query = "SELECT p FROM Prozess p"),
    @NamedQuery(name = "Prozess.selectByMandantId", query = "SELECT p FROM Prozess p WHERE p.mandant.mandantId = :mandantId"),
    @NamedQuery(name = "Prozess.deleteAll", query = "DELETE Prozess")
})
public class Prozess implements Serializable
{
	private static final long serialVersionUID = 1L;
	private long prozessId;
	private Mandant mandant;
	private String startZeitpunkt;
	private String type;
	private Date lastChange;

	// Each constant pairs the code stored in the type column, which fits its length of 2, with a
	// description and a bean name.
	public static enum Type
	{
		P1("IM", "Import von Mandant", "processImportFromMandant")
		,P2("ED", "Export nach DDS", "processExportToDDS")
		,P3("ID", "Import von DDS", "processImportFromDDS")
		,P4("EM", "Export nach Mandant", "processExportToMandant")
		,P5("AR", "Archivierung", "processArchiveBestaende")
		;

		private String value;
		private String description;
		private String beanName;

		private Type(String value, String description, String beanName)
		{
			this.value = value;
			this.description = description;
			this.beanName = beanName;
		}
		public String getValue()
		{
			return value;
		}
		public String getDescription()
		{
			return description;
		}
		public String getBeanName()
		{
			return beanName;
		}

		/**
		 * parses a valueStr to an Type enumeration
		 * 
		 * @param valueStr value string
		 * @return parsed object, or null
		 */
		public static Type parse(String valueStr)
		{
			// Scans the constants in declaration order and returns the first whose code equals the
			// input after StringUtil.getSafeString; for example "ID" gives P3. An unknown code
			// yields null, so callers must check the result.
			Type result = null;

			String value = StringUtil.getSafeString(valueStr);
			for(Type type : Type.values())
			{
				if (type.value.equals(value))
				{
					result = type;
					break;
				}
			}

			return result;
		}
		/**
		 * Renders name, code and description; for example P5 gives "P5 : AR - Archivierung".
		 */
		public String toString()
		{
			return this.name() + " : " + value + " - " + description;
		}
	}
	public Prozess() 
	{
	}

    public Prozess(long prozessId, Mandant mandant, String startZeitpunkt, String type, Date lastChange)
    {
        super();
        this.prozessId = prozessId;
        this.mandant = mandant;
        this.startZeitpunkt = startZeitpunkt;
        this.type = type;
        this.lastChange = lastChange;
    }

	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="SeqProzess")
	@SequenceGenerator(name="SeqProzess", sequenceName="prozess_prozess_id_seq", allocationSize=1)
	@Column(name = "prozess_id", unique = true, nullable = false)
    public long getProzessId()
    {
        return this.prozessId;
    }

	public void setProzessId(long prozessId)
	{
		this.prozessId = prozessId;
	}

	// The mandant is loaded eagerly with the process. mandant_id is not null, so a Prozess needs
	// its mandant set before it is saved.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "mandant_id", nullable = false)
    public Mandant getMandant()
    {
        return this.mandant;
    }

	public void setMandant(Mandant mandant)
	{
		this.mandant = mandant;
	}

	@Column(name = "start_zeitpunkt", nullable = false, length = 100)
    public String getStartZeitpunkt()
    {
        return this.startZeitpunkt;
    }

	public void setStartZeitpunkt(String startZeitpunkt)
	{
		this.startZeitpunkt = startZeitpunkt;
	}

	// Holds the raw code rather than the enum, so the column accepts any string up to 2
	// characters; Type.parse maps it back.
	@Column(name = "type", nullable = false, length = 2)
    public String getType()
    {
        return this.type;
    }

	public void setType(String type)
	{
		this.type = type;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "last_change", nullable = false, length = 29)
    public Date getLastChange()
    {
        return this.lastChange;
    }

	public void setLastChange(Date lastChange)
	{
		this.lastChange = lastChange;
	}

}
