package com.soldavan.android.otc.ui.dialog;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;

/**
 * A warning with a text, one button and a close area (OtcUnBindPhoneDialog,
 * OtcUnProcessedOrderDialog, OtcWarningKycDialog): the button runs onKnow, then either closes the
 * dialog.
 */
public abstract class OtcWarningDialog extends BaseAdvPlaceDialog {

    @BindView(R2.id.tv_content)
    public SuperTextView mTvContent;
    @BindView(R2.id.tv_know)
    public SuperTextView mTvKnow;

    @Override
    public int getLayout() {
        return R.layout.dialog_otc_warning;
    }

    /**
     * The button's action; runs only while the dialog is attached to an activity.
     */
    public abstract void onKnow();

    @OnClick({R2.id.rl_close, R2.id.tv_know})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.tv_know && getActivity() != null) {
            onKnow();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
