package app.helper;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import app.util.DebugLog;

/**
 * Application-wide switches set once when the process starts: DebugLog prints only in a
 * debuggable build.
 */
public class AppHelper {

    public static void init(Application application) {
        DebugLog.enabled = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
