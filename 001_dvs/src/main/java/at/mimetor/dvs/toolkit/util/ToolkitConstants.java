/*
 * Defines the import and export format codes as two enums, each constant carrying a string code
 * equal to its name. fromString maps text back to a constant with an exact match and returns null
 * for null or unknown text, while list joins all constant names with commas in declaration order.
 */
package at.mimetor.dvs.toolkit.util;

public class ToolkitConstants {

	public static enum ImportType {
		// @formatter:off
		XML4("XML4"),
		XML5("XML5"),
		SART("SART"),
		SAMMEL("SAMMEL"),
		EZBINARY("EZBINARY"),
		EZSART("EZSART");
		// @formatter:on

		private final String type;

		private ImportType(String type) {
			this.type = type;
		}

		@Override
		public String toString() {
			return type;
		}

		public static ImportType fromString(String text) {
			if (text != null) {
				for (ImportType it : ImportType.values()) {
					// The match is case-sensitive, so "xml4" returns null.
					if (text.equals(it.type)) {
						return it;
					}
				}
			}
			return null;
		}

		public static String list() {
			String list = "";
			for (ImportType it : ImportType.values()) {
				// The first name starts the list without a leading comma, giving
				// "XML4,XML5,SART,...".
				if (list.length() == 0) {
					list = it.name();
				} else {
					list += "," + it.name();
				}
			}
			return list;

		}

	}

	public static enum ExportType {
		// @formatter:off
		XML4("XML4"),
		XML5("XML5"),
		EBXML4("EBXML4"),
		EBXML5("EBXML5"),
		SART("SART"),
		EBSART("EBSART"),
		SAMMEL("SAMMEL"),
		EZBINARY("EZBINARY"),
		EZSART("EZSART");
		// @formatter:on

		private final String type;

		private ExportType(String type) {
			this.type = type;
		}

		@Override
		public String toString() {
			return type;
		}

		/**
		 * The export set adds EB variants, so "EBXML4" resolves here but not as an import type.
		 */
		public static ExportType fromString(String text) {
			if (text != null) {
				for (ExportType et : ExportType.values()) {
					if (text.equals(et.type)) {
						return et;
					}
				}
			}
			return null;
		}

		public static String list() {
			String list = "";
			for (ExportType et : ExportType.values()) {
				if (list.length() == 0) {
					list = et.name();
				} else {
					list += "," + et.name();
				}
			}
			return list;
		}
	}

}
