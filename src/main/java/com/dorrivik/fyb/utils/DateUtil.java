/*
 * Reads the current year, month and day from a fresh Calendar, and formats timestamps with a new
 * SimpleDateFormat under Locale.CHINA on each call. getToday, getCurrentDate and getFetureDate all
 * go through formatDate, while getYmd parses in the other direction.
 */
package com.dorrivik.fyb.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date and dates around it, formatted with SimpleDateFormat patterns.
 */
public class DateUtil {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The month, 1 to 12. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Today as yyyy-MM-dd. */
    public static String getToday() {
        return getCurrentDate("yyyy-MM-dd");
    }

    public static String getCurrentDate(String pattern) {
        return formatDate(System.currentTimeMillis(), pattern);
    }

    /** The date the given number of days from today. */
    public static String getFetureDate(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over months and years: 2 days after the last day of a year
        // lands on the second day of the next, and negative days go back.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return formatDate(calendar.getTimeInMillis(), pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Splits a "yyyy-MM-dd..." date into {day, month, year}, or null when it is not one.
     */
    public static String[] getYmd(String date) {
        if (StringUtil.isEmpty(date)) {
            return null;
        }
        try {
            // parse stops after the date, so trailing text such as a time is ignored; the
            // formatter is lenient, so an out-of-range month rolls over instead of failing.
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            // Each part is zero-padded, and the order is day, month, year.
            return new String[]{formatDate(d.getTime(), "dd"), formatDate(d.getTime(), "MM"), formatDate(d.getTime(), "yyyy")};
        } catch (ParseException e) {
            return null;
        }
    }
}
