/*
 * Holds an instant in epoch milliseconds together with a time zone, DateFormat styles and a
 * locale, so that instances can render that instant, and offers static helpers that parse, format,
 * truncate and compare java.util.Date values. The instance setters change state that toString,
 * getDate and getTime read each time they run, so set them before formatting. Most static helpers
 * build a new SimpleDateFormat with Locale.GERMAN on every call and use the JVM default time zone;
 * among the static methods, only the three-argument getStringFromDate sets a zone. Parsing helpers
 * pass a ParsePosition, so on failure they return null instead of throwing, and they accept
 * trailing text after a valid prefix.
 */
package at.mimetor.dvs.common.utils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang.time.DateUtils;

public class DateHelper {
	
	/**
	 * The pattern is day first, down to minutes, despite the constant's name.
	 */
	public static final String FORMAT_YYYYMMDD_HHMM="dd.MM.yyyy HH:mm";
	public static final String FORMAT_DDMMYYYY_HHMMSS="dd.MM.yyyy HH:mm:ss";
	public static final String FORMAT_DDMMYYYY_HHMMSSMMM_2="dd.MM.yyyy HH:mm:ss.SSS";
	
	public static final String FORMAT_YYYYMMDDHHMM="yyyyMMddHHmm";
	public static final String FORMAT_YYYYMMDDHHMMSS="yyyyMMddHHmmss";
	public static final String FORMAT_DDMMYYYYHHMMSS="ddMMyyyyHHmmss";
	public static final String FORMAT_YYYYMMDD="yyyyMMdd";
	public static final String FORMAT_YYYYMMDDHHMMSSMMM="yyyyMMddHHmmssSSS";
	
	public static final String FORMAT_DDMMYYYY="ddMMyyyy";
	public static final String FORMAT_DDMMYYYY_2="dd.MM.yyyy";
	
	/**
	 * Set only by the constructors; no setter changes the instant afterwards.
	 */
	private long _timeInMillis;
	private TimeZone _timeZone = null;
	/**
	 * Takes DateFormat style constants such as FULL, LONG, MEDIUM or SHORT, read by toString and
	 * getDate.
	 */
	private int _dateFormat = DateFormat.FULL;
	private int _timeFormat = DateFormat.MEDIUM;
	private Locale _locale = Locale.GERMAN;
	
	private static final String DEFAULT_TIME_ZONE = "Europe/Vienna";
	
	/**
	 * Builds up from 60 * 1000 = 60000, so an hour is 3600000 and a day is 86400000 milliseconds.
	 */
	public static final long ONE_MINUTE_IN_MILLISECONDS = 60 * 1000;
	public static final long ONE_HOUR_IN_MILLISECONDS = ONE_MINUTE_IN_MILLISECONDS * 60;
	public static final long ONE_DAY_IN_MILLISECONDS = ONE_HOUR_IN_MILLISECONDS * 24;
	
	
	/**
	 * Each shorter constructor delegates to the two-argument one, defaulting to the current time
	 * and the Europe/Vienna zone.
	 */
	public DateHelper(){
		this(System.currentTimeMillis(),TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
	}
	
	public DateHelper(long timeInMillis){
		this(timeInMillis,TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
	}

	public DateHelper(TimeZone timezone){
		this(System.currentTimeMillis(), timezone);
	}
	
	public DateHelper(long timeInMillis, TimeZone timezone){
		_timeInMillis = timeInMillis;
		_timeZone = timezone;
	}
	
	@Override
	public String toString(){
		// The formatter is created on each call, so setter changes apply at once, and it renders
		// in _timeZone rather than the JVM default zone.
		DateFormat formater = DateFormat.getDateTimeInstance(_dateFormat, _timeFormat ,_locale);
		formater.setTimeZone(_timeZone);
		return formater.format(new Date(_timeInMillis));
	}
	
	public String getDate(){
		DateFormat formater = DateFormat.getDateInstance(_dateFormat, _locale);
		formater.setTimeZone(_timeZone);
		return formater.format(new Date(_timeInMillis));
	}
	
	public String getTime(){
		DateFormat formater = DateFormat.getTimeInstance(_timeFormat, _locale);
		formater.setTimeZone(_timeZone);
		return formater.format(new Date(_timeInMillis));	
	}
	
	public void setDateFormat(int dateFormat) {
		this._dateFormat = dateFormat;
	}
	
	public void setLocale(Locale locale){
		this._locale = locale;
	}
	
	public void setTimeFormat(int timeFormat) {
		this._timeFormat = timeFormat;
	}

	public long getTimeInMillis() {
		return _timeInMillis;
	}

	/**
	 * get Date and time as String with format dd.MM.yyyy HH:mm:ss format
	 */
	public static String getCurrentDateTimeAsString(){
		
		SimpleDateFormat dateFormatter=new SimpleDateFormat("dd.MM.yyyy HH:mm:ss",Locale.GERMAN); 
        Date today = new Date();
        return dateFormatter.format(today);
        
	}
	
	/**
	 * get current date as String with format dd.MM.yyyy
	 */
	public static String getCurrentDateAsString(){
		SimpleDateFormat dateFormatter=new SimpleDateFormat("dd.MM.yyyy",Locale.GERMAN); 
        Date today = new Date();
        return dateFormatter.format(today);
        
	}
	/**
	 * get current date as String with format format
	 */
	public static String getCurrentDateAsString(String format){
		SimpleDateFormat dateFormatter=new SimpleDateFormat(format ,Locale.GERMAN); 
        Date today = new Date();        
        return dateFormatter.format(today);
        
	}
	
	/**
	 * converts a date string with dd.MM.yyyy HH:mm:ss format to Date()
	 * @param strDate
	 */
	public static Date getDateTimeAsDate(String strDate){
		// Parsing is lenient by default, so out-of-range fields roll over: day 32 of month 1
		// becomes day 1 of month 2.
		SimpleDateFormat dateFormatter=new SimpleDateFormat("dd.MM.yyyy HH:mm:ss",Locale.GERMAN); 
		return dateFormatter.parse(strDate, new ParsePosition(0));
	}
	/**
	 * converts a date string with dateFormat format to Date()
	 * @param dateFormat
	 * @param date
	 */
	
	public static Date getDateFromString(String dateFormat, String date){
		// Only a null date is caught here; a null format still fails in the SimpleDateFormat
		// constructor.
		if(date == null){
			return null;
		}
		SimpleDateFormat dateFormatter=new SimpleDateFormat(dateFormat,Locale.GERMAN); 
		return dateFormatter.parse(date, new ParsePosition(0));
	}
	
	/**
	 * converts a date string with dateFormat format to Date() strict mode
	 * @param dateFormat
	 * @param date
	 */
	
	public static Date getDateFromStringStrict(String dateFormat, String date){
		if(date == null){
			return null;
		}
		SimpleDateFormat dateFormatter=new SimpleDateFormat(dateFormat,Locale.GERMAN); 
		// With leniency off, a day 32 or month 13 makes parse return null instead of rolling over.
		dateFormatter.setLenient(false);
		return dateFormatter.parse(date, new ParsePosition(0));
	}
	
	/**
	 * converts a date string with dd.MM.yyyy format to Date()
	 * @param strDate
	 */
	public static Date getDateFromString(String strDate){
		SimpleDateFormat dateFormatter=new SimpleDateFormat("dd.MM.yyyy",Locale.GERMAN); 
		return dateFormatter.parse(strDate, new ParsePosition(0));
	}
	/**
	 * converts a date string with ddMMyyyy format to Date()
	 * @param strDate
	 */
	public static Date getDateFromStringWOSeparator(String strDate){
		SimpleDateFormat dateFormatter=new SimpleDateFormat("ddMMyyyy",Locale.GERMAN); 
		return dateFormatter.parse(strDate, new ParsePosition(0));
	}
	
	/**
	 * converts a date string with yyyyMMdd format to Date()
	 * @param strDate
	 */
	public static Date getDateFromStringWOSeparatorReversed(String strDate){
		SimpleDateFormat dateFormatter=new SimpleDateFormat("yyyyMMdd",Locale.GERMAN); 
		return dateFormatter.parse(strDate, new ParsePosition(0));
	}
	
	/**
	 * take a date, truncate it to the start of the day and add one day
	 * @param aDate
	 */
	
	public static Date getNextDay(Date aDate){
					
		// Truncates to midnight in the default zone, then adds one calendar day through Calendar,
		// so across a daylight-saving change the step can be 23 or 25 hours rather than
		// ONE_DAY_IN_MILLISECONDS.
		return DateUtils.addDays(getNormalizedDate(aDate), 1);
	}
	
	/**
	 * converts a date to string with the given format
	 * @param format
	 * @param date
	 */
	
	public static String getStringFromDate(String format, Date date){
		SimpleDateFormat dateFormatter=new SimpleDateFormat(format,Locale.GERMAN);
		
		return dateFormatter.format(date);
	}
	
	/**
	 * Unlike the overload above, the result is rendered in the given zone instead of the JVM
	 * default.
	 */
	public static String getStringFromDate(String format, Date date, TimeZone timeZone){
		SimpleDateFormat dateFormatter=new SimpleDateFormat(format,Locale.GERMAN);
        dateFormatter.setTimeZone(timeZone);
		
		return dateFormatter.format(date);
	}
	
	/**
	 * convert a date to as string without separator with format ddMMyyyy
	 * @param date
	 */
	public static String getStringWOSeparatorFromDate(Date date){

		SimpleDateFormat dateFormatter=new SimpleDateFormat("ddMMyyyy",Locale.GERMAN); 
		return dateFormatter.format(date);
	}
	
	/**
	 * converts a calendar to string with short format
	 * @param cal
	 */
	
	 public static String getCalendarAsShortString(Calendar cal){
		 SimpleDateFormat dateFormatter=new SimpleDateFormat("dd.MM.yyyy",Locale.GERMAN); 
		 return dateFormatter.format(cal.getTime());
	 }
	 
	/**
	 * converts a calendar to string with long format
	 * @param cal
	 */
	
	 public static String getCalendarAsLongString(Calendar cal){
		 SimpleDateFormat dateFormatter=new SimpleDateFormat("dd.MM.yyyy HH:mm:ss",Locale.GERMAN); 
		 return dateFormatter.format(cal.getTime());
	 }
	 
	 /**
	 * converts date to string with short format
	 * @param date
	 */
	
	public static String getDateAsShortString(Date date){
		 SimpleDateFormat dateFormatter=new SimpleDateFormat("dd.MM.yyyy",Locale.GERMAN); 
		 return dateFormatter.format(date);
	 }
	 /**
	 * converts date to string with long format
	 * @param date
	 */
	 public static String getDateAsLongString(Date date){
		 SimpleDateFormat dateFormatter=new SimpleDateFormat("dd.MM.yyyy HH:mm:ss",Locale.GERMAN); 
		 return dateFormatter.format(date);
	 }
	 /**
	 * normalize a date - change hours, minutes, seconds and milliseconds in date to zero
	 * @param aDate
	 */
	
	public static Date getNormalizedDate(Date aDate){
		// Truncation uses the default zone, so the same instant can land on a different midnight
		// on a machine with a different zone.
		return new Date(DateUtils.truncate(aDate, Calendar.DATE).getTime());
	}
	
	/**
	 * Returns null for null input; otherwise 12:00:00.000 of the same day in the default zone.
	 */
	public static Date getNoonDate(Date date){
		if (date == null){
			return null;
		}
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 12);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}
	
	/**
	 * Returns a copy, so later changes to the result do not touch the caller's Date.
	 */
	public static Date getNullSafeClone(Date date){
		return (date == null ? null : (Date)date.clone());
	}
	
	public static java.sql.Timestamp getTimestamp(java.util.Date date){
		return (date == null ? null : new java.sql.Timestamp(date.getTime()));
	}
	
	/**
	 * Each field is set to its actual minimum, giving midnight of that day in the default zone;
	 * null input gives null.
	 */
	public static java.util.Date truncate(java.util.Date date){
		if (date == null){
			return null;
		}
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
		cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
		cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
		cal.set(Calendar.MILLISECOND, cal.getActualMinimum(Calendar.MILLISECOND));
		return cal.getTime();
	}
	
	/**
	 * Each field is set to its actual maximum, giving 23:59:59.999 of that day in the default
	 * zone.
	 */
	public static java.util.Date extend(java.util.Date date){
		if (date == null){
			return null;
		}
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
		cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
		cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
		cal.set(Calendar.MILLISECOND, cal.getActualMaximum(Calendar.MILLISECOND));
		return cal.getTime();
	}
	
	/**
	 * Compares year and day of year in the default zone, so the time of day is ignored; null
	 * returns false.
	 */
	public static boolean dateEqualsToday(Date date){
		if (date != null){
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			int year = calendar.get(Calendar.YEAR);
			int day = calendar.get(Calendar.DAY_OF_YEAR);
			calendar.setTime(new Date());
			int todayYear = calendar.get(Calendar.YEAR);
			int todayDay = calendar.get(Calendar.DAY_OF_YEAR);
			return year == todayYear && day == todayDay;
		}
		return false;
	}
	
	/**
	 * Changes the caller's Date in place to the end of its day, unlike extend, which returns a new
	 * object.
	 */
	public static void extendDate(Date date){
		if (date == null){
			return;
		}
		Date newDate = extend(date);
		date.setTime(newDate.getTime());
	}
	
	/**
	 * Replaces each token made of the placeholder, a SimpleDateFormat pattern and a closing %;
	 * with placeholder "%D:", "file_%D:yyyyMMdd%.csv" becomes "file_" plus eight digits plus
	 * ".csv". If no closing % follows a placeholder, the loop stops and the remaining text stays
	 * unchanged.
	 */
	public static String replaceDateInString(String placeHolder, String stringToReplace, Date date) {
		String result = stringToReplace;
		
		int startIndex = result.indexOf(placeHolder);
		
		while(startIndex != -1) {
			int endIndex = result.indexOf("%", startIndex + placeHolder.length());
			
			if(endIndex == -1) {
				break;
			}
			
			String format = result.substring(startIndex + placeHolder.length(), endIndex);
			String dateString = getStringFromDate(format, date);
			// String.replace swaps every copy of this exact token at once, and the search then
			// starts again from the beginning of the updated string.
			result = result.replace(result.substring(startIndex, endIndex + 1), dateString);
			
			startIndex = result.indexOf(placeHolder);
		}
		
		return result;
	}
}
