package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in start order, kept from the Application's lifecycle callbacks once
 * init has run; the last one is the current (top) activity. The classes given to init are kept
 * single: when another instance of one of them is created, the older instances are finished.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    public static final ActivityStack instance = new ActivityStack();

    public final List<Activity> activities = new ArrayList<>();

    public final List<Class<?>> singleClasses = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void init(Application application, List<Class<?>> classes) {
        singleClasses.clear();
        singleClasses.addAll(classes);
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The top activity, or null when none is alive.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * A copy, so callers may finish activities while iterating.
     */
    public List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    /**
     * Finishes every live activity.
     */
    public void popAll() {
        for (Activity activity : getActivities()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * Makes activity the top one (a screen inside it has become visible).
     */
    public void track(Activity activity) {
        if (activity == null) {
            return;
        }
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (singleClasses.contains(activity.getClass())) {
            for (Activity older : getActivities()) {
                if (older.getClass() == activity.getClass() && !older.isFinishing()) {
                    older.finish();
                }
            }
        }
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        track(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
