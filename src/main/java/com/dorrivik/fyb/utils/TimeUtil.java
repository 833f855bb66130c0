/*
 * Parses a date with the given pattern under Locale.CHINA in the device's time zone and returns
 * its epoch milliseconds as text; a string that doesn't fit the pattern throws ParseException.
 */
package com.dorrivik.fyb.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date strings to time stamps.
 */
public class TimeUtil {

    /** The milliseconds of the date string read with the pattern, as a string. */
    public static String dateToStamp(String date, String pattern) throws ParseException {
        return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime());
    }
}
