/*
 * Contract for writing a DVSModel out, which fails with DVSExportException.
 */
package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSModel;

public interface DVSExporter {
    public void doExport ( DVSModel dvsModel ) throws DVSExportException;

}
