/*
 * Holds one error found in DVS data: an error code, a second code of type DAORG_FECO, the line and
 * column where it occurred, a fatal flag and a message. The constructors fill these fixed fields,
 * and the data location and an attached object are set afterwards through their setters.
 */
package at.mimetor.dvs.model;

import at.mimetor.dvs.util.DVSConstants.DAORG_FECO;
import at.mimetor.dvs.util.DVSConstants.DVS_ERROR;

public class DVSError {

    private DVS_ERROR dvsError;
    private DAORG_FECO feco;
    private String message;
    private long errorLine;
    private long errorColumn;
    /**
     * Defaults to false. Only the constructors that take a boolean can make an error fatal, and no
     * setter changes it afterwards.
     */
    private boolean fatal = false;
    private DVSDataLocation dataLocation;
    private Object errorObject;

    public DVSError(DVS_ERROR dvsError, DAORG_FECO feco, long errorLine, long errorColumn) {
        this(dvsError, feco, errorLine, errorColumn, false);
    }

    /**
     * This constructor, and the four-argument one that delegates here, use dvsError.toString() as
     * the message, so dvsError must not be null for them.
     */
    public DVSError(DVS_ERROR dvsError, DAORG_FECO feco, long errorLine, long errorColumn, boolean fatal) {
        this(dvsError, feco, errorLine, errorColumn, fatal, dvsError.toString());
    }

    public DVSError(DVS_ERROR dvsError, DAORG_FECO feco, long errorLine, long errorColumn, String message) {
        this(dvsError, feco, errorLine, errorColumn, false, message);
    }

    /**
     * Every constructor ends here, and dataLocation and errorObject stay null until their setters
     * are called.
     */
    public DVSError(DVS_ERROR dvsError, DAORG_FECO feco, long errorLine, long errorColumn, boolean fatal, String message) {
        this.dvsError = dvsError;
        this.feco = feco;
        this.errorLine = errorLine;
        this.errorColumn = errorColumn;
        this.fatal = fatal;
        this.message = message;
    }

    public DVS_ERROR getDvsError() {
        return dvsError;
    }

    public DAORG_FECO getFECO() {
        return feco;
    }

    public long getErrorLine() {
        return errorLine;
    }

    public long getErrorColumn() {
        return errorColumn;
    }

    public boolean isFatal() {
        return fatal;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DVSDataLocation getDataLocation() {
        return dataLocation;
    }

    public void setDataLocation(DVSDataLocation dataLocation) {
        this.dataLocation = dataLocation;
    }

    public Object getErrorObject() {
        return errorObject;
    }

    public void setErrorObject(Object errorObject) {
        this.errorObject = errorObject;
    }
}
