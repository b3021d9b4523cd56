/*
 * Checked exception for failed imports, as declared by DVSImporter.doImport; its constructors
 * mirror those of Exception.
 */
package at.mimetor.dvs.io;

@SuppressWarnings("javadoc")
public class DVSImportException extends Exception {

    private static final long serialVersionUID = 1L;

    public DVSImportException () {
    }


    /**
     * @param message
     */
    public DVSImportException ( String message ) {
        super ( message );
    }


    /**
     * @param message
     * @param cause
     */
    public DVSImportException ( String message, Throwable cause ) {
        super ( message, cause );
    }


    /**
     * @param cause
     */
    public DVSImportException ( Throwable cause ) {
        super ( cause );
    }


    /**
     * Only passes through: the result is the detail message, or the cause's toString when the
     * exception was built from a cause alone, or null.
     */
    @Override
    public String getMessage () {
        return super.getMessage();
    }
}
