/*
 * Exports a SART Paket as an XML Paket for XSD 1.5 and 1.4 and reads it back, using the model and
 * helpers of SARTImportExportTest. A second test corrupts the date elements inside an exported zip
 * and expects the 1.4 import to mark Paket and Bestand erroneous. A third draws XML reference
 * numbers from two threads and expects no duplicates. setUp clears lenient mode and points the
 * reference directory property at the test's temporary root.
 */
package at.mimetor.dvs.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.model.DVSPaket;
import at.mimetor.dvs.util.DVSConstants.XMLType;
import at.mimetor.dvs.util.DVSUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * XML Paket: Export und wieder Import, fuer XSD 1.5 und 1.4.
 */
public class XMLPAKImportExportTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp () {
        System.clearProperty ( "at.mimetor.dvs.lenient.error.handling" );
        // Each test gets a fresh temporary root, so nothing kept in the reference directory
        // carries over between tests.
        System.setProperty ( "at.mimetor.dvs.ref.dir", tmp.getRoot().toString() );
    }


    @Test
    public void xmlPaketV15IsReadBack () throws Exception {
        roundTrip ( XMLType.XSD15 );
    }


    @Test
    public void xmlPaketV14IsReadBack () throws Exception {
        roundTrip ( XMLType.XSD14 );
    }


    /**
     * The source is a SART Paket read without splitting, so every Bestand is the byte range of the SART file
     * (FileDataLocation offsets) and the XML Bestand holds exactly its data lines.
     */
    private void roundTrip ( XMLType xmlType ) throws Exception {
        Path sart = tmp.getRoot().toPath().resolve ( "paket.sart" );
        // The SART Paket is exported and imported again without split data, so the XML exporter
        // reads its Bestaende as byte ranges of that file.
        new SAPAKExporter ( sart, "VS" ).doExport ( SARTImportExportTest.einzelbestandModel ( tmp.newFolder().toPath() ) );
        SAPAKImporter sartImporter = new SAPAKImporter ( sart.toString() );
        sartImporter.setSplitData ( false );
        DVSModel model = sartImporter.doImport();

        Path out = tmp.newFolder().toPath();
        XMLPAKExporter exporter = new XMLPAKExporter ( out, "VS" );
        exporter.setXmlType ( xmlType );
        exporter.doExport ( model );

        XMLPAKImporter importer = new XMLPAKImporter ( out );
        importer.setXmlType ( xmlType );
        DVSModel back = importer.doImport();
        // The model error list is the failure message, so schema or parse errors show when this
        // fails.
        assertFalse ( back.getErrorList().toString(), back.isErraneous() );
        assertEquals ( 1, back.getPaketCount() );
        DVSPaket p = back.getPakete().get ( 0 );
        assertFalse ( p.getErrorList().toString(), p.isErroneous() );
        assertEquals ( "11", p.getZielPartnerCode() );
        assertEquals ( "22", p.getUrsprungsPartnerCode() );
        List<DVSBestand> exp = model.getPakete().get ( 0 ).getBestandListe();
        assertEquals ( 2, p.getBestandCount() );
        SARTImportExportTest.assertSameBestand ( exp.get ( 0 ), p.getBestandListe().get ( 0 ) );
        SARTImportExportTest.assertSameBestand ( exp.get ( 1 ), p.getBestandListe().get ( 1 ) );
        // the SART data lines keep their line flags
        assertEquals ( SARTImportExportTest.flagged ( SARTImportExportTest.LINES1 ), SARTImportExportTest.lines ( p.getBestandListe().get ( 0 ) ) );
        assertEquals ( SARTImportExportTest.flagged ( SARTImportExportTest.LINES2 ), SARTImportExportTest.lines ( p.getBestandListe().get ( 1 ) ) );
        // the package file is not held open after reading
        assertEquals ( 0, SARTImportExportTest.openHandles ( out.resolve ( out.toFile().list() [0] ) ) );
    }


    @Test
    public void xmlPaketV14SchemaErrorsAreReported () throws Exception {
        Path zip = tmp.getRoot().toPath().resolve ( "paket.xml.zip" );
        XMLPAKExporter exporter = new XMLPAKExporter ( zip, "VS" );
        exporter.setXmlType ( XMLType.XSD14 );
        exporter.doExport ( SARTImportExportTest.einzelbestandModel ( tmp.newFolder().toPath() ) );
        // no xs:date as Sendedatum and as every Erstellungsdatum (Paketkopf and Bestaende)
        Path bad = tmp.newFolder().toPath().resolve ( "paket.xml.zip" );
        // Each entry is copied under its name with an x inserted after every Sendedatum and
        // Erstellungsdatum start tag, which makes those values invalid as xs:date; ISO-8859-1 maps
        // each byte to one char and back, so all other bytes stay unchanged whatever encoding the
        // entries use.
        try ( ZipFile in = new ZipFile ( zip.toFile() ); ZipOutputStream zos = new ZipOutputStream ( Files.newOutputStream ( bad ) ) ) {
            for ( ZipEntry e : Collections.list ( in.entries() ) ) {
                String data = new String ( in.getInputStream ( e ).readAllBytes(), StandardCharsets.ISO_8859_1 );
                zos.putNextEntry ( new ZipEntry ( e.getName() ) );
                zos.write ( data.replace ( "<Sendedatum>", "<Sendedatum>x" ).replace ( "<Erstellungsdatum>", "<Erstellungsdatum>x" )
                        .getBytes ( StandardCharsets.ISO_8859_1 ) );
            }
        }
        XMLPAKImporter importer = new XMLPAKImporter ( bad );
        importer.setXmlType ( XMLType.XSD14 );
        // The importer is given VS, the same value that was passed to the exporter.
        importer.setVSTR ( "VS" );
        DVSPaket p = importer.doImport().getPakete().get ( 0 );
        // The Paket header and the first Bestand both carry a bad date, so both must be erroneous.
        assertTrue ( p.isErroneous() );
        assertTrue ( p.getBestandListe().get ( 0 ).isErroneous() );
    }


    @Test
    public void concurrentReferenceNumbersAreUnique () throws Exception {
        // One Bestand shared by both threads, so both draw numbers for the same codes.
        DVSBestand bestand = new DVSBestand ( "11", "22", "AB", "CD" );
        Set<String> refs = ConcurrentHashMap.newKeySet();
        ExecutorService pool = Executors.newFixedThreadPool ( 2 );
        List<Future<?>> jobs = new ArrayList<>();
        // Two threads draw 100 numbers each into a concurrent set; any duplicate would leave it
        // below 2 * 100 = 200 entries.
        for ( int t = 0; t < 2; t++ ) {
            jobs.add ( pool.submit ( () -> {
                for ( int i = 0; i < 100; i++ ) {
                    refs.add ( DVSUtils.createXMLReferenzNummer ( bestand ).toString() );
                }
                return null;
            } ) );
        }
        // get waits for each job and rethrows any exception raised inside it.
        for ( Future<?> job : jobs ) {
            job.get();
        }
        pool.shutdown();
        assertEquals ( 200, refs.size() );
    }

}
