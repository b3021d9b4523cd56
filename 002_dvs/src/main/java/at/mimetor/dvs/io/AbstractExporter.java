package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.model.DVSPaket;
import at.mimetor.dvs.util.DVSConstants;
import at.mimetor.dvs.util.DVSConstants.CompressionType;
import at.mimetor.dvs.util.DVSConstants.DirectionType;
import at.mimetor.dvs.util.DVSUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("javadoc")
public abstract class AbstractExporter implements DVSExporter {
    protected Path path;
    protected String VSTR;
    protected String charset = "UTF-8";
    protected CompressionType compressionType = CompressionType.NONE;
    protected DirectionType direction = DirectionType.OUT;
    protected Date date = new Date();
    protected int fileNo = 0;
    protected String fileNamePrefix = "";

    protected List<ExportListener> exportListener = new ArrayList<>();

    @Override
    public void doExport ( DVSModel dvsModel ) throws DVSExportException {
        Objects.requireNonNull ( dvsModel, "dvsModel must not be null" );
    }


    protected void exportPaket ( DVSPaket paket ) throws DVSExportException {
        for ( ExportListener listener : getExportListener() ) {
            listener.exportPaket ( paket );
        }
    }


    protected void exportBestand ( DVSBestand bestand ) throws DVSExportException {
        for ( ExportListener listener : getExportListener() ) {
            listener.exportBestand ( bestand );
        }
    }


    /**
     * Datei-Namen zusammensetzen
     * <code>dd&lt;io&gt;&lt;vstr&gt;.[&lt;fileNamePrefix&gt;.]&lt;date&gt;.&lt;no&gt;</code> für <code>oldStyle=false</code> und
     * <code>rmt&lt;vstr&gt;.&lt;exporttype&gt;[&lt;date&gt;]</code> für <code>oldStyle=true</code>:
     * <ul>
     * <li><code>&lt;io&gt;</code> = Richtung
     * <li><code>&lt;vstr&gt;</code>
     * <li><code>&lt;exporttype&gt;</code> = ddftp&lt;io&gt; | ddau
     * <li><code>&lt;date&gt;</code> = Datum
     * </ul>
     * Wird der Compression-Type gesetzt (siehe {@link #compressionType}), wird das entsprechende Suffix angehängt.<br>
     * <code>.utf</code> wird nur angehängt, wenn {@code withUTF == true} und {@link #charset} == "UTF-8",
     * <code>.xml</code> wird angehängt wenn {@code withXML == true}<br>
     * <b>Achtung: die Datei-Erzeugung ist hier nur vorbereitend, d.h. die Datei wird nicht angelegt!</b>
     * 
     * @param withUTF angehängtes Suffix .utf
     * @param withXML angehängtes Suffix .xml
     * @param oldStyle true wenn Dateinamen im alten Stil gebildet werden sollen
     * @return Dateiname inkl. Pfad
     * @throws DVSExportException
     */
    protected String constructFileName ( boolean withUTF, boolean withXML, boolean oldStyle ) throws DVSExportException {
        String name = "";
        if ( !oldStyle ) {
            name = "dd" + direction.getDirection() + VSTR + "." + (fileNamePrefix.length() > 0 ? fileNamePrefix + "." : "") + DVSConstants.FILE_DATE_FORMAT.format ( date ) + "." + DVSUtils.padLeft ( "" + ++fileNo, 6, '0' );
        }
        else {
            if ( direction == DirectionType.IN ) {
                name = "rmt" + VSTR + "." + "dd" + "ftp" + direction.getDirection();
            }
            else {
                name = "rmt" + VSTR + "." + "dd" + "au" + DVSConstants.FILE_DATE_OLD_STYLE_FORMAT.format ( date );
            }
        }
        if ( withUTF && charset.equals ( "UTF-8" ) ) {
            name += ".utf";
        }
        if ( withXML ) {
            name += ".xml";
        }

        switch ( compressionType ) {
            case ZIP :
            case GZIP :
                name += compressionType.toString();
                break;
        }

        if ( !path.toString().endsWith ( File.separator ) ) {
            name = File.separator + name;
        }

        for ( ExportListener listener : getExportListener() ) {
            listener.exportFile ( path.toString() + name );
        }
        // Achtung: Dateierzeugung ist hier nur vorbereitend, d.h. die Datei wird nicht angelegt!
        return path.toString() + name;
    }


    protected String constructFileName ( boolean withUTF, boolean withXML ) throws DVSExportException {
        return constructFileName ( withUTF, withXML, false );
    }


    /**
     * Datei-Namen zusammensetzen für EinzelBestandExporter
     * <code>&lt;fileNamePrefix|dvs&gt;_&lt;!empf&gt;_&lt;!sender&gt;_&lt;projekt&gt;_&lt;listKennzeichen&gt;&lt;t|_&gt;_&lt;zusaetzlOrdnungsbegriff&gt;.&lt;no&gt;</code>
     * Verzeichnis-Struktur: <code>&lt;projekt&gt;/&lt;listKennzeichen&gt;/&lt;sender&gt;</code>
     * 
     * @param b Bestand (siehe {@link at.mimetor.dvs.model.DVSBestand})
     * @param useDirStruct soll die Verzeichnis-Struktur verwendet werden
     * @param testFlag Test-Datei?
     * @param zvob falls nicht null wird dieser Wert zusaetzlOrdnungsbegriff Wert im Dateinamen verwendet
     * @return Dateiname inkl. Pfad
     * @throws IOException bei Dateizugriffsfehlern
     * @throws DVSExportException
     */
    protected String constructEinzelFileName ( DVSBestand b, boolean useDirStruct, boolean testFlag, String zvob ) throws IOException, DVSExportException {
        Path filePath = path;

        if ( zvob == null && b.getZusaetzlOrdnungsbegriff() != null ) {
            zvob = b.getZusaetzlOrdnungsbegriff();
        }
        if ( zvob != null && zvob.length() > 0 ) {
            zvob = DVSUtils.fullURLencode ( zvob );
        }

        String name = (fileNamePrefix.length() > 0 ? fileNamePrefix : "dvs") + "_" + b.getZielPartnerCode() + "_" + b.getUrsprungsPartnerCode() + "_" + b.getProjektKennzeichen() + "_" + b.getListKennzeichen() + (testFlag ? "t" : "_") + "_" + (zvob != null ? zvob : "") + "." + DVSUtils.padLeft ( "" + ++fileNo, 6, '0' );

        if ( useDirStruct ) {
            filePath = constructDirectory ( b, filePath );
        }

        if ( !filePath.toString().endsWith ( File.separator ) ) {
            name = File.separator + name;
        }

        for ( ExportListener listener : getExportListener() ) {
            listener.exportFile ( filePath.toString() + name );
        }
        // Achtung: Dateierzeugung ist hier nur vorbereitend, d.h. die Datei wird nicht angelegt!
        return filePath.toString() + name;
    }


    protected Path constructDirectory ( DVSBestand bestand, Path filePath ) throws IOException {
        Objects.requireNonNull ( bestand, "bestand must not be null" );

        String dirName = bestand.getProjektKennzeichen() + File.separator + bestand.getListKennzeichen() + File.separator + bestand.getUrsprungsPartnerCode();

        if ( !filePath.toString().endsWith ( File.separator ) ) {
            dirName = File.separator + dirName;
        }
        filePath = Paths.get ( filePath.toString() + dirName );
        if ( !Files.exists ( filePath ) ) {
            Files.createDirectories ( filePath );
        }
        return filePath;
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


    public String getVSTR () {
        return VSTR;
    }


    public Date getDate () {
        return date;
    }


    /**
     * @param date
     */
    public void setDate ( Date date ) {
        this.date = date;
    }


    /**
     * @return direction
     */
    public DirectionType getDirection () {
        return direction;
    }


    /**
     * @param direction
     */
    public void setDirection ( DirectionType direction ) {
        this.direction = direction;
    }


    /**
     * @return compressionType
     */
    public CompressionType getCompressionType () {
        return compressionType;
    }


    /**
     * @param zipType
     */
    public void setCompressionType ( CompressionType zipType ) {
        this.compressionType = zipType;
    }


    /**
     * fileNamePrefix
     * 
     * @return
     */
    public String getFileNamePrefix () {
        return fileNamePrefix;
    }


    /**
     * @param fileNamePrefix the fileNamePrefix to set
     */
    public void setFileNamePrefix ( String fileNamePrefix ) {
        if ( fileNamePrefix == null ) {
            fileNamePrefix = "";
        }
        this.fileNamePrefix = fileNamePrefix;
    }


    /**
     * @return the exportListener
     */
    public List<ExportListener> getExportListener () {
        return exportListener;
    }


    public void addExportListener ( ExportListener listener ) {
        exportListener.add ( listener );
    }


    /**
     * Export-Layer (Paket/Bestand)
     */
    public static enum ExportLevel {
        PAKET,
        BESTAND

    }

}
