/*
 * Maps one row of the rolle table, which grants a role name to a login string. The login is a
 * plain column, not an association. The pair of role name and login is unique, so a login holds
 * each role once and selectByLoginAndName returns at most one row. The nested Name enum lists the
 * known role values and turns a stored value back into a constant.
 */
package at.mimetor.dvs.common.entity;

import at.mimetor.dvs.common.utils.StringUtil;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * The persistent class for the rolle database table.
 * 
 */
@Entity
@Table(name = "rolle", uniqueConstraints = {@UniqueConstraint(columnNames = { "rolle_name", "login" })})
@NamedQueries({
    @NamedQuery(name = "Rolle.selectAll", query = "SELECT r FROM Rolle r")
    ,@NamedQuery(name = "Rolle.selectByLogin", query = "SELECT r FROM Rolle r WHERE r.login = :login")
    ,@NamedQuery(name = "Rolle.selectByLoginAndName", query = "SELECT r FROM Rolle r WHERE r.login = :login AND r.rolleName = :name")
})
public class Rolle implements Serializable
{
	private static final long serialVersionUID = 1L;
	private long rolleId;
	private String login;
	private String rolleName;

	public static enum Name
	{
		/**
		 * Each constant pairs the value stored in rolle_name with a description and a resource
		 * key.
		 */
		Admin("adminrole", "Administrator role", "role.admin")
		,User("userrole", "User role", "role.user")
		;

		private String value;
		private String description;
		private String resourceKey;

		private Name(String value, String description, String resourceKey)
		{
			this.value = value;
			this.description = description;
			this.resourceKey = resourceKey;
		}
		public String getValue()
		{
			return value;
		}
		public String getDescription()
		{
			return description;
		}
		public String getResourceKey()
		{
			return resourceKey;
		}

		/**
		 * parses a valueStr to an Name enumeration
		 * 
		 * @param valueStr value string
		 * @return parsed object, or null
		 */
		public static Name parse(String valueStr)
		{
			// Returns the first constant whose value equals the input after
			// StringUtil.getSafeString; for example "userrole" gives User. Unknown values yield
			// null.
			Name result = null;

			String value = StringUtil.getSafeString(valueStr);
			for(Name name : Name.values())
			{
				if (name.value.equals(value))
				{
					result = name;
					break;
				}
			}

			return result;
		}
		public String toString()
		{
			return this.name() + " : " + value + " - " + description;
		}
	}

	public Rolle() 
	{
	}

	public Rolle(long id, String login, String name)
	{
		super();
		this.rolleId = id;
		this.login = login;
		this.rolleName = name;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SeqRolle")
	@SequenceGenerator(name = "SeqRolle", sequenceName = "rolle_rolle_id_seq", allocationSize = 1)
	@Column(name = "rolle_id", unique = true, nullable = false)
	public long getRolleId()
	{
		return this.rolleId;
	}

	public void setRolleId(long id)
	{
		this.rolleId = id;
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

	// Stores the role as its raw value string, so any text up to 50 characters is accepted.
	// Name.parse maps it back and returns null for values outside the enum.
	@Column(name = "rolle_name", nullable = false, length = 50)
	public String getRolleName()
	{
		return this.rolleName;
	}

	public void setRolleName(String name)
	{
		this.rolleName = name;
	}

	// Prints id, role name and login in that order, for example "Rolle[2,adminrole,user1]".
	public String toString()
	{
		return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
			.append(this.rolleId)
			.append(this.rolleName)
			.append(this.login)
			.toString();
	}
}
