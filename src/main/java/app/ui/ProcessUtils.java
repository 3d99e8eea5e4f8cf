/*
 * Finds the current process name by matching this pid against ActivityManager's running-process
 * list. isMainProcess compares it with the package name, and isUploadProcess with the package name
 * plus ".upload".
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ProcessUtils {

    public static String getProcessName(Context context) {
        final int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // A null result means the name is unknown. TextUtils.equals then yields false, so both
        // checks answer false.
        if (mActivityManager == null) {
            return null;
        }

        List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        // The main process is named exactly after the package.
        return TextUtils.equals(getProcessName(context), context.getPackageName());
    }

    public static boolean isUploadProcess(Context context) {
        return TextUtils.equals(getProcessName(context), context.getPackageName() + ".upload");
    }

}
