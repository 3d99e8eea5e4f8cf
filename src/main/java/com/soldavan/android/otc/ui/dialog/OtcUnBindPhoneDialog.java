package com.soldavan.android.otc.ui.dialog;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;

/**
 * Shown when the user taps the phone button of an order without a phone number bound to the
 * own account: calling the other side needs one. The button opens the personal center, where the
 * phone is bound.
 */
public class OtcUnBindPhoneDialog extends BaseAdvPlaceDialog {

    @BindView(R2.id.tv_content)
    public SuperTextView mTvContent;
    @BindView(R2.id.tv_know)
    public SuperTextView mTvKnow;

    @Override
    public int getLayout() {
        return R.layout.dialog_otc_warning_unbind_phone;
    }

    @Override
    public void initWidget() {
        mTvContent.bindTextKey("otc_bindPhoneFirst");
        mTvKnow.bindTextKey("otc_toBindPhone");
    }

    @OnClick({R2.id.rl_close, R2.id.tv_know})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.tv_know && getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction("App.account.personalCenter.PersonInfoActivity");
            getActivity().startActivity(intent);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
