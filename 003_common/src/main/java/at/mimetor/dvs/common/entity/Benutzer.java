/*
 * Maps a user row of table benutzer with JPA property access, since the annotations sit on the
 * getters. Each user belongs to one Mandant, which is loaded eagerly. Named queries find all users
 * of a Mandant, or one user by login within a Mandant. The role set is marked transient, so this
 * mapping never stores it.
 */
package at.mimetor.dvs.common.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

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
import javax.persistence.Transient;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * The persistent class for the benutzer database table.
 * 
 */
@Entity
@Table(name = "benutzer")
@NamedQueries({
    // Both queries filter on the id of the joined Mandant through the :mandantId parameter, so a
    // login is looked up only within one Mandant.
    @NamedQuery(name = "Benutzer.selectByMandantId", query = "SELECT b FROM Benutzer b WHERE b.mandant.mandantId = :mandantId")
    ,@NamedQuery(name = "Benutzer.selectByLoginAndMandantId", query = "SELECT b FROM Benutzer b WHERE b.login = :login AND b.mandant.mandantId = :mandantId")
})
public class Benutzer implements Serializable
{
	private static final long serialVersionUID = 1L;
	// Being a primitive, the id is 0 until the sequence assigns one on persist.
	private long benutzerId;
	private Mandant mandant;
	private String login;
	private String password;
	private String email;
	private boolean active;
	private String firstName;
	private String lastName;
	private Date lastChange;
	/** Rollen des Benutzers, ueber das Login verbunden (siehe BenutzerDao.loadRolles / saveRolles) */
	private Set<Rolle> rolles = new HashSet<Rolle>(0);

	public Benutzer()
	{
	}

	// With allocationSize 1, each insert takes exactly one value from benutzer_benutzer_id_seq, so
	// ids follow the sequence without gaps from caching.
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SeqBenutzer")
	@SequenceGenerator(name = "SeqBenutzer", sequenceName = "benutzer_benutzer_id_seq", allocationSize = 1)
	@Column(name = "benutzer_id", unique = true, nullable = false)
	public long getBenutzerId()
	{
		return this.benutzerId;
	}

	public void setBenutzerId(long benutzerId)
	{
		this.benutzerId = benutzerId;
	}

	//bi-directional many-to-one association to Mandant
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "mandant_id")
	public Mandant getMandant()
	{
		// Fetching eagerly loads the Mandant together with every Benutzer, including results of
		// the named queries, and toString prints it.
		return this.mandant;
	}

	public void setMandant(Mandant mandant)
	{
		this.mandant = mandant;
	}

	@Column(name = "login", nullable = false, length = 50)
	public String getLogin()
	{
		return this.login;
	}

	public void setLogin(String login)
	{
		this.login = login;
	}

	@Column(name = "password", nullable = false, length = 50)
	public String getPassword()
	{
		// The value maps to a plain column of at most 50 characters; this mapping applies no
		// custom type to it.
		return this.password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	@Column(name = "email", length = 50)
	public String getEmail()
	{
		return this.email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	@Column(name = "active", nullable = false)
	public boolean isActive()
	{
		return this.active;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	@Column(name = "first_name", length = 50)
	public String getFirstName()
	{
		return this.firstName;
	}

	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}

	@Column(name = "last_name", length = 50)
	public String getLastName()
	{
		return this.lastName;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "last_change", nullable = false, length = 29)
	public Date getLastChange()
	{
		// The column is not nullable and nothing in this class fills it, so callers must set it
		// before saving. TIMESTAMP keeps both date and time.
		return this.lastChange;
	}

	public void setLastChange(Date lastChange)
	{
		this.lastChange = lastChange;
	}

	@Transient
	public Set<Rolle> getRolles()
	{
		// The set starts as an empty HashSet, so it is never null unless setRolles passes null.
		return this.rolles;
	}

	public void setRolles(Set<Rolle> rolles)
	{
		this.rolles = rolles;
	}

	@Override
	public String toString()
	{
		// SHORT_PREFIX_STYLE appends the id, login and Mandant without field names.
		return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
			.append(this.benutzerId)
			.append(this.login)
			.append(this.mandant)
			.toString();
	}
}
