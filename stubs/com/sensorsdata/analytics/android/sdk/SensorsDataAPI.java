// Stand-in for the SensorsData analytics SDK (not served in this form): only the members this app calls.
// A host SDK: nothing is sent anywhere. Super properties and the profile are kept in memory, and
// each event is built as the SDK would build it and written to the debug log.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class SensorsDataAPI {
    private static final String TAG = "SA.SensorsDataAPI";
    private static final String PREFS = "com.sensorsdata.analytics.android.sdk.SensorsDataAPI";
    private static final String KEY_ANONYMOUS_ID = "events_distinct_id";

    public enum DebugMode {
        DEBUG_OFF,
        DEBUG_ONLY,
        DEBUG_AND_TRACK
    }

    public enum AutoTrackEventType {
        APP_START,
        APP_END,
        APP_CLICK,
        APP_VIEW_SCREEN
    }

    private static SensorsDataAPI instance;

    private Context context;
    private String anonymousId;
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final List<AutoTrackEventType> autoTrackEventTypes = new ArrayList<>();
    private boolean trackFragmentAppViewScreen;

    private SensorsDataAPI(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /**
     * Sets the SDK up: the first call with a context gives the shared instance its context; the
     * server address and debug mode do not matter, as nothing is sent.
     */
    public static synchronized SensorsDataAPI sharedInstance(Context context, String serverUrl, DebugMode debugMode) {
        if (instance == null) {
            instance = new SensorsDataAPI(context);
        } else if (instance.context == null && context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    /**
     * Before the SDK was set up this returns an instance without a context, so
     * calls on it still work (the anonymous id is then not persisted).
     */
    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) {
            instance = new SensorsDataAPI(null);
        }
        return instance;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        merge(superProperties, properties);
    }

    public synchronized void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
        if (eventTypeList == null) {
            return;
        }
        for (AutoTrackEventType type : eventTypeList) {
            if (!autoTrackEventTypes.contains(type)) {
                autoTrackEventTypes.add(type);
            }
        }
    }

    synchronized boolean isAutoTrackEventTypeIgnored(AutoTrackEventType type) {
        return !autoTrackEventTypes.contains(type);
    }

    public void trackFragmentAppViewScreen() {
        trackFragmentAppViewScreen = true;
    }

    boolean isTrackFragmentAppViewScreenEnabled() {
        return trackFragmentAppViewScreen;
    }

    /**
     * Heat maps are drawn by the SDK's web console, which the stand-in does not have.
     */
    public void enableHeatMap() {
    }

    /**
     * A random id made once per install and kept in the SDK's preferences.
     */
    public synchronized String getAnonymousId() {
        if (anonymousId == null) {
            SharedPreferences prefs = context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String stored = prefs == null ? null : prefs.getString(KEY_ANONYMOUS_ID, null);
            if (stored == null) {
                stored = UUID.randomUUID().toString();
                if (prefs != null) {
                    prefs.edit().putString(KEY_ANONYMOUS_ID, stored).apply();
                }
            }
            anonymousId = stored;
        }
        return anonymousId;
    }

    public synchronized void profileSet(JSONObject properties) {
        if (properties == null) {
            return;
        }
        merge(profile, properties);
        record("profile_set", null, properties);
    }

    public void track(String eventName, JSONObject properties) {
        record("track", eventName, properties);
    }

    synchronized void record(String type, String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("type", type);
            if (eventName != null) {
                event.put("event", eventName);
            }
            event.put("distinct_id", getAnonymousId());
            event.put("time", System.currentTimeMillis());
            JSONObject all = new JSONObject();
            merge(all, superProperties);
            if (properties != null) {
                merge(all, properties);
            }
            event.put("properties", all);
        } catch (JSONException e) {
            Log.w(TAG, e);
            return;
        }
        Log.d(TAG, event.toString());
    }

    private static void merge(JSONObject target, JSONObject source) {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException e) {
                Log.w(TAG, e);
            }
        }
    }
}
