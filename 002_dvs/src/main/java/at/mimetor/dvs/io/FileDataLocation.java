/*
 * Gives access to a file at a path, optionally limited to a byte range. Reads go through a
 * wrapping stream that skips to offSetStart and stops at offSetEnd, and getSize reports the length
 * of the same range. Writes always replace the whole file and are refused when the location is
 * read-only. The compression type is worked out from the path when the object is built.
 */
package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSDataLocation;
import at.mimetor.dvs.util.DVSConstants;
import at.mimetor.dvs.util.DVSUtils;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * DataLocation einer Datei. Mit {@link #setOffSetStart(long)} und {@link #setOffSetEnd(long)}
 * wird das Lesen und die Groesse auf diesen Byte-Bereich der Datei beschraenkt.
 */
public class FileDataLocation implements DVSDataLocation {

	private Path path;
	private boolean readOnly = false;
	protected DVSConstants.CompressionType compressionType;

	// start/end byteOffset, -1 = not set
	private long offSetStart = -1;
	/**
	 * -1 means unset. A skip happens only when offSetStart is above 0, and an upper bound applies
	 * only when offSetEnd is 0 or more.
	 */
	private long offSetEnd = -1;

	public FileDataLocation(String fileName) {
		this(Paths.get(fileName));
	}

	public FileDataLocation(Path path) {
		this(path, false);
	}

	/**
	 * @param path
	 * @param readOnly <code>true</code> if the file must not be written
	 */
	public FileDataLocation(Path path, boolean readOnly) {
		this.path = path;
		this.readOnly = readOnly;
		this.compressionType = DVSUtils.getCompressionTypeFromPath(path);
	}

	@Override
	public String getLocationInfo() {
		return this.path.toString();
	}

	public Path getPath() {
		return this.path;
	}

	/**
	 * the byte range is applied when reading starts, so it may be set after the stream was opened
	 */
	@Override
	public InputStream getInputStream() throws IOException {
		return new FilterInputStream(new BufferedInputStream(Files.newInputStream(this.path))) {
			// -2 means the range has not been applied yet, -1 means there is no upper bound, and
			// any other value is the number of bytes still allowed.
			private long remaining = -2;

			private boolean limit() throws IOException {
				// The offsets are read once, on the first read call, so setting them later has no
				// effect on this stream. Example: start 10 and end 50 skip 10 bytes and leave
				// remaining at 40. skipNBytes throws EOFException if the file is shorter than
				// offSetStart.
				if (remaining == -2) {
					remaining = -1;
					if (offSetStart > 0) {
						in.skipNBytes(offSetStart);
					}
					if (offSetEnd >= 0) {
						remaining = offSetEnd - Math.max(offSetStart, 0);
					}
				}
				return remaining == 0;
			}

			@Override
			public int read() throws IOException {
				if (limit()) {
					return -1;
				}
				int b = in.read();
				// Only a positive limit counts down; -1 stays unlimited.
				if (b >= 0 && remaining > 0) {
					remaining--;
				}
				return b;
			}

			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				if (limit()) {
					return -1;
				}
				// len is capped only when remaining is smaller than len, so the cast to int cannot
				// overflow.
				if (remaining > 0 && len > remaining) {
					len = (int) remaining;
				}
				int n = in.read(b, off, len);
				if (n > 0 && remaining > 0) {
					remaining -= n;
				}
				return n;
			}
		};
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		if (this.readOnly) {
			throw new IOException(DVSUtils.getMessage("error.file.readonly", this.path));
		}
		return Files.newOutputStream(this.path);
	}

	@Override
	public long getSize() throws IOException {
		// This uses the same formula as the stream. Example: end 50 with no start gives 50; end 50
		// with start 10 gives 40.
		if (this.offSetEnd >= 0) {
			return this.offSetEnd - Math.max(this.offSetStart, 0);
		}
		return Files.size(this.path);
	}

	public void setOffSetStart(long offSetStart) {
		this.offSetStart = offSetStart;
	}

	public void setOffSetEnd(long offSetEnd) {
		this.offSetEnd = offSetEnd;
	}

}
