package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSBestandSART;
import at.mimetor.dvs.model.DVSPaket;
import at.mimetor.dvs.model.DVSPaketSART;
import at.mimetor.dvs.model.InvalidDataException;
import at.mimetor.dvs.parser.DVSParseException;
import at.mimetor.dvs.util.DVSUtils;

import java.io.IOException;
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


    /**
     * Ein Paket, das nicht aus SART stammt (z.B. XML), wird mit SART Bestaenden derselben Daten geschrieben.
     */
    @Override
    protected void exportPaket ( DVSPaket paket ) throws DVSExportException {
        if ( paket instanceof DVSPaketSART ) {
            super.exportPaket ( paket );
            return;
        }
        try {
            DVSPaketSART p = new DVSPaketSART ( paket.getZielPartnerCode(), paket.getUrsprungsPartnerCode(), paket.getErstellungsDatum() );
            p.setSendeDatum ( paket.getSendeDatum() );
            p.setSendeZeit ( paket.getSendeZeit() );
            p.setPaketBezeichnung ( paket.getPaketBezeichnung() );
            for ( DVSBestand b : paket.getBestandListe() ) {
                if ( b.isErroneous() ) {
                    continue;
                }
                DVSBestandSART s = new DVSBestandSART ( b.getZielPartnerCode(), b.getUrsprungsPartnerCode(), b.getErstellungsDatum(), b.getProjektKennzeichen(), b.getListKennzeichen() );
                s.setAenderungsDienstNummer ( b.getAenderungsDienstNummer() );
                s.setEingabeBestandsNummer ( b.getEingabeBestandsNummer() );
                s.setEingabeArt ( b.getEingabeArt() );
                s.setTestKennzeichen ( b.getTestKennzeichen() );
                s.setKomprimierungsCode ( b.getKomprimierungsCode() );
                s.setZusaetzlOrdnungsbegriff ( b.getZusaetzlOrdnungsbegriff() );
                s.setCharset ( b.getCharset() );
                s.setDataLocation ( b.getDataLocation() );
                // Vorsatz und Nachsatz zaehlen mit
                s.setSatzAnzahl ( s.countLines() + 2 );
                p.addBestand ( s );
                p.setSatzAnzahl ( p.getSatzAnzahl() + s.getSatzAnzahl() );
            }
            super.exportPaket ( p );
        } catch (java.text.ParseException | InvalidDataException | IOException | DVSParseException ex) {
            throw new DVSExportException ( ex );
        }
    }

}
