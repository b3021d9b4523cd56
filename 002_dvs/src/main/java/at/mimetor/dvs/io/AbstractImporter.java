/*
 * Base for importers: it keeps the source path, charset, pattern, a list of import listeners and a
 * retain-data flag, and its default doImport returns a new empty DVSModel for subclasses to
 * override.
 */
package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSModel;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractImporter implements DVSImporter {
    protected Path path;
    protected String charset;
    protected String pattern;
    /**
     * Listeners are kept in the order they were added; the getter hands out this same list, so
     * callers can change it, and duplicates or null entries are kept.
     */
    protected List<ImportListener> importListener = new ArrayList<>();

    protected boolean retainData = true;

    /**
     * {@inheritDoc}
     */
    @Override
    public DVSModel doImport () throws DVSImportException {
        // Builds a fresh empty model on each call and never returns null.
        return new DVSModel();
    }


    /**
     * @return the path
     */
    public Path getPath () {
        return path;
    }


    public String getCharset () {
        return charset;
    }


    public String getPattern () {
        return pattern;
    }


    public void setPattern ( String pattern ) {
        this.pattern = pattern;
    }


    /**
     * @return the importListener
     */
    public List<ImportListener> getImportListener () {
        return importListener;
    }


    public void addImportListener ( ImportListener listener ) {
        importListener.add ( listener );
    }


    /**
     * @return the retainData
     */
    public boolean isRetainData () {
        return retainData;
    }


    /**
     * @param retainData the retainData to set
     */
    public void setRetainData ( boolean retainData ) {
        this.retainData = retainData;
    }

}
