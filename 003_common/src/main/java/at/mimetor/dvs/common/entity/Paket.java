/*
 * Maps one row of the paket table: a database-generated id, an optional package number, several
 * short text fields and the lazily loaded set of File rows that point to this package. All mapping
 * sits on the getters, so the provider uses property access. The File rows own the foreign key
 * through their paket property, so the set here is only the read side.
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
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * The persistent class for the paket database table.
 * 
 */
@Entity
@Table(name = "paket")
public class Paket implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * This is a primitive long, so an unsaved instance reports 0 rather than null until the
	 * sequence assigns a value.
	 */
	private long paketId;
	private Integer paketNr;
	private String zvstr;
	private String uvstr;
	private String erdt;
	private String sddt;
	private String sdzt;
	private String ebpa;
    /**
     * File resolves to the class of that name in this package, since java.io.File is not imported.
     */
    private Set<File> files  = new HashSet<File> (0);

	public Paket() 
	{
	}

    /**
     * Sets only the id; every other field stays null and the file set stays empty.
     */
    public Paket(long paketId)
    {
        super();
        this.paketId = paketId;
    }

    public Paket(long paketId, Integer paketNr, String zvstr, String uvstr, String erdt, String sddt, String sdzt, String ebpa,
            Set<File> files)
    {
        super();
        this.paketId = paketId;
        this.paketNr = paketNr;
        this.zvstr = zvstr;
        this.uvstr = uvstr;
        this.erdt = erdt;
        this.sddt = sddt;
        this.sdzt = sdzt;
        this.ebpa = ebpa;
        this.files = files;
    }

    /**
     * With allocationSize 1, each insert takes the next value from paket_paket_id_seq directly
     * instead of reserving a block of ids in memory.
     */
    @Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="SeqPaket")
	@SequenceGenerator(name="SeqPaket", sequenceName="paket_paket_id_seq", allocationSize=1)
	@Column(name = "paket_id", unique = true, nullable = false)
    public long getPaketId()
    {
        return this.paketId;
    }

	public void setPaketId(long paketId)
	{
		this.paketId = paketId;
	}

	@Column(name = "paket_nr")
    public Integer getPaketNr()
    {
        return this.paketNr;
    }

	public void setPaketNr(Integer paketNr)
	{
		this.paketNr = paketNr;
	}

	@Column(name = "zvstr", length = 2)
    public String getZvstr()
    {
        return this.zvstr;
    }

	public void setZvstr(String zvstr)
	{
		this.zvstr = zvstr;
	}

	@Column(name = "uvstr", length = 2)
    public String getUvstr()
    {
        return this.uvstr;
    }

	public void setUvstr(String uvstr)
	{
		this.uvstr = uvstr;
	}

	@Column(name = "erdt", length = 10)
    public String getErdt()
    {
        return this.erdt;
    }

	public void setErdt(String erdt)
	{
		this.erdt = erdt;
	}

	@Column(name = "sddt", length = 10)
    public String getSddt()
    {
        return this.sddt;
    }

	public void setSddt(String sddt)
	{
		this.sddt = sddt;
	}

	@Column(name = "sdzt", length = 10)
    public String getSdzt()
    {
        return this.sdzt;
    }

	public void setSdzt(String sdzt)
	{
		this.sdzt = sdzt;
	}

	@Column(name = "ebpa", length=20)
    public String getEbpa()
    {
        return this.ebpa;
    }

	public void setEbpa(String ebpa)
	{
		this.ebpa = ebpa;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "paket")
	public Set<File> getFiles()
	{
		return files;
	}
	public void setFiles(Set<File> files)
	{
		this.files = files;
	}
	
	@Override
	public String toString() 
	{
		// Prints values without field names in short-prefix style. For example, id 7 and number 3
		// with the rest unset give "Paket[7,3,<null>,<null>,<null>,<null>,<null>]". ebpa and the
		// lazy file set are left out, so printing never loads the collection.
		return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
			.append(this.paketId)
			.append(this.paketNr)
			.append(this.zvstr)
			.append(this.uvstr)
			.append(this.erdt)
			.append(this.sddt)
			.append(this.sdzt)
			.toString();
	}

}
