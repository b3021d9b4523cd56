/*
 * Exports and imports the RegelMandant configuration as UTF-8 CSV with five columns: rule key,
 * Mandant id, project flag, list flag and value. list and listdefault first set _os. createWriter
 * then wraps it and writes the header row, and closeWriter ends the stream in a finally block.
 * insert reads a CSV and validates each line with checkRegel. It creates or updates matching rows
 * through the DAOs, and deletes database rows the file no longer names only when every line
 * passed; otherwise it throws RM13. Stream, writer, reader and file name live in fields, so each
 * call overwrites those of the call before.
 */
package at.mimetor.dvs.common.config;

import at.mimetor.dvs.common.dao.IMandantDao;
import at.mimetor.dvs.common.dao.IRegelDao;
import at.mimetor.dvs.common.dao.IRegelMandantDao;
import at.mimetor.dvs.common.entity.Mandant;
import at.mimetor.dvs.common.entity.Regel;
import at.mimetor.dvs.common.entity.RegelMandant;
import at.mimetor.dvs.common.events.Event;
import at.mimetor.dvs.common.events.EventCodeEnum;
import at.mimetor.dvs.common.exception.DVSBaseException;
import at.mimetor.dvs.common.exception.NonexistentEntityException;
import at.mimetor.dvs.common.utils.CsvUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Qualifier("regelTool")
public class RegelTool {

	protected final Logger	_log	= Logger
															.getLogger(getClass());

	/**
	 * Name of the file being imported; checkRegel reads it for its events, so insert sets it
	 * before any line is validated.
	 */
	private String								_fileName;
	
	private InputStream							_is;

	private OutputStream						_os;

	/**
	 * Built by createWriter from _os and shared by list and listdefault; closing it also closes
	 * the wrapped output stream.
	 */
	BufferedWriter								_writer;

	BufferedReader								_reader;

	@Autowired
	private IRegelMandantDao					_regelmandantDao;

	@Autowired
	private IRegelDao							_regelDao;

	@Autowired
	private IMandantDao							_mandantDao;

	/**
	 * List all mapping configurations as CSV
	 * 
	 * @param os
	 *            the stream the CSV data is written to
	 * @throws DVSBaseException
	 *             on write errors
	 */
	public void list(OutputStream os) throws DVSBaseException {
		// Must be set before createWriter, which wraps this field rather than a parameter.
		_os = os;
		// select all entries
		List<RegelMandant> regelMandantList = _regelmandantDao.select();
		try {
			createWriter();
			for (RegelMandant regelMandant : regelMandantList) {
				String[] entry = new String[5];
				// Loads the Regel by the id held in the mapping, so the written key comes from the
				// Regel table.
				Regel regel = _regelDao.select(regelMandant.getRegel()
						.getRegelId());
				entry[0] = regel.getKey();
				// A mapping without Mandant leaves column 1 null.
				if (regelMandant.getMandant() != null) {
					entry[1] = regelMandant.getMandant().getMandantId();
				}
				entry[2] = regelMandant.getProj();
				entry[3] = regelMandant.getList();
				entry[4] = regelMandant.getValue();
				CsvUtils.writeLine(_writer, entry);
			}
		} catch (IOException e) {
			// Write failures are rethrown as AL01; the finally block still closes the writer.
			_log.error("error writing data", e);
			throw new DVSBaseException(new Event(EventCodeEnum.AL01,
					e.getMessage()));
		} finally {
			closeWriter();
		}
	}

	/**
	 * Closes _writer if one was created; a failing close is only logged at debug level, so it does
	 * not replace an exception already on its way to the caller.
	 */
	private void closeWriter() {
		try {
			if (_writer != null)
				_writer.close();
		} catch (IOException e) {
			_log.debug("ignore exception", e);
		}
	}

	/**
	 * Wraps _os in a UTF-8 writer and writes the header row, so every exported CSV starts with the
	 * five column names in the order insert reads them.
	 */
	private void createWriter() throws DVSBaseException {
		try {
			_writer = new BufferedWriter(new OutputStreamWriter(_os, "UTF-8"),
					59);
			// create header
			String[] header = new String[5];
			header[0] = "Regel";
			header[1] = "Mandant";
			header[2] = "Projektkennzeichen";
			header[3] = "Listkennzeichen";
			header[4] = "Wert";
			CsvUtils.writeLine(_writer, header);
		} catch (UnsupportedEncodingException e) {
			new RuntimeException(e);
		} catch (IOException e) {
			_log.error("error writing data", e);
			throw new DVSBaseException(new Event(EventCodeEnum.AL01,
					e.getMessage()));
		}
	}

	/**
	 * Insert or update the table for the configuration (RegelMandant) as CSV
	 * 
	 * @param is
	 *            the new configuration data
	 * @param fileName
	 *            name of the imported file, used in events
	 * @throws DVSBaseException
	 *             on errors
	 */
	@Transactional(rollbackFor = DVSBaseException.class)
	public void insert(InputStream is, String fileName) throws DVSBaseException {
		// Kept in fields so checkRegel can name the file in its events.
		_is = is;
		_fileName = fileName;
		// select all entries
		List<RegelMandant> listExisting = _regelmandantDao.select();
		//check all and insert if no error are occurred
		boolean success = true;
		// success turns false on any bad line, but reading goes on, so every line of the file is
		// checked before the import is rejected.
		try {
			_reader = new BufferedReader(new InputStreamReader(_is, "UTF-8"),
					59); 
			// check and existing data with lines
			String[] entry;
			// line counts CSV records from 1; record 1 is taken as the header and skipped whatever
			// it holds. The count appears in logs and events.
			int line = 1;
			while ((entry = CsvUtils.readLine(_reader)) != null) {
				if (line == 1)
					_log.info("skip first line");
				else if (entry.length == 0) {
					_log.info("line " + line + " is empty or comment");
				} else {
					// A line failing checkRegel marks the import failed and is not written.
					if (!checkRegel(entry, Integer.toString(line))) {
						success = false;
					} else {
						// get entry in database
						RegelMandant dbEntry = _regelmandantDao
								.selectValueByRegelMandantProjectList(entry[0],
										entry[1], entry[2], entry[3]);
						// update is true when a row for the same rule, Mandant, project and list
						// already exists; otherwise a new row is built. Matched rows are removed
						// from listExisting, so what is left after the loop are rows the file does
						// not name.
						boolean update = true;
						if (dbEntry == null) {
							update = false;
							Mandant mandant = null;
							// An empty Mandant column means a mapping without Mandant; a given id
							// must exist, else the line fails with RM11.
							if (StringUtils.isNotEmpty(entry[1])) {
								mandant = _mandantDao.select(entry[1]);
								if (mandant == null) {
									new Event(EventCodeEnum.RM11, fileName, Integer
											.toString(line), entry[1]);
									success = false;
									// Counted up here because continue skips the increment at the
									// end of the loop.
									line++;
									continue;
								}
							}
							// if entry does not exists create new
							dbEntry = createNewEntry(line, entry, mandant);
						} else {
							// remove from list of original entries
							listExisting.remove(dbEntry);
						}
						String oldValue = null;
						// check entry is changed (existing and other data)
						if (update) {
							oldValue = dbEntry.getValue();
						}
						// A new row is always written; an existing one only when its value
						// differs. Example: stored "5" and column "5" is unchanged, while stored
						// null and column "" counts as changed and stores null again.
						boolean changed = !update
								|| !StringUtils.equals(oldValue, entry[4]);
						if (changed) {
							// An empty value is stored as null.
							dbEntry.setValue(StringUtils.isEmpty(entry[4]) ? null
									: entry[4]);
							dbEntry.setLastChange(new Date());
							_regelmandantDao.update(dbEntry);
							if (update)
								_log.info("changed entry at line " + line + ": "
										+ Arrays.toString(entry));
							else
								_log.info("new entry at line " + line + ": "
										+ Arrays.toString(entry));
						} else {
							_log.info("unchanged entry at line " + line + ": "
									+ Arrays.toString(entry));
						}
					}
				}
				line++;
			}
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			_log.error("error reading file", e);
			throw new DVSBaseException(new Event(EventCodeEnum.DT01, fileName));
		} finally {
			// CsvUtils.closeReader runs after both success and failure.
			CsvUtils.closeReader(_reader);
		}
		// no error occurred, delete original data
		if (success) {
			//delete entries which are not defined, no exceptional position
			for (RegelMandant regelMandant : listExisting) {
				try {
					_log.info("delete entry " + regelMandant);
					_regelmandantDao.delete(regelMandant.getRegelMandantId());
				} catch (NonexistentEntityException e) {
					throw new RuntimeException(e);
				}
			}
			// RM12 records the successful import in the protocol.
			Event event = new Event(EventCodeEnum.RM12, fileName);
			// save protokoll event
			event.writeProtokoll(null, null);
		} else {
			// Any failed line rejects the whole file; the DVSBaseException matches rollbackFor, so
			// the rows already written in this call are rolled back.
			Event event = new Event(EventCodeEnum.RM13, fileName);
			throw new DVSBaseException(event);
		}
	}

	/**
	 * Builds an unsaved mapping for the line. The Regel is looked up by key and, if missing,
	 * inserted with the regex of its RegelEnum; checkRegel has already parsed the same key, so
	 * parse does not return null here.
	 */
	private RegelMandant createNewEntry(int line, String[] entry,
			Mandant mandant) {
		RegelMandant dbEntry;
		dbEntry = new RegelMandant();
		Regel regel = _regelDao.selectByKey(entry[0]);
		if (regel == null) {
			regel = new Regel();
			regel.setKey(entry[0]);
			RegelEnum regelEnum = RegelEnum.parse(entry[0]);
			regel.setRegex(regelEnum.getRegex());
			_regelDao.insert(regel);
		}
		dbEntry.setRegel(regel);
		dbEntry.setProj(entry[2]);
		dbEntry.setList(entry[3]);
		dbEntry.setMandant(mandant);
		return dbEntry;
	}

	/**
	 * Validates one line and stops at the first failure, creating its event and returning false.
	 * It requires exactly five columns, a known rule key, and two-character Mandant, project and
	 * list columns, each allowed only when the rule's search parameter permits. The value must
	 * match the rule's regex, or be absent for nullable rules.
	 */
	private boolean checkRegel(String[] entry, String lineStr) {
		// check nummber of elements
		if (entry.length != 5) {
			new Event(EventCodeEnum.RM01, _fileName, lineStr);
			return false;
		}
		// regel is correct
		RegelEnum regelEnum = RegelEnum.parse(entry[0]);
		if (regelEnum == null) {
			new Event(EventCodeEnum.RM02, _fileName, lineStr, entry[0]);
			return false;
		}
		if (entry[1]!=null) {
			if (entry[1].length()!=2) {
				new Event(EventCodeEnum.RM03, _fileName, lineStr, entry[1]);
				return false;
			}
			// Search parameter 0 allows no Mandant column, and the project and list columns below
			// need search parameter 3. Example: a rule with search parameter 1 accepts Mandant
			// "AB" but fails a project column with RM06.
			if (regelEnum.getSearchParameter()==0) {
				new Event(EventCodeEnum.RM04, _fileName, lineStr, entry[0]);
				return false;
			}
		}
		if (entry[2]!=null) {
			if (entry[2].length()!=2) {
				new Event(EventCodeEnum.RM05, _fileName, lineStr, entry[2]);
				return false;
			}
			if (regelEnum.getSearchParameter()!=3) {
				new Event(EventCodeEnum.RM06, _fileName, lineStr, entry[0]);
				return false;
			}
		}
		if (entry[3]!=null) {
			if (entry[3].length()!=2) {
				new Event(EventCodeEnum.RM07, _fileName, lineStr, entry[3]);
				return false;
			}
			if (regelEnum.getSearchParameter()!=3) {
				new Event(EventCodeEnum.RM08, _fileName, lineStr, entry[0]);
				return false;
			}
		}
		// Only null counts as absent; an empty string is matched against the regex.
		if (entry[4]!=null) {
			if (!Pattern.matches(regelEnum.getRegex(), entry[4])) {
				new Event(EventCodeEnum.RM09, _fileName, lineStr, entry[4], entry[0], regelEnum.getRegex());
				return false;
			}
		} else if (!regelEnum.isNullable()) {
			new Event(EventCodeEnum.RM10, _fileName, lineStr, entry[0]);
			return false;
		}
		// match ok
		return true;
	}

	/**
	 * Writes one row per RegelEnum constant holding only its key and default value, leaving
	 * Mandant, project and list empty, in the layout insert reads.
	 */
	public void listdefault(OutputStream os) throws DVSBaseException {
		_os = os;
		try {
			createWriter();
			for (RegelEnum regelEnum : RegelEnum.values()) {
				String[] entry = new String[5];
				entry[0] = regelEnum.getRegelKey();
				entry[4] = regelEnum.getDefaultValue();
				CsvUtils.writeLine(_writer, entry);
			}
		} catch (IOException e) {
			_log.error("error writing file", e);
			throw new DVSBaseException(new Event(EventCodeEnum.DT15, ""));
		} finally {
			closeWriter();
		}
	}

}
