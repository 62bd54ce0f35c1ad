/*
 * Formats Date values and date strings with the locale from AppUtils.getIndonesianLocale(). Every
 * call builds a fresh SimpleDateFormat, so no formatter is shared between calls.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateFormatter {

  /**
   * A null date gives "-" so callers can show a placeholder. Any other date is formatted with the
   * given pattern.
   */
  public static String formatDate(Date date, String pattern){
    if (null == date){
      return "-";
    }
    return new SimpleDateFormat(pattern, AppUtils.getIndonesianLocale()).format(date);
  }

  /**
   * Rewrites a date string from one pattern to another. Null gives "-" as in formatDate; a string
   * that does not parse comes back unchanged.
   */
  public static String formatDateString(String date, String oldPattern, String newPattern){
    if (null == date){
      return "-";
    }
    try {
      return AppUtils.reformatDate(date, oldPattern, newPattern);
    } catch (ParseException e) {
      return date;
    }
  }

  public static String formatDayMonth(Date date, String pattern){
    return new SimpleDateFormat("dd MMM", AppUtils.getIndonesianLocale()).format(date);
  }

  public static String formatDayName(Date date, String pattern){
    return new SimpleDateFormat("EEEE", AppUtils.getIndonesianLocale()).format(date);
  }

  /**
   * Returns the current time as hours, minutes and zone name, read from Calendar.getInstance() in
   * the default time zone.
   */
  public static String currentTime(){
    Calendar c = Calendar.getInstance();
    Date date = c.getTime();
    return new SimpleDateFormat("HH:mm z", AppUtils.getIndonesianLocale()).format(date);
  }

  /**
   * Returns the current date as day, short month name and four-digit year.
   */
  public static String currentDate(){
    Calendar c = Calendar.getInstance();
    Date date = c.getTime();
    return new SimpleDateFormat("dd MMM yyyy", AppUtils.getIndonesianLocale()).format(date);
  }
}
