package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSPaket;

/**
 * Listener notified during the export of DVS data
 */
public interface ExportListener {

    /**
     * Called for a data file during export.
     * @param fileName
     */
    void exportFile(String fileName) throws DVSExportException;

    /**
     * Called for a Paket during export.
     * @param paket
     * @throws DVSExportException
     */
    void exportPaket(DVSPaket paket) throws DVSExportException;

    /**
     * Called for a Bestand during export.
     * @param bestand
     * @throws DVSExportException
     */
    void exportBestand(DVSBestand bestand) throws DVSExportException;

}
