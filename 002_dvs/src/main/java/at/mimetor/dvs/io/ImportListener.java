package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSPaket;

/**
 * Listener notified during the import of DVS data
 */
public interface ImportListener {

    /**
     * Called for each data file before it is imported.
     * @param fileName
     * @param fileNo number of the file (starting with 1)
     * @param fileTotal number of files to import
     */
    void importFile(String fileName, int fileNo, int fileTotal);

    /**
     * Called for a Paket after it was imported.
     * @param paket
     */
    void importPaket(DVSPaket paket);

    /**
     * Called for a Bestand after it was imported.
     * @param bestand
     */
    void importBestand(DVSBestand bestand);

}
