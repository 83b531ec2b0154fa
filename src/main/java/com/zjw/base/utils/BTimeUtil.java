/*
 * Formats epoch milliseconds with a pattern and builds short relative timestamps for chat lists.
 */
package com.zjw.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BTimeUtil {

    /**
     * Formats epoch milliseconds given as text; empty or non-numeric text gives "".
     */
    public static String dateFormat(String pattern, String millis) {
        try {
            // Null, blank and non-numeric text all end in the catch and give an empty string.
            return dateFormat(pattern, Long.parseLong(millis.trim()));
        } catch (Exception e) {
            return "";
        }
    }

    public static String dateFormat(String pattern, long millis) {
        // A new formatter per call, using the device's default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Chat-list time: HH:mm today, 昨天 HH:mm yesterday, MM-dd this year, else yyyy-MM-dd.
     */
    public static String getTimestampString(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            // Day-of-year difference within the same year: 100 minus 99 gives 1, so 昨天. Across a
            // year change the years differ, so 31 December seen on 1 January shows yyyy-MM-dd; a
            // later date this year gives a negative difference and shows MM-dd.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return dateFormat("HH:mm", date.getTime());
            } else if (days == 1) {
                return "昨天 " + dateFormat("HH:mm", date.getTime());
            }
            return dateFormat("MM-dd", date.getTime());
        }
        return dateFormat("yyyy-MM-dd", date.getTime());
    }
}
