// Stand-in for Tencent Bugly crash reporting (a host SDK; the served AAR ships native code and
// reports over the network): only the members this app calls. Nothing is collected or uploaded;
// the set-up is only written to the log.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";

    private CrashReport() {
    }

    public static class UserStrategy {
        private String appChannel;

        public UserStrategy(Context context) {
        }

        public synchronized UserStrategy setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public synchronized String getAppChannel() {
            return appChannel;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        Log.i(TAG, "crash reporting for app " + appId + ", channel "
                + (strategy == null ? null : strategy.getAppChannel()) + " (stand-in: nothing is uploaded)");
    }
}
