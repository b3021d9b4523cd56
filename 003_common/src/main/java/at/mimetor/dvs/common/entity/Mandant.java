/*
 * Maps one row of the mandant table to an object through JPA property access. The mapping
 * annotations sit on the getters, so the persistence provider reads and writes every column
 * through these getter and setter pairs. The entity is the inverse side of three one-to-many
 * links: rule assignments, processes and users each hold the foreign key in their own mandant
 * property. The sets here are loaded lazily from those rows. The id is assigned by the caller, not
 * generated.
 */
package at.mimetor.dvs.common.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

/**
 * The persistent class for the mandant database table.
 * 
 */
@Entity
@Table(name = "mandant")
public class Mandant implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String mandantId;
	private String bezeichnung;
	private String ddsUser;
	private String ddsPassword;
	private boolean active;
	private Date lastChange;
	/**
	 * Sets start empty, so a fresh instance can be iterated without a null check. Only the full
	 * constructor or a setter replaces them, and both store the given set as it is, including
	 * null.
	 */
	private Set<RegelMandant> regelMandants  = new HashSet<RegelMandant> (0);
	private Set<Prozess> prozesses = new HashSet<Prozess> (0);
	private Set<Benutzer> benutzers  = new HashSet<Benutzer> (0);

    public Mandant()
    {
    }

    public Mandant(String mandantId, String bezeichnung, String ddsUser, String ddsPassword, boolean active, Date lastChange)
    {
        super();
        this.mandantId = mandantId;
        this.bezeichnung = bezeichnung;
        this.ddsUser = ddsUser;
        this.ddsPassword = ddsPassword;
        this.active = active;
        this.lastChange = lastChange;
    }

    public Mandant(String mandantId, String bezeichnung, String ddsUser, String ddsPassword, boolean active, Date lastChange, Set<RegelMandant> regelMandants,
            Set<Prozess> prozesses, Set<Benutzer> benutzers)
    {
        super();
        this.mandantId = mandantId;
        this.bezeichnung = bezeichnung;
        this.ddsUser = ddsUser;
        this.ddsPassword = ddsPassword;
        this.active = active;
        this.lastChange = lastChange;
        this.regelMandants = regelMandants;
        this.prozesses = prozesses;
        this.benutzers = benutzers;
    }

    /**
     * The id has no generator, so it must be set before persisting. The column holds at most 2
     * characters.
     */
    @Id
	@Column(name = "mandant_id", unique = true, nullable = false, length = 2)
    public String getMandantId()
    {
        return this.mandantId;
    }

	public void setMandantId(String mandantId)
	{
		this.mandantId = mandantId;
	}

	@Column(name = "bezeichnung", nullable = false, length = 100)
    public String getBezeichnung()
    {
        return this.bezeichnung;
    }

	public void setBezeichnung(String bezeichnung)
	{
		this.bezeichnung = bezeichnung;
	}

	@Column(name = "dds_user", nullable = false, length = 50)
    public String getDdsUser()
    {
        return this.ddsUser;
    }

	public void setDdsUser(String ddsUser)
	{
		this.ddsUser = ddsUser;
	}

	/**
	 * The password column is read and written through the custom Hibernate type named here instead
	 * of the default string mapping, so any change to how it is stored belongs in that type.
	 */
	@Column(name = "dds_password", nullable = false, length = 50)
    @Type(type = "at.mimetor.dvs.common.entity.datatype.PasswordStringType")
	public String getDdsPassword()
	{
		return ddsPassword;
	}

	public void setDdsPassword(String ddsPassword)
	{
		this.ddsPassword = ddsPassword;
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

	//bi-directional one-to-many association to RegelMandants
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "mandant")
    public Set<RegelMandant> getRegelMandants()
    {
        // The set is mapped by RegelMandant.mandant, so adding or removing elements here alone
        // writes nothing to the database. Because it is lazy, it must first be read while the
        // persistence context is still open.
        return this.regelMandants;
    }
	public void setRegelMandants(Set<RegelMandant> regelMandants)
	{
		this.regelMandants = regelMandants;
	}

	//bi-directional one-to-many association to Prozesses
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "mandant")
    public Set<Prozess> getProzesses()
    {
        return this.prozesses;
    }
	public void setProzesses(Set<Prozess> prozesses)
	{
		this.prozesses = prozesses;
	}

	//bi-directional one-to-many association to Benutzer
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "mandant")
    public Set<Benutzer> getBenutzers()
    {
        return this.benutzers;
    }
    public void setBenutzers(Set<Benutzer> benutzers)
    {
        this.benutzers = benutzers;
    }

    /**
     * Builds a short label from the getters: id "01" and name "Nord" give "[01] Nord", and unset
     * fields print as null.
     */
    @Override
    public String toString() {
        return "[" + getMandantId() + "] " + getBezeichnung();
    }
}
