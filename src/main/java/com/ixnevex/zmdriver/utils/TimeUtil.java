/*
 * Turns an epoch-millis time into a short relative label, measured against the current clock.
 */
package com.ixnevex.zmdriver.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Publish time as shown on list rows: 刚刚, N分钟前, N小时前, N天前, then a date.
     */
    public static String format(long millis) {
        // A future time gives a negative diff and falls into 刚刚.
        long diff = System.currentTimeMillis() - millis;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        // Each threshold uses whole-unit division, e.g. 90 minutes gives 1小时前 and 6.9 days gives
        // 6天前.
        if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        // Past a week, a time in the current calendar year drops the year, and a time in another
        // year drops the time of day.
        String pattern = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "MM-dd HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
