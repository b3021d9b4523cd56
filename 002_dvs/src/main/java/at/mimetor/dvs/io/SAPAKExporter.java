package at.mimetor.dvs.io;

import at.mimetor.dvs.util.DVSUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Export von SART Paketen in eine Datei oder (bei einem Verzeichnis) in neu benannte Dateien.
 */
public class SAPAKExporter extends AbstractSARTExporter {

    /**
     * @param path Datei oder Verzeichnis
     * @param VSTR
     * @throws DVSExportException
     */
    public SAPAKExporter ( String path, String VSTR ) throws DVSExportException {
        this ( Paths.get ( path ), VSTR );
    }


    /**
     * @param path Datei oder Verzeichnis
     * @param charset
     * @param VSTR
     * @throws DVSExportException
     */
    public SAPAKExporter ( String path, String charset, String VSTR ) throws DVSExportException {
        this ( Paths.get ( path ), charset, VSTR );
    }


    /**
     * @param path Datei oder Verzeichnis
     * @param VSTR
     * @throws DVSExportException
     */
    public SAPAKExporter ( Path path, String VSTR ) throws DVSExportException {
        this ( path, "UTF-8", VSTR );
    }


    /**
     * @param path Datei oder Verzeichnis
     * @param charset
     * @param VSTR
     * @throws DVSExportException
     */
    public SAPAKExporter ( Path path, String charset, String VSTR ) throws DVSExportException {
        if ( !Files.isDirectory ( path ) && path.toAbsolutePath().getParent() != null && !Files.isDirectory ( path.toAbsolutePath().getParent() ) ) {
            throw new DVSExportException ( DVSUtils.getMessage ( "error.path.invalid", path.toString() ) );
        }
        this.path = path;
        this.charset = charset;
        this.VSTR = VSTR;
    }

}
