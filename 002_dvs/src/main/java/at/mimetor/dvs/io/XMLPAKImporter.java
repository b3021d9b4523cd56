/*
 * Parses each file found under the configured path as an XML package and folds the results into
 * one DVSModel. The base import's model goes into the first parse, and each parse result feeds the
 * next, in listing order. The entry read from each archive is named after a VSTR taken from the
 * file's path, or else from the VSTR held here.
 */
package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.model.InvalidDataException;
import at.mimetor.dvs.parser.XMLParser;
import at.mimetor.dvs.util.DVSConstants;
import at.mimetor.dvs.util.DVSUtils;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.xml.sax.SAXException;

public class XMLPAKImporter extends AbstractImporter {

	private DVSConstants.XMLType xmlType = DVSConstants.XMLType.XSD15;
	/**
	 * Fallback VSTR, read once from a property when the importer is built; used only when a file's
	 * path yields none.
	 */
	private String VSTR = DVSUtils.getVSTRFromProperty();
	
	public XMLPAKImporter(String path) {
		this(path, "UTF-8");
	}

	public XMLPAKImporter(String path, String charset) {
		this(Paths.get(path), charset);
	}

	public XMLPAKImporter(Path path) {
		this(path, "UTF-8");
	}

	public XMLPAKImporter(Path path, String charset) {
		this.path = path;
		this.charset = charset;
	}

	@Override
	public DVSModel doImport() throws DVSImportException {
	    
	    try {
	        DVSModel dvsModel = super.doImport();

	        List<Path> paths = FileProvider.provideFiles(path, pattern);
	        XMLParser parser = new XMLParser(xmlType);
	        parser.setRetainData(retainData);
	        
	        if (importListener != null) {
	        	parser.setImportListener(importListener);
	        }

	        // i is the 1-based position reported to listeners, so the second of three files
	        // reports (path, 2, 3).
	        int i=0, size=paths.size();
	        for (Path curPath : paths) {
	        	i++;
	        	for(ImportListener listener : getImportListener()) {
	        		listener.importFile(curPath.toString(), i, size);
	        	}

	        	String fileVSTR=DVSUtils.getVSTRFromPath(curPath);
	        	if(fileVSTR==null || fileVSTR.isEmpty()) {
	        		if(VSTR!=null&&VSTR.length()>0) {
	        			fileVSTR=VSTR;
	        		} else {
	        			// This exception is unchecked, so it is not wrapped in DVSImportException
	        			// and leaves doImport as is; the import stops at the first file without a
	        			// VSTR.
	        			throw new IllegalArgumentException("Illegal value for VSTR specified.");
	        		}
	        	}
	            ZipEntryDataLocation loc = new ZipEntryDataLocation(curPath, DVSUtils.getDefaultXMLPaketFilename(fileVSTR));
	            dvsModel = parser.parse(loc, dvsModel, getCharset());
	        }

	        return dvsModel;
	     
	    } catch (JAXBException | SAXException | IOException | InvalidDataException ex) {
	        throw new DVSImportException(ex);
	    }
	}

	public DVSConstants.XMLType getXmlType() {
		return xmlType;
	}

	public void setXmlType(DVSConstants.XMLType xmlType) {
		this.xmlType = xmlType;
	}

	public String getVSTR() {
		return VSTR;
	}

	public void setVSTR(String vSTR) {
		VSTR = vSTR;
	}
}
