/*
 * Exports and imports mandants with their users and roles as a flat UTF-8 CSV, with one row per
 * mandant, user and role combination under a header row of column descriptions. The import
 * validates each row against CHECK_PARAMS, then inserts or updates the mandant, user and role the
 * row describes. It also removes each matched record from lists of existing records loaded at the
 * start. If every row passed, the records left in those lists are deleted; every failure ends in
 * an exception, which the transaction annotation marks for rollback. Per-call state lives in
 * instance fields, so calls on one instance must not overlap.
 */
package at.mimetor.dvs.common.config;

import at.mimetor.dvs.common.dao.IBenutzerDao;
import at.mimetor.dvs.common.dao.IMandantDao;
import at.mimetor.dvs.common.dao.IProzessDao;
import at.mimetor.dvs.common.dao.IRolleDao;
import at.mimetor.dvs.common.entity.Benutzer;
import at.mimetor.dvs.common.entity.Mandant;
import at.mimetor.dvs.common.entity.Rolle;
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
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Qualifier("mandantTool")
public class MandantTool {

    protected final Logger _log = Logger.getLogger(getClass());

    /**
     * column / mandatory (index of the column that makes it required, -1 always, null never) / field
     * 0     -1   mandantId
     * 1      0   mandantBezeichnung
     * 2      0   mandantDdsUser
     * 3      0   mandantDdsPassword
     * 4      0   mandantActive
     * 5     null benutzerLogin
     * 6      5   benutzerPassword
     * 7     null benutzerEmail
     * 8      5   benutzerActive
     * 9     null benutzerFirstName
     * 10    null benutzerLastName
     * 11    null rolleName
     */
    private static final CheckParam[] CHECK_PARAMS = {new CheckParam("Mandant", -1, 2, false), new CheckParam("Bezeichnung Mandant", 0, 100, false),
        new CheckParam("DDS User", 0, 50, false), new CheckParam("DDS Passwort", 0, 50, false), new CheckParam("Mandant aktive?", 0, null, true),
        new CheckParam("Login Benutzer", null, 50, false), new CheckParam("Passwort Benutzer", 5, 50, false), new CheckParam("Email-Adresse", null, 50, false),
        new CheckParam("Benutzer aktiv?", 5, null, true), new CheckParam("Vorname", null, 50, false), new CheckParam("Nachname", null, 50, false),
        new CheckParam("Rolle", null, 50, false)};

    /**
     * Target stream of list; createWriter wraps it in _writer.
     */
    private OutputStream _os;
    /**
     * _writer is set by createWriter during list, and _reader by initializeForReading during
     * insert.
     */
    BufferedWriter _writer;
    BufferedReader _reader;

    @Autowired
    private IBenutzerDao _benutzerDao;
    @Autowired
    private IMandantDao _mandantDao;
    @Autowired
    private IRolleDao _rolleDao;
    @Autowired
    private IProzessDao _prozessDao;

    /**
     * Snapshots of all mandants, users and roles taken by initializeForReading; setMandant and
     * setBenutzerAndRolle remove each record the file matches, and deleteEntries deletes whatever
     * remains.
     */
    List<Mandant> _mandantListExisting;
    List<Benutzer> _benutzerListExisting;
    List<Rolle> _rolleListExisting;
    /**
     * Reset to true at the start of each import and cleared by a failed checkLine or by a mandant
     * that cannot be deleted; it decides between the success protocol and the BM07 exception.
     */
    boolean _success = true;
    private String _filename;

    /**
     * Writes the header, then walks every mandant, its users and each user's roles, emitting one
     * row per role. A mandant without users yields one row with empty user and role columns, and a
     * user without roles yields one row with an empty role column. For example, a mandant with
     * user A (roles r1, r2) and user B (no roles) gives three rows, in the column layout insert
     * reads back.
     */
    public void list(final OutputStream os) throws DVSBaseException {
        _os = os;
        List<Mandant> mandantList = _mandantDao.select();
        try {
            createWriter();
            for (Mandant mandant : mandantList) {
                // Users, and below them roles, are loaded explicitly before their sets are read.
                _mandantDao.loadBenutzers(mandant);
                Set<Benutzer> benutzerSet = mandant.getBenutzers();
                if (benutzerSet.isEmpty()) {
                    writeEntry(mandant, null, null);
                } else {
                    for (Benutzer benutzer : benutzerSet) {
                        _benutzerDao.loadRolles(benutzer);
                        Set<Rolle> rolleSet = benutzer.getRolles();
                        if (rolleSet.isEmpty()) {
                            writeEntry(mandant, benutzer, null);
                        } else {
                            for (Rolle rolle : rolleSet) {
                                writeEntry(mandant, benutzer, rolle);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            _log.error("error writing data", e);
            // I/O failures are logged and surfaced as AL01 carrying the exception message.
            throw new DVSBaseException(new Event(EventCodeEnum.AL01, e.getMessage()));
        } finally {
            // The writer is closed whether writing succeeded or not.
            CsvUtils.closeWriter(_writer);
        }
    }

    /**
     * Fills a row in CHECK_PARAMS column order from whichever of the three entities is non-null;
     * the columns of a null entity stay null. Active flags are written as true or false, which
     * checkLine accepts on reimport.
     */
    private void writeEntry(final Mandant mandant, final Benutzer benutzer, final Rolle rolle) throws IOException {
        _log.debug("write entry for mandant <" + mandant + "> benutzer <" + benutzer + "> rolle <" + rolle + ">.");
        String[] entry = new String[CHECK_PARAMS.length];
        for (int i = 0; i < CHECK_PARAMS.length; i++) {
            entry[0] = null;
        }

        if (mandant != null) {
            entry[0] = mandant.getMandantId();
            entry[1] = mandant.getBezeichnung();
            entry[2] = mandant.getDdsUser();
            entry[3] = mandant.getDdsPassword();
            entry[4] = Boolean.toString(mandant.isActive());
        }
        if (benutzer != null) {
            entry[5] = benutzer.getLogin();
            entry[6] = benutzer.getPassword();
            entry[7] = benutzer.getEmail();
            entry[8] = Boolean.toString(benutzer.isActive());
            entry[9] = benutzer.getFirstName();
            entry[10] = benutzer.getLastName();
        }
        if (rolle != null) {
            entry[11] = rolle.getRolleName();
        }
        CsvUtils.writeLine(_writer, entry);
    }

    private void createWriter() throws DVSBaseException {
        try {
            // UTF-8 matches the reader created in initializeForReading, so exported files can be
            // imported unchanged.
            _writer = new BufferedWriter(new OutputStreamWriter(_os, "UTF-8"), 59);
            String[] header = new String[CHECK_PARAMS.length];
            for (int i = 0; i < CHECK_PARAMS.length; i++) {
                // Header cells are the column descriptions, so header and data share the
                // CHECK_PARAMS order; insert skips this row as its first line.
                header[i] = CHECK_PARAMS[i].getDescription();
            }
            CsvUtils.writeLine(_writer, header);
            // Pushes the header to the stream before any data rows are written.
            _writer.flush();
        } catch (UnsupportedEncodingException e) {
            new RuntimeException(e);
        } catch (IOException e) {
            _log.error("error writing data", e);
            throw new DVSBaseException(new Event(EventCodeEnum.AL01, e.getMessage()));
        }
    }

    @Transactional(rollbackFor = DVSBaseException.class)
    public void insert(final InputStream is, final String fileName) throws DVSBaseException {
        initializeForReading(is, fileName);

        // Counts every record read, the header and blank ones included, so the number passed to
        // checkLine is the record's position in the file.
        int line = 1;
        try {
            String[] entry;
            while ((entry = CsvUtils.readLine(_reader)) != null) {
                if (line == 1) {
                    // first line is header
                    _log.info("skip first line");
                } else if (entry.length == 0) {
                    // is comment or empty
                    _log.info("line " + line + " is empty or comment");
                } else {
                    if (!checkLine(entry, Integer.toString(line))) {
                        _success = false;
                    } else {
                        // The mandant is handled first because the user is attached to the
                        // database mandant it returns.
                        Mandant dbMandant = setMandant(entry);
                        setBenutzerAndRolle(entry, dbMandant);
                    }
                }
                line++;
            }

            // Deletion runs only when every line was valid; deleteEntries may itself clear
            // _success.
            if (_success) {
                deleteEntries();
            }

        } catch (IOException e) {
            _log.error("error reading file", e);
            // Read failures become DT01 naming the file, after the reader is closed in finally.
            throw new DVSBaseException(new Event(EventCodeEnum.DT01, _filename));
        } finally {
            CsvUtils.closeReader(_reader);
        }

        // Checked again after deletion because a mandant still referenced by a process clears
        // _success there.
        if (_success) {
            (new Event(EventCodeEnum.BM06, _filename)).writeProtokoll(null, null);
        } else {
            throw new DVSBaseException(new Event(EventCodeEnum.BM07, _filename));
        }
    }

    /**
     * Deletes the records the file did not mention: roles first, then users, then mandants. Roles
     * carry a login and users carry a mandant, so referring rows go before the rows they refer to.
     * A record that no longer exists is rethrown unchecked.
     */
    private void deleteEntries() {
        for (Rolle delRolle : _rolleListExisting) {
            try {
                _log.info("delete Rolle " + delRolle);
                _rolleDao.delete(delRolle.getRolleId());
            } catch (NonexistentEntityException e) {
                throw new RuntimeException(e);
            }
        }

        for (Benutzer delBenutzer : _benutzerListExisting) {
            try {
                _log.info("delete Benutzer " + delBenutzer);
                _benutzerDao.delete(delBenutzer.getBenutzerId());
            } catch (NonexistentEntityException e) {
                throw new RuntimeException(e);
            }
        }

        for (Mandant delMandant : _mandantListExisting) {
            // A mandant that still has processes is kept and the import is marked failed, so
            // insert ends with BM07.
            if (!_prozessDao.selectByMandantId(delMandant.getMandantId()).isEmpty()) {
                new Event(EventCodeEnum.BM08, delMandant.getMandantId());
                _success = false;
                continue;
            }

            try {
                _log.info("delete mandant " + delMandant);
                _mandantDao.delete(delMandant.getMandantId());
            } catch (NonexistentEntityException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Runs only when the login column is filled. The user is looked up by login and mandant id. A
     * new user is inserted with lastChange set to now; a known one is removed from the leftover
     * list and updated, with a new lastChange, only if email, password, names or active flag
     * differ. A role is then matched by login and role name alone and inserted if absent; existing
     * roles are never changed, only kept.
     */
    private void setBenutzerAndRolle(final String[] entry, Mandant dbMandant) {
        Benutzer csvBenutzer;
        Benutzer dbBenutzer;
        if (entry[5] != null) {
            csvBenutzer = new Benutzer();
            csvBenutzer.setMandant(dbMandant);
            csvBenutzer.setLogin(entry[5]);
            csvBenutzer.setPassword(entry[6]);
            csvBenutzer.setEmail(entry[7]);
            // parseBoolean ignores case; checkLine has already required this column whenever the
            // login is set and allowed only true or false.
            csvBenutzer.setActive(Boolean.parseBoolean(entry[8]));
            csvBenutzer.setFirstName(entry[9]);
            csvBenutzer.setLastName(entry[10]);

            dbBenutzer = _benutzerDao.selectByLoginAndMandantId(csvBenutzer.getLogin(), csvBenutzer.getMandant().getMandantId());
            if (dbBenutzer == null) {
                dbBenutzer = csvBenutzer;
                dbBenutzer.setLastChange(new Date());
                _benutzerDao.insert(dbBenutzer);
                _log.info("insert new benutzer: " + dbBenutzer);
            } else {
                _benutzerListExisting.remove(dbBenutzer);
                if (StringUtils.equals(dbBenutzer.getEmail(), csvBenutzer.getEmail()) && StringUtils.equals(dbBenutzer.getPassword(), csvBenutzer.getPassword())
                        && StringUtils.equals(dbBenutzer.getFirstName(), csvBenutzer.getFirstName()) && StringUtils.equals(dbBenutzer.getLastName(), csvBenutzer.getLastName())
                        && dbBenutzer.isActive() == csvBenutzer.isActive()) {
                    _log.info("nothing changed for benutzer: " + dbBenutzer);
                } else {
                    dbBenutzer.setEmail(csvBenutzer.getEmail());
                    dbBenutzer.setPassword(csvBenutzer.getPassword());
                    dbBenutzer.setFirstName(csvBenutzer.getFirstName());
                    dbBenutzer.setLastName(csvBenutzer.getLastName());
                    dbBenutzer.setActive(csvBenutzer.isActive());
                    dbBenutzer.setLastChange(new Date());
                    _benutzerDao.update(dbBenutzer);
                    _log.info("update benutzer: " + dbBenutzer);
                }
            }

            if (entry[11] != null) {
                Rolle csvRolle = new Rolle();
                csvRolle.setLogin(entry[5]);
                csvRolle.setRolleName(entry[11]);

                Rolle dbRolle = _rolleDao.selectByLoginAndName(csvRolle.getLogin(), csvRolle.getRolleName());
                if (dbRolle == null) {
                    dbRolle = csvRolle;
                    _rolleDao.insert(dbRolle);
                    _log.info("insert new rolle: " + dbRolle);
                } else {
                    _rolleListExisting.remove(dbRolle);
                    _log.info("nothing changed for rolle: " + dbRolle);
                }
            }
        }
    }

    /**
     * Builds a mandant from columns 0 to 4 and looks it up by id. An absent one is inserted with
     * lastChange set to now; a known one is removed from the leftover list and updated, with a new
     * lastChange, only if name, DDS user, DDS password or active flag differ. Returns the database
     * instance in both cases.
     */
    private Mandant setMandant(final String[] entry) {
        Mandant dbMandant;
        Mandant csvMandant = new Mandant();
        csvMandant.setMandantId(entry[0]);
        csvMandant.setBezeichnung(entry[1]);
        csvMandant.setDdsUser(entry[2]);
        csvMandant.setDdsPassword(entry[3]);
        csvMandant.setActive(Boolean.parseBoolean(entry[4]));

        dbMandant = _mandantDao.select(csvMandant.getMandantId());
        if (dbMandant == null) {
            dbMandant = csvMandant;
            dbMandant.setLastChange(new Date());
            _mandantDao.insert(dbMandant);
            _log.info("insert new mandant: " + dbMandant);
        } else {
            _mandantListExisting.remove(dbMandant);
            if (StringUtils.equals(dbMandant.getBezeichnung(), csvMandant.getBezeichnung()) && StringUtils.equals(dbMandant.getDdsUser(), csvMandant.getDdsUser())
                    && StringUtils.equals(dbMandant.getDdsPassword(), csvMandant.getDdsPassword()) && dbMandant.isActive() == csvMandant.isActive()) {
                _log.info("nothing changed for mandant: " + dbMandant);
            } else {
                dbMandant.setBezeichnung(csvMandant.getBezeichnung());
                dbMandant.setDdsUser(csvMandant.getDdsUser());
                dbMandant.setDdsPassword(csvMandant.getDdsPassword());
                dbMandant.setActive(csvMandant.isActive());
                dbMandant.setLastChange(new Date());
                _mandantDao.update(dbMandant);
                _log.info("update mandant: " + dbMandant);
            }
        }
        return dbMandant;
    }

    /**
     * Takes fresh snapshots of all existing records and resets the failure flag, so each import
     * starts from the current database state.
     */
    private void initializeForReading(final InputStream is, final String fileName) {
        _mandantListExisting = _mandantDao.select();
        _benutzerListExisting = _benutzerDao.select();
        _rolleListExisting = _rolleDao.select();
        _success = true;
        _filename = fileName;

        try {
            _reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 59);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Validates one row: exact column count, a two-character mandant id, then for each column the
     * required, length and boolean rules; the first failure returns false. For example, login abc
     * with an empty password fails at column 6 because its mandatory index 5 is filled; with both
     * empty, column 6 passes.
     */
    private boolean checkLine(final String[] entry, final String lineStr) {
        if (entry.length != CHECK_PARAMS.length) {
            new Event(EventCodeEnum.BM01, _filename, lineStr);
            return false;
        }

        // Only checked when present; a missing id is caught by the required rule at column 0,
        // whose index is -1.
        if (entry[0] != null && entry[0].length() != 2) {
            new Event(EventCodeEnum.BM02, _filename, lineStr, entry[0]);
            return false;
        }

        for (int i = 0; i < CHECK_PARAMS.length; i++) {
            // a negative mandatory index means the column is always required
            if (CHECK_PARAMS[i].getMandatory() != null && entry[i] == null
                    && (CHECK_PARAMS[i].getMandatory() < 0 || entry[CHECK_PARAMS[i].getMandatory()] != null)) {
                new Event(EventCodeEnum.BM03, _filename, lineStr, Integer.toString(i), CHECK_PARAMS[i].getDescription());
                return false;
            }

            // For example, a 51-character login exceeds the limit of 50 at column 5.
            if (CHECK_PARAMS[i].getMaxLength() != null && entry[i] != null && entry[i].length() > CHECK_PARAMS[i].getMaxLength()) {
                new Event(EventCodeEnum.BM04, _filename, lineStr, Integer.toString(i), CHECK_PARAMS[i].getDescription());
                return false;
            }

            // Boolean columns accept true or false in any case, matching how Boolean.parseBoolean
            // reads them later.
            if (CHECK_PARAMS[i].checkBoolean() && entry[i] != null && !entry[i].equalsIgnoreCase("true") && !entry[i].equalsIgnoreCase("false")) {
                new Event(EventCodeEnum.BM05, _filename, lineStr, Integer.toString(i), CHECK_PARAMS[i].getDescription());
                return false;
            }
        }

        // Reached only when every column passed all three rules.
        return true;
    }

}
