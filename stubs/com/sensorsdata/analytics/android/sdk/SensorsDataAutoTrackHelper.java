// Stand-in for the SensorsData analytics SDK (not served in this form): only the members this app calls.
// The SDK's build plugin inserts these calls; here each one builds the auto-track event the SDK
// would send ($AppClick, $AppViewScreen) and hands it to SensorsDataAPI, which only logs it.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {

    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        if (view == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        put(properties, "$element_type", view.getClass().getSimpleName());
        put(properties, "$element_id", idName(view));
        if (view instanceof TextView) {
            put(properties, "$element_content", String.valueOf(((TextView) view).getText()));
        }
        put(properties, "$screen_name", view.getContext().getClass().getName());
        click(properties);
    }

    public static void trackDialog(DialogInterface dialogInterface, int whichButton) {
        JSONObject properties = new JSONObject();
        put(properties, "$element_type", "Dialog");
        put(properties, "$element_id", String.valueOf(whichButton));
        if (dialogInterface != null) {
            put(properties, "$screen_name", dialogInterface.getClass().getName());
        }
        click(properties);
    }

    public static void trackRadioGroup(RadioGroup view, int checkedId) {
        if (view == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        put(properties, "$element_type", "RadioButton");
        put(properties, "$element_id", idName(view));
        View checked = view.findViewById(checkedId);
        if (checked instanceof TextView) {
            put(properties, "$element_content", String.valueOf(((TextView) checked).getText()));
        }
        click(properties);
    }

    public static void trackTabHost(String tabName) {
        JSONObject properties = new JSONObject();
        put(properties, "$element_type", "TabHost");
        put(properties, "$element_content", tabName);
        click(properties);
    }

    public static void trackTabLayoutSelected(Object object, Object tab) {
        JSONObject properties = new JSONObject();
        put(properties, "$element_type", "TabLayout");
        if (object != null) {
            put(properties, "$screen_name", object.getClass().getName());
        }
        if (tab != null) {
            put(properties, "$element_content", tab.toString());
        }
        click(properties);
    }

    public static void trackMenuItem(Object object, MenuItem menuItem) {
        if (menuItem == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        put(properties, "$element_type", "MenuItem");
        put(properties, "$element_content", String.valueOf(menuItem.getTitle()));
        if (object != null) {
            put(properties, "$screen_name", object.getClass().getName());
        }
        click(properties);
    }

    /**
     * The fragment's page view is counted when its view is created, resumed, shown or made
     * visible; the calls below report whichever of those the fragment goes through.
     */
    public static void onFragmentViewCreated(Object object, View rootView, Bundle bundle) {
    }

    /**
     * Each resume counts as a page view here, even for a hidden fragment or one whose user-visible
     * hint is false; the SDK checks both before it tracks a resume.
     */
    public static void trackFragmentResume(Object object) {
        viewScreen(object);
    }

    /**
     * Here a visible hint alone is enough; the SDK also requires the fragment to be resumed and
     * not hidden.
     */
    public static void trackFragmentSetUserVisibleHint(Object object, boolean isVisibleToUser) {
        if (isVisibleToUser) {
            viewScreen(object);
        }
    }

    /**
     * Here being shown alone is enough; the SDK also requires the fragment to be resumed and its
     * user-visible hint to be true.
     */
    public static void trackOnHiddenChanged(Object object, boolean hidden) {
        if (!hidden) {
            viewScreen(object);
        }
    }

    private static void viewScreen(Object fragment) {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if (fragment == null || api.isAutoTrackEventTypeIgnored(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN)) {
            return;
        }
        // Only fragments whose class (or a superclass) carries the annotation are tracked, unless
        // tracking of every fragment was switched on.
        boolean annotated = false;
        for (Class<?> c = fragment.getClass(); c != null; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(SensorsDataTrackFragmentAppViewScreen.class)) {
                annotated = true;
                break;
            }
        }
        if (!annotated && !api.isTrackFragmentAppViewScreenEnabled()) {
            return;
        }
        JSONObject properties = new JSONObject();
        put(properties, "$screen_name", fragment.getClass().getName());
        api.record("track", "$AppViewScreen", properties);
    }

    private static void click(JSONObject properties) {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if (api.isAutoTrackEventTypeIgnored(SensorsDataAPI.AutoTrackEventType.APP_CLICK)) {
            return;
        }
        api.record("track", "$AppClick", properties);
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(view.getId());
        }
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // only invalid numbers are refused, and none are put here
        }
    }
}
