/*
 * Maps one row of the regel table: a unique key, a regular expression stored as text and the
 * lazily loaded set of RegelMandant rows that refer to it. The key is unique through both the
 * table constraint and the column, so the selectByKey query returns at most one rule.
 */
package at.mimetor.dvs.common.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * The persistent class for the regel database table.
 * 
 */
@Entity
@Table(name = "regel", uniqueConstraints = {@UniqueConstraint(columnNames = "key")})
@NamedQueries({
    @NamedQuery(name = "Regel.selectByKey", query = "SELECT r FROM Regel r WHERE r.key = :key")
})
public class Regel implements Serializable
{
	private static final long serialVersionUID = 1L;
	private long regelId;
	private String key;
	private String regex;
	// The set starts empty. The RegelMandant side owns the link through its regel property, so
	// changing only this set writes nothing to the database.
	private Set<RegelMandant> regelMandants = new HashSet<RegelMandant>(0);

	public Regel()
	{
	}

	public Regel(long regelId, String key, String regex)
	{
		super();
		this.regelId = regelId;
		this.key = key;
		this.regex = regex;
	}

	public Regel(long regelId, String key, String regex, Set<RegelMandant> regelMandants)
	{
		super();
		this.regelId = regelId;
		this.key = key;
		this.regex = regex;
		this.regelMandants = regelMandants;
	}

	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="SeqRegel")
	@SequenceGenerator(name="SeqRegel", sequenceName="regel_regel_id_seq", allocationSize=1)
	@Column(name = "regel_id", unique = true, nullable = false)
	public long getRegelId()
	{
		return this.regelId;
	}

	public void setRegelId(long regelId)
	{
		this.regelId = regelId;
	}

	@Column(name = "key", unique = true, nullable = false, length = 50)
	public String getKey()
	{
		return this.key;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	// The pattern is kept as plain text of up to 100 characters; nothing in this class checks or
	// compiles it.
	@Column(name = "regex", nullable = false, length = 100)
	public String getRegex()
	{
		return this.regex;
	}

	public void setRegex(String regex)
	{
		this.regex = regex;
	}

	//bi-directional one-to-many association to RegelMandants
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "regel")
	public Set<RegelMandant> getRegelMandants()
	{
		return this.regelMandants;
	}

	public void setRegelMandants(Set<RegelMandant> regelMandants)
	{
		this.regelMandants = regelMandants;
	}

	// Prints only id and key, for example "Regel[4,abc]". Leaving out the lazy set keeps printing
	// from loading it.
	@Override
	public String toString()
	{
		return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
			.append(this.regelId)
			.append(this.key)
			.toString();
	}

}
