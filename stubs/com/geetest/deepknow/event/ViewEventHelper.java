// Stand-in for the Geetest DeepKnow SDK (not served): only the members this app calls.
package com.geetest.deepknow.event;

import android.view.View;

/**
 * The callback types through which DeepKnow's view tracker hears of touches on views.
 */
public class ViewEventHelper {

    private ViewEventHelper() {
    }

    /**
     * v: the view touched, what: the kind of event, target: the view that handled it.
     */
    public interface OnViewEventCallback {
        void onViewEvent(View v, int what, View target);
    }

    public interface OnViewEventListener {
        void onViewEvent(View v, int what, View target);

        /**
         * The tracked views are gone (e.g. a new screen) and must be collected again.
         */
        void onReset();
    }
}
