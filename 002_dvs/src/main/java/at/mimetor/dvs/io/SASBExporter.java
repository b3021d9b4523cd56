package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSPaket;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Paths;

/**
 * Export von SART Sammelbestaenden: die Bestaende mit Vor- und Nachsatz, ohne Paket Kopf- und Endesatz.
 */
public class SASBExporter extends AbstractSARTExporter {

    /**
     * @param path Datei oder Verzeichnis
     * @param VSTR
     */
    public SASBExporter ( String path, String VSTR ) {
        this ( path, "UTF-8", VSTR );
    }


    /**
     * @param path Datei oder Verzeichnis
     * @param charset
     * @param VSTR
     */
    public SASBExporter ( String path, String charset, String VSTR ) {
        this.path = Paths.get ( path );
        this.charset = charset;
        this.VSTR = VSTR;
    }


    @Override
    protected void exportPaketKopfsatz ( DVSPaket p, Writer writer ) throws IOException {
        // Sammelbestand: kein Paket Kopfsatz
    }


    @Override
    protected void exportPaketEndesatz ( DVSPaket p, Writer writer ) throws IOException {
        // Sammelbestand: kein Paket Endesatz
    }

}
