/*
 * Formats a timestamp given in seconds with a caller-supplied pattern, in the default locale and
 * time zone.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {
    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public static String formatTimestamp(String timestamp, String format) {
        // Seconds are multiplied by 1000 into the milliseconds Date expects; a string that is not
        // a number throws NumberFormatException. Each call makes its own SimpleDateFormat, so no
        // formatter is shared between threads.
        Long dealData = Long.parseLong(timestamp) * 1000;
        return new SimpleDateFormat(format).format(new Date(dealData));
    }
}
