package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSModel;

/**
 * Import des DVS Datenformates
 */
public interface DVSImporter {

    public DVSModel doImport () throws DVSImportException;

}
