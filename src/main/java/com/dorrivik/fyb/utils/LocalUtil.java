/*
 * Both public times come from start(), which rounds now up to the next whole hour and clamps it
 * into the opening hours; the end adds seven days to that same start. dateToWeek maps a parsed
 * date's Calendar weekday onto Chinese day names.
 */
package com.dorrivik.fyb.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The default rental period ("yyyy-MM-dd HH:mm"): pick-up at the next whole hour of the opening
 * hours 9:00-19:00 (tomorrow at 9:00 once today's are over), return seven days later.
 */
public class LocalUtil {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getStartTime() {
        return DateUtil.formatDate(start().getTimeInMillis(), "yyyy-MM-dd HH:mm");
    }

    public static String getEndTime() {
        Calendar end = start();
        end.add(Calendar.DAY_OF_YEAR, 7);
        return DateUtil.formatDate(end.getTimeInMillis(), "yyyy-MM-dd HH:mm");
    }

    /** The weekday of a "yyyy-MM-dd" date, e.g. "周一"; today's if the date can't be read. */
    public static String dateToWeek(String date) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            // keeps today
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes WEEK_DAYS, which starts
        // at Sunday.
        return WEEK_DAYS[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static Calendar start() {
        Calendar c = Calendar.getInstance();
        // At 14:30 the hour becomes 15, giving 15:00 today; at 19:10 it is 20, past 19, so 9:00
        // tomorrow; at 06:20 it is 7, which the max below raises to 9:00 today.
        int hour = c.get(Calendar.HOUR_OF_DAY) + 1;
        if (hour > 19) {
            c.add(Calendar.DAY_OF_YEAR, 1);
            hour = 9;
        }
        c.set(Calendar.HOUR_OF_DAY, Math.max(hour, 9));
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
