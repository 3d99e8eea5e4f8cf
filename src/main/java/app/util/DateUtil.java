/*
 * Converts between epoch values, dates and display strings, and splits a seconds count into days,
 * hours, minutes and seconds that formatDuration turns into translated unit text; string inputs
 * are seconds, long inputs milliseconds.
 */
package app.util;

import android.text.TextUtils;

import app.i18n.StringResolver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 将时间戳转为字符串
     */
    public static String formatTimestamp(String cc_time, String formatStr) {
        // The input is whole seconds, so "1" becomes 1000 ms; a non-numeric or fractional string
        // throws NumberFormatException.
        Long temp_str = Long.parseLong(cc_time) * 1000;
        // The pattern is applied in the default locale and default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        String time = sdf.format(new Date(temp_str));
        return time;
    }

    public static String formatDuration(String cc_time) {
        StringBuilder resultBuilder = new StringBuilder();
        // Each unit is appended only when nonzero, so "3725" (0 d, 1 h, 2 min, 5 s) yields only
        // the hour, minute and second texts; those three get a leading space in their argument.
        int[] times = splitDuration(cc_time);
        if (times[0] > 0) {
            resultBuilder.append(StringResolver.translate("time_day", times[0] + ""));
        }
        if (times[1] > 0) {
            resultBuilder.append(StringResolver.translate("time_hour", " " + times[1]));
        }
        if (times[2] > 0) {
            resultBuilder.append(StringResolver.translate("time_minute", " " + times[2]));
        }
        if (times[3] > 0) {
            resultBuilder.append(StringResolver.translate("time_second", " " + times[3]));
        }
        // Zero, negative or unparseable input leaves no part above 0 and gives "--".
        return !TextUtils.isEmpty(resultBuilder.toString()) ? resultBuilder.toString() : "--";
    }

    public static int[] splitDuration(String cc_time) {
        // Returns {days, hours, minutes, seconds}; any parse failure leaves all four at 0.
        int[] result = new int[]{0, 0, 0, 0};
        try {
            // Fractions are cut off: "90061.7" becomes 90061, which splits into 1 day, 1 hour, 1
            // minute and 1 second.
            int total = (int) Float.parseFloat(cc_time);
            result[0] = total / (60 * 60 * 24);
            total = total % (60 * 60 * 24);
            result[1] = total / (60 * 60);
            total = total % (60 * 60);
            result[2] = total / 60;
            result[3] = total % 60;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        } finally {
            return result;
        }
    }

    public static String formatSecondsTimestamp(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long clong = Long.valueOf(cc_time).longValue();
        // Integer.parseInt accepts only whole numbers within int range; anything else throws
        // NumberFormatException.
        int cint = Integer.parseInt(cc_time);
        // 1000L makes the multiplication long, so second counts above 2147483 do not overflow int.
        String temp_str = sdf.format(new Date(cint * 1000L));
        return temp_str;
    }

    /**
     * Milliseconds as "yyyy-MM-dd HH:mm:ss" in the default time zone.
     */
    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /**
     * The day only, "yyyy-MM-dd".
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Milliseconds since the epoch.
     */
    public static long toTimestamp(Date date) {
        return date.getTime();
    }

    /**
     * A remaining time as "HH:mm:ss", whole seconds rounded down; hours are not wrapped at 24:
     * 90061000 ms gives "25:01:01".
     */
    public static String formatCountdown(long millis) {
        long total = millis / 1000;
        // A fixed locale keeps the digits independent of the device's default locale.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60);
    }

    /**
     * A remaining time in milliseconds, spelled out in units as formatDuration(String) does for
     * seconds: 3725000 gives 1 hour, 2 minutes, 5 seconds.
     */
    public static String formatDuration(long millis) {
        return formatDuration(String.valueOf(millis / 1000));
    }

}
