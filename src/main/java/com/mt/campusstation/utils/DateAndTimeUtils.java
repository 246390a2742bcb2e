/*
 * Turns a date-time string into a Chinese weekday name.
 */
package com.mt.campusstation.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateAndTimeUtils {

    /** The weekday of a "yyyy-MM-dd HH:mm:ss" time, e.g. "星期一". */
    public static String getWeek(String dateTime) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime));
        } catch (ParseException e) {
            // Input that does not parse becomes an unchecked exception that carries the text.
            throw new IllegalArgumentException(dateTime, e);
        }
        // DAY_OF_WEEK is 1 for Sunday, so a Monday gives 2, then index 1, then "星期一".
        return "星期" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1);
    }
}
