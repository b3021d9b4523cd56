/*
 * Tests RegelTool's CSV import and listing and how RegelEnum resolves stored values. A lookup
 * takes the most specific row matching Mandant, Projekt and List, and falls back to a default
 * where nothing is stored. A second import replaces the first, and a file with any bad line stores
 * nothing and fails with RM13. Each test starts with only Mandant t1 stored; the cleanup also
 * resets the counter that one file-name placeholder uses.
 */
package at.mimetor.dvs.common.config;

import static at.mimetor.dvs.common.ToolTestSupport.CTX;
import static at.mimetor.dvs.common.ToolTestSupport.REGEL_HEADER;
import static at.mimetor.dvs.common.ToolTestSupport.csv;
import static at.mimetor.dvs.common.ToolTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import at.mimetor.dvs.common.ToolTestSupport;
import at.mimetor.dvs.common.dao.IMandantDao;
import at.mimetor.dvs.common.entity.Mandant;
import at.mimetor.dvs.common.events.EventCodeEnum;
import at.mimetor.dvs.common.exception.DVSBaseException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RegelToolTest {

	/**
	 * Rule name with its trailing separator, so NAME + ";;;\"alle\"" leaves Mandant, Projekt and
	 * List empty.
	 */
	private static final String NAME = "\"em.dateiname.sarteinzelbestand\";";

	private final RegelTool tool = (RegelTool) CTX.getBean("regelTool");

	@Before
	public void setUp() throws Exception {
		// Cleans up first, so rows left by an aborted run cannot block inserting t1.
		tearDown();
		((IMandantDao) CTX.getBean("mandantDao")).insert(new Mandant("t1", "Regel-Test", "u", "p", true, new Date()));
	}

	@After
	public void tearDown() throws Exception {
		ToolTestSupport.emptyTables();
		// The LFDNR_zz.test parameter backs the %LFDNR_zz.test:4% placeholder; removing it lets
		// the expected 0001 hold on every run.
		ToolTestSupport.sql("DELETE FROM protokoll WHERE text LIKE '%regeln-test%'", "DELETE FROM system_parameter WHERE key = 'LFDNR_zz.test'");
	}

	/**
	 * true lists the defaults through listdefault, false the stored rules through list.
	 */
	private String list(boolean defaults) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (defaults) {
			tool.listdefault(out);
		} else {
			tool.list(out);
		}
		return text(out);
	}

	private void insertFails(InputStream is) {
		try {
			tool.insert(is, "regeln-test-bad.csv");
			fail("RM13 expected");
		} catch (DVSBaseException e) {
			assertEquals(EventCodeEnum.RM13, e.getEvent().getEventCode());
		}
	}

	@Test
	public void insertListAndGetValue() throws Exception {
		// The first file includes all.ftp.server; the second leaves it out, changes "genau" to
		// "genauer" and adds two rules.
		tool.insert(csv(REGEL_HEADER, "\"all.verz.dvs\";;;;\"/srv/dvs\"", NAME + ";;;\"alle\"", NAME + "\"t1\";;;\"mandant\"",
				NAME + ";\"p1\";;\"proj\"", NAME + "\"t1\";\"p1\";;\"mandant-proj\"", NAME + "\"t1\";\"p1\";\"l1\";\"genau\"",
				"\"all.ftp.server\";;;;\"weg\""), "regeln-test-1.csv");
		// second file: one value changed, all.ftp.server gone, a new one
		tool.insert(csv(REGEL_HEADER, "\"all.verz.dvs\";;;;\"/srv/dvs\"", NAME + ";;;\"alle\"", NAME + "\"t1\";;;\"mandant\"",
				NAME + ";\"p1\";;\"proj\"", NAME + "\"t1\";\"p1\";;\"mandant-proj\"", NAME + "\"t1\";\"p1\";\"l1\";\"genauer\"",
				"\"im.codepage.sarteinzelbestand\";\"t1\";;;\"UTF-8\"",
				"\"em.dateiname.sartsammelbestand\";;;;\"%VERZ_DVS%/%MANDANT%_%PROJ%_%LIST%_%PARTNER%_%START_DATUM:yyyyMMdd%_"
						+ "%AKT_DATUM:yyyy%_%LFDNR:3%_%LFDNR_zz.test:4%\""), "regeln-test-2.csv");

		// Lookups trace to rows: t1/p1/l1 hits the exact row; t1/p1/l2 falls to the t1+p1 row;
		// t9/p1 to the p1-only row; t1/p2 to the t1 row; t9/p9 to the row with nothing set.
		RegelEnum name = RegelEnum.EM_DATEINAME_SARTEINZELBESTAND;
		assertEquals("genauer", name.getValue("t1", "p1", "l1"));
		assertEquals("mandant-proj", name.getValue("t1", "p1", "l2"));
		assertEquals("proj", name.getValue("t9", "p1", "l1"));
		assertEquals("mandant", name.getValue("t1", "p2", "l2"));
		assertEquals("UTF-8", RegelEnum.IM_CODEPAGE_SARTEINZELBESTAND.getValue("t1", null, null));
		assertEquals("alle", name.getValue("t9", "p9", null));
		// Dropped by the second import, so no value remains.
		assertEquals(null, RegelEnum.ALL_FTP_SERVER.getValue(null, null, null));
		// all.ftp.port was never imported, yet yields "21" as its default.
		assertEquals("21", RegelEnum.ALL_FTP_PORT.getValue("t1", null, null));
		assertEquals("/srv/dvs/vstrt1/temp", RegelEnum.ALL_VERZ_TEMP.getValueWithReplacement("t1", null, null, null, null));

		// Month 0 is January, so START_DATUM formats as "20240102"; AKT_DATUM uses today's year,
		// computed here.
		Date date = new GregorianCalendar(2024, 0, 2).getTime();
		String year = Integer.toString(new GregorianCalendar().get(GregorianCalendar.YEAR));
		RegelEnum sammel = RegelEnum.EM_DATEINAME_SARTSAMMELBESTAND;
		// Each call advances both counters by one and pads them to their width: 001 and 0001
		// first, then 002 and 0002.
		assertEquals("/srv/dvs/t1_p1_l1_XY_20240102_" + year + "_001_0001", sammel.getValueWithReplacement("t1", "p1", "l1", "XY", date));
		assertEquals("/srv/dvs/t1_p1_l1_XY_20240102_" + year + "_002_0002", sammel.getValueWithReplacement("t1", "p1", "l1", "XY", date));

		String stored = list(false);
		// Two valid lines and an invalid port "x": nothing is stored, so the listing and the port
		// default stay as they were.
		insertFails(csv(REGEL_HEADER, "\"all.ftp.port\";;;;\"2121\"", NAME + "\"t1\";;;\"neu\"", "\"all.ftp.port\";;;;\"x\""));
		assertEquals(stored, list(false));
		assertEquals("21", RegelEnum.ALL_FTP_PORT.getValue(null, null, null));

		String[] lines = stored.split("\r?\n");
		// The header plus the eight rules of the second file.
		assertEquals(9, lines.length);
		assertEquals(REGEL_HEADER, lines[0].replace("\"", ""));
		assertEquals(true, Arrays.asList(lines).contains(NAME + "\"t1\";\"p1\";\"l1\";\"genauer\""));
		assertEquals(true, Arrays.asList(lines).contains("\"im.codepage.sarteinzelbestand\";\"t1\";;;\"UTF-8\""));
		assertEquals(false, stored.contains("all.ftp.server"));
		String[] defaults = list(true).split("\r?\n");
		// The default listing has the header plus one line per RegelEnum constant.
		assertEquals(RegelEnum.values().length + 1, defaults.length);
		assertEquals(true, Arrays.asList(defaults).contains("\"all.ftp.port\";;;;\"21\""));
	}

	@Test
	public void eachBadLineIsRejectedWithItsCode() throws Exception {
		// Bad lines: four fields, an unknown name, Mandant t11 or t9, ar.frist.tage for a Mandant,
		// Projekt p11 or List l11, Projekt or List on all.ftp.port, codepage "UTF8", or an empty
		// value.
		String[][] cases = {
				{"RM01", "\"all.ftp.port\";;;\"21\""},
				{"RM02", "\"gibt.es.nicht\";;;;\"x\""},
				{"RM03", "\"all.ftp.port\";\"t11\";;;\"21\""},
				{"RM04", "\"ar.frist.tage\";\"t1\";;;\"30\""},
				{"RM05", NAME + ";\"p11\";;\"x\""},
				{"RM06", "\"all.ftp.port\";;\"p1\";;\"21\""},
				{"RM07", NAME + ";;\"l11\";\"x\""},
				{"RM08", "\"all.ftp.port\";;;\"l1\";\"21\""},
				{"RM09", "\"im.codepage.sarteinzelbestand\";;;;\"UTF8\""},
				{"RM10", "\"all.ftp.port\";;;;"},
				{"RM11", "\"all.ftp.port\";\"t9\";;;\"21\""}};
		for (String[] c : cases) {
			ToolTestSupport.EventCodes events = new ToolTestSupport.EventCodes();
			try {
				// Each file first sets port 2121 for t1 validly, then the bad line.
				insertFails(csv(REGEL_HEADER, "\"all.ftp.port\";\"t1\";;;\"2121\"", c[1]));
			} finally {
				events.close();
			}
			assertEquals(c[1], Arrays.asList(c[0], "RM13"), events.codes);
			// t1 still gets the default 21, proving the valid first line was not stored.
			assertEquals("21", RegelEnum.ALL_FTP_PORT.getValue("t1", null, null));
		}
	}
}
