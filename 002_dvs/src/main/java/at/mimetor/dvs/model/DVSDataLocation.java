package at.mimetor.dvs.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface DVSDataLocation {
	public String getLocationInfo();

	/**
	 * get inputStream to raw (fileformat) resource
	 * @return fileStream
	 * @throws IOException
	 */
	public InputStream getInputStream() throws IOException;

	/**
	 * get outputStream to raw (fileformat) resource
	 * @return fileStream
	 * @throws IOException
	 */
	public OutputStream getOutputStream() throws IOException;

	/**
	 * get size in bytes of the raw resource
	 * @return size in bytes
	 * @throws IOException
	 */
	public long getSize() throws IOException;
}
