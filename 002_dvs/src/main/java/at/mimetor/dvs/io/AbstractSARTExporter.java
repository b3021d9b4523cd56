/*
 * Writes a DVS model as SART text lines. For each Paket it writes a Kopfsatz, then for each
 * Bestand a Vorsatz, the Bestand body and a Nachsatz, and closes the Paket with an Endesatz. The
 * body is either the Bestand's stored data lines streamed through a chain of line filters, or its
 * in-memory EB records. All output goes through the shared curWriter, which getWriter opens
 * lazily: a directory path gets a generated file name, while any other path is written as one
 * single file. With oneFilePerPaket, each new Paket closes the current file and opens the next
 * one.
 */
package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSBestandSART;
import at.mimetor.dvs.model.DVSDataLocation;
import at.mimetor.dvs.model.DVSEmpfangsBestaetigungSART;
import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.model.DVSPaket;
import at.mimetor.dvs.parser.DVSParseException;
import at.mimetor.dvs.parser.LineHandler;
import at.mimetor.dvs.parser.LineReader;
import at.mimetor.dvs.parser.filter.AppendStringFilter;
import at.mimetor.dvs.parser.filter.LineFilter;
import at.mimetor.dvs.parser.filter.LineInflater;
import at.mimetor.dvs.parser.filter.PrependStringFilter;
import at.mimetor.dvs.util.DVSConstants;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSARTExporter extends AbstractExporter {
    protected boolean addLineFlags = true;
    protected boolean addCR = false;
    protected int minLineLength = 0;
    protected String lineEnd = "\n";
    protected boolean fileNameOldStyle = false;
    protected boolean oneFilePerPaket = false;

    protected Writer curWriter = null;
    protected DVSBestandSART curBestand = null;

    /**
     * Extra filters added by addLineFilter; they run on every streamed Bestand after the built-in
     * flag and length filters and before the line end.
     */
    protected List<LineFilter> lineFilterList = new ArrayList<>();

    @Override
    public void doExport ( DVSModel dvsModel ) throws DVSExportException {
        super.doExport ( dvsModel );
        try {
            List<DVSPaket> lp = dvsModel.getPakete();
            for ( DVSPaket paket : lp ) {
                // Erroneous Pakete are left out completely, so listeners get no notice of them and
                // no lines are written.
                if ( paket.isErroneous() ) {
                    continue;
                }
                exportPaket ( paket );
            }
            if ( curWriter != null ) {
                curWriter.flush();
                curWriter.close();
            }
        } catch (IOException ex) {
            throw new DVSExportException ( ex );
        } finally {
            // also after an error; the next export starts with a new writer
            if ( curWriter != null ) {
                // The normal path may already have closed the writer; closing a closed stream
                // again has no effect, so this second close is harmless.
                try {
                    curWriter.close();
                } catch (IOException ex) {
                    // the export has failed already
                }
                curWriter = null;
            }
        }
    }


    @Override
    protected void exportPaket ( DVSPaket paket ) throws DVSExportException {
        try {
            super.exportPaket ( paket );
            // The writer is fetched with PAKET level before the Kopfsatz is written, because that
            // is the only point where oneFilePerPaket can switch to a new file.
            Writer writer = getWriter ( ExportLevel.PAKET );
            exportPaketKopfsatz ( paket, writer );

            List<DVSBestand> lb = paket.getBestandListe();
            for ( DVSBestand bestand : lb ) {
                if ( bestand.isErroneous() ) {
                    continue;
                }
                if ( bestand instanceof DVSBestandSART ) {
                    curBestand = (DVSBestandSART) bestand;
                    exportBestand ( (DVSBestandSART) bestand );
                }
                else {
                    // One non-SART Bestand aborts the whole export, and whatever was written
                    // before it stays in the output.
                    throw new DVSParseException ( "No SART Bestand object provided." );
                }
            }
            exportPaketEndesatz ( paket, writer );
        } catch (IOException | DVSParseException ex) {
            throw new DVSExportException ( ex );
        }
    }


    @SuppressWarnings("resource")
    protected void exportBestand ( DVSBestandSART bestand ) throws DVSExportException {
        try {
            super.exportBestand ( bestand );
            // With BESTAND level the writer is never switched, so every Bestand lands in the file
            // of its Paket.
            final Writer writer = getWriter ( ExportLevel.BESTAND );
            exportBestandVorsatz ( bestand, writer );
            if ( !bestand.isEmpfangsBestaetigung() ) {
                // handleLine may only throw DVSParseException, so a write failure is wrapped here
                // and unwrapped again in the catch below.
                LineReader lr = new LineReader ( bestand.getDataLocation().getInputStream(), bestand.getCharset(), new LineHandler() {
                    @Override
                    public boolean handleLine ( String line, long lineNumber, long byteOffset ) throws DVSParseException {
                        try {
                            writer.write ( line );
                        } catch (IOException ex) {
                            throw new DVSParseException ( ex );
                        }
                        return true;
                    }
                } );
                try {
                    // The Satzkennzeichen is put in front only when flags are enabled and the
                    // Bestand's lines do not already carry them.
                    if ( isAddLineFlags(bestand) ) {
                        lr.addLineFilter ( new PrependStringFilter ( DVSConstants.DAORG_Satzkennzeichen.DATENSATZ.toString() ) );
                    }
                    // A value of 0 or less adds no LineInflater. The filters are added in this
                    // order: flag prefix, inflater, user filters, line end.
                    if ( minLineLength > 0 ) {
                        lr.addLineFilter ( new LineInflater ( minLineLength ) );
                    }
                    for ( LineFilter lf : lineFilterList ) {
                        lr.addLineFilter ( lf );
                    }
                    lr.addLineFilter ( new AppendStringFilter ( lineEnd ), true );

                    // A Bestand with no positive line end is read from the start: lineEnd 0 gives
                    // skip 0. With lineStart 5 and lineEnd 120, lines are skipped up to 5 and read
                    // up to 120.
                    long skipTil = (bestand.getLineEnd() > 0) ? bestand.getLineStart() : 0;
                    lr.setSkipTil ( skipTil );
                    long readTil = bestand.getLineEnd();
                    lr.setReadTil ( readTil );
                    lr.start();
                } catch (DVSParseException ex) {
                    // An IOException from the writer is restored to its own type, and any other
                    // parse error becomes an IOException; both end as a DVSExportException.
                    if ( ex.getCause() instanceof IOException ) {
                        throw (IOException) ex.getCause();
                    }
                    else {
                        throw new IOException ( ex );
                    }
                } finally {
                    lr.close();
                }
            }
            else {// EB is in Memory
                // EB records are kept in memory, so they are formatted one by one instead of being
                // read from a data location.
                List<DVSEmpfangsBestaetigungSART> ebList = bestand.getEBList();
                for ( DVSEmpfangsBestaetigungSART eb : ebList ) {
                    exportEmpfangsBestaetigung ( eb, writer );
                }
            }
            exportBestandNachsatz ( bestand, writer );
        } catch (IOException | DVSParseException ex) {
            throw new DVSExportException ( ex );
        }
    }


    /**
     * @param p
     * @param writer
     * @throws IOException
     */
    protected void exportPaketKopfsatz ( DVSPaket p, Writer writer ) throws IOException {
        writer.write ( SARTFormatter.formatPaketKopfsatz ( p ) + lineEnd );
    }


    /**
     * @param p
     * @param writer
     * @throws IOException
     */
    protected void exportPaketEndesatz ( DVSPaket p, Writer writer ) throws IOException {
        writer.write ( SARTFormatter.formatPaketEndesatz ( p ) + lineEnd );
    }


    /**
     * @param b
     * @param writer
     * @throws IOException
     */
    protected void exportBestandVorsatz ( DVSBestand b, Writer writer ) throws IOException {
        writer.write ( SARTFormatter.formatBestandVorsatz ( b ) + lineEnd );
    }


    /**
     * @param b
     * @param writer
     * @throws IOException
     */
    protected void exportBestandNachsatz ( DVSBestand b, Writer writer ) throws IOException {
        writer.write ( SARTFormatter.formatBestandNachsatz ( b ) + lineEnd );
    }


    /**
     * @param eb
     * @param writer
     * @throws IOException
     */
    protected void exportEmpfangsBestaetigung ( DVSEmpfangsBestaetigungSART eb, Writer writer ) throws IOException {
        // Erroneous EB records are dropped silently; the Bestand's other records are still
        // written.
        if ( eb.isErroneous() ) {
            return;
        }
        writer.write ( SARTFormatter.formatEmpfangsBestaetigung ( eb ) + lineEnd );
    }


    /**
     * Returns the current writer created by {@code path}<br>
     * 
     * @return
     * @throws IOException
     * @throws DVSExportException
     */
    protected Writer getWriter ( ExportLevel level ) throws IOException, DVSExportException {
        if ( curWriter == null ) {
            // A directory gets a generated file name, so several files can be created in it.
            if ( Files.isDirectory ( path ) ) {
                curWriter = getWriter ( getFileDataLocation() );
            }
            else { // One FileWriter because we got a file as path
                // A single file cannot be split, so per-Paket files are turned off on this
                // exporter. The flag stays false for later exports too.
                oneFilePerPaket = false;
                curWriter = getWriter ( new FileDataLocation ( path ) );
            }
        }
        else {
            // The first Paket already gets a fresh writer from the branch above, so only later
            // Pakete close the old file and open a new one here.
            if ( oneFilePerPaket && level == ExportLevel.PAKET ) {
                curWriter.flush();
                curWriter.close();
                curWriter = getWriter ( getFileDataLocation() );
            }
        }
        return curWriter;
    }


    protected Writer getWriter ( DVSDataLocation dl ) throws IOException {
        // Characters are encoded with the exporter's charset and buffered before they reach the
        // data location's stream.
        return new OutputStreamWriter ( new BufferedOutputStream ( dl.getOutputStream() ), charset );
    }


    protected FileDataLocation getFileDataLocation () throws IOException, DVSExportException {
        // withUTF is true, so ".utf" is added whenever the charset is "UTF-8". In the new naming
        // style each call also increments fileNo, so each generated file gets the next number.
        String fName = constructFileName ( true, false, isFileNameOldStyle() );
        return new FileDataLocation ( fName );
    }


    public void addLineFilter ( LineFilter lineFilter ) {
        this.lineFilterList.add ( lineFilter );
    }


    /**
     * @return addCR
     */
    public boolean isAddCR () {
        return addCR;
    }


    /**
     * @param addCR the addCR to set
     */
    public void setAddCR ( boolean addCR ) {
        // lineEnd is used by every record writer and by the AppendStringFilter, so set this before
        // exporting to get CR/LF endings everywhere.
        this.addCR = addCR;
        if ( addCR ) {
            lineEnd = "\r\n";
        }
        else {
            lineEnd = "\n";
        }
    }


    /**
     * @param b bestand die geprüft werden soll
     * @return addLineFlags
     */
    public boolean isAddLineFlags ( DVSBestandSART b ) {
        // Example: with addLineFlags true and a Bestand that already has line flags, this returns
        // false, so no prefix is added twice.
        return addLineFlags && !b.hasLineFlags();
    }


    /**
     * @return addLineFlags
     */
    public boolean getAddLineFlags () {
        return addLineFlags;
    }


    /**
     * @param addLineFlags the addLineFlags to set
     */
    public void setAddLineFlags ( boolean addLineFlags ) {
        this.addLineFlags = addLineFlags;
    }


    /**
     * @return the oneFilePerPaket
     */
    public boolean isOneFilePerPaket () {
        return oneFilePerPaket;
    }


    /**
     * @param oneFilePerPaket the oneFilePerPaket to set
     */
    public void setOneFilePerPaket ( boolean oneFilePerPaket ) {
        this.oneFilePerPaket = oneFilePerPaket;
    }


    /**
     * MIN_LINE_LENGTH
     * 
     * @return
     */
    public int getMinLineLength () {
        return minLineLength;
    }


    /**
     * MIN_LINE_LENGTH
     * 
     * @param minLineLength the minLineLength to set
     */
    public void setMinLineLength ( int minLineLength ) {
        this.minLineLength = minLineLength;
    }


    /**
     * {@see #fileNameOldStyle}
     * 
     * @return the fileNameOldStyle
     */
    public boolean isFileNameOldStyle () {
        return fileNameOldStyle;
    }


    /**
     * {@see #fileNameOldStyle}
     * 
     * @param fileNameOldStyle
     */
    public void setFileNameOldStyle ( boolean fileNameOldStyle ) {
        this.fileNameOldStyle = fileNameOldStyle;
    }

}
