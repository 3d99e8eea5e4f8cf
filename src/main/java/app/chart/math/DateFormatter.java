/*
 * Formats epoch millisecond timestamps as text in the default locale and time zone, building a new
 * SimpleDateFormat on each call so no formatter instance is shared.
 */
package app.chart.math;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formatting of dates
 */
public class DateFormatter {

    public static String formatWithPattern(final long timeStamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(timeStamp);
    }

    public static String formatTime(final long timeStamp) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(timeStamp);
    }

    public static String formatDateTime(final long timeStamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(timeStamp);
    }
}
