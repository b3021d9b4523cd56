package at.mimetor.dvs.common.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * To handle reads and writes to CSV files. 
 *
 *
 */
public class CsvUtils {
	private static final Logger LOGGER = Logger.getLogger(CsvUtils.class);

	/**
	 * Writes a String[] line to the BufferedWriter, wrapping each non-null field in " (quotes).
	 * Null fields are written as empty fields.
	 * 
	 * @param writer a buffered writer
	 * @param entry the entry line to write
	 */
	public static void writeLine(BufferedWriter writer, String [] entry) throws IOException {
		boolean first = true;
		for (String param : entry) {
			if (!first) {
				writer.append(";");
			}

			first = false;

			if (param != null) {
				writer.append("\"");
				writer.append(param);
				writer.append("\"");
			}
		}
		
		writer.newLine();
		writer.flush();
	}

	/**
	 * Reads a single line of a CSV file and records become array of strings.
	 * 
	 * @param reader a buffered reader
	 * @return a String[] with the line, an empty array for blank or comment lines, null at end of input
	 */
	public static String [] readLine(BufferedReader reader) throws IOException {
		String line = reader.readLine();

		if (line == null) {

			return null;

		} else {

			line = line.trim();

			if (line.isEmpty() || line.startsWith("#")) {

				return new String[0];

			} else {

				String[] entry = line.split(";", -1);
                List<String> entryList = new ArrayList<String>();

				for (int i = 0; i < entry.length; i++) {
					String param = entry[i];

					if (param.isEmpty()) {
                        entryList.add(null);
                    } else if (param.startsWith("\"")) {
						// a lone opening quote is not yet a closed field
						while (param.length() < 2 || !param.endsWith("\"")) {
							i++;

							if (i >= entry.length) {
								throw new RuntimeException("illegal format ending'\"' expected");
							}

							param += ";" + entry[i];
						}

                        entryList.add(param.substring(1, param.length() - 1));
					} else {
                        entryList.add(param);
					}
				}

                return entryList.toArray(new String[0]);
			}
		}
	}

	public static void closeWriter(BufferedWriter writer) {
		try {
			if (writer != null) {
				writer.close();
			}

		} catch (IOException e) {
			LOGGER.debug("ignore exception", e);
		}
	}

	public static void closeReader(BufferedReader reader) {
		try {
			if (reader != null) {
				reader.close();
			}

		} catch (IOException e) {
			LOGGER.debug("ignore exception", e);
		}
	}
}
