package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.model.InvalidDataException;
import at.mimetor.dvs.util.DVSConstants;

import java.nio.file.Path;

/**
 * Converts the model in place into Empfangsbestätigungen, then writes them as SAPAK SART.
 */
public class EBSARTExporter extends SAPAKExporter {
    private String ZVST = DVSConstants.DEFAULT_EB_ZVST;
    private String UVST = null;

    
    /**
     * @param path
     * @param VSTR
     * @throws DVSExportException 
     */
    public EBSARTExporter ( String path, String VSTR ) throws DVSExportException {
        super ( path, VSTR );
    }

    
    /**
     * @param path
     * @param charset
     * @param VSTR
     * @throws DVSExportException 
     */
    public EBSARTExporter ( String path, String charset, String VSTR ) throws DVSExportException {
        super ( path, charset, VSTR );
    }

    
    /**
     * @param path
     * @param VSTR
     * @throws DVSExportException 
     */
    public EBSARTExporter ( Path path, String VSTR ) throws DVSExportException {
        super ( path, VSTR );
    }

    
    /**
     * @param path
     * @param charset
     * @param VSTR
     * @throws DVSExportException 
     */
    public EBSARTExporter ( Path path, String charset, String VSTR ) throws DVSExportException {
        super ( path, charset, VSTR );
    }

    

    @Override
    public void doExport ( DVSModel dvsModel ) throws DVSExportException {
        // UVST falls back to VSTR on the first export and keeps that value afterwards. Later
        // exports therefore ignore changes to VSTR unless setUVST is called.
        if ( UVST == null ) {
            UVST = VSTR;
        }

        try {
            // Conversion changes the passed model. If it fails with InvalidDataException, nothing
            // is written.
            dvsModel.convert2EBSART ( ZVST, UVST );
            super.doExport ( dvsModel );
        } catch ( InvalidDataException ex ) {
            throw new DVSExportException ( ex );
        }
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
