/*
 * Exercises DAOs from the Spring context against a PostgreSQL database and checks the date
 * helpers. queryString reads the database through plain JDBC, so a test can see what a DAO really
 * wrote, such as the stored form of a Mandant's DDS password. Test rows use the codes zt and zp
 * and are removed in finally blocks. The date tests cover daylight saving days, 24-hour formatting
 * and parallel use of DateTimeUtil.
 */
package at.mimetor.dvs.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import at.mimetor.dvs.common.dao.IBenutzerDao;
import at.mimetor.dvs.common.dao.IBestandDao;
import at.mimetor.dvs.common.dao.IMandantDao;
import at.mimetor.dvs.common.dao.SearchCriteriaBestand;
import at.mimetor.dvs.common.entity.Benutzer;
import at.mimetor.dvs.common.entity.Bestand;
import at.mimetor.dvs.common.entity.Mandant;
import at.mimetor.dvs.common.spring.SpringAdapter;
import at.mimetor.dvs.common.utils.DateHelper;
import at.mimetor.dvs.common.utils.DateTimeUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * Runs against the local PostgreSQL of scripts/start-postgres.sh (settings dvs.db.url, dvs.db.user, dvs.db.password).
 */
public class CommonDatabaseTest {

	/**
	 * The shared Spring context supplies both the DAO beans and the DataSource.
	 */
	private final ApplicationContext ctx = SpringAdapter.getContext();

	/**
	 * Runs a query with one parameter and returns the first column of the first row, or null when
	 * no row matches; connection, statement and result set are closed afterwards.
	 */
	private String queryString(String sql, Object param) throws Exception {
		try (Connection con = ctx.getBean(DataSource.class).getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
			ps.setObject(1, param);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}

	@Test
	public void benutzerDaoInsertSelectDelete() throws Exception {
		IBenutzerDao dao = (IBenutzerDao) ctx.getBean("benutzerDao");
		Benutzer benutzer = new Benutzer();
		benutzer.setLogin("dao-test");
		benutzer.setPassword("pw");
		benutzer.setActive(true);
		benutzer.setLastChange(new Date());
		dao.insert(benutzer);
		// insert fills the generated id into the entity, so it must be positive afterwards.
		long id = benutzer.getBenutzerId();
		assertTrue(id > 0);
		assertEquals("dao-test", queryString("SELECT login FROM benutzer WHERE benutzer_id = ?", id));

		assertEquals("dao-test", dao.select(id).getLogin());

		dao.delete(id);
		// After delete neither the DAO nor a direct query finds the row.
		assertNull(dao.select(id));
		assertNull(queryString("SELECT login FROM benutzer WHERE benutzer_id = ?", id));
	}

	@Test
	public void mandantDdsPasswordIsNotStoredInPlainText() throws Exception {
		IMandantDao dao = (IMandantDao) ctx.getBean("mandantDao");
		// The password mixes letters, digits, a space, a semicolon and double quotes; the column
		// must hold a different form containing no part of it, while the DAO returns the original.
		String password = "Geheim 12;\"x\"";
		dao.insert(new Mandant("zt", "Passwort-Test", "user", password, true, new Date()));
		try {
			String stored = queryString("SELECT dds_password FROM mandant WHERE mandant_id = ?", "zt");
			assertNotNull(stored);
			assertNotEquals(password, stored);
			assertFalse(stored.contains("Geheim"));
			assertEquals(password, dao.select("zt").getDdsPassword());
		} finally {
			// Removes the Mandant even when an assertion fails, so later runs can insert zt again.
			dao.delete("zt");
		}
	}

	@Test
	public void bestandDaoFindBySearchCriteria() throws Exception {
		IBestandDao bestandDao = (IBestandDao) ctx.getBean("bestandDao");
		// in two Files of its Paket, still found once
		Bestand bestand = ToolTestSupport.insertBestand("zt", "zp", 2);
		try {
			SearchCriteriaBestand sc = new SearchCriteriaBestand();
			sc.setBestandStatus("IM");
			sc.setBestandProj("zp");
			sc.setBestandTest("T");
			List<Bestand> found = bestandDao.findBySearchCriteria(sc);
			// Exactly one hit although the Bestand belongs to two files, so the search must not
			// return one row per file.
			assertEquals(1, found.size());
			assertEquals(bestand.getBestandId(), found.get(0).getBestandId());

			// Switching the test flag to P must exclude the same Bestand.
			sc.setBestandTest("P");
			assertTrue(bestandDao.findBySearchCriteria(sc).isEmpty());
		} finally {
			ToolTestSupport.deleteBestand(bestand);
		}
	}

	@Test
	public void nextDayAcrossDaylightSavingChange() {
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Vienna"));
		try {
			// GregorianCalendar months count from 0, so 2 is March and 9 is October; in
			// Europe/Vienna these days are the daylight saving switches with 23 and 25 hours, and
			// getNextDay must still land on the following midnight.
			assertEquals(new GregorianCalendar(2024, 3, 1).getTime(), DateHelper.getNextDay(new GregorianCalendar(2024, 2, 31, 10, 0).getTime()));
			assertEquals(new GregorianCalendar(2024, 9, 28).getTime(), DateHelper.getNextDay(new GregorianCalendar(2024, 9, 27, 10, 0).getTime()));
		} finally {
			// Restores the default zone, which is shared by the whole JVM.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void dateTimeFormatsAfternoonHours() {
		// Month 0 is January; hour 15 must come out as 15, not 03, in both patterns, and parsing
		// the result must give the same instant.
		Date date = new GregorianCalendar(2024, 0, 2, 15, 30, 5).getTime();
		assertEquals("20240102153005", DateTimeUtil.formatDate(date, DateTimeUtil.SDF_DATE_TIME));
		assertEquals("20240102-153005", DateTimeUtil.formatDate(date, DateTimeUtil.SDF_DATE_TIME_MINUS));
		assertEquals(date, DateTimeUtil.parseDate("20240102153005", DateTimeUtil.SDF_DATE_TIME));
	}

	@Test
	public void dateTimeUtilInParallelThreads() throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(4);
		List<Future<String>> results = new ArrayList<Future<String>>();
		// Four threads each parse and format their own day 2000 times; a mismatch is returned at
		// once, so the assertion shows the wrong value.
		for (int t = 1; t <= 4; t++) {
			final String day = "2024010" + t;
			results.add(pool.submit(() -> {
				for (int i = 0; i < 2000; i++) {
					String back = DateTimeUtil.formatDate(DateTimeUtil.parseDate(day));
					if (!day.equals(back)) {
						return back;
					}
				}
				return day;
			}));
		}
		pool.shutdown();
		// get waits for each thread; each result must be its own day string.
		for (int t = 1; t <= 4; t++) {
			assertEquals("2024010" + t, results.get(t - 1).get());
		}
	}
}
