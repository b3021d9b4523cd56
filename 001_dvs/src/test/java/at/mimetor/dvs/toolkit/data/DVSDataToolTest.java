/*
 * Runs the converter and tester jobs end to end inside the test JVM and checks the files they
 * write and the text they print. setUp gives each test fresh ref, tmp and input folders in a
 * temporary folder, sets the VSTR property to XY and writes PAKET as the only input file. It also
 * redirects stdout and stderr into one buffer, which printed() reads back; tearDown restores both
 * streams and clears every property the tests touch. convert and test put the profile option
 * first, while assertError calls the converter directly so it can leave that option out.
 */
package at.mimetor.dvs.toolkit.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs of dvsConverter and dvsTester, each run through DVSConverter.convert / DVSTester.test as their main does.
 */
public class DVSDataToolTest {

	/**
	 * A new folder tree is made for each test; newFolder refuses a name that already exists, so
	 * every dir() name within one test must differ.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** SART Paket with two Bestaende, as read and written by -i SART / -e SART */
	static final List<String> PAKET = Arrays.asList(
			"0ABXY01012401012412000000001TESTPAKET           ",
			"1ABXY010124PR000101EALI  ORDNUNG1            ",
			"3Erste Zeile",
			"3Zweite Zeile",
			"4ABXY00000004",
			"1ABXY010124PR000102EAL2T                     ",
			"3Nur eine Zeile",
			"4ABXY00000003",
			"9ABXY00000009");

	/**
	 * Holds both stdout and stderr; tests call out.reset() before a check so that output from an
	 * earlier call cannot satisfy contains().
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout, stderr;
	private String in, profile;

	@Before
	public void setUp() throws IOException {
		// XY shows up in every expected file name and record; wrongArguments clears it to get the
		// invalid-VSTR error.
		System.setProperty("at.mimetor.dvs.VSTR", "XY");
		// Cleared so each test starts with strict error handling; the tests for damaged data
		// switch it on themselves.
		System.clearProperty("at.mimetor.dvs.lenient.error.handling");
		System.setProperty("at.mimetor.dvs.ref.dir", tmp.newFolder("ref").toString());
		System.setProperty("at.mimetor.dvs.tmp.dir", tmp.newFolder("tmp").toString());
		in = tmp.newFolder("in").toString();
		// Tests that need damaged input overwrite this same file, so the folder still holds
		// exactly one paket.
		Files.write(Path.of(in, "paket1.txt"), PAKET);
		// newFile leaves the profile empty; it only has to exist for the -p option.
		profile = tmp.newFile("profile.properties").toString();
		stdout = System.out;
		stderr = System.err;
		// Autoflush and UTF-8 let printed() decode umlauts such as in "Bestände" right after each
		// call.
		PrintStream ps = new PrintStream(out, true, StandardCharsets.UTF_8);
		System.setOut(ps);
		System.setErr(ps);
	}

	@After
	public void tearDown() {
		System.setOut(stdout);
		System.setErr(stderr);
		for (String p : new String[] {"at.mimetor.dvs.VSTR", "at.mimetor.dvs.lenient.error.handling", "at.mimetor.dvs.ref.dir", "at.mimetor.dvs.tmp.dir"}) {
			System.clearProperty(p);
		}
	}

	private boolean convert(String... args) throws Exception {
		return DVSConverter.convert(withProfile(args));
	}

	private boolean test(String... args) throws Exception {
		return DVSTester.test(withProfile(args));
	}

	/**
	 * For example, ("-i", "SART") becomes ("-p", profile, "-i", "SART").
	 */
	private String[] withProfile(String... args) {
		List<String> l = new ArrayList<>(Arrays.asList("-p", profile));
		l.addAll(Arrays.asList(args));
		return l.toArray(new String[0]);
	}

	private String dir(String name) throws IOException {
		return tmp.newFolder(name).toString();
	}

	/** the one file below a folder */
	private static Path only(String dir) throws IOException {
		// Walks recursively, so files inside a nested folder structure count too; the assertion
		// message lists what was found when the count is not one.
		try (Stream<Path> s = Files.walk(Path.of(dir))) {
			List<Path> files = s.filter(Files::isRegularFile).collect(Collectors.toList());
			assertEquals(files.toString(), 1, files.size());
			return files.get(0);
		}
	}

	private static List<String> lines(Path p) throws IOException {
		return Files.readAllLines(p);
	}

	private String printed() {
		return out.toString(StandardCharsets.UTF_8);
	}

	// job 1
	@Test
	public void sartToSart() throws Exception {
		String o1 = dir("o1"), o2 = dir("o2"), o3 = dir("o3");
		assertTrue(convert("-i", "SART", "-ip", in, "-e", "SART", "-ep", o1));
		// The name is ddaus plus VSTR XY, eight digits, the running number 000001 and .utf.
		assertTrue(only(o1).getFileName().toString().matches("ddausXY\\.\\d{8}\\.000001\\.utf"));
		assertEquals(PAKET, lines(only(o1)));

		// A second copy gives two Pakete; with oneFilePerPaket they go to two files, the second
		// numbered 000002. minLineLength=20 pads "3Erste Zeile" (12 chars) with 8 spaces, while
		// longer lines stay as they are.
		Files.write(Path.of(in, "paket2.txt"), PAKET);
		assertTrue(convert("-i", "SART", "-ip", in, "-e", "SART", "-ep", o2, "-ea", "oneFilePerPaket=true,addCR=true,minLineLength=20,fileNamePrefix=PFX", "-ed", "IN", "-edt", "20240131"));
		assertEquals(2, Path.of(o2).toFile().list().length);
		String s = Files.readString(Path.of(o2, "ddeinXY.PFX.20240131.000002.utf"));
		assertTrue(s, s.startsWith(PAKET.get(0) + "\r\n" + PAKET.get(1) + "\r\n3Erste Zeile        \r\n"));

		assertTrue(convert("-i", "SART", "-ip", in, "-e", "SART", "-ep", o3, "-ea", "fileNameOldStyle=true", "-edt", "20240131"));
		// With the old-style name both Pakete share one file named from the day and month of -edt:
		// 2 × 9 = 18 lines.
		assertEquals(18, lines(Path.of(o3, "rmtXY.ddau3101.utf")).size());
	}

	// job 2
	@Test
	public void xmlPackages() throws Exception {
		// Each row holds the export type, the compression and the expected file suffix; each XML
		// package is then read back to SART and must equal PAKET.
		for (String[] t : new String[][] {{"XML5", "ZIP", ".xml.zip"}, {"XML4", "GZIP", ".xml.gz"}}) {
			String xml = dir(t[0]), back = dir(t[0] + "-SART");
			assertTrue(convert("-i", "SART", "-ip", in, "-e", t[0], "-ep", xml, "-ez", t[1]));
			assertTrue(only(xml).toString().endsWith(t[2]));
			boolean ok = convert("-i", t[0], "-ip", xml, "-e", "SART", "-ep", back);
			assertTrue(printed(), ok);
			assertEquals(PAKET, lines(only(back)));
		}
	}

	// job 3
	@Test
	public void sammelbestand() throws Exception {
		String sb = dir("sb"), back = dir("back");
		assertTrue(convert("-i", "SART", "-ip", in, "-e", "SAMMEL", "-ep", sb));
		// Indices 1 to 7 are both Bestaende with Vorsatz and Nachsatz, without the Kopfsatz at
		// index 0 or the Endesatz at index 8.
		assertEquals(PAKET.subList(1, 8), lines(only(sb)));
		// A Sammelbestand has no Kopfsatz, so ZVPA and UVPA must be given; the rebuilt Kopfsatz
		// gets new dates, so only its prefix is compared.
		assertTrue(convert("-i", "SAMMEL", "-ip", sb, "-ia", "ZVPA=AB,UVPA=XY", "-e", "SART", "-ep", back));
		List<String> l = lines(only(back));
		assertTrue(l.get(0).startsWith("0ABXY"));
		assertEquals(PAKET.subList(1, 9), l.subList(1, 9));
	}

	// job 4
	@Test
	public void einzelbestand() throws Exception {
		String ezs = dir("ezs"), ezb = dir("ezb"), back = dir("back");
		assertTrue(convert("-i", "SART", "-ip", in, "-e", "EZSART", "-ep", ezs, "-ea", "addLineFlags=false"));
		// With addLineFlags=false the leading '3' of each data line is dropped; the name comes
		// from AB, XY, PR, LI and the Ordnungsbegriff.
		assertEquals(Arrays.asList("Erste Zeile", "Zweite Zeile"), lines(Path.of(ezs, "dvs_AB_XY_PR_LI__ORDNUNG1.000001")));
		assertTrue(convert("-i", "EZSART", "-ip", ezs, "-ia", "ZVPA=AB", "-e", "SART", "-ep", back));
		List<String> l = lines(only(back)); // files sorted by name: L2 before LI
		assertEquals(PAKET.subList(6, 8), l.subList(2, 4));
		// The rebuilt Vorsatz has AEND(4), EBES(2) and EART(2) blank, which gives the 8 spaces
		// between PR and LI.
		assertTrue(l.get(4), l.get(4).startsWith("1ABXY") && l.get(4).endsWith("PR        LI  ORDNUNG1            "));
		assertEquals(PAKET.subList(2, 5), l.subList(5, 8));
		assertEquals("9ABXY00000009", l.get(8));

		// The file lands in PR/LI/XY, testFlag adds "t" after LI, zvob replaces ORDNUNG1, and line
		// flags are kept by default.
		assertTrue(convert("-i", "SART", "-ip", in, "-e", "EZBINARY", "-ep", ezb, "-ea", "useDirStruct=true,testFlag=true,zvob=ABC"));
		assertEquals(PAKET.subList(2, 4), lines(Path.of(ezb, "PR", "LI", "XY", "dvs_AB_XY_PR_LIt_ABC.000001")));
		assertTrue(test("-i", "EZBINARY", "-ip", ezb, "-ia", "ZVPA=AB,useDirStruct=true", "-v"));
		assertTrue(printed().contains("Bestände: 2"));
	}

	// job 5
	@Test
	public void empfangsbestaetigung() throws Exception {
		// Lenient handling lets the run go on past the wrong Nachsatz count, so confirmations are
		// still written.
		System.setProperty("at.mimetor.dvs.lenient.error.handling", "true");
		List<String> bad = new ArrayList<>(PAKET);
		// The first Bestand's Nachsatz now claims 5 lines where it has 4, and its confirmation
		// below carries code 150.
		bad.set(4, "4ABXY00000005");
		Files.write(Path.of(in, "paket1.txt"), bad);
		String eb = dir("eb"), ebx = dir("ebx");

		assertFalse(convert("-i", "SART", "-ip", in, "-e", "EBSART", "-ep", eb));
		List<String> l = lines(only(eb));
		// Kopfsatz, Vorsatz, one confirmation line per Bestand, Nachsatz and Endesatz give 6
		// lines.
		assertEquals(6, l.size());
		assertTrue(l.get(1), l.get(1).startsWith("199XY") && l.get(1).contains("DD        EB"));
		assertTrue(l.get(2), l.get(2).startsWith("3EB00000004150" + PAKET.get(0).substring(0, 5)));
		assertTrue(l.get(3), l.get(3).startsWith("3EB00000003000"));
		assertTrue(test("-i", "SART", "-ip", eb, "-v"));
		// The confirmation Bestand holds 4 lines: Vorsatz, two confirmations and Nachsatz.
		assertTrue(printed().contains("XY/99/DD/EB - 4 Zeile(n)"));

		assertFalse(convert("-i", "SART", "-ip", in, "-e", "EBXML4", "-ep", ebx));
		try (ZipFile zip = new ZipFile(only(ebx).toFile())) {
			assertEquals(3, zip.size());
			String eb1 = new String(zip.getInputStream(zip.getEntry("000001")).readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(eb1, eb1.contains("<FehlerCode>150</FehlerCode>"));
		}
	}

	// job 6
	@Test
	public void exportTemplate() throws Exception {
		// In the template the partner codes are empty, the ZVOB holds placeholders and HashWert
		// names an algorithm. The checks expect the second Bestand, which has a blank ZVOB, to get
		// PR-L2, and the hash to appear as 64 hex digits.
		Path template = tmp.newFile("template.xml").toPath();
		Files.writeString(template, "<dds:DatendrehscheibePaket xmlns:dds=\"http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd\">"
				+ "<dds:BestandsListe><dds:Bestand><dds:BestandsInfo>"
				+ "<dds:ZielpartnerCode></dds:ZielpartnerCode><dds:UrsprungspartnerCode></dds:UrsprungspartnerCode>"
				+ "<dds:ProjektKennzeichen></dds:ProjektKennzeichen><dds:ListKennzeichen></dds:ListKennzeichen>"
				+ "<dds:ZusaetzlOrdnungsbegriff>${PROJ}-${LIST}</dds:ZusaetzlOrdnungsbegriff><dds:ZusaetzlInfo>aus der Vorlage</dds:ZusaetzlInfo>"
				+ "</dds:BestandsInfo><dds:FileInfo><dds:Inhalt>text/plain</dds:Inhalt><dds:HashWert>SHA-256</dds:HashWert></dds:FileInfo>"
				+ "</dds:Bestand></dds:BestandsListe></dds:DatendrehscheibePaket>");
		String xml = dir("xml");
		assertTrue(convert("-i", "SART", "-ip", in, "-e", "XML5", "-ep", xml, "-etf", template.toString()));
		try (ZipFile zip = new ZipFile(only(xml).toFile())) {
			String info = new String(zip.getInputStream(zip.getEntry("ddXY.paketinfo.xml")).readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(info, info.contains("<dds:ZusaetzlOrdnungsbegriff>ORDNUNG1<") && info.contains("<dds:ZusaetzlOrdnungsbegriff>PR-L2<"));
			assertTrue(info, info.contains("<dds:ZusaetzlInfo>aus der Vorlage<") && info.contains("<dds:Inhalt>text/plain<"));
			assertTrue(info, info.matches("(?s).*<dds:HashWert>[0-9a-f]{64}</dds:HashWert>.*"));
		}
	}

	// job 7
	@Test
	public void tester() throws Exception {
		assertTrue(test("-i", "SART", "-ip", in, "-v"));
		assertTrue(printed().contains("Pakete: 1") && printed().contains("Bestände: 2"));

		System.setProperty("at.mimetor.dvs.lenient.error.handling", "true");
		List<String> broken = new ArrayList<>(PAKET);
		// L2 is left with its Vorsatz and one data line, which is the "2 Zeile(n)" expected below.
		broken.remove(7); // Nachsatz of the second Bestand
		Files.write(Path.of(in, "paket1.txt"), broken);
		out.reset();
		// With these flags only the faulty Bestand is listed, so LI must not appear.
		assertFalse(test("-i", "SART", "-ip", in, "-ve", "-d"));
		String s = printed();
		assertTrue(s, s.contains("XY/AB/PR/L2 - 2 Zeile(n) - ERROR") && s.contains("Nachsatz fehlt"));
		assertFalse(s, s.contains("XY/AB/PR/LI"));
		assertTrue(s, s.contains("Bestände: 2, davon fehlerhaft: 1"));
	}

	// job 8
	@Test
	public void wrongArguments() throws Exception {
		String o = dir("o");
		assertError("Missing required option: p", "-i", "SART", "-ip", in, "-e", "SART", "-ep", o);
		assertError("Import-Typ: [FOO]", "-p", profile, "-i", "FOO", "-ip", in, "-e", "SART", "-ep", o);
		assertError("Export-Typ: [BAR]", "-p", profile, "-i", "SART", "-ip", in, "-e", "BAR", "-ep", o);
		assertError("Kein Wert für Import-Pfad", "-p", profile, "-i", "SART", "-e", "SART", "-ep", o);
		assertError("Kein Wert für ZVPA", "-p", profile, "-i", "SAMMEL", "-ip", in, "-e", "SART", "-ep", o);
		assertError("Die Profil-Datei [nix.properties]", "-p", "nix.properties", "-i", "SART", "-ip", in, "-e", "SART", "-ep", o);
		System.clearProperty("at.mimetor.dvs.VSTR");
		assertError("Ungültiger VSTR [null]", "-p", profile, "-i", "SART", "-ip", in, "-e", "SART", "-ep", o);
		// None of the failing calls may have written a file.
		assertEquals(0, Path.of(o).toFile().list().length);
	}

	/**
	 * Each bad call must print its message and the usage text, and must show no stack trace.
	 */
	private void assertError(String message, String... args) throws Exception {
		out.reset();
		assertFalse(DVSConverter.convert(args));
		String s = printed();
		assertTrue(s, s.contains(message));
		assertTrue(s, s.contains("usage: dvsConverter.sh"));
		assertFalse(s, s.contains("Exception"));
	}

}
