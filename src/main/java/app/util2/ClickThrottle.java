/*
 * Detects repeated calls within a time window. The timestamps and key are static, so every caller
 * in the process shares them, and a call from one place can throttle another.
 */
package app.util2;

public class ClickThrottle {
    public static long lastTime;

    public static int intervalMs = 1000;

    public static boolean isRapidCall() {
        long time = System.currentTimeMillis();
        // True when this call comes within intervalMs (default 1000) of the last one. The time is
        // recorded even for a rapid call, so steady tapping stays throttled.
        boolean result = (time - lastTime) <= intervalMs;
        lastTime = time;
        return result;
    }

    public static int lastKey = -1;

    public static boolean isRapidRepeat(int key) {
        return isRepeatWithin(key, intervalMs);
    }

    public static boolean isRepeatWithin(int key, long interval) {
        long time = System.currentTimeMillis();
        long lastTime = ClickThrottle.lastTime;
        // A repeat counts only for the same key. Example: key 5 at t=1000 returns false; key 5 at
        // 1500 returns true and leaves lastTime at 1000; key 5 at 2100 returns false again. The
        // first call ever, with lastTime 0, is never a repeat.
        if (lastKey == key && lastTime > 0 && (time - lastTime < interval)) {
            return true;
        } else {
            ClickThrottle.lastTime = time;
            lastKey = key;
            return false;
        }
    }
}
