// Stand-in for the Geetest SenseBot SDK (not served): only the members this app calls.
package com.geetest.sensebot;

import android.util.Log;

/**
 * The SDK's log, written to the platform log under the "Geetest" tag.
 */
public class Logger {
    private static final String TAG = "Geetest";

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.i(TAG, tag + ": " + message);
    }

    public static void debug(String tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }
}
