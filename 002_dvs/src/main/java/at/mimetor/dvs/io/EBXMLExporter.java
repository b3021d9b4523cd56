/*
 * Turns the model into receipt (EB) form in XML and then writes it with the XMLPAKExporter export.
 * ZVST starts from a default value, and UVST falls back to VSTR.
 */
package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.model.InvalidDataException;
import at.mimetor.dvs.util.DVSConstants;
import at.mimetor.dvs.util.refno.ReferenzNummerException;

import java.io.IOException;
import java.nio.file.Path;

import javax.xml.bind.JAXBException;
import javax.xml.datatype.DatatypeConfigurationException;

public class EBXMLExporter extends XMLPAKExporter {

    private String ZVST = DVSConstants.DEFAULT_EB_ZVST;
    private String UVST = null;

    
    /**
     * @param path
     * @param VSTR
     * @throws DVSExportException 
     */
    public EBXMLExporter ( String path, String VSTR ) throws DVSExportException {
        super ( path, VSTR );
    }

    
    /**
     * @param path
     * @param VSTR
     * @throws DVSExportException 
     */
    public EBXMLExporter ( Path path, String VSTR ) throws DVSExportException {
        super ( path, VSTR );
    }

    
    @Override
    public void doExport ( DVSModel dvsModel ) throws DVSExportException {

        // UVST is filled from VSTR only when it is null. After the first export it keeps that
        // value until setUVST changes it.
        if ( UVST == null ) {
            UVST = VSTR;
        }
        try {
            // The conversion must finish before the inherited export runs. Each of its checked
            // exceptions is wrapped, and super.doExport stays outside the try because it already
            // throws DVSExportException.
            dvsModel.convert2EBXML ( ZVST, UVST, xmlType );
        } catch (JAXBException | DatatypeConfigurationException | InvalidDataException | IOException | ReferenzNummerException ex) {
            throw new DVSExportException ( ex );
        }
        super.doExport ( dvsModel );
    }

    
    /**
     * @return the zVST
     */
    public String getZVST () {
        return ZVST;
    }

    
    /**
     * @param zVST the zVST to set
     */
    public void setZVST ( String zVST ) {
        ZVST = zVST;
    }

    
    /**
     * @return the uVST
     */
    public String getUVST () {
        return UVST;
    }

    
    /**
     * @param uVST the uVST to set
     */
    public void setUVST ( String uVST ) {
        UVST = uVST;
    }

}
