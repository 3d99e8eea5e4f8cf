/*
 * Listener bound to a ViewTracker that receives reset notices and view events from
 * ViewEventHelper; each handler is one JniLib1535538660 call with its arguments and a fixed
 * number, 37 for onReset and 38 for onViewEvent.
 */
package com.geetest.deepknow.collection;

import android.view.View;

import com.geetest.deepknow.event.ViewEventHelper;

public class ViewTracker$2 implements ViewEventHelper.OnViewEventListener {
    public final ViewTracker tracker;

    public ViewTracker$2(ViewTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onReset() {
        com.bangcle.andJni.JniLib1535538660.cV(this, 37);
    }

    @Override
    public void onViewEvent(View v, int what, View target) {
        com.bangcle.andJni.JniLib1535538660.cV(this, v, what, target, 38);

    }
}
