package app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of one account flow (login, verification, security settings). Each screen registers
 * itself when shown and unregisters in onDestroy; finishing the flow (a finished login, a failed
 * unlock) finishes every screen still registered.
 */
public class AppLifecycleHelper {

    public static final List<Activity> activities = new ArrayList<>();

    public static void register(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void unregister(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every registered screen and empties the list.
     */
    public static void finishAll() {
        List<Activity> toFinish = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : toFinish) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
