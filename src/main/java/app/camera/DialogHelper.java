/*
 * Shows one error alert that back presses and outside touches cannot close; its only button
 * finishes the owning activity and reports the click to the analytics tracking helper.
 * dismissDialog closes any shown dialog and drops the activity reference.
 */
package app.camera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogHelper {
    public AlertDialog dialog;
    public Activity activity;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }


    public void showDialog(String errorMessage) {
        this.dialog = new AlertDialog.Builder(activity).setTitle(errorMessage).setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setCancelable(false).create();
        this.dialog.show();
    }

    public void dismissDialog(){
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // Cleared even when no dialog exists, so afterwards the helper holds no activity.
        this.activity = null;
    }
}
