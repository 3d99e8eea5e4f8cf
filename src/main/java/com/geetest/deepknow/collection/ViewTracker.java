/*
 * Process-wide singleton that registers for Activity lifecycle callbacks and gathers leaf views
 * from a view tree, so that a touch point can be matched to the view under it. collectViews walks
 * ViewGroups recursively and adds every non-group view to trackedViews, but hands WebView and
 * AdapterView containers to collectFromContainer instead of descending into them. hitTest returns
 * the first shown tracked view whose visible rectangle contains the event's point. The static
 * onViewEvent lets outside callers reach the private handleView, and most other members are single
 * JniLib1535538660 calls with a fixed number.
 */
package com.geetest.deepknow.collection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ViewTracker implements Application.ActivityLifecycleCallbacks {
    public final String logTag = ViewTracker.class.getSimpleName();
    /**
     * Filled in depth-first order by collectViews and scanned in that same order by hitTest, so
     * when rectangles overlap, the view added earlier is the one returned.
     */
    public final List<View> trackedViews = new ArrayList<>();

    public String appId;
    public String appKey;

    public WeakReference activityRef = null;

    /**
     * Marking this volatile lets the double-checked locking in getInstance hand other threads a
     * fully constructed instance.
     */
    public static volatile ViewTracker instance = null;
    public final Context appContext;

    public ViewTracker(Context context) {
        // The application context is stored instead of the one passed in, so the singleton does
        // not keep an Activity alive.
        this.appContext = context.getApplicationContext();
    }

    public static void onViewEvent(ViewTracker viewTracker, View v, int event, View target) {
        viewTracker.handleView(v, event, target);
    }

    private View hitTest(MotionEvent ev) {
        int[] locationOfView = new int[2];

        for (View view : trackedViews) {
            if (view.isShown()) {
                view.getLocationOnScreen(locationOfView);
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                // The coordinates are truncated to int before the containment test, so a touch at
                // (120.7, 300.2) is tested as the point (120, 300).
                if (outRect.contains((int) ev.getX(), (int) ev.getY())) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * Only the context from the first call is used; contexts passed on later calls are ignored
     * once the instance exists.
     */
    public static ViewTracker getInstance(Context context) {
        if (null == instance) {
            synchronized (ViewTracker.class) {
                if (null == instance) {
                    instance = new ViewTracker(context);
                }
            }
        }
        return instance;
    }

    public View findTouchedView(MotionEvent ev) {
        return (View) com.bangcle.andJni.JniLib1535538660.cL(this, ev, 39);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        com.bangcle.andJni.JniLib1535538660.cV(this, activity, savedInstanceState, 40);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        com.bangcle.andJni.JniLib1535538660.cV(this, activity, 43);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        com.bangcle.andJni.JniLib1535538660.cV(this, activity, 41);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        com.bangcle.andJni.JniLib1535538660.cV(this, activity, outState, 42);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private void collectViews(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup instanceof WebView || viewGroup instanceof AdapterView) {
                collectFromContainer(viewGroup);
            } else {
                int defaultChildView = viewGroup.getChildCount();
                for (int j = 0; j < defaultChildView; j++) {
                    collectViews(viewGroup.getChildAt(j));
                }
            }
        } else {
            // Only views that are not ViewGroups are added, so a group itself never appears in
            // trackedViews, only the leaves reached by recursion.
            trackedViews.add(view);
        }
    }

    private DPCoverFrameLayout wrapView(ViewGroup view) {
        return (DPCoverFrameLayout) com.bangcle.andJni.JniLib1535538660.cL(this, view, 44);
    }

    private String describeView(View view, int what, View target) {
        return (String) com.bangcle.andJni.JniLib1535538660.cL(this, view, what, target, 45);
    }

    private void handleView(View v, int what, View target) {
        com.bangcle.andJni.JniLib1535538660.cV(this, v, what, target, 46);
    }

    private void collectFromContainer(ViewGroup container) {
        com.bangcle.andJni.JniLib1535538660.cV(this, container, 47);
    }
}
