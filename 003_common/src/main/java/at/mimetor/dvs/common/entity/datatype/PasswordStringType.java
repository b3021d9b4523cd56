package at.mimetor.dvs.common.entity.datatype;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.commons.lang.ObjectUtils;
import org.hibernate.HibernateException;
import org.hibernate.usertype.UserType;

/**
 * Hibernate type for a password column: the password is stored obfuscated, not in plain text, and read back
 * unchanged. The obfuscation is reversible, because the server logs in to the DDS with the password. Each
 * printable ASCII character is shifted by the matching character of a fixed key (within the printable range),
 * so the stored value keeps its length and fits the column. This keeps the password from being read in the
 * database at a glance; it is no encryption against someone who has this class.
 */
public class PasswordStringType implements UserType {

	private static final String KEY = "DVS-dds-Passwort";

	/** first printable ASCII character */
	private static final int FIRST = 32;

	/** number of printable ASCII characters */
	private static final int RANGE = 95;

	@Override
	public int[] sqlTypes() {
		return new int[] { Types.VARCHAR };
	}

	@Override
	public Class<?> returnedClass() {
		return String.class;
	}

	@Override
	public boolean equals(Object x, Object y) throws HibernateException {
		return ObjectUtils.equals(x, y);
	}

	@Override
	public int hashCode(Object x) throws HibernateException {
		return x.hashCode();
	}

	@Override
	public Object nullSafeGet(ResultSet rs, String[] names, Object owner) throws HibernateException, SQLException {
		String value = rs.getString(names[0]);
		return value == null ? null : shift(value, -1);
	}

	@Override
	public void nullSafeSet(PreparedStatement st, Object value, int index) throws HibernateException, SQLException {
		if (value == null) {
			st.setNull(index, Types.VARCHAR);
		} else {
			st.setString(index, shift((String) value, 1));
		}
	}

	/**
	 * Shifts each printable ASCII character by the key, forward (1) to store, backward (-1) to read.
	 */
	private static String shift(String value, int direction) {
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] >= FIRST && chars[i] < FIRST + RANGE) {
				int offset = direction * (KEY.charAt(i % KEY.length()) - FIRST);
				chars[i] = (char) (FIRST + Math.floorMod(chars[i] - FIRST + offset, RANGE));
			}
		}
		return new String(chars);
	}

	@Override
	public Object deepCopy(Object value) throws HibernateException {
		return value;
	}

	@Override
	public boolean isMutable() {
		return false;
	}

	@Override
	public Serializable disassemble(Object value) throws HibernateException {
		return (Serializable) value;
	}

	@Override
	public Object assemble(Serializable cached, Object owner) throws HibernateException {
		return cached;
	}

	@Override
	public Object replace(Object original, Object target, Object owner) throws HibernateException {
		return original;
	}
}
