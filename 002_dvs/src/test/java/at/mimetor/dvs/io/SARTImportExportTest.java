/*
 * Builds a two-Bestand SART model from Einzelbestand files in a temporary folder, writes it with
 * each SART exporter (Paket, Sammelbestand, Einzelbestand, Empfangsbestaetigung, binary
 * Einzelbestand) and reads it back with the matching importer, comparing partner codes,
 * Kennzeichen, Satzanzahl and data lines. The static helpers einzelbestandModel, lines, flagged,
 * openHandles and assertSameBestand are also called by the XML Paket tests. Further tests cover
 * lenient error handling, byte offsets of Bestaende in LF and CRLF files, and how the
 * CharacterValidator treats umlauts. Lenient mode is a JVM-wide system property, so setUp clears
 * it before each test.
 */
package at.mimetor.dvs.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSBestandSART;
import at.mimetor.dvs.model.DVSEmpfangsBestaetigungSART;
import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.model.DVSPaket;
import at.mimetor.dvs.model.InvalidDataException;
import at.mimetor.dvs.parser.LineReader;
import at.mimetor.dvs.parser.SARTParser;
import at.mimetor.dvs.parser.validator.CharacterValidator;
import at.mimetor.dvs.util.DVSConstants.SARTType;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * SART Pakete, Sammel- und Einzelbestaende: Export und wieder Import.
 */
public class SARTImportExportTest {

    /**
     * A fresh folder per test, deleted afterwards; tests write output both into new subfolders and
     * directly into its root.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Data lines of the two input files; the umlauts in the first must survive UTF-8 writing,
     * export and import unchanged.
     */
    static final List<String> LINES1 = Arrays.asList ( "zeile eins", "zeile zwei \u00e4\u00f6\u00fc" );
    static final List<String> LINES2 = Arrays.asList ( "nur eine zeile" );

    @Before
    public void setUp () {
        // Some tests switch on lenient error handling through this system property and leave it
        // set; clearing it here keeps every other test strict, whatever the run order.
        System.clearProperty ( "at.mimetor.dvs.lenient.error.handling" );
    }


    /**
     * Paket aus zwei SART Einzelbestand-Dateien (ohne Satzkennzeichen), wie es der Toolkit-Import EZSART liefert.
     */
    static DVSModel einzelbestandModel ( Path dir ) throws Exception {
        // The second file name carries the Listkennzeichen EF and the ordering term ORD1 that the
        // Empfangsbestaetigung test expects for the second Bestand.
        Files.write ( dir.resolve ( "dvs_11_22_AB_CD__.000001" ), LINES1, StandardCharsets.UTF_8 );
        Files.write ( dir.resolve ( "dvs_11_22_AB_EF__ORD1.000002" ), LINES2, StandardCharsets.UTF_8 );
        // The round trips later expect 11 as target and 22 as origin partner code on the Paket
        // built here.
        EinzelBestandImporter importer = new EinzelBestandImporter ( dir, "VS", "11", "22" );
        importer.setSart ( true );
        return importer.doImport();
    }


    static List<String> lines ( DVSBestand b ) throws IOException {
        // Reads the whole data of a Bestand from its data location as UTF-8 lines without line
        // ends; try-with-resources closes the stream, so reading leaves no handle open.
        try ( BufferedReader r = new BufferedReader ( new InputStreamReader ( b.getDataLocation().getInputStream(), StandardCharsets.UTF_8 ) ) ) {
            return r.lines().collect ( Collectors.toList() );
        }
    }


    static List<String> flagged ( List<String> lines ) {
        // Puts the data flag 3 in front of each line, e.g. "zeile eins" becomes "3zeile eins",
        // which is how exported data lines are expected to look.
        return lines.stream().map ( l -> "3" + l ).collect ( Collectors.toList() );
    }


    /**
     * Handles that this process holds open on the file (Linux /proc/self/fd).
     */
    static long openHandles ( Path file ) throws IOException {
        // Each entry of /proc/self/fd is a symbolic link to what that descriptor has open, so
        // counting the links that resolve to the absolute path gives the handles on that file; the
        // listing stream is closed so its own directory handle does not linger.
        try ( Stream<Path> fds = Files.list ( Paths.get ( "/proc/self/fd" ) ) ) {
            return fds.filter ( fd -> {
                try {
                    return Files.readSymbolicLink ( fd ).equals ( file.toAbsolutePath() );
                } catch (IOException ex) {
                    return false; // closed meanwhile, e.g. the handle of this listing
                }
            } ).count();
        }
    }


    static void assertSameBestand ( DVSBestand exp, DVSBestand act ) {
        // The error list is the failure message, so a broken Bestand shows why; then partner codes
        // and the project, list and additional ordering fields must match.
        assertFalse ( act.getErrorList().toString(), act.isErroneous() );
        assertEquals ( exp.getZielPartnerCode(), act.getZielPartnerCode() );
        assertEquals ( exp.getUrsprungsPartnerCode(), act.getUrsprungsPartnerCode() );
        assertEquals ( exp.getProjektKennzeichen(), act.getProjektKennzeichen() );
        assertEquals ( exp.getListKennzeichen(), act.getListKennzeichen() );
        assertEquals ( exp.getZusaetzlOrdnungsbegriff(), act.getZusaetzlOrdnungsbegriff() );
    }


    @Test
    public void sapakExportIsReadBackBySapakImporter () throws Exception {
        // The Paket file written by SAPAKExporter must come back as one error-free Paket with the
        // same partner codes, Satzanzahl and both Bestaende in order.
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
        // The input Bestaende hold bare lines while the read-back ones keep the 3 flag, so the
        // expected side is flagged before comparing.
        for ( int i = 0; i < 2; i++ ) {
            assertSameBestand ( exp.get ( i ), p.getBestandListe().get ( i ) );
            // split data keeps the line flags
            assertEquals ( flagged ( lines ( exp.get ( i ) ) ), lines ( p.getBestandListe().get ( i ) ) );
        }
    }


    @Test
    public void sammelbestandExportIsReadBackIntoPaketOfZvpaUvpa () throws Exception {
        // A Sammelbestand file carries no Paket header, so the importer builds the Paket from the
        // codes it is given: target 33 and origin 44, not the exported 11 and 22.
        DVSModel model = einzelbestandModel ( tmp.newFolder().toPath() );
        Path file = tmp.getRoot().toPath().resolve ( "sammel.sart" );
        new SASBExporter ( file.toString(), "VS" ).doExport ( model );
        // The file begins directly with a line flagged 1, not with a Paket line.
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


    /**
     * SAEBExporter writes one file per Bestand under its input file name with flagged lines;
     * reading them back with setLineFlags(true) must strip the flags again.
     */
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
        // The first Bestand has two data lines, so its Satzanzahl is 2 + 2 = 4: the data lines
        // plus two further records.
        assertEquals ( LINES1.size() + 2, p.getBestandListe().get ( 0 ).getSatzAnzahl() );
    }


    @Test
    public void ebSartLinesAreReadBackAsEmpfangsBestaetigung () throws Exception {
        DVSModel model = einzelbestandModel ( tmp.newFolder().toPath() );
        Path file = tmp.getRoot().toPath().resolve ( "eb.sart" );
        // EBSARTExporter writes an Empfangsbestaetigung for the model; read back as a SART Paket
        // it yields one Bestand listing an entry per exported Bestand, here 2.
        new EBSARTExporter ( file, "VS" ).doExport ( model );

        DVSPaket p = new SAPAKImporter ( file.toString() ).doImport().getPakete().get ( 0 );
        // The receipt Paket goes to partner 99, not to one of the model's codes.
        assertEquals ( "99", p.getZielPartnerCode() );
        DVSBestandSART eb = (DVSBestandSART) p.getBestandListe().get ( 0 );
        assertTrue ( eb.isEmpfangsBestaetigung() );
        List<DVSEmpfangsBestaetigungSART> ebList = eb.getEBList();
        assertEquals ( 2, ebList.size() );
        DVSEmpfangsBestaetigungSART e = ebList.get ( 1 );
        assertTrue ( e.getErrorList().isEmpty() );
        assertEquals ( "000", e.getFECO() );
        // The second Bestand had one data line, so its receipt entry reports 1 + 2 = 3 records,
        // with FECO expected as 000.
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
        // Keeps the first five characters of the last line (the Endesatz) and replaces the rest by
        // 00000099, so the file claims 99 records it does not hold.
        l.set ( l.size() - 1, ende.substring ( 0, 5 ) + "00000099" );
        Files.write ( file, l );

        // In strict mode the import fails; the InvalidDataException arrives wrapped twice, and the
        // message names the wrong count.
        try {
            new SAPAKImporter ( file.toString() ).doImport();
            fail ( "SANZ error expected" );
        } catch (DVSImportException ex) {
            assertTrue ( ex.getCause().getCause() instanceof InvalidDataException );
            assertTrue ( ex.getMessage(), ex.getMessage().contains ( "Satzanzahl 99" ) );
        }
        // With the lenient property set the same file imports, the Paket is only marked erroneous,
        // and the expected count 99 is kept.
        System.setProperty ( "at.mimetor.dvs.lenient.error.handling", "true" );
        DVSPaket p = new SAPAKImporter ( file.toString() ).doImport().getPakete().get ( 0 );
        assertTrue ( p.isErroneous() );
        assertEquals ( 99, p.getSatzAnzahlExpected() );
    }



    @Test
    public void einzelbestandBinaryExportCopiesEachFileAndClosesIt () throws Exception {
        Path in = tmp.newFolder().toPath();
        DVSModel model = einzelbestandModel ( in );
        Path out = tmp.newFolder().toPath();
        // EinzelBestandExporter copies each Bestand into its own file, 2 here; afterwards no
        // handle on the first input file may remain.
        new EinzelBestandExporter ( out, "VS" ).doExport ( model );
        assertEquals ( 2, out.toFile().list().length );
        assertEquals ( 0, openHandles ( in.resolve ( "dvs_11_22_AB_CD__.000001" ) ) );
    }


    @Test
    public void lenientPaketKopfsatzAfterBestandVorsatzEndsTheOldPaket () throws Exception {
        System.setProperty ( "at.mimetor.dvs.lenient.error.handling", "true" );
        Path file = tmp.getRoot().toPath().resolve ( "paket.sart" );
        // The second 0 line starts a new Paket while the first Bestand is still open; in lenient
        // mode that ends the old Paket with an error instead of failing the import.
        Files.write ( file, Arrays.asList ( "0ABXY01012401012412000000001", "1ABXY010124PR000101EALI",
                "0ABXY01012401012412000000002", "1ABXY010124PR000102EAL2", "3Zeile", "4ABXY00000003", "9ABXY00000005" ) );
        List<DVSPaket> gemeldet = new ArrayList<>();
        SAPAKImporter importer = new SAPAKImporter ( file.toString() );
        // The listener collects each Paket as it is reported, so the test also sees the broken
        // first one.
        importer.addImportListener ( new ImportListener() {
            public void importFile ( String fileName, int fileNo, int fileTotal ) {
            }
            public void importPaket ( DVSPaket paket ) {
                gemeldet.add ( paket );
            }
            public void importBestand ( DVSBestand bestand ) {
            }
        } );
        importer.doImport();
        // Two Pakete reported: the cut-off first one erroneous, the second complete and without
        // errors.
        assertEquals ( 2, gemeldet.size() );
        assertTrue ( gemeldet.get ( 0 ).isErroneous() );
        assertFalse ( gemeldet.get ( 1 ).getErrorList().toString(), gemeldet.get ( 1 ).isErroneous() );
    }


    /**
     * Without split data a Bestand is a byte range of its file, so the offsets must follow the line end of each file.
     */
    @Test
    public void byteOffsetsFollowTheLineEndOfEachFile () throws Exception {
        SARTParser parser = new SARTParser ( SARTType.PAKET );
        // The same Paket is written once with CRLF and once with LF; all characters are ASCII, so
        // the string index equals the byte offset: 28 + 2 + 23 + 2 = 55 for CRLF, 28 + 1 + 23 + 1
        // = 53 for LF.
        for ( String lineEnd : new String[] { "\r\n", "\n" } ) {
            Path file = tmp.newFile().toPath();
            // The trailing empty element makes the text end with a line end as well.
            String text = String.join ( lineEnd, "0ABXY01012401012412000000001", "1ABXY010124PR000101EALI", "3Zeile", "4ABXY00000003", "9ABXY00000005", "" );
            Files.write ( file, text.getBytes ( StandardCharsets.UTF_8 ) );
            DVSBestandSART b = (DVSBestandSART) parser.parse ( new FileDataLocation ( file ) ).getPakete().get ( 0 ).getBestandListe().get ( 0 );
            assertEquals ( text.indexOf ( "3Zeile" ), b.getOffSetStart() );
            // The size covers the 6 characters of the line without its line end.
            assertEquals ( "3Zeile".length(), b.getSize() );
        }

        // skipped lines count as well
        List<Long> offsets = new ArrayList<>();
        // The callback receives text, number and byte offset of each line the reader reports.
        LineReader lr = new LineReader ( new ByteArrayInputStream ( "ab\ncde\nf\n".getBytes ( StandardCharsets.UTF_8 ) ), ( line, no, offset ) -> offsets.add ( offset ) );
        // Lines before 3 are not reported, but their bytes still count: "ab" plus newline is 3 and
        // "cde" plus newline is 4, so the third line starts at 7.
        lr.setSkipTil ( 3 );
        lr.start();
        assertEquals ( Arrays.asList ( 7L ), offsets );
    }


    @Test
    public void characterValidatorTakesUmlautsInEveryCharsetSpelling () throws Exception {
        for ( String charset : new String[] { "Cp850", "iso-8859-1", "utf-8" } ) {
            // A null result means the line is valid; umlauts and sharp s must pass whether the
            // charset is spelled Cp850, iso-8859-1 or utf-8.
            assertNull ( charset, new CharacterValidator ( charset ).isLineValid ( "Gr\u00fc\u00dfe \u00c4rger", 1, 0 ) );
        }
        // a control character stays invalid
        assertNotNull ( new CharacterValidator ( "IBM850" ).isLineValid ( "x\u0084", 1, 0 ) );
    }

}
