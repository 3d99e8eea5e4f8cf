package com.soldavan.android.otc.ui.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.ui.activity.OtcOrderActivity;

import app.util.ClipboardUtil;

/**
 * Blocks a new buy while the user has as many unpaid orders as allowed. The "count" argument
 * (a string) is shown in the text; the button opens the order list to deal with them.
 */
public class OtcUnProcessedOrderDialog extends BaseAdvPlaceDialog {

    @BindView(R2.id.tv_content)
    public SuperTextView mTvContent;
    @BindView(R2.id.tv_know)
    public SuperTextView mTvKnow;

    public String mCount;

    @Override
    public int getLayout() {
        return R.layout.dialog_otc_warning_unprocessed_order;
    }

    @Override
    public void getBundle(Bundle bundle) {
        mCount = bundle.getString("count");
    }

    @Override
    public void initWidget() {
        mTvContent.setText(ClipboardUtil.formatColoredHtml("otc_unProcessedOrderWarning", getResources().getColor(R.color.blue), mCount));
        mTvKnow.bindTextKey("otc_toProcess");
    }

    @OnClick({R2.id.rl_close, R2.id.tv_know})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.tv_know && getActivity() != null) {
            OtcOrderActivity.start(getActivity());
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
