/*
 * Reports whether a click came within intervalMillis of the previous one, using static state
 * shared app-wide.
 */
package app.util;

public class ClickDebouncer {
    public static int intervalMillis = 400;
    public static long lastClickTime = 0;

    public static boolean isRapidClick() {
        long currentMillis = System.currentTimeMillis();
        boolean isRapid = currentMillis - lastClickTime <= intervalMillis;
        // Every call, even a rapid one, moves the timestamp, so tapping every 300 ms stays rapid.
        lastClickTime = currentMillis;
        return isRapid;
    }
}
