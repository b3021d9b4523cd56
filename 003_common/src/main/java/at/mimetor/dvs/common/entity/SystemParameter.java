/*
 * Maps one row of system_parameter: a key and value pair with its last change time and a
 * sequence-generated id. The key is unique through both the table constraint and the column, so
 * the findByKey query returns at most one parameter.
 */
package at.mimetor.dvs.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

/**
 * The persistent class for the system_parameter database table.
 * 
 */
@Entity
@Table(name = "system_parameter", uniqueConstraints = { @UniqueConstraint(columnNames = { "key" }) })
@NamedQueries({ @NamedQuery(name = "SystemParameter.findByKey", query = "SELECT sp FROM SystemParameter sp WHERE sp.key = :key") })
public class SystemParameter implements Serializable
{
	private static final long serialVersionUID = 1L;
	private long systemParameterId;
	private String key;
	private String value;
	private Date lastChange;

	public SystemParameter()
	{
	}

	public SystemParameter(long systemParameterId, String key, String value, Date lastChange)
	{
		super();
		this.systemParameterId = systemParameterId;
		this.key = key;
		this.value = value;
		this.lastChange = lastChange;
	}

	// With allocationSize 1, every insert takes the next value from the sequence itself instead of
	// a cached block.
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SeqSystemParameter")
	@SequenceGenerator(name = "SeqSystemParameter", sequenceName = "system_parameter_system_parameter_id_seq", allocationSize = 1)
	@Column(name = "system_parameter_id", unique = true, nullable = false)
	public long getSystemParameterId()
	{
		return this.systemParameterId;
	}

	public void setSystemParameterId(long systemParameterId)
	{
		this.systemParameterId = systemParameterId;
	}

	@Column(name = "key", unique = true, nullable = false, length = 100)
	public String getKey()
	{
		return this.key;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	// The value may be null, so a parameter can exist with no value, and callers reading it must
	// handle null.
	@Column(name = "value", nullable = true, length = 500)
	public String getValue()
	{
		return this.value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	// Stored as a full timestamp and required, so lastChange must be set before every insert or
	// update.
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
