package at.mimetor.dvs.common.config;

import at.mimetor.dvs.common.dao.IRegelMandantDao;
import at.mimetor.dvs.common.dao.ISystemParameterDao;
import at.mimetor.dvs.common.entity.RegelMandant;
import at.mimetor.dvs.common.entity.SystemParameter;
import at.mimetor.dvs.common.spring.SpringAdapter;
import at.mimetor.dvs.common.utils.DateHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.apache.log4j.Logger;

/**
 * Definiert alle System-Regeln.
 * Regeln können Mandantenabhängig oder System-übergreifend sein.
 * Gibt es zu einer bestimmten Regel einen Eintrag in der Tabelle RegelMandant so
 * wird dieser genommen, falls vorhanden.
 */
public enum RegelEnum {
	// Regeln für alle Module
	/** Servername FTP-Server. */
	ALL_FTP_SERVER("all.ftp.server", null, ".*", true, 1),
	/** FTP-Port. */
	ALL_FTP_PORT("all.ftp.port", "21", "\\d*", false, 1),
	/** Verzeichnis DVS. */
	ALL_VERZ_DVS("all.verz.dvs", "/DVS", ".*", false, 1),
	/** Verzeichnis für temporäre Dateien. */
	ALL_VERZ_TEMP("all.verz.temp", "%VERZ_DVS%/vstr%MANDANT%/temp", ".*", false, 1),
	/** Max. Laufzeit in Minuten. */
	ALL_MAX_LAUFZEIT_MINUTEN("all.max.laufzeit.minuten", "60", "\\d*", false, 1),
	// Regeln für SART-Paket
	/** IM: Verzeichnis SART Paket neu. */
	IM_VERZ_NEU_SARTPAKET("im.verz.neu.sartpaket", "%VERZ_DVS%/vstr%MANDANT%/Traeger/SART/vonTraeger/neu/SART-Paket", ".*", false, 1),
	/** IM: Verzeichnis SART Paket Archiv. */
	IM_VERZ_ARCHIV_SARTPAKET("im.verz.archiv.sartpaket", "%VERZ_DVS%/vstr%MANDANT%/Traeger/SART/vonTraeger/verarbeitet/%START_DATUM:yyyyMMdd_HHmmss%/SART-Paket", ".*", false, 1),
	/** IM: Verzeichnis SART Paket Fehler. */
	IM_VERZ_FEHLER_SARTPAKET("im.verz.fehler.sartpaket", "%VERZ_DVS%/vstr%MANDANT%/Traeger/SART/vonTraeger/fehler/%START_DATUM:yyyyMMdd_HHmmss%/SART-Paket", ".*", false, 1),
	// Regeln für SART-Sammelbestand
	/** IM: Verzeichnis SART Sammelbestand neu. */
	IM_VERZ_NEU_SARTSAMMELBESTAND("im.verz.neu.sartsammelbestand", "%VERZ_DVS%/vstr%MANDANT%/Traeger/SART/vonTraeger/neu/SART-Sammelbestand", ".*", false, 1),
	/** IM: Verzeichnis SART Sammelbestand Archiv. */
	IM_VERZ_ARCHIV_SARTSAMMELBESTAND("im.verz.archiv.sartsammelbestand", "%VERZ_DVS%/vstr%MANDANT%/Traeger/SART/vonTraeger/verarbeitet/%START_DATUM:yyyyMMdd_HHmmss%/SART-Sammelbestand", ".*", false, 1),
	/** IM: Verzeichnis SART Sammelbestand Fehler. */
	IM_VERZ_FEHLER_SARTSAMMELBESTAND("im.verz.fehler.sartsammelbestand", "%VERZ_DVS%/vstr%MANDANT%/Traeger/SART/vonTraeger/fehler/%START_DATUM:yyyyMMdd_HHmmss%/SART-Sammelbestand", ".*", false, 1),
	// Regeln für SART-Einzelbestand
	/** IM: Verzeichnis SART Einzelbestand neu. */
	IM_VERZ_NEU_SARTEINZELBESTAND("im.verz.neu.sarteinzelbestand", "%VERZ_DVS%/vstr%MANDANT%/Traeger/SART/vonTraeger/neu/SART-Einzelbestand", ".*", false, 1),
	/** IM: Verzeichnis SART Einzelbestand Archiv. */
	IM_VERZ_ARCHIV_SARTEINZELBESTAND("im.verz.archiv.sarteinzelbestand", "%VERZ_DVS%/vstr%MANDANT%/Traeger/SART/vonTraeger/verarbeitet/%START_DATUM:yyyyMMdd_HHmmss%/SART-Einzelbestand", ".*", false, 1),
	/** IM: Verzeichnis SART Einzelbestand Fehler. */
	IM_VERZ_FEHLER_SARTEINZELBESTAND("im.verz.fehler.sarteinzelbestand", "%VERZ_DVS%/vstr%MANDANT%/Traeger/SART/vonTraeger/fehler/%START_DATUM:yyyyMMdd_HHmmss%/SART-Einzelbestand", ".*", false, 1),
	// Regeln für XML-Archiv
	/** IM: Verzeichnis XML Archiv neu. */
	IM_VERZ_NEU_XMLARCHIV("im.verz.neu.xmlarchiv", "%VERZ_DVS%/vstr%MANDANT%/Traeger/XML/vonTraeger/neu/XML-Archiv", ".*", false, 1),
	/** IM: Verzeichnis XML Archiv Archiv. */
	IM_VERZ_ARCHIV_XMLARCHIV("im.verz.archiv.xmlarchiv", "%VERZ_DVS%/vstr%MANDANT%/Traeger/XML/vonTraeger/verarbeitet/%START_DATUM:yyyyMMdd_HHmmss%/XML-Archiv", ".*", false, 1),
	/** IM: Verzeichnis XML Archiv Fehler. */
	IM_VERZ_FEHLER_XMLARCHIV("im.verz.fehler.xmlarchiv", "%VERZ_DVS%/vstr%MANDANT%/Traeger/XML/vonTraeger/fehler/%START_DATUM:yyyyMMdd_HHmmss%/XML-Archiv", ".*", false, 1),
	// Regeln für XML-Einzelbestand
	/** IM: Verzeichnis XML Einzelbestand neu. */
	IM_VERZ_NEU_XMLEINZELBESTAND("im.verz.neu.xmleinzelbestand", "%VERZ_DVS%/vstr%MANDANT%/Traeger/XML/vonTraeger/neu/XML-Einzelbestand", ".*", false, 1),
	/** IM: Verzeichnis XML Einzelbestand Archiv. */
	IM_VERZ_ARCHIV_XMLEINZELBESTAND("im.verz.archiv.xmleinzelbestand", "%VERZ_DVS%/vstr%MANDANT%/Traeger/XML/vonTraeger/verarbeitet/%START_DATUM:yyyyMMdd_HHmmss%/XML-Einzelbestand", ".*", false, 1),
	/** IM: Verzeichnis XML Einzelbestand Fehler. */
	IM_VERZ_FEHLER_XMLEINZELBESTAND("im.verz.fehler.xmleinzelbestand", "%VERZ_DVS%/vstr%MANDANT%/Traeger/XML/vonTraeger/fehler/%START_DATUM:yyyyMMdd_HHmmss%/XML-Einzelbestand", ".*", false, 1),
	/** IM: SAKZ SART Einzelbestand. */
	IM_SAKZ_SARTEINZELBESTAND("im.sakz.sarteinzelbestand", "N", "[J|N]", false, 3),
	/** IM: Codepage SART Einzelbestand. */
	IM_CODEPAGE_SARTEINZELBESTAND("im.codepage.sarteinzelbestand", "CP819", "CP819|CP850|UTF-8", false, 3),
	/** IM: Dateinamen erzeugen nach Projekt und Liste SART Einzelbestand J=Ja (Standard),N=Nein */
	IM_PROJ_LIST_FILENAME_SARTEINZELBESTAND("im.proj.list.filename.sarteinzelbestand", "J", "[J|N]", false, 3),
	/** IM: Dateinamen erzeugen nach Projekt und Liste XML Einzelbestand J=Ja (Standard),N=Nein */
	IM_PROJ_LIST_FILENAME_XMLEINZELBESTAND("im.proj.list.filename.xmleinzelbestand", "J", "[J|N]", false, 3),
	/** IM: Identifikator der LV erzeugt XML Einzelbestand */
	IM_IDENTIFIKATOR_XMLEINZELBESTAND("im.identifikator.xmleinzelbestand", " ", ".*", true, 3),
	// Regeln für EInzel- und XML-Einzelbestand
	/** ED: Testmodus Einzelbestand, S=Spezial, T=Testlauf */
	ED_TESTMODUS_EINZELBESTAND("ed.testmodus.einzelbestand", "", "[S|T]", true, 3),
	/** ED: AENR Einzelbestand. */
	ED_AENR_EINZELBESTAND("ed.aenr.einzelbestand", null, ".*", true, 3),
	/** ED: Ebnr Einzelbestand. */
	ED_EBNR_EINZELBESTAND("ed.ebnr.einzelbestand", null, ".*", true, 3),
	/** ED: EArt Einzelbestand. */
	ED_EART_EINZELBESTAND("ed.eart.einzelbestand", null, ".*", true, 3),
	/** ED: ZVob Einzelbestand. */
	ED_ZVOB_EINZELBESTAND("ed.zvob.einzelbestand", "J", "[J|N]", false, 3),
	/** ED: Inhalt XML Einzelbestand. */
	ED_INHALT_XMLEINZELBESTAND("ed.inhalt.xmleinzelbestand", null, ".*", true, 3),
	/** ED: AbonnementKey XML Einzelbestand. */
	ED_ABOKEY_XMLEINZELBESTAND("ed.abokey.xmleinzelbestand", null, ".*", true, 3),
	/** ED: ZusaetzlInfo XML Einzelbestand. */
	ED_ZUSAETZLINFO_XMLEINZELBESTAND("ed.zusaetzlinfo.xmleinzelbestand", null, ".*", true, 3),
	// Regel für DDE
	/** ED: Wurzelverzeichnis für alle Dateien */
	ED_VERZ_NEU("ed.verz.neu", "%VERZ_DVS%/vstr%MANDANT%/DDS/nachDDS", ".*", false, 1),
	/** ED: Unterverzeichnis auf dem FTP-Server. */
	ED_VERZ_FTP("ed.verz.ftp", "ddein", ".*", false, 1),
	/** ED: Verzeichnis DDE Archiv. */
	ED_VERZ_ARCHIV("ed.verz.archiv", "%VERZ_DVS%/vstr%MANDANT%/DDS/nachDDS/uebertragen", ".*", false, 1),
	/** ED: Paketname für SART */
	ED_PAKETNAME_SART("ed.paketname.sart", "ddein%MANDANT%.%START_DATUM:yyyyMMdd.HHmmss%", ".*", false, 3),
	/** ED: Paketname für XML */
	ED_PAKETNAME_XML("ed.paketname.xml", "ddein%MANDANT%.%START_DATUM:yyyyMMdd.HHmmss%.xml.zip", ".*", false, 3),
	// ID: Regeln für DDA
	/** ID: Wurzelverzeichnis für alle Dateien */
	ID_VERZ_NEU("id.verz.neu", "%VERZ_DVS%/vstr%MANDANT%/DDS/vonDDS", ".*", false, 1),
	/** ID: Unterverzeichnis auf dem FTP-Server. */
	ID_VERZ_FTP("id.verz.ftp", "ddaus", ".*", false, 1),
	/** ID: Verzeichnis DDA Archiv. */
	ID_VERZ_ARCHIV("id.verz.archiv", "%VERZ_DVS%/vstr%MANDANT%/DDS/vonDDS/verarbeitet", ".*", false, 1),
	/** ID: Verzeichnis DDA Fehler. */
	ID_VERZ_FEHLER("id.verz.fehler", "%VERZ_DVS%/vstr%MANDANT%/DDS/vonDDS/fehler", ".*", false, 1),
	// Regeln für EM
	/** EM: Verzeichnis SART Paket neu. */
	EM_VERZ_NEU_SARTPAKET("em.verz.neu.sartpaket", "%VERZ_DVS%/vstr%MANDANT%/Traeger/SART/nachTraeger/%START_DATUM:yyyyMMdd_HHmmss%/SART-Paket", ".*", false, 1),
	/** EM: Verzeichnis XML Archiv neu. */
	EM_VERZ_NEU_XMLARCHIV("em.verz.neu.xmlarchiv", "%VERZ_DVS%/vstr%MANDANT%/Traeger/XML/nachTraeger/%START_DATUM:yyyyMMdd_HHmmss%/XML-Archiv", ".*", false, 1),
	/** EM: Verzeichnis SART-Sammelbestand neu. */
	EM_VERZ_NEU_SARTSAMMELBESTAND("em.verz.neu.sartsammelbestand", "%VERZ_DVS%/vstr%MANDANT%/Traeger/SART/nachTraeger/%START_DATUM:yyyyMMdd_HHmmss%/SART-Sammelbestand", ".*", false, 1),
	/** EM: Verzeichnis SART-Einzelbestand neu. */
	EM_VERZ_NEU_SARTEINZELBESTAND("em.verz.neu.sarteinzelbestand", "%VERZ_DVS%/vstr%MANDANT%/Traeger/SART/nachTraeger/%START_DATUM:yyyyMMdd_HHmmss%/SART-Einzelbestand/", ".*", false, 3),
	/** EM: Verzeichnis XML-Einzelbestand neu. */
	EM_VERZ_NEU_XMLEINZELBESTAND("em.verz.neu.xmleinzelbestand", "%VERZ_DVS%/vstr%MANDANT%/Traeger/XML/nachTraeger/%START_DATUM:yyyyMMdd_HHmmss%/XML-Einzelbestand/", ".*", false, 3),
	/** EM: Format, es darfman entweder das Paket oder den Einzelbestand erzeugen: SE = Einzelbestand. */
	EM_FORMAT_SART("em.format.sart", "SE", "SE|SS|SP", false, 3),
	/** EM: Format für XML, es darfman entweder das Paket oder den Einzelbestand erzeugen: XE = Einzelbestand. */
	EM_FORMAT_XML("em.format.xml", "XE", "XE|XA", false, 3),
	/** EM: Paketname oder Dateiname für SART-Paket. */
	EM_DATEINAME_SARTPAKET("em.dateiname.sartpaket", "ddaus%MANDANT%.%START_DATUM:yyyyMMdd.HHmmss%", ".*", false, 3),
	/** EM: Paketname oder Dateiname für SART-Sammelbestand. */
	EM_DATEINAME_SARTSAMMELBESTAND("em.dateiname.sartsammelbestand", "sammel%MANDANT%.%START_DATUM:yyyyMMdd.HHmmss%", ".*", false, 3),
	/** EM: Dateinamen für SART-Einzelbestand (wenn keine Projekte/Listen verwendet werden). */
	EM_DATEINAME_SARTEINZELBESTAND("em.dateiname.sarteinzelbestand", "bestand.%AKT_DATUM:yyyyMMdd.HHmmss%", ".*", false, 3),
	/** EM: Paketname oder Dateiname für XML-Archiv. */
	EM_DATEINAME_XMLARCHIV("em.dateiname.xmlarchiv", "ddaus%MANDANT%.%START_DATUM:yyyyMMdd.HHmmss%.xml.zip", ".*", false, 3),
	/** EM: Dateinamen für XML-Einzelbestand (wenn keine Projekte/Listen verwendet werden). */
	EM_DATEINAME_XMLEINZELBESTAND("em.dateiname.xmleinzelbestand", "bestandxml.%AKT_DATUM:yyyyMMdd.HHmmss%", ".*", false, 3),
	/** EM: SAKZ SART Einzelbestand. */
	EM_SAKZ_SARTEINZELBESTAND("em.sakz.sarteinzelbestand", "N", "[J|N]", false, 3),
	/** EM: Codepage SART Einzelbestand. */
	EM_CODEPAGE_SARTEINZELBESTAND("em.codepage.sarteinzelbestand", "CP819", "CP819|CP850|UTF-8", false, 3),
	/** EM: Dateinamen erzeugen nach Projekt und Liste SART Einzelbestand J=Ja (Standard),N=Nein */
	EM_PROJ_LIST_FILENAME_SARTEINZELBESTAND("em.proj.list.filename.sarteinzelbestand", "J", "[J|N]", false, 3),
	/** EM: Dateinamen erzeugen nach Projekt und Liste XML Einzelbestand J=Ja (Standard),N=Nein */
	EM_PROJ_LIST_FILENAME_XMLEINZELBESTAND("em.proj.list.filename.xmleinzelbestand", "J", "[J|N]", false, 3),
	/** EM: zip oder tar.gz Format. */
	EM_ZIPFORMAT_XMLEINZELBETAND("em.zipformat.xmleinzelbestand", null, "zip|tar\\.gz", true, 3),
	// Regeln für den Archiv-Reorg
	/** AR: Anzahl der Tage, die die Dateien im pre-Archiv verweilen sollen. */
	AR_FRIST_TAGE("ar.frist.tage", "30", "\\d*", false, 0),
	/** AR: Verzeichnis für die archivierten Bestände. */
	AR_VERZ_ARCHIV("ar.verz.archiv", "%VERZ_DVS%/archiv_bestaende/%START_DATUM:yyyyMMdd%", ".*", false, 0);
	
	// Konstanten für das Ersetzen von Variablen mit dynamischen Werten
	/** Konstantes Ersetzen des Strings %VERZ_DVS%. */
	private static final String REPLACE_VERZ_DVS = "%VERZ_DVS%";
	/** Konstantes Ersetzen des Strings %MANDANT%. */
	private static final String REPLACE_MANDANT = "%MANDANT%";
	/** Konstantes Ersetzen des Strings %PROJ%. */
	private static final String REPLACE_PROJ = "%PROJ%";
	/** Konstantes Ersetzen des Strings %LIST%. */
	private static final String REPLACE_LIST = "%LIST%";
	/** Konstantes Ersetzen des Strings %PARTNER%. */
	private static final String REPLACE_PARTNER = "%PARTNER%";
	/** Konstantes Ersetzen des Strings %LFDNR:. */
	private static final String REPLACE_LFDNR = "%LFDNR:";
	/** Konstantes Ersetzen des Strings %LFDNR_. */
	private static final String REPLACE_LFDNR_KEY = "%LFDNR_";
	/** Konstantes Ersetzen des Start-Datumswertes mit übergebenen Format (z.B. %START_DATUM:yyyyMMdd_HHmmss%). */
	private static final String REPLACE_START_DATUM = "%START_DATUM:";
	/** Konstantes Ersetzen des aktuellen Datumswertes mit übergebenen Format (z.B. %AKT_DATUM:yyyyMMdd_HHmmss%). */
	private static final String REPLACE_AKT_DATUM = "%AKT_DATUM:";
	/**
	 * Each constant holds its own logger. Below it, each constant also gets its own
	 * system-parameter DAO, taken from the Spring context while the enum class initializes. The
	 * context must therefore be available before RegelEnum is first used.
	 */
	private Logger LOGGER = Logger.getLogger(getClass());
	
	/** Der Key, nach dem die Parameter gesucht werden. */
	private final String _regelKey;
	
	/** Der Default-Wert für die Regel. */
	private final String _defaultValue;
	
	/** String für den regulären Ausdruck als Validierung. */
	private final String _regex;
	
	/** Ein leerer Wert ist zulässig. */
	private final boolean _nullable;
	
	/** Anzahl der möglichen Suchparameter. */
	private final int _searchParameter;
	
	/** Zuletzt verwendetes Datum. */
	private static Date _lastDate = new Date();
	
	/** Verwaltung der laufenden Nummer. */
	private static Map<String, Integer> _lfdnrMap = new HashMap<String, Integer>();
	
	/** Systemparameter Dao-Objekt. */
	private ISystemParameterDao _systemParameterDao = (ISystemParameterDao) SpringAdapter.getContext().getBean("systemParameterDao");
	
	/**
	 * Gibt das RegelEnum anhand des übergebenen Keys zurück.
	 * @param value zu suchender Key
	 * @return Enum-Eintrag oder null
	 */
	public static RegelEnum parse(String value) {
		// This is a linear scan over all constants. A null or unknown key returns null, and if a
		// key occurred twice the earlier constant would win.
		for (RegelEnum regelEnum : RegelEnum.values()) {
			if (regelEnum._regelKey.equals(value)) {
				return regelEnum;
			}
		}
		return null;
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param regelKey	Schlüssel, nach dem gesucht wird
	 * @param defaultValue	Default-Wert, wird zurückgegeben, wenn kein Eintrag gefunden wurde
	 * @param regex		Validierung für den Wert
	 * @param nullable	Ob ein leerer String "" zulässig ist
	 * @param searchParameter	Anzahl der übergebenen Parameter, die beim Suchen berücksichtigt werden sollen
	 */
	private RegelEnum(String regelKey, String defaultValue, String regex, boolean nullable, int searchParameter) {
		_regelKey = regelKey;
		_defaultValue = defaultValue;
		_regex = regex;
		_nullable = nullable;
		_searchParameter = searchParameter;
	}
	
	/**
	 * Gibt den Config-Key für die Regel zurück.
	 * @return gesetzter Key
	 */
	public String getRegelKey() {
		return _regelKey;
	}
	
	/**
	 * Gibt den regulären Ausdruck zur Validierung zurück.
	 * @return regulärer Ausdruck
	 */
	public String getRegex() {
		return _regex;
	}
	
	/**
	 * Gibt den Default-Wert der Regel zurück.
	 * @return Default-Wert
	 */
	public String getDefaultValue() {
		return _defaultValue;
	}
	
	/**
	 * Gibt an, ob ein leerer Wert für die Regel zulässig ist.
	 * @return true wenn ein leerer String "" zulässig ist
	 */
	public boolean isNullable() {
		return _nullable;
	}
	
	/**
	 * Gibt die Anzahl der Parameter zurück, die bei der Suche zu beachten sind.
	 * @return Anzahl der Parameter.
	 */
	public int getSearchParameter() {
		return _searchParameter;
	}
	
	/**
	 * Liest den Wert der Regel aus und kontrolliert, ob "J" zurückgeschickt wurde.
	 * @param mandant	Mandanten-ID
	 * @param proj		ComNet-Projektnummer
	 * @param list		ComNet-Listennummer
	 * @return true wenn der Wert "J" lautet
	 */
	public boolean getValueAsBoolean(String mandant, String proj, String list) {
		// The comparison ignores case. A null value, or any value other than "J"/"j", yields
		// false.
		String valueString = getValue(mandant, proj, list);
		return "J".equalsIgnoreCase(valueString);
	}
	
	/**
	 * Liest den Wert der Regel aus und ersetzt die erlaubten Platzhalter.
	 * @param mandant	Mandanten-ID
	 * @param proj		ComNet-Projektnummer
	 * @param list		ComNet-Listennummer
	 * @param partner	Trägerkürzel
	 * @param processDate	auf Basis dieses Datums wird der Wert ersetzt
	 * @return Wert mit ersetzten Variablen
	 */
	public String getValueWithReplacement(String mandant, String proj, String list, String partner, Date processDate) {
		String value = getValue(mandant, proj, list);
		return replace(value, mandant, proj, list, partner, processDate);
	}
	
	/**
	 * Liest den Wert der Regel aus und wandelt diesen in Long um.
	 * @param mandant	Mandanten-ID
	 * @param proj		ComNet-Projektnummer
	 * @param list		ComNet-Listennummer
	 * @return Wert als Long-Objekt, oder 0
	 */
	public long getValueAsLong(String mandant, String proj, String list) {
		// Only null maps to 0. Any other non-digit text, including "", makes Long.parseLong throw
		// NumberFormatException.
		String valueString = getValue(mandant, proj, list);
		if (valueString == null) {
			return 0;
		}
		return Long.parseLong(valueString);
	}
	
	/**
	 * Sucht den Wert in der Datenbank anhand der vorhandenen Details.
	 * Es wird solange gesucht, bis es einen Treffer gibt. Dabei wird zuerst nach Mandant,
	 * Projekt und Liste gesucht, anschließend nach den einzelnen Teilkombinationen und
	 * zuletzt nach dem Key ohne Details.
	 * Sollte zu einem Key gar kein Eintrag gefunden werden, wird der Default-Wert zurückgeschickt.
	 * 
	 * @param mandant	Mandanten-ID
	 * @param proj		ComNet-Projektnummer
	 * @param list		ComNet-Listennummer
	 * @return Wert als String
	 */
	public String getValue(String mandant, String proj, String list) {
		// The most specific match wins, in this order: mandant+project+list, mandant+project,
		// mandant+list, project+list, project, list, mandant, then the bare key. Mandant alone is
		// tried after project-only and list-only. Example: mandant "7", proj null, list "L1" tries
		// (7,-,L1), then (-,-,L1), then (7,-,-), then (-,-,-). The DAO is fetched from the Spring
		// context on every call.
		IRegelMandantDao dao = (IRegelMandantDao) SpringAdapter.getContext().getBean("regelMandantDao");
		String value = _defaultValue;
		RegelMandant regel = null;
		if (mandant != null && proj != null && list != null) {
			regel = dao.selectValueByRegelMandantProjectList(_regelKey, mandant, proj, list);
		}
		if (regel == null && mandant != null && proj != null) {
			regel = dao.selectValueByRegelMandantProjectList(_regelKey, mandant, proj, null);
		}
		if (regel == null && mandant != null && list != null) {
			regel = dao.selectValueByRegelMandantProjectList(_regelKey, mandant, null, list);
		}
		if (regel == null && proj != null && list != null) {
			regel = dao.selectValueByRegelMandantProjectList(_regelKey, null, proj, list);
		}
		if (regel == null && proj != null) {
			regel = dao.selectValueByRegelMandantProjectList(_regelKey, null, proj, null);
		}
		if (regel == null && list != null) {
			regel = dao.selectValueByRegelMandantProjectList(_regelKey, null, null, list);
		}
		if (regel == null && mandant != null) {
			regel = dao.selectValueByRegelMandantProjectList(_regelKey, mandant, null, null);
		}
		if (regel == null) {
			regel = dao.selectValueByRegelMandantProjectList(_regelKey, null, null, null);
		}
		// A found row's value is returned as stored and replaces the default even when it differs
		// from it. Neither the regex nor nullable is checked here.
		if (regel != null) {
			value = regel.getValue();
		}
		return value;
	}
	
	/**
	 * Ersetzt die definierten Variablen durch den dazugehörigen Wert.
	 * @param value zu ersetzender String
	 * @param mandant	Mandanten-ID
	 * @param proj		ComNet-Projektnummer
	 * @param list		ComNet-Listennummer
	 * @param partner	Trägerkürzel
	 * @param processDate	auf Basis dieses Datums wird der Wert ersetzt
	 * @return ersetzter String
	 */
	private String replace(String value, String mandant, String proj, String list, String partner, Date processDate) {
		// Without a value, such as a rule whose default is null and which has no row, no
		// replacement happens and null is returned.
		if (value == null) {
			return null;
		}
		LOGGER.debug("before replacement: " + value);
		// %VERZ_DVS% is resolved first, through the ALL_VERZ_DVS rule with the same mandant,
		// project and list. The placeholders that follow are then also replaced inside the
		// inserted directory.
		if (value.contains(REPLACE_VERZ_DVS)) {
			value = value.replace(REPLACE_VERZ_DVS, ALL_VERZ_DVS.getValue(mandant, proj, list));
		}
		// A null argument leaves its placeholder unchanged in the result. replaceAll reads the
		// argument as a replacement pattern, so '$' and '\' in it have regex meaning.
		if (mandant != null && value.contains(REPLACE_MANDANT)) {
			value = value.replaceAll(REPLACE_MANDANT, mandant);
		}
		if (proj != null && value.contains(REPLACE_PROJ)) {
			value = value.replaceAll(REPLACE_PROJ, proj);
		}
		if (list != null && value.contains(REPLACE_LIST)) {
			value = value.replaceAll(REPLACE_LIST, list);
		}
		if (partner != null && value.contains(REPLACE_PARTNER)) {
			value = value.replaceAll(REPLACE_PARTNER, partner);
		}
		// Without processDate, %START_DATUM:...% stays literal. %AKT_DATUM% always uses the
		// adjusted current time from replaceActDate.
		if (processDate != null && value.contains(REPLACE_START_DATUM)) {
			value = DateHelper.replaceDateInString(REPLACE_START_DATUM, value, processDate);
		}
		if (value.contains(REPLACE_AKT_DATUM)) {
			value = replaceActDate(value);
		}
		// The counters come last, so the key they are tracked under already contains the
		// substituted mandant, paths and dates.
		if (value.contains(REPLACE_LFDNR)) {
			value = replaceLfdnr(value);
		}
		if (value.contains(REPLACE_LFDNR_KEY)) {
			value = replaceLfdnrKey(value);
		}
		LOGGER.debug("after replacement: " + value);
		return value;
	}
	
	/**
	 * Erzeugt eine Laufende Nummer.
	 * @param value Wert aus Dateneingang (z.B %LFDNR:5% für 00005)
	 * @return Wert mit befüllter laufender Nummer
	 */
	private synchronized String replaceLfdnr(String value) {
		// The in-memory counter is keyed by the whole value after all earlier substitutions. The
		// same template with a different mandant or date therefore starts again at 1. The map is
		// static, lives only as long as the JVM and gains one entry per distinct value.
		String tmpValue = value;
		Integer lfdnr = _lfdnrMap.get(tmpValue);
		if (lfdnr == null) {
			lfdnr = 1;
		} else {
			lfdnr++;
		}
		_lfdnrMap.put(tmpValue, lfdnr);
		String param = REPLACE_LFDNR;
		int start = 0;
		// All occurrences in one value share the same number. Each gets zero-padded to its own
		// width: with lfdnr 3, "%LFDNR:5%" gives "00003" and "%LFDNR:2%" gives "03". A width that
		// is not a number makes String.format throw. An occurrence with no closing '%' stops the
		// loop and stays as text.
		while ((start = value.indexOf(param)) != -1) { // mehrere mögliche Vorkommen?
			int found = value.indexOf("%", start + param.length());
			if (found == -1) {
				break;
			}
			String parameter = value.substring(start + param.length(), found);
			String actLfdnr = String.format("%0" + parameter + "d", lfdnr);
			value = value.replaceAll(value.substring(start, found + 1), actLfdnr);
		}
		return value;
	}
	
	/**
	 * Erzeugt eine Laufende Nummer.
	 * Dabei wir der gefundene Key verwendet (z.B. %LFDNR_im.key:5%).
	 * @param value Wert aus Dateneingang
	 * @return Wert mit befüllter laufender Nummer
	 */
	private synchronized String replaceLfdnrKey(String value) {
		// in der zu durchlaufenden Map werden die Werte gespeichert, die ersetzt wurden
		Map<String, Integer> hitList = new HashMap<String, Integer>();
		// The counter key runs from just after the opening '%' up to the colon, so it keeps the
		// prefix: "%LFDNR_im.key:5%" uses key "LFDNR_im.key". The value is persisted as a system
		// parameter. A missing row starts at 1, otherwise the stored value plus one is used. A
		// stored value that is not an integer makes Integer.parseInt throw.
		String tmpValue = value;
		String param = REPLACE_LFDNR_KEY;
		// Beginn des Ersetzens
		int start = 0;
		while ((start = tmpValue.indexOf(param)) != -1) { // mehrere mögliche Vorkommen?
			// der Key endet am Doppelpunkt, danach folgt das Format
			int keyEnd = tmpValue.indexOf(":", start + param.length());
			if (keyEnd == -1) {
				break;
			}
			String lfdnrKey = tmpValue.substring(start + 1, keyEnd);
			Integer lfdnr;
			// Wenn eine lfdnr gebraucht wird, dann zuerst auf dieser Map schauen,
			// falls doch zwei Dateien bei der gleichen Verarbeitung mit dem gleichen Key arbeiten wollen
			if (!hitList.containsKey(lfdnrKey)) {
				// Only the first occurrence of a key in this value reads and writes the table.
				// Later occurrences reuse the number from hitList, so one value consumes one
				// number per key.
				SystemParameter sysParam = _systemParameterDao.findByKey(lfdnrKey);
				if (sysParam == null) {
					sysParam = new SystemParameter();
					lfdnr = 1;
					sysParam.setKey(lfdnrKey);
				} else {
					lfdnr = Integer.parseInt(sysParam.getValue()) + 1;
				}
				hitList.put(lfdnrKey, lfdnr);
				sysParam.setValue(lfdnr.toString());
				sysParam.setLastChange(new Date());
				_systemParameterDao.update(sysParam);
			} else {
				lfdnr = hitList.get(lfdnrKey);
			}
			// By the time this break can be reached, the incremented counter has already been
			// written.
			int found = tmpValue.indexOf("%", keyEnd);
			if (found == -1) {
				break;
			}
			String parameter = tmpValue.substring(keyEnd + 1, found);
			String actLfdnr = String.format("%0" + parameter + "d", lfdnr);
			// replaceAll swaps every identical placeholder at once, so the loop moves on to the
			// next different one. Example: "%LFDNR_im.key:5%" with counter 42 becomes "00042".
			tmpValue = tmpValue.replaceAll(tmpValue.substring(start, found + 1), actLfdnr);
		}
		return tmpValue;
	}
	
	/**
	 * Erzeugt die Zeitangabe zur Ermittlung eines eindeutigen Verzeichnisses (mit eindeutigen Dateien).
	 * @param value Wert aus Dateneingang
	 * @return Wert mit ersetztem aktuellen Datum
	 */
	private synchronized String replaceActDate(String value) {
		// Each call must yield a distinct second-level timestamp, since the AKT_DATUM patterns
		// above go no finer than HHmmss. If the last timestamp handed out is less than two seconds
		// old (or lies in the future), this one is set to exactly one second after it. Example:
		// last 10:00:00.500 and now 10:00:01.200 gives 10:00:01.500; a further call at
		// 10:00:01.300 gives 10:00:02.500. Under rapid calls the handed-out time can run ahead of
		// the clock. _lastDate is static and shared by all constants.
		Date date = new Date();
		// kontrollieren, ob seit dem letzten Ersetzungs-Aufruf mehr als zwei Sekunden vergangen sind
		long diff = date.getTime() - _lastDate.getTime();
		if (diff < 2000) {
			date = new Date(_lastDate.getTime() + 1000); // im Sekundenabstand ersetzen
		}
		_lastDate = date;
		return DateHelper.replaceDateInString(REPLACE_AKT_DATUM, value, date);
	}
	
	@Override
	public String toString() {
		// The output is the short class name plus the rule key, e.g. "RegelEnum[all.ftp.server]",
		// not the constant name.
		return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE).append(_regelKey).toString();
	}
	
}
