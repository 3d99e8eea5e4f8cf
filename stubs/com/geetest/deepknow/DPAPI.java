// Stand-in for the Geetest DeepKnow SDK (not served): only the members this app calls.
// A host SDK (device behaviour fingerprint): set-up hooks the in-tree ViewTracker into the
// activity lifecycle as the SDK does, but the tracker's collecting bodies were stripped into the
// packer's native library (see com.bangcle.andJni.JniLib1535538660), so nothing is collected.
package com.geetest.deepknow;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.geetest.deepknow.collection.ViewTracker;

public class DPAPI {

    private static DPAPI instance;

    private DPAPI(Context context) {
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(ViewTracker.getInstance(app));
        }
    }

    public static synchronized DPAPI getInstance(Context context) {
        return getInstance(context, null);
    }

    /**
     * Sets DeepKnow up once per process; config may be null for the defaults.
     */
    public static synchronized DPAPI getInstance(Context context, Object config) {
        if (instance == null) {
            instance = new DPAPI(context);
        }
        return instance;
    }

    /**
     * Leaves this view (on the screen named by tag) out of the behaviour collection. With the
     * collection inert there is nothing to leave it out of.
     */
    public void ignoreDPView(View view, String tag) {
    }
}
