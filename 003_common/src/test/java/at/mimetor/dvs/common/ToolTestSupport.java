/*
 * Gives the tool tests shared helpers that all read their beans from one Spring context. It builds
 * CSV input from lines, reads written output back as UTF-8 text, runs raw SQL on the context's
 * DataSource and empties the tables the tools fill. insertBestand and deleteBestand create and
 * remove a Bestand with its Files and Paket through the DAOs, so deleteBestand must get the object
 * insertBestand returned. EventCodes attaches a log4j appender to the Event logger, records the
 * first four characters of each logged message and must be closed to detach it.
 */
package at.mimetor.dvs.common;

import at.mimetor.dvs.common.dao.IBestandDao;
import at.mimetor.dvs.common.dao.IFileDao;
import at.mimetor.dvs.common.dao.IPaketDao;
import at.mimetor.dvs.common.entity.Bestand;
import at.mimetor.dvs.common.entity.File;
import at.mimetor.dvs.common.entity.FileBestand;
import at.mimetor.dvs.common.entity.Paket;
import at.mimetor.dvs.common.events.Event;
import at.mimetor.dvs.common.spring.SpringAdapter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.springframework.context.ApplicationContext;

/**
 * Shared parts of the tool tests: MandantTool and RegelTool replace whole tables, so the tests start from
 * and leave empty Mandant/Benutzer/Rolle/RegelMandant tables.
 */
public final class ToolTestSupport {

	/**
	 * Shared context; every helper and test gets its DAOs, tools and DataSource from it.
	 */
	public static final ApplicationContext CTX = SpringAdapter.getContext();

	/**
	 * Column order of the Mandant CSV; tests compare the first line of the tool's listing with
	 * this after stripping the quotes.
	 */
	public static final String MANDANT_HEADER = "Mandant;Bezeichnung Mandant;DDS User;DDS Passwort;Mandant aktive?;Login Benutzer;"
			+ "Passwort Benutzer;Email-Adresse;Benutzer aktiv?;Vorname;Nachname;Rolle";

	public static final String REGEL_HEADER = "Regel;Mandant;Projektkennzeichen;Listkennzeichen;Wert";

	private ToolTestSupport() {
	}

	/**
	 * Joins with "\n" and appends one more, so csv("a", "b") yields "a\nb\n" and csv() with no
	 * lines yields just "\n".
	 */
	public static InputStream csv(String... lines) {
		return new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
	}

	public static String text(ByteArrayOutputStream out) {
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * All statements run in order on one connection and statement, which try-with-resources closes
	 * even on failure; the first failing statement throws and the rest are not run.
	 */
	public static void sql(String... statements) throws Exception {
		try (Connection con = CTX.getBean(DataSource.class).getConnection(); Statement st = con.createStatement()) {
			for (String s : statements) {
				st.executeUpdate(s);
			}
		}
	}

	public static void emptyTables() throws Exception {
		// mandant is deleted last, after the tables the tools fill alongside it.
		sql("DELETE FROM regel_mandant", "DELETE FROM rolle", "DELETE FROM benutzer", "DELETE FROM mandant");
	}

	/** Inserts a Bestand with status IM, test flag T and the given Projekt, linked to the given number of new Files of the Mandant in a new Paket. */
	public static Bestand insertBestand(String mandantId, String proj, int files) throws Exception {
		// The Paket is stored first so each File below can reference it.
		Paket paket = new Paket();
		((IPaketDao) CTX.getBean("paketDao")).insert(paket);
		Bestand bestand = new Bestand(0, null, "IM", false, new Date());
		bestand.setProj(proj);
		bestand.setTest('T');
		IBestandDao bestandDao = (IBestandDao) CTX.getBean("bestandDao");
		// The Bestand is stored before any link is built; the links are written together by
		// saveFileBestands at the end.
		bestandDao.insert(bestand);
		// A fresh set, so only the links made in this loop are saved.
		bestand.setFileBestands(new HashSet<FileBestand>());
		// deleteBestand reads the Paket from the first link, so the Bestand it later gets back
		// needs files of at least 1.
		for (int i = 0; i < files; i++) {
			File file = new File();
			file.setPaket(paket);
			file.setMandantId(mandantId);
			file.setType("IM");
			file.setFormat("SE");
			file.setLastChange(new Date());
			((IFileDao) CTX.getBean("fileDao")).insert(file);
			FileBestand fileBestand = new FileBestand();
			fileBestand.setFile(file);
			fileBestand.setBestand(bestand);
			bestand.getFileBestands().add(fileBestand);
		}
		bestandDao.saveFileBestands(bestand);
		return bestand;
	}

	/** Deletes a Bestand of {@link #insertBestand} with its Files and Paket. */
	public static void deleteBestand(Bestand bestand) throws Exception {
		// The old set is kept because the File and Paket deletes below still need it after the
		// Bestand's set is replaced.
		Set<FileBestand> fileBestands = bestand.getFileBestands();
		IBestandDao bestandDao = (IBestandDao) CTX.getBean("bestandDao");
		// Saving an empty set removes the links before the Bestand and its Files are deleted.
		bestand.setFileBestands(new HashSet<FileBestand>());
		bestandDao.saveFileBestands(bestand);
		bestandDao.delete(bestand.getBestandId());
		for (FileBestand fileBestand : fileBestands) {
			((IFileDao) CTX.getBean("fileDao")).delete(fileBestand.getFile().getFileId());
		}
		((IPaketDao) CTX.getBean("paketDao")).delete(fileBestands.iterator().next().getFile().getPaket().getPaketId());
	}

	/** Collects the codes of the Events created while it is attached. */
	public static class EventCodes extends AppenderSkeleton {
		/**
		 * Codes in the order their events were logged; public so tests compare the whole list at
		 * once.
		 */
		public final List<String> codes = new ArrayList<String>();

		/**
		 * Attaches itself on construction, so recording starts as soon as the object exists.
		 */
		public EventCodes() {
			Logger.getLogger(Event.class).addAppender(this);
		}

		@Override
		protected void append(LoggingEvent event) {
			// The first four characters are taken as the code, e.g. "BM07"; a rendered message
			// shorter than four characters would make substring throw.
			codes.add(event.getRenderedMessage().substring(0, 4));
		}

		@Override
		public void close() {
			// Tests call this in a finally block so the appender never keeps recording into later
			// cases.
			Logger.getLogger(Event.class).removeAppender(this);
		}

		@Override
		public boolean requiresLayout() {
			// append uses the rendered message directly, so no layout is needed.
			return false;
		}
	}
}
