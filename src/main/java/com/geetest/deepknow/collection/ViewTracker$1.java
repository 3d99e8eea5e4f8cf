/*
 * Callback that holds a ViewTracker and passes each ViewEventHelper view event to a
 * JniLib1535538660 call, along with itself, the view, the event code, the target and the number
 * 36.
 */
package com.geetest.deepknow.collection;

import android.view.View;

import com.geetest.deepknow.event.ViewEventHelper;

public class ViewTracker$1 implements ViewEventHelper.OnViewEventCallback {
    public final ViewTracker tracker;

    public ViewTracker$1(ViewTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onViewEvent(View v, int what, View target) {
        com.bangcle.andJni.JniLib1535538660.cV(this, v, what, target, 36);
    }
}
