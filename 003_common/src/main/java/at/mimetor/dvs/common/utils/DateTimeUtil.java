package at.mimetor.dvs.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date Time Util
 *
 */
public class DateTimeUtil {

    /**
     * Shared SimpleDateFormat instances are not thread-safe. Use them only through the
     * synchronized methods below, or synchronize on DateTimeUtil.class.
     */
    public static final SimpleDateFormat SDF_DATE = new SimpleDateFormat("yyyyMMdd");
    public static final SimpleDateFormat SDF_DATE_DASH = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat SDF_DATE_DOT = new SimpleDateFormat("dd.MM.yyyy");

    public static final SimpleDateFormat SDF_DATE_TIME = new SimpleDateFormat("yyyyMMddHHmmss");
    public static final SimpleDateFormat SDF_DATE_TIME_MINUS = new SimpleDateFormat("yyyyMMdd-HHmmss");
    public static final SimpleDateFormat SDF_DATE_TIME_DASH = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat SDF_DATE_TIME_DOT = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    public static final SimpleDateFormat SDF_DATE_TIME_RFC822 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
    public static final SimpleDateFormat SDF_DATE_TIME_W3C = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    static {
        // GMT is required for the quoted 'GMT' and 'Z' literals to be true. All other formats use
        // the JVM default zone.
        SDF_DATE_TIME_RFC822.setTimeZone(TimeZone.getTimeZone("GMT"));
        SDF_DATE_TIME_W3C.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public static Date parseDate(String value) {
        return parseDate(value, SDF_DATE);
    }

    public static String formatDate(Date value) {
        return formatDate(value, SDF_DATE);
    }

    /**
     * Parse a date using the SimpleDateFormat.
     *
     * @param value
     * @param sdf
     * @return the parsed date, or null if the value does not match the format exactly
     */
    public static synchronized Date parseDate(String value, SimpleDateFormat sdf) {
        Date ret = null;
        if (value != null) {
            try {
                ret = sdf.parse(value);
                // Formatting the result again and comparing it rejects lenient rollovers and
                // trailing text. For example, "20240230" parses to 2024-03-01, which formats as
                // "20240301", so the result is null.
                if (!value.equals(sdf.format(ret))) {
                    ret = null;
                }
            } catch (ParseException ex) {
                // ignore
            }
        }
        return ret;
    }

    /**
     * Format Date using the SimpleDateFormat.
     *
     * @param value
     * @param sdf
     * @return the formatted date, or null if value is null
     */
    public static synchronized String formatDate(Date value, SimpleDateFormat sdf) {
        String ret = null;
        if (value != null) {
            ret = sdf.format(value);
        }
        return ret;
    }


    /**
     * Convert Date String from one format to another format.
     *
     * @param value
     * @param sdfFrom
     * @param sdfTo
     * @return the converted date string, or null if value could not be parsed
     */
    public static String convertDate(String value,
                                     SimpleDateFormat sdfFrom,
                                     SimpleDateFormat sdfTo) {
        // Both steps lock the class separately, so sdfFrom and sdfTo can be any of the shared
        // formats.
        Date date = parseDate(value, sdfFrom);
        if (date != null) {
            return formatDate(date, sdfTo);
        } else {
            return null;
        }
    }

    public static SimpleDateFormat getDefaultSDF() {
        // This returns the shared instance, not a copy; calls made on it directly are not
        // synchronized.
        return SDF_DATE_TIME_DOT;
    }

}
