package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSPaket;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Paths;

/**
 * Export von SART Einzelbestaenden: jeder Bestand in eine eigene Datei (siehe {@link #constructEinzelFileName}),
 * nur mit seinen Datensaetzen (mit Satzkennzeichen, wenn {@code addLineFlags} gesetzt ist).
 */
public class SAEBExporter extends AbstractSARTExporter {
    private boolean testFlag = false;
    private boolean useDirStruct = false;
    private String zvob = null;

    /**
     * @param path Verzeichnis
     * @param VSTR
     */
    public SAEBExporter ( String path, String VSTR ) {
        this ( path, "UTF-8", VSTR );
    }


    /**
     * @param path Verzeichnis
     * @param charset
     * @param VSTR
     */
    public SAEBExporter ( String path, String charset, String VSTR ) {
        this.path = Paths.get ( path );
        this.charset = charset;
        this.VSTR = VSTR;
        // Satzkennzeichen der gelesenen Zeilen entfernen, wenn keine gewuenscht sind
        addLineFilter ( ( line, lineNumber, offset ) -> (!addLineFlags && curBestand.hasLineFlags() && line.length() > 0) ? line.substring ( 1 ) : line );
    }


    /**
     * je Bestand eine neue Datei
     */
    @Override
    protected Writer getWriter ( ExportLevel level ) throws IOException, DVSExportException {
        if ( level == ExportLevel.BESTAND ) {
            if ( curWriter != null ) {
                curWriter.flush();
                curWriter.close();
            }
            curWriter = getWriter ( new FileDataLocation ( constructEinzelFileName ( curBestand, useDirStruct, testFlag, zvob ) ) );
        }
        return curWriter;
    }


    @Override
    protected void exportPaketKopfsatz ( DVSPaket p, Writer writer ) throws IOException {
        // Einzelbestand: nur Datensaetze
    }


    @Override
    protected void exportPaketEndesatz ( DVSPaket p, Writer writer ) throws IOException {
        // Einzelbestand: nur Datensaetze
    }


    @Override
    protected void exportBestandVorsatz ( DVSBestand b, Writer writer ) throws IOException {
        // Einzelbestand: nur Datensaetze
    }


    @Override
    protected void exportBestandNachsatz ( DVSBestand b, Writer writer ) throws IOException {
        // Einzelbestand: nur Datensaetze
    }


    /**
     * Verzeichnisstruktur erzeugen
     * 
     * @param useDirStruct
     */
    public void setUseDirStruct ( boolean useDirStruct ) {
        this.useDirStruct = useDirStruct;
    }


    /**
     * @param testFlag the testFlag to set
     */
    public void setTestFlag ( boolean testFlag ) {
        this.testFlag = testFlag;
    }


    /**
     * Alternativen String zur Identifikation des Bestandes
     * 
     * @param zvob the zvob to set
     */
    public void setZVOB ( String zvob ) {
        this.zvob = zvob;
    }

}
