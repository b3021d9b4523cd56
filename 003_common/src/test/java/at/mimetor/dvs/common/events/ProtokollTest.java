/*
 * Checks that the Mandant and Regel imports write protokoll rows and that the GUI queries of the
 * Protokoll and Bestand DAOs filter, count and page rows. Filters are SQL fragments appended to
 * the queries, so this test sees only its own rows, and cleanup before and after removes them with
 * the tables the tools fill.
 */
package at.mimetor.dvs.common.events;

import static at.mimetor.dvs.common.ToolTestSupport.CTX;
import static at.mimetor.dvs.common.ToolTestSupport.MANDANT_HEADER;
import static at.mimetor.dvs.common.ToolTestSupport.REGEL_HEADER;
import static at.mimetor.dvs.common.ToolTestSupport.csv;
import static org.junit.Assert.assertEquals;

import at.mimetor.dvs.common.ToolTestSupport;
import at.mimetor.dvs.common.config.MandantTool;
import at.mimetor.dvs.common.config.RegelTool;
import at.mimetor.dvs.common.dao.IBestandDao;
import at.mimetor.dvs.common.dao.IProtokollDao;
import at.mimetor.dvs.common.entity.Bestand;
import at.mimetor.dvs.common.entity.Protokoll;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ProtokollTest {

	/**
	 * Appended to the DAO's query with alias p, restricting it to rows whose text names this
	 * test's files.
	 */
	private static final String WHERE = " AND p.text LIKE '%protokoll-test%'";

	@Before
	@After
	public void emptyTables() throws Exception {
		ToolTestSupport.emptyTables();
		ToolTestSupport.sql("DELETE FROM protokoll WHERE text LIKE '%protokoll-test%'");
	}

	@Test
	public void toolsWriteTheirEventsAndTheGuiListsThem() throws Exception {
		((MandantTool) CTX.getBean("mandantTool")).insert(csv(MANDANT_HEADER, "\"t1\";\"P\";\"d\";\"p\";\"true\";;;;;;;"), "protokoll-test-m.csv");
		((RegelTool) CTX.getBean("regelTool")).insert(csv(REGEL_HEADER, "\"all.ftp.port\";\"t1\";;;\"2121\""), "protokoll-test-r.csv");

		IProtokollDao dao = (IProtokollDao) CTX.getBean("protokollDao");
		// Asked with -1 and 0 and ordered by protokoll_id, the query returns both rows, the
		// Mandant import's row first.
		List<Protokoll> rows = dao.selectForGUI(-1, 0, WHERE, "p.protokoll_id");
		assertEquals(2, rows.size());
		assertEquals("BM06", rows.get(0).getEventCode());
		// The stored text equals the BM06 message built with the file name.
		assertEquals(new Event(EventCodeEnum.BM06, "protokoll-test-m.csv").getMessageText(), rows.get(0).getText());
		assertEquals("RM12", rows.get(1).getEventCode());
		assertEquals(2, dao.countForGUI(WHERE));
		// Arguments 1 and 1 return only the second row, the RM12 one.
		List<Protokoll> page = dao.selectForGUI(1, 1, WHERE, "p.protokoll_id");
		assertEquals(1, page.size());
		assertEquals("RM12", page.get(0).getEventCode());
	}

	@Test
	public void bestandGuiQueries() throws Exception {
		IBestandDao bestandDao = (IBestandDao) CTX.getBean("bestandDao");
		// One File for Mandant t1 under Projekt zg, removed in finally.
		Bestand bestand = ToolTestSupport.insertBestand("t1", "zg", 1);
		try {
			List<Bestand> found = bestandDao.selectForGUI(10, 0, " AND b.proj = 'zg'", "b.bestand_id");
			assertEquals(1, found.size());
			assertEquals(bestand.getBestandId(), found.get(0).getBestandId());
			// The row found carries its one linked File.
			assertEquals(1, found.get(0).getFiles().size());
			assertEquals(1, bestandDao.countForGUI(" AND b.proj = 'zg'"));
			// A Projekt with no Bestand counts zero.
			assertEquals(0, bestandDao.countForGUI(" AND b.proj = 'zh'"));
		} finally {
			ToolTestSupport.deleteBestand(bestand);
		}
	}
}
