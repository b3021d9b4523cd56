package at.mimetor.dvs.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.model.DVSPaket;
import at.mimetor.dvs.util.DVSConstants.XMLType;

import java.nio.file.Path;
import java.util.List;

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
    }

}
