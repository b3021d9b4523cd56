/*
 * Holds data as a byte array in memory. Each input stream reads the array as it is at that moment,
 * and anything written through an output stream replaces the array only when that stream is
 * closed.
 */
package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSDataLocation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * DataLocation im Speicher: liest die uebergebenen Bytes, was geschrieben wird ersetzt diese.
 */
public class MemoryDataLocation implements DVSDataLocation {

	private byte[] data;

	public MemoryDataLocation(byte[] data) {
		this.data = data;
	}

	@Override
	public String getLocationInfo() {
		return "memory";
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return new ByteArrayInputStream(this.data);
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		return new ByteArrayOutputStream() {
			@Override
			public void close() throws IOException {
				super.close();
				// Until close is called, readers and getSize still see the old bytes.
				data = toByteArray();
			}
		};
	}

	@Override
	public long getSize() throws IOException {
		return this.data.length;
	}

}
