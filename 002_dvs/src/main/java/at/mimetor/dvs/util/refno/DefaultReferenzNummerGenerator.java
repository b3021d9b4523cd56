/*
 * Generates reference numbers from a per-day counter kept in a file under a directory taken from a
 * system property or the user's home, extended by ".dvs/ref". Each call holds a JVM-wide monitor
 * and an OS lock on a sibling ".lock" file. While holding both, it deletes other days' counter
 * files, then reads, increments and rewrites today's counter. The result is the day-month prefix
 * plus the padded counter. I/O and parse failures become ReferenzNummerException.
 */
package at.mimetor.dvs.util.refno;

import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.util.DVSUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.Charset;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DefaultReferenzNummerGenerator implements DVSReferenzNummerGenerator {

	@Override
	public DVSReferenzNummer generateReferenzNummer(DVSBestand bestand) throws ReferenzNummerException {
		DVSReferenzNummer refNo;
		try {
			// get date string
			SimpleDateFormat sdf = new SimpleDateFormat("ddMM");
			// Day and month only, e.g. "0503" for 5 March; because other days' files are deleted,
			// only today's counter survives.
			String fileName = sdf.format(new Date());

			// create counter dir if needed
			String counterDir = System.getProperty("at.mimetor.dvs.ref.dir", System.getProperty("user.home"));
			
			// E.g. "/home/u" becomes "/home/u/.dvs/ref"; the separator check avoids a doubled
			// separator.
			counterDir = counterDir + (counterDir.endsWith(File.separator) ? "" : File.separator) + ".dvs" + File.separator + "ref";
			
			
			Path p = Paths.get(counterDir);
			Files.createDirectories(p);

			// one generator at a time, in this and in other processes (lock file beside the counter dir)
			synchronized (DefaultReferenzNummerGenerator.class) {
				// The monitor is needed because a second lock attempt from the same JVM throws
				// OverlappingFileLockException instead of waiting. The lock file sits outside the
				// counter directory so cleanup never deletes it.
				try (FileChannel lockChannel = FileChannel.open(Paths.get(counterDir + ".lock"), StandardOpenOption.CREATE, StandardOpenOption.WRITE);
						FileLock lock = lockChannel.lock()) {
					// cleanup old files
					removeOldRefFiles(p, fileName);

					// read counter
					String counterFile = counterDir + File.separator + fileName;
					int aktReferenzNummer = 0;
					p = Paths.get(counterFile);
					// A new or empty file leaves the counter at 0, so the day's first number is 1.
					if (!Files.exists(p)) {
						Files.createFile(p);
					} else {
						try (BufferedReader reader = Files.newBufferedReader(p, Charset.defaultCharset())) {
							String s = reader.readLine();
							if (s != null) {
								aktReferenzNummer = Integer.parseInt(s);
							}
						}
					}

					// write counter
					try (BufferedWriter writer = Files.newBufferedWriter(p, Charset.defaultCharset())) {
						// The default writer options truncate the file. E.g. "41" becomes "42",
						// giving "050300000042" on 5 March.
						writer.write("" + ++aktReferenzNummer);
					}

					// ddMM + counter, left-padded with zeros to 8 digits
					refNo = new DVSReferenzNummer(fileName + DVSUtils.padLeft(aktReferenzNummer + "", 8, '0'));
				}
			}
		} catch (NumberFormatException | IOException ex) {
			throw new ReferenzNummerException(ex);
		}
		return refNo;
	}

	/**
	 * Deletes every entry whose name differs from curFile.
	 */
	private static void removeOldRefFiles(Path p, String curFile) throws IOException {
		try (DirectoryStream<Path> stream = Files.newDirectoryStream(p)) {
			for (Path entry : stream) {
				if (!entry.getFileName().toString().equals(curFile)) {
					Files.delete(entry);
				}
			}
		}
	}

}
