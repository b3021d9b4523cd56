/*
 * Tests MandantTool's CSV import against the database. Each import replaces the stored Mandanten,
 * Benutzer and Rollen with what the file holds, a file with any bad line stores nothing and fails
 * with BM07, and list writes back what is stored. The tables and the protokoll rows of these test
 * files are cleared before and after each test, so every test starts empty. The bad-line test
 * records log events to check that each line logs its own code before BM07.
 */
package at.mimetor.dvs.common.config;

import static at.mimetor.dvs.common.ToolTestSupport.CTX;
import static at.mimetor.dvs.common.ToolTestSupport.MANDANT_HEADER;
import static at.mimetor.dvs.common.ToolTestSupport.csv;
import static at.mimetor.dvs.common.ToolTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import at.mimetor.dvs.common.ToolTestSupport;
import at.mimetor.dvs.common.dao.IBenutzerDao;
import at.mimetor.dvs.common.dao.IMandantDao;
import at.mimetor.dvs.common.dao.IProzessDao;
import at.mimetor.dvs.common.dao.IRolleDao;
import at.mimetor.dvs.common.entity.Benutzer;
import at.mimetor.dvs.common.entity.Prozess;
import at.mimetor.dvs.common.events.EventCodeEnum;
import at.mimetor.dvs.common.exception.DVSBaseException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MandantToolTest {

	/**
	 * First five columns of Mandant t1; tests append the user columns or six empty fields.
	 */
	private static final String T1 = "\"t1\";\"Test 1\";\"dds1\";\"pw1\";\"true\";";

	private final MandantTool tool = (MandantTool) CTX.getBean("mandantTool");
	private final IMandantDao mandantDao = (IMandantDao) CTX.getBean("mandantDao");
	private final IBenutzerDao benutzerDao = (IBenutzerDao) CTX.getBean("benutzerDao");
	private final IRolleDao rolleDao = (IRolleDao) CTX.getBean("rolleDao");

	/**
	 * Runs both before and after each test; protokoll rows are matched by "mandanten-test", the
	 * prefix of every file name used here.
	 */
	@Before
	@After
	public void emptyTables() throws Exception {
		ToolTestSupport.emptyTables();
		ToolTestSupport.sql("DELETE FROM protokoll WHERE text LIKE '%mandanten-test%'");
	}

	private String list() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		tool.list(out);
		return text(out);
	}

	/**
	 * Passes only on a DVSBaseException with event BM07; a normal return fails the test, and other
	 * exceptions propagate.
	 */
	private void insertFails(String name, InputStream is) {
		try {
			tool.insert(is, name);
			fail("BM07 expected");
		} catch (DVSBaseException e) {
			assertEquals(EventCodeEnum.BM07, e.getEvent().getEventCode());
		}
	}

	@Test
	public void insertUpdateDeleteAndList() throws Exception {
		// First file: anna twice under t1 with two roles, a "#" line that must not break the
		// import, and carl under t2 with empty optional fields.
		tool.insert(csv(MANDANT_HEADER,
				T1 + "\"anna\";\"pa\";\"a@x.at\";\"true\";\"Anna\";\"Alt\";\"adminrole\"",
				T1 + "\"anna\";\"pa\";\"a@x.at\";\"true\";\"Anna\";\"Alt\";\"userrole\"",
				"# Kommentar",
				"\"t2\";\"Test 2\";\"dds2\";\"pw2\";\"false\";\"carl\";\"pc\";;\"true\";;;"), "mandanten-test-1.csv");
		assertEquals("pw1", mandantDao.select("t1").getDdsPassword());
		assertEquals("Alt", benutzerDao.selectByLoginAndMandantId("anna", "t1").getLastName());
		assertNotNull(rolleDao.selectByLoginAndName("anna", "userrole"));
		assertNotNull(benutzerDao.selectByLoginAndMandantId("carl", "t2"));

		// t1 and anna changed, userrole and t2 gone, t3 new
		tool.insert(csv(MANDANT_HEADER,
				"\"t1\";\"Test Eins\";\"dds1\";\"pw1\";\"true\";\"anna\";\"pa\";\"a@x.at\";\"false\";\"Anna\";\"Neu\";\"adminrole\"",
				"\"t3\";\"Test 3\";\"dds3\";\"pw3\";\"true\";\"bert\";\"pb\";;\"true\";;;"), "mandanten-test-2.csv");
		// Second file: t1 and anna are changed, and t2 with carl is left out, so it must be
		// removed.
		assertEquals("Test Eins", mandantDao.select("t1").getBezeichnung());
		Benutzer anna = benutzerDao.selectByLoginAndMandantId("anna", "t1");
		assertEquals("Neu", anna.getLastName());
		assertEquals(false, anna.isActive());
		// Only adminrole appears for anna in the second file, so userrole is gone.
		assertNull(rolleDao.selectByLoginAndName("anna", "userrole"));
		assertNotNull(rolleDao.selectByLoginAndName("anna", "adminrole"));
		assertNull(mandantDao.select("t2"));
		assertNull(benutzerDao.selectByLoginAndMandantId("carl", "t2"));
		assertNotNull(benutzerDao.selectByLoginAndMandantId("bert", "t3"));

		// Snapshot of the stored state, to prove that the failing import below changes nothing.
		String before = list();
		// a good new line and a bad one: nothing is stored
		insertFails("mandanten-test-3.csv", csv(MANDANT_HEADER, "\"t4\";\"Test 4\";\"d\";\"p\";\"true\";;;;;;;",
				"\"t5\";\"Test 5\";\"d\";\"p\";\"ja\";;;;;;;"));
		// t4 is valid but not stored, because t5 has "ja" in its active column and the whole file
		// fails.
		assertNull(mandantDao.select("t4"));
		assertEquals(before, list());

		// Splitting on \r?\n accepts both line endings; the header plus t1 and t3 give 3 lines,
		// with anna on one line because only adminrole remains.
		String[] lines = before.split("\r?\n");
		assertEquals(MANDANT_HEADER, lines[0].replace("\"", ""));
		assertEquals(3, lines.length);
		assertEquals(Arrays.asList(lines).toString(), true, Arrays.asList(lines).contains(
				"\"t1\";\"Test Eins\";\"dds1\";\"pw1\";\"true\";\"anna\";\"pa\";\"a@x.at\";\"false\";\"Anna\";\"Neu\";\"adminrole\""));
		assertEquals(true, Arrays.asList(lines).contains("\"t3\";\"Test 3\";\"dds3\";\"pw3\";\"true\";\"bert\";\"pb\";;\"true\";;;"));
	}

	@Test
	public void eachBadLineIsRejectedWithItsCode() throws Exception {
		// Valid base Mandant t1 without a user; every bad case is appended after this line.
		tool.insert(csv(MANDANT_HEADER, T1 + ";;;;;;"), "mandanten-test-0.csv");
		// Each case pairs the expected code with a line: five fields only, id t22, an empty
		// Bezeichnung, carl without a password, an email of 51 characters, or "nein" as active
		// value.
		String[][] cases = {
				{"BM01", "\"t2\";\"Test 2\";\"d\";\"p\";\"true\""},
				{"BM02", "\"t22\";\"Test 2\";\"d\";\"p\";\"true\";;;;;;;"},
				{"BM03", "\"t2\";;\"d\";\"p\";\"true\";;;;;;;"},
				{"BM03", "\"t2\";\"Test 2\";\"d\";\"p\";\"true\";\"carl\";;;\"true\";;;"},
				{"BM04", "\"t2\";\"Test 2\";\"d\";\"p\";\"true\";\"carl\";\"pc\";\"" + new String(new char[51]).replace('\0', 'x') + "\";\"true\";;;"},
				{"BM05", "\"t2\";\"Test 2\";\"d\";\"p\";\"true\";\"carl\";\"pc\";;\"nein\";;;"}};
		for (String[] c : cases) {
			// A fresh recorder per case, closed in finally so it detaches even when insertFails
			// throws an AssertionError.
			ToolTestSupport.EventCodes events = new ToolTestSupport.EventCodes();
			try {
				insertFails("mandanten-test-bad.csv", csv(MANDANT_HEADER, T1 + ";;;;;;", c[1]));
			} finally {
				events.close();
			}
			// Exactly two codes in order: the line's own code, then BM07; the valid t1 line logs
			// nothing.
			assertEquals(c[1], Arrays.asList(c[0], "BM07"), events.codes);
			assertNull(mandantDao.select("t2"));
		}
		// t1 from the first import survives every failed import.
		assertNotNull(mandantDao.select("t1"));
	}

	@Test
	public void mandantWithProzessIsNotDeleted() throws Exception {
		// Mandant t1 gets a Prozess; the header-only file below would remove t1, and the import
		// must instead fail with BM07 and keep it.
		tool.insert(csv(MANDANT_HEADER, T1 + ";;;;;;"), "mandanten-test-0.csv");
		IProzessDao prozessDao = (IProzessDao) CTX.getBean("prozessDao");
		Prozess prozess = new Prozess(0, mandantDao.select("t1"), "0 0 * * * ?", "IM", new Date());
		prozessDao.insert(prozess);
		try {
			insertFails("mandanten-test-leer.csv", csv(MANDANT_HEADER));
			assertNotNull(mandantDao.select("t1"));
		} finally {
			// The Prozess is removed in finally so the cleanup can delete t1.
			prozessDao.delete(prozess.getProzessId());
		}
	}
}
