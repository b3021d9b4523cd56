/*
 * Static helpers shared across the program: message lookup, lazily created listener and
 * reference-number generator instances whose class names come from system properties, fixed-width
 * padding, date and XML calendar conversion, file-name parsing, temp-file creation and URL
 * encoding. The listener and generator fields are filled on first successful use and then reused
 * by every later call. The class names are read once when the class is loaded. The other
 * property-backed flags are read again on each call.
 */
package at.mimetor.dvs.util;

import at.mimetor.dvs.io.ExportListener;
import at.mimetor.dvs.io.ImportListener;
import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSDataDescriptor;
import at.mimetor.dvs.model.InvalidDataException;
import at.mimetor.dvs.util.refno.DVSReferenzNummer;
import at.mimetor.dvs.util.refno.DVSReferenzNummerGenerator;
import at.mimetor.dvs.util.refno.ReferenzNummerException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Path;
import java.text.ParseException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class DVSUtils {

    /**
     * Shared with any other caller asking for the same bundle name, since the message manager
     * caches one instance per name.
     */
    private static MessageManager msgManager = MessageManager.getMessageManager("resources.msg.messages");
    private static DVSReferenzNummerGenerator refNoGenerator = null;
    /**
     * Read once at class load; the second argument names the generator class used when the
     * property is unset.
     */
    private static String refNoGeneratorClass = System.getProperty("at.mimetor.dvs.RefNoGeneratorClass", "at.mimetor.dvs.util.refno.DefaultReferenzNummerGenerator");

    private static ImportListener importListener = null;
    private static String importListenerName = System.getProperty("at.mimetor.dvs.ImportListener");
    private static ExportListener exportListener = null;
    private static String exportListenerName = System.getProperty("at.mimetor.dvs.ExportListener");

    /**
     * Returns null when the key is missing from the bundle, because the manager catches the lookup
     * failure.
     */
    public static String getMessage(String key, Object... args) {
        return msgManager.getMessage(key, args);
    }

    /**
     * @return the importListener
     */
    public static ImportListener getImportListener() {
        // An unset or empty property means no listener is configured, and null is returned without
        // trying to load a class.
        if (importListenerName == null || importListenerName.length() == 0) return null;
        if (importListener == null) {
            try {
                // Uses the public no-argument constructor; a class that is missing, abstract or
                // not accessible yields null instead of an exception, and because the field stays
                // null the load is tried again on the next call.
                Object o = Class.forName(importListenerName).newInstance();
                // A loaded class of the wrong type is also reported as null and is not cached.
                if (!(o instanceof ImportListener)) return null;
                importListener = (ImportListener) o;
            } catch (InstantiationException | IllegalAccessException | ClassNotFoundException ex) {
                return null;
            }
        }
        return importListener;
    }

    /**
     * @return the exportListener
     */
    public static ExportListener getExportListener() {
        if (exportListenerName == null || exportListenerName.length() == 0) return null;
        // Same lazy loading as for the import listener: load failures and wrong types return null
        // and leave the field empty, so loading is retried on each call until it succeeds.
        if (exportListener == null) {
            try {
                Object o = Class.forName(exportListenerName).newInstance();
                if (!(o instanceof ExportListener)) return null;
                exportListener = (ExportListener) o;
            } catch (InstantiationException | IllegalAccessException | ClassNotFoundException ex) {
                return null;
            }
        }
        return exportListener;
    }

    /**
     * Erzeugt eine Referenznummer fuer einen uebergebenen Bestand.
     * 
     * @param bestand XML-Bestand, fuer welchen eine Referenznummer erzeugt werden soll.
     * @return Referenznummer XML-Objekt
     * @throws ReferenzNummerException wenn kein Erfolg bei der Erzeugung erzielt wurde.
     */
    public static DVSReferenzNummer createXMLReferenzNummer(DVSBestand bestand) throws ReferenzNummerException {
        // Unlike the listeners, an unusable generator is an error: load failures are wrapped, and
        // a wrong type raises its own message, both as ReferenzNummerException.
        if (refNoGenerator == null) {
            try {
                Object o = Class.forName(refNoGeneratorClass).newInstance();
                if (!(o instanceof DVSReferenzNummerGenerator)) throw new ReferenzNummerException("Ungueltige Klasse [" + refNoGeneratorClass + "] fuer Referenznummerngenerator angegeben.");
                refNoGenerator = (DVSReferenzNummerGenerator) o;
            } catch (InstantiationException | IllegalAccessException | ClassNotFoundException ex) {
                throw new ReferenzNummerException(ex);
            }
        }

        DVSReferenzNummer refNo = null;
        // The generator gets its own instance instead of the caller's object; invalid data found
        // while copying or generating is rethrown as ReferenzNummerException.
        try {
            // create a copy of the bestand
            refNo = refNoGenerator.generateReferenzNummer(deepCopyBestand(bestand));
        } catch (InvalidDataException ex) {
            throw new ReferenzNummerException(ex);
        }
        // A null result from the generator is treated as a failure, so callers never receive null
        // here.
        if (refNo == null) throw new ReferenzNummerException("Referenznummer von Generator [" + refNoGeneratorClass + "] darf nicht null sein.");
        return refNo;
    }

    /**
     * Builds a new instance from the four constructor values, then copies the remaining properties
     * one by one; the abonnement and OlInfo objects are rebuilt and the data descriptor is cloned,
     * while other values are passed on as their getters return them. A property added to the model
     * class is not copied unless a line is added here, and the constructor or setters may reject
     * values with InvalidDataException.
     */
    private static DVSBestand deepCopyBestand(DVSBestand bestand) throws InvalidDataException {
        DVSBestand copy = new DVSBestand(bestand.getZielPartnerCode(), bestand.getUrsprungsPartnerCode(), bestand.getProjektKennzeichen(), bestand.getListKennzeichen());
        if (bestand.getAbonnement() != null) copy.setAbonnement(new DVSBestand.DVSAbonnement(bestand.getAbonnement().getAbo(), bestand.getAbonnement().getAboKey()));
        copy.setAenderungsDienstNummer(bestand.getAenderungsDienstNummer());
        copy.setCharset(bestand.getCharset());
        if (bestand.getDataDescriptor() != null) copy.setDataDescriptor((DVSDataDescriptor) bestand.getDataDescriptor().clone());
        copy.setEBES(bestand.getEBES());
        copy.setEingabeArt(bestand.getEingabeArt());
        copy.setEingabeBestandsNummer(bestand.getEingabeBestandsNummer());
        copy.setKomprimierungsCode(bestand.getKomprimierungsCode());
        if (bestand.getOlInfo() != null) copy.setOlInfo(new DVSBestand.DVSOLInfo(bestand.getOlInfo().getPartnerCode(), bestand.getOlInfo().getHint1(), bestand.getOlInfo().getHint2()));
        copy.setSatzAnzahl(bestand.getSatzAnzahl());
        copy.setTestKennzeichen(bestand.getTestKennzeichen());
        copy.setZusaetzlInfo(bestand.getZusaetzlInfo());
        copy.setZusaetzlOrdnungsbegriff(bestand.getZusaetzlOrdnungsbegriff());
        return copy;
    }

    /**
     * Führt einen Links-String aus (mit Leerzeichen);
     * 
     * @param s String
     * @param n Anzahl der Zeichen
     * @return Links-String
     */
    public static String padRight(String s, int n) {
        // With n of 5 and "ab" the pattern becomes "%1$-5s", giving "ab   "; a longer input is not
        // cut, and n of zero or less returns s unchanged.
        if (n > 0) s = String.format("%1$-" + n + "s", s);
        return s;
    }

    /**
     * Führt einen Rechts-String aus (mit Leerzeichen);
     * 
     * @param s String
     * @param n Anzahl der Zeichen
     * @return Rechts-String
     */
    public static String padLeft(String s, int n) {
        // Right-aligns instead: with n of 5, "ab" becomes "   ab".
        if (n > 0) s = String.format("%1$" + n + "s", s);
        return s;
    }

    /**
     * Führt einen Links-String aus (mit Zeichen);
     * 
     * @param s String
     * @param n Anzahl der Zeichen
     * @param character Füllelement
     * @return Links-String
     */
    public static String padRight(String s, int n, char character) {
        // Pads with spaces first and then replaces every space, so spaces already inside s also
        // become the fill character: "a b" with n of 5 and '0' gives "a0b00".
        if (n > 0) s = String.format("%1$-" + n + "s", s).replace(' ', character);
        return s;
    }

    /**
     * Führt einen Rechts-String aus (mit Zeichen);
     * 
     * @param s String
     * @param n Anzahl der Zeichen
     * @param character Füllelement
     * @return Rechts-String
     */
    public static String padLeft(String s, int n, char character) {
        // Same replacement after padding: "7" with n of 3 and '0' gives "007".
        if (n > 0) s = String.format("%1$" + n + "s", s).replace(' ', character);
        return s;
    }

    /**
     * Parsing and formatting share the format instances held in DVSConstants, where the expected
     * patterns are defined.
     */
    public static Date getFileDateFromString(String dateStr) throws ParseException {
        return DVSConstants.FILE_DATE_FORMAT.parse(dateStr);
    }

    public static String getFileDateString(Date date) {
        return DVSConstants.FILE_DATE_FORMAT.format(date);
    }

    public static String getSartDateString(Date date) {
        return DVSConstants.SART_DATE_FORMAT.format(date);
    }

    public static Date getSartDateFromString(String sartDateStr) throws ParseException {
        return DVSConstants.SART_DATE_FORMAT.parse(sartDateStr);
    }

    public static String getSartTimeString(Date date) {
        return DVSConstants.SART_TIME_FORMAT.format(date);
    }

    public static Date getSartTimeFromString(String sartDateStr) throws ParseException {
        return DVSConstants.SART_TIME_FORMAT.parse(sartDateStr);
    }

    /**
     * Goes through GregorianCalendar to reach the instant the XML value stands for.
     */
    public static Date xmlGregorianCalendar2Date(XMLGregorianCalendar xgc) {
        Objects.requireNonNull(xgc, "xgc must not be null");
        return xgc.toGregorianCalendar().getTime();
    }

    public static XMLGregorianCalendar date2XMLGregorianCalendar(Date date) throws DatatypeConfigurationException {
        Objects.requireNonNull(date, "date must not be null");
        // The calendar uses the JVM's default time zone, so the resulting XML value carries that
        // zone's offset; a new DatatypeFactory is created on each call.
        GregorianCalendar gregory = new GregorianCalendar();
        gregory.setTime(date);
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(gregory);
    }

    /**
     * Changes the argument in place so it prints as an xs:date: hour, minute, second, fraction and
     * zone are cleared, leaving year, month and day.
     */
    public static void xmlGregorianCalendar2XSDATE(XMLGregorianCalendar xgc) {
        Objects.requireNonNull(xgc, "xgc must not be null");
        xgc.setTime(DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED);
        xgc.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
    }

    /**
     * In place, drops milliseconds and the zone offset to give an xs:dateTime without them; the
     * clock time is not shifted when the offset is removed.
     */
    public static void xmlGregorianCalendar2XSDATETIME(XMLGregorianCalendar xgc) {
        Objects.requireNonNull(xgc, "xgc must not be null");
        xgc.setMillisecond(DatatypeConstants.FIELD_UNDEFINED);
        xgc.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
    }

    /**
     * Clears day, month, year, milliseconds and zone, so only hour, minute and second remain, as
     * in xs:time.
     */
    public static void xmlGregorianCalendar2XSTIME(XMLGregorianCalendar xgc) {
        Objects.requireNonNull(xgc, "xgc must not be null");
        xgc.setDay(DatatypeConstants.FIELD_UNDEFINED);
        xgc.setMonth(DatatypeConstants.FIELD_UNDEFINED);
        xgc.setYear(DatatypeConstants.FIELD_UNDEFINED);
        xgc.setMillisecond(DatatypeConstants.FIELD_UNDEFINED);
        xgc.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
    }

    public static DVSConstants.CompressionType getCompressionTypeFromPath(Path path) {
        Objects.requireNonNull(path, "path must not be null");
        // Only the last path element is passed on, so directory names never influence the detected
        // compression type.
        String name = path.getFileName().toString();
        return DVSConstants.CompressionType.fromString(name);
    }

    public static String getVSTRFromPath(Path path) {
        Objects.requireNonNull(path, "path must not be null");
        String fileName = path.getName(path.getNameCount() - 1).toString();
        // For names starting with "rmt" the value is the two characters after the prefix, so
        // "rmtAB..." gives "AB"; for "dd" names it is zero-based characters five and six, so
        // "dd123XY..." gives "XY". Other names give null, and a name shorter than the end index
        // throws StringIndexOutOfBoundsException.
        if ( fileName.startsWith("rmt") ) {
            return fileName.substring(3, 5);
        } else if ( fileName.startsWith("dd") ) {
            return fileName.substring(5, 7);
        }
        return null;
    }

    /**
     * Read on each call; null when the property is unset.
     */
    public static String getVSTRFromProperty() {
        return System.getProperty("at.mimetor.dvs.VSTR");
    }

    /**
     * Uses the value exactly as given, so "AB" gives "ddAB.paketinfo.xml".
     */
    public static String getDefaultXMLPaketFilename(String VSTR) {
        return "dd" + VSTR + ".paketinfo.xml";
    }

    public static String trimExtension(Path path) {
        Objects.requireNonNull(path, "path must not be null");
        String fileName = path.getName(path.getNameCount() - 1).toString();
        // Works on the file name only, so a dot in a directory name is never taken as the
        // extension.
        return trimExtension(fileName);
    }

    public static String trimExtension(String path) {
        Objects.requireNonNull(path, "path must not be null");
        // Only the last dot counts: "a.tar.gz" becomes "a.tar".
        int dotIndex = path.lastIndexOf('.');
        // names without an extension are returned unchanged
        if (dotIndex >= 0) path = path.substring(0, dotIndex);
        return path;
    }

    public static boolean isLenientErrorHandling() {
        // Boolean.parseBoolean is true only for "true", ignoring case, so an unset property means
        // false.
        return Boolean.parseBoolean(System.getProperty("at.mimetor.dvs.lenient.error.handling"));
    }

    public static boolean isRunningAsDVS() {
        return Boolean.parseBoolean(System.getProperty("at.mimetor.dvs.running.as.dvs"));
    }

    public static File createDVSTempFile() throws IOException {
        File tmpDir = null;
        // Without the temp-directory property the directory stays null, and createTempFile then
        // uses the system default temp location.
        if (getTempDirectory() != null) tmpDir = new File(getTempDirectory());

        // A null suffix gives the default ".tmp" ending after the "dvs" prefix and a generated
        // part.
        File f = File.createTempFile("dvs", null, tmpDir);
        // The file is removed when the JVM exits normally unless the keep property is "true".
        if (!keepTempFiles()) f.deleteOnExit();

        return f;

    }

    public static String getTempDirectory() {
        return System.getProperty("at.mimetor.dvs.tmp.dir");
    }

    public static boolean keepTempFiles() {
        return Boolean.parseBoolean(System.getProperty("at.mimetor.dvs.keep.tmpfiles"));
    }

    /**
     * Allows any length up to the limit, not an exact length.
     */
    public static boolean isValidLengthValue(String value, int length) {
        return isValidLengthValue(value, length, false);
    }

    /**
     * Null is always invalid; with fixLength the length must match exactly, otherwise any length
     * up to and including it passes, so "abc" passes for 3 and 5 but fails a fixed 5.
     */
    public static boolean isValidLengthValue(String value, int length, boolean fixLength) {
        if (value == null) return false;
        if (fixLength && value.length() != length) return false;
        if (!fixLength && value.length() > length) return false;
        return true;
    }

    /**
     * URLEncoder produces form encoding, writing spaces as "+" and leaving "*" as is; the
     * replacements turn these into "%20" and "%2A", so "a b*" becomes "a%20b%2A". A plus in the
     * input is already "%2B" and is left alone.
     */
    public static String fullURLencode(String s) {
        try {
            s = URLEncoder.encode(s, "UTF-8");
            s = s.replaceAll("\\+", "%20");
            s = s.replaceAll("\\*", "%2A");
        } catch (UnsupportedEncodingException e) {
        }
        return s;
    }

    public static String fullURLdecode(String s) {
        try {
            // Decodes form encoding, so both "%20" and "+" become a space.
            s = URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return s;
    }

}
