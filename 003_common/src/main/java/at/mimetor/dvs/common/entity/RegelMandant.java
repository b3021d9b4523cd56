/*
 * Maps one row of regel_mandant, which links a Regel to a Mandant and carries the extra fields
 * proj, list and value plus the last change time. This class is the owning side of both links: its
 * regel_id and mandant_id join columns are what the mappedBy sets in Regel and Mandant read. An
 * assignment is therefore created or moved only by setting regel and mandant here. Named queries
 * select rows by rule id or by mandant id, and bulk-delete them by either key.
 */
package at.mimetor.dvs.common.entity;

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

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * The persistent class for the regel_mandant database table.
 * 
 */
@Entity
@Table(name = "regel_mandant")
@NamedQueries({
    // The delete queries run as bulk statements, so RegelMandant objects already loaded stay in
    // the persistence context and in the inverse sets until they are reloaded.
    @NamedQuery(name = "RegelMandant.selectAll", query = "SELECT rm FROM RegelMandant rm"),
    @NamedQuery(name = "RegelMandant.selectByRegelId", query = "SELECT rm FROM RegelMandant rm WHERE rm.regel.regelId = :regelId"),
    @NamedQuery(name = "RegelMandant.selectByMandantId", query = "SELECT rm FROM RegelMandant rm WHERE rm.mandant.mandantId = :mandantId"),
    @NamedQuery(name = "RegelMandant.deleteByMandantId", query = "DELETE RegelMandant rm WHERE rm.mandant.mandantId = :mandantId"),
    @NamedQuery(name = "RegelMandant.deleteByRegelId", query = "DELETE RegelMandant rm WHERE rm.regel.regelId = :regelId")
})
public class RegelMandant implements Serializable
{
	private static final long serialVersionUID = 1L;
	private long regelMandantId;
	private Regel regel;
	private Mandant mandant;
	private String proj;
	private String list;
	private String value;
	private Date lastChange;

	public RegelMandant()
	{
	}

	// Leaves regel, mandant, proj and list null. Both join columns allow null, so such a row can
	// be saved without links.
	public RegelMandant(long regelMandantId, String value, Date lastChange)
	{
		super();
		this.regelMandantId = regelMandantId;
		this.value = value;
		this.lastChange = lastChange;
	}

	public RegelMandant(long regelMandantId, Regel regel, Mandant mandant, String proj, String list, String value, Date lastChange)
	{
		super();
		this.regelMandantId = regelMandantId;
		this.regel = regel;
		this.mandant = mandant;
		this.proj = proj;
		this.list = list;
		this.value = value;
		this.lastChange = lastChange;
	}

	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="SeqRegelMandant")
	@SequenceGenerator(name="SeqRegelMandant", sequenceName="regel_mandant_regel_mandant_id_seq", allocationSize=1)
	@Column(name = "regel_mandant_id", unique = true, nullable = false)
	public long getRegelMandantId()
	{
		return this.regelMandantId;
	}

	public void setRegelMandantId(long regelMandantId)
	{
		this.regelMandantId = regelMandantId;
	}

	//bi-directional many-to-one association to Regel
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "regel_id")
	public Regel getRegel()
	{
		return this.regel;
	}

	public void setRegel(Regel regel)
	{
		this.regel = regel;
	}

	//bi-directional many-to-one association to Mandant
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "mandant_id")
	public Mandant getMandant()
	{
		return this.mandant;
	}

	public void setMandant(Mandant mandant)
	{
		this.mandant = mandant;
	}

	@Column(name = "proj", length = 2)
	public String getProj()
	{
		return this.proj;
	}

	public void setProj(String proj)
	{
		this.proj = proj;
	}

	@Column(name = "list", length = 2)
	public String getList()
	{
		return this.list;
	}

	public void setList(String list)
	{
		this.list = list;
	}

	// Up to 500 characters and explicitly nullable, so an assignment may exist without a value.
	@Column(name = "value", nullable = true, length = 500)
	public String getValue()
	{
		return this.value;
	}

	public void setValue(String value)
	{
		this.value = value;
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

	// Nests the linked objects' own toString output. For example, id 9 with rule 4 keyed "abc" and
	// mandant "01" named "Nord" starts "RegelMandant[9,Regel[4,abc],[01] Nord,", and proj, list,
	// value and lastChange follow.
	@Override
	public String toString()
	{
		return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
				.append(this.regelMandantId)
				.append(this.regel)
				.append(this.mandant)
				.append(this.proj)
				.append(this.list)
				.append(this.value)
				.append(this.lastChange)
			.toString();
	}
}
