package at.mimetor.dvs.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSBestandSART;
import at.mimetor.dvs.model.DVSEmpfangsBestaetigungSART;
import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.model.DVSPaket;
import at.mimetor.dvs.model.InvalidDataException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * SART Pakete, Sammel- und Einzelbestaende: Export und wieder Import.
 */
public class SARTImportExportTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static final List<String> LINES1 = Arrays.asList ( "zeile eins", "zeile zwei \u00e4\u00f6\u00fc" );
    static final List<String> LINES2 = Arrays.asList ( "nur eine zeile" );

    @Before
    public void setUp () {
        System.clearProperty ( "at.mimetor.dvs.lenient.error.handling" );
    }


    /**
     * Paket aus zwei SART Einzelbestand-Dateien (ohne Satzkennzeichen), wie es der Toolkit-Import EZSART liefert.
     */
    static DVSModel einzelbestandModel ( Path dir ) throws Exception {
        Files.write ( dir.resolve ( "dvs_11_22_AB_CD__.000001" ), LINES1, StandardCharsets.UTF_8 );
        Files.write ( dir.resolve ( "dvs_11_22_AB_EF__ORD1.000002" ), LINES2, StandardCharsets.UTF_8 );
        EinzelBestandImporter importer = new EinzelBestandImporter ( dir, "VS", "11", "22" );
        importer.setSart ( true );
        return importer.doImport();
    }


    static List<String> lines ( DVSBestand b ) throws IOException {
        try ( BufferedReader r = new BufferedReader ( new InputStreamReader ( b.getDataLocation().getInputStream(), StandardCharsets.UTF_8 ) ) ) {
            return r.lines().collect ( Collectors.toList() );
        }
    }


    static List<String> flagged ( List<String> lines ) {
        return lines.stream().map ( l -> "3" + l ).collect ( Collectors.toList() );
    }


    static void assertSameBestand ( DVSBestand exp, DVSBestand act ) {
        assertFalse ( act.getErrorList().toString(), act.isErroneous() );
        assertEquals ( exp.getZielPartnerCode(), act.getZielPartnerCode() );
        assertEquals ( exp.getUrsprungsPartnerCode(), act.getUrsprungsPartnerCode() );
        assertEquals ( exp.getProjektKennzeichen(), act.getProjektKennzeichen() );
        assertEquals ( exp.getListKennzeichen(), act.getListKennzeichen() );
        assertEquals ( exp.getZusaetzlOrdnungsbegriff(), act.getZusaetzlOrdnungsbegriff() );
    }


    @Test
    public void sapakExportIsReadBackBySapakImporter () throws Exception {
        DVSModel model = einzelbestandModel ( tmp.newFolder().toPath() );
        Path file = tmp.getRoot().toPath().resolve ( "paket.sart" );
        new SAPAKExporter ( file, "VS" ).doExport ( model );

        DVSModel back = new SAPAKImporter ( file.toString() ).doImport();
        assertEquals ( 1, back.getPaketCount() );
        DVSPaket p = back.getPakete().get ( 0 );
        assertFalse ( p.getErrorList().toString(), p.isErroneous() );
        assertEquals ( "11", p.getZielPartnerCode() );
        assertEquals ( "22", p.getUrsprungsPartnerCode() );
        assertEquals ( model.getPakete().get ( 0 ).getSatzAnzahl(), p.getSatzAnzahl() );
        assertEquals ( 2, p.getBestandCount() );
        List<DVSBestand> exp = model.getPakete().get ( 0 ).getBestandListe();
        for ( int i = 0; i < 2; i++ ) {
            assertSameBestand ( exp.get ( i ), p.getBestandListe().get ( i ) );
            // split data keeps the line flags
            assertEquals ( flagged ( lines ( exp.get ( i ) ) ), lines ( p.getBestandListe().get ( i ) ) );
        }
    }


    @Test
    public void sammelbestandExportIsReadBackIntoPaketOfZvpaUvpa () throws Exception {
        DVSModel model = einzelbestandModel ( tmp.newFolder().toPath() );
        Path file = tmp.getRoot().toPath().resolve ( "sammel.sart" );
        new SASBExporter ( file.toString(), "VS" ).doExport ( model );
        assertTrue ( Files.readAllLines ( file ).get ( 0 ).startsWith ( "1" ) );

        SASBImporter importer = new SASBImporter ( file.toString(), "33", "44" );
        importer.setSplitData ( false );
        DVSPaket p = importer.doImport().getPakete().get ( 0 );
        assertEquals ( "33", p.getZielPartnerCode() );
        assertEquals ( "44", p.getUrsprungsPartnerCode() );
        assertEquals ( model.getPakete().get ( 0 ).getSatzAnzahl(), p.getSatzAnzahl() );
        assertEquals ( 2, p.getBestandCount() );
        assertSameBestand ( model.getPakete().get ( 0 ).getBestandListe().get ( 1 ), p.getBestandListe().get ( 1 ) );
    }


    @Test
    public void einzelbestandExportWithLineFlagsIsReadBackAsEzsart () throws Exception {
        DVSModel model = einzelbestandModel ( tmp.newFolder().toPath() );
        Path out = tmp.newFolder().toPath();
        new SAEBExporter ( out.toString(), "VS" ).doExport ( model );
        assertEquals ( flagged ( LINES2 ), Files.readAllLines ( out.resolve ( "dvs_11_22_AB_EF__ORD1.000002" ) ) );

        EinzelBestandImporter importer = new EinzelBestandImporter ( out, "VS", "11", "22" );
        importer.setSart ( true );
        importer.setLineFlags ( true );
        DVSPaket p = importer.doImport().getPakete().get ( 0 );
        assertEquals ( 2, p.getBestandCount() );
        assertEquals ( model.getPakete().get ( 0 ).getSatzAnzahl(), p.getSatzAnzahl() );
        assertSameBestand ( model.getPakete().get ( 0 ).getBestandListe().get ( 0 ), p.getBestandListe().get ( 0 ) );
        assertEquals ( LINES1.size() + 2, p.getBestandListe().get ( 0 ).getSatzAnzahl() );
    }


    @Test
    public void ebSartLinesAreReadBackAsEmpfangsBestaetigung () throws Exception {
        DVSModel model = einzelbestandModel ( tmp.newFolder().toPath() );
        Path file = tmp.getRoot().toPath().resolve ( "eb.sart" );
        new EBSARTExporter ( file, "VS" ).doExport ( model );

        DVSPaket p = new SAPAKImporter ( file.toString() ).doImport().getPakete().get ( 0 );
        assertEquals ( "99", p.getZielPartnerCode() );
        DVSBestandSART eb = (DVSBestandSART) p.getBestandListe().get ( 0 );
        assertTrue ( eb.isEmpfangsBestaetigung() );
        List<DVSEmpfangsBestaetigungSART> ebList = eb.getEBList();
        assertEquals ( 2, ebList.size() );
        DVSEmpfangsBestaetigungSART e = ebList.get ( 1 );
        assertTrue ( e.getErrorList().isEmpty() );
        assertEquals ( "000", e.getFECO() );
        assertEquals ( LINES2.size() + 2, e.getSatzAnzahl() );
        assertEquals ( "11", e.getPaketZielPartnerCode() );
        assertEquals ( "EF", e.getListKennzeichen() );
        assertEquals ( "ORD1", e.getZusaetzlOrdnungsbegriff() );
    }


    @Test
    public void wrongSatzAnzahlInEndesatzFailsUnlessLenient () throws Exception {
        DVSModel model = einzelbestandModel ( tmp.newFolder().toPath() );
        Path file = tmp.getRoot().toPath().resolve ( "paket.sart" );
        new SAPAKExporter ( file, "VS" ).doExport ( model );
        List<String> l = Files.readAllLines ( file );
        String ende = l.get ( l.size() - 1 );
        l.set ( l.size() - 1, ende.substring ( 0, 5 ) + "00000099" );
        Files.write ( file, l );

        try {
            new SAPAKImporter ( file.toString() ).doImport();
            fail ( "SANZ error expected" );
        } catch (DVSImportException ex) {
            assertTrue ( ex.getCause().getCause() instanceof InvalidDataException );
            assertTrue ( ex.getMessage(), ex.getMessage().contains ( "Satzanzahl 99" ) );
        }
        System.setProperty ( "at.mimetor.dvs.lenient.error.handling", "true" );
        DVSPaket p = new SAPAKImporter ( file.toString() ).doImport().getPakete().get ( 0 );
        assertTrue ( p.isErroneous() );
        assertEquals ( 99, p.getSatzAnzahlExpected() );
    }

}
