/*
 * Writes info-level log lines only while the public static enabled flag is true, which starts
 * false.
 */
package app.util;

import android.util.Log;

public class DebugLog {

    public static boolean enabled = false;
    
    public static final void logInfo(String tag, String info) {

        if (enabled) {
            Log.i(tag, "" + info);
        }
    }


    
}
