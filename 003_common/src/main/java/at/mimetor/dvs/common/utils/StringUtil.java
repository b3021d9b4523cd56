/*
 * Null-tolerant string helpers. isEmpty also counts whitespace-only text as empty, while
 * getNullableString maps only null or "" to null, so "  " passes through unchanged.
 */
package at.mimetor.dvs.common.utils;

public class StringUtil {

	public static boolean isEmpty(String value) {
		return value == null || value.trim().isEmpty();
	}
	
	public static String getSafeString(String value) {
        if (value == null) {
            return "";
        }
		
		return value;
	}
	
	public static String getSafeString(Object value) {
		if (value == null) {
			return "";
		}
		
		return value.toString();
	}
	
	public static String getNullableString(String value) {
		if (value != null && !value.isEmpty()) {
			return value;
		} else {
			return null;
		}
	}
}
