/*
 * Checked exception for failed exports, as declared by DVSExporter.doExport; its four constructors
 * mirror those of Exception for message and cause.
 */
package at.mimetor.dvs.io;

public class DVSExportException extends Exception {

    /**
     * Serialization id kept fixed at 1.
     */
    private static final long serialVersionUID = 1L;

    public DVSExportException () {
    }


    /**
     * @param message
     */
    public DVSExportException ( String message ) {
        super ( message );
    }


    /**
     * @param message
     * @param cause
     */
    public DVSExportException ( String message, Throwable cause ) {
        super ( message, cause );
    }


    /**
     * @param cause
     */
    public DVSExportException ( Throwable cause ) {
        super ( cause );
    }

}
