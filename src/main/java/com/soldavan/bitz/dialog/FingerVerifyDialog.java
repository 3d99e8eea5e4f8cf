/*
 * Dialog fragment for fingerprint verification: newInstance packs a title and a message resource
 * id into its arguments, and the cancel button reports to an optional listener.
 */
package com.soldavan.bitz.dialog;

import android.os.Bundle;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.widget.dialog.BaseDialogFragment;

public class FingerVerifyDialog extends BaseDialogFragment {

    public OnCancelVerifyFingerListener mlistener;

    /**
     * Title and message are stored as int resource ids under the keys "title" and "message", so
     * readers must use getInt with those keys.
     */
    public static FingerVerifyDialog newInstance(int title, int msg) {

        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("message", msg);
        FingerVerifyDialog fragment = new FingerVerifyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_finger;
    }

    @Override
    public void init() {

        getView().findViewById(R.id.btn_cancel).setOnClickListener((view) -> {
            // The dialog dismisses only when a listener is set; with none, the cancel click leaves
            // it open.
            if (mlistener != null) {
                mlistener.onCancel();
                dismiss();
            }
            // The analytics call runs on every click, whether or not a listener was set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setOnCancelVerifyFingerListener(OnCancelVerifyFingerListener listener) {
        this.mlistener = listener;
    }

    public interface OnCancelVerifyFingerListener {
        void onCancel();
    }
}
