// Stand-in for the Megvii Face++ liveness screen (not served): only the members this app calls.
package com.megvii.livenesslib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.megvii.livenessdetection.LivenessLicenseManager;

/**
 * The face liveness scan. It needs a valid liveness licence; without one (and the stand-in
 * licence manager never has one) it returns at once with a "result" text and no "delta" (the
 * scan data a passed scan returns).
 */
public class LivenessActivity extends Activity {

    public static final int REQUEST_CODE = 101;

    /**
     * Starts the scan for a result with request code 101.
     */
    public static void a(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LivenessActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long expiry = new LivenessLicenseManager(this).checkCachedLicense();
        Intent data = new Intent();
        if (expiry <= System.currentTimeMillis()) {
            data.putExtra("result", "Liveness licence is not valid");
        } else {
            // the detection engine itself is not part of the stand-in
            data.putExtra("result", "Liveness detection is not available");
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
