/*
 * Exposes one named entry inside a ZIP or gzip-compressed tar archive as a read-only data
 * location. The constructor picks a CompressedFileEntry strategy from the compression type the
 * superclass detected, and stream and size requests are delegated to that strategy. ZIP entries
 * are checked at construction, while tar entries are found only when a stream or size is
 * requested, by scanning the archive from its start.
 */
package at.mimetor.dvs.io;

import at.mimetor.dvs.util.DVSUtils;

import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

public class ZipEntryDataLocation extends FileDataLocation {

	private CompressedFileEntry cFileEntry;
	private String zipEntryName;

	public ZipEntryDataLocation(String zipFile, String zipEntryName) throws IOException {
		this(Paths.get(zipFile), zipEntryName);
	}

	public ZipEntryDataLocation(Path zipPath, String zipEntryName) throws IOException {
		super(zipPath);
		// Any other compression type is rejected, so cFileEntry is non-null once construction
		// succeeds.
		switch(super.compressionType) {
		case ZIP:
			this.cFileEntry = new ZIPFileEntry(zipPath, zipEntryName);
			break;
		case GZIP:
			this.cFileEntry = new GZIPTARFileEntry(zipPath, zipEntryName);
			break;
		default:
			throw new IOException(DVSUtils.getMessage("error.invalid.zipfile", zipPath));
        }
		this.zipEntryName = zipEntryName;
	}

	@Override
	public String getLocationInfo() {
		// If the superclass reports "pkg.zip" and the entry is "data.xml", this yields
		// "pkg.zip!data.xml".
		return super.getLocationInfo()+'!'+this.zipEntryName;
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return this.cFileEntry.getInputStream();
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		throw new IOException(DVSUtils.getMessage("error.zipfile.readonly"));
	}

	@Override
	public long getSize() throws IOException {
		return this.cFileEntry.getSize(); 
	}
	
	public String getZipFileName() {
		return super.getLocationInfo();
	}
	
	public String getZipEntryName() {
		return this.zipEntryName;
	}
	
	public interface CompressedFileEntry {
		InputStream getInputStream() throws IOException;
		long getSize() throws IOException;
	}

	static public class ZIPFileEntry implements CompressedFileEntry {

		private Path zipPath;
		private String zipEntryName;
		
		private ZipEntry zipEntry;
		
		protected ZIPFileEntry(Path zipPath, String zipEntryName) throws IOException {
			this.zipPath = zipPath;
			this.zipEntryName = zipEntryName;
			
			if(!Files.exists(zipPath)) {
				throw new IOException("ZIP-File <"+zipPath.toString()+"> does not exist.");
			}
			// The archive is closed right after lookup and only the ZipEntry is kept, so
			// getInputStream has to reopen the file for each stream.
			try (ZipFile zipFile = new ZipFile(zipPath.toFile())) {
				zipEntry = zipFile.getEntry(zipEntryName);
			}
			if(zipEntry==null) {
				throw new IOException("ZIP-Entry <"+zipEntryName+"> does not exist.");
			}
		}

		@Override
		public InputStream getInputStream() throws IOException {
			// the archive is opened per stream and closed with it
			ZipFile zip = new ZipFile(zipPath.toFile());
			// Closing the returned stream closes the entry stream first and then, even if that
			// fails, the ZipFile.
			return new FilterInputStream(zip.getInputStream(zipEntry)) {
				@Override
				public void close() throws IOException {
					try {
						super.close();
					} finally {
						zip.close();
					}
				}
			};
		}

		@Override
		public long getSize() throws IOException {
			// Taken from the entry metadata; ZipEntry reports -1 when the size is unknown.
			return zipEntry.getSize();
		}
		
	}

	static public class GZIPTARFileEntry implements CompressedFileEntry {

		private Path zipPath;
		private String zipEntryName;
		
		/**
		 * Neither the archive nor the entry is checked here; a missing file or entry fails later
		 * in getInputStream or getSize.
		 */
		protected GZIPTARFileEntry(Path zipPath, String zipEntryName) throws IOException {
			this.zipPath = zipPath;
			this.zipEntryName = zipEntryName;
		}

		@Override
		public InputStream getInputStream() throws IOException {
			TarArchiveInputStream tarInputStream = getTarArchiveInputStream();
			// On a match the tar stream stays positioned at that entry, so the caller reads only
			// its bytes. The caller must close the stream, which also closes the gzip and file
			// streams beneath it.
			if(findTarArchiveEntry(tarInputStream, zipEntryName)!=null) {
				return tarInputStream;
			} else { 
				tarInputStream.close();
				throw new IOException('['+zipEntryName+"] not found in "+zipPath.toString());
			}
		}

		@Override
		public long getSize() throws IOException {
			try {
				// Each call opens and scans the archive again from the start, so the cost grows
				// with the number of entries before the match.
				TarArchiveEntry entry = getTarArchiveEntry(zipEntryName);
				return entry.getSize();
			} catch (ArchiveException ex) {
				throw new IOException(ex);
			}
		}
		
		protected TarArchiveInputStream getTarArchiveInputStream() throws IOException {
			try {
				// The factory is asked for TAR, so the cast holds; ArchiveException is rethrown as
				// IOException to fit the interface.
				return (TarArchiveInputStream) new ArchiveStreamFactory().createArchiveInputStream(ArchiveStreamFactory.TAR, new GZIPInputStream(new FileInputStream(zipPath.toFile())));
			} catch (ArchiveException ex) {
				throw new IOException(ex);
			}
		}
		
		protected TarArchiveEntry getTarArchiveEntry(String zipEntryName) throws ArchiveException, IOException {
			try (TarArchiveInputStream tarInputStream = getTarArchiveInputStream()) {
				TarArchiveEntry entry;
				if((entry = findTarArchiveEntry(tarInputStream, zipEntryName)) != null) {
					return entry;
				} else { 
					throw new IOException('['+zipEntryName+"] not found in "+zipPath.toString());
				}
			}
		}

		/**
		 * Advances entry by entry until a name equals zipEntryName exactly, case and directory
		 * prefix included. It returns null when the archive ends without a match, leaving the
		 * stream exhausted.
		 */
		protected TarArchiveEntry findTarArchiveEntry(TarArchiveInputStream tarInputStream, String zipEntryName) throws IOException {
			TarArchiveEntry entry = null;
			while((entry = tarInputStream.getNextEntry()) != null) {
				if(entry.getName().equals(zipEntryName)) {
					break;
				}
			}
			return entry;
		}
		
	}
	
}
