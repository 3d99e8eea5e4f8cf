package com.soldavan.android.otc.ui.dialog;

import android.os.Bundle;

import com.soldavan.android.otc.R;
import com.soldavan.android.otc.ui.activity.OtcOrderActivity;

import app.util.ClipboardUtil;

/**
 * Blocks a new buy while the user has as many unpaid orders as allowed. The "count" argument
 * (a string) is shown in the text; the button opens the order list to deal with them.
 */
public class OtcUnProcessedOrderDialog extends OtcWarningDialog {

    public String mCount;

    @Override
    public void getBundle(Bundle bundle) {
        mCount = bundle.getString("count");
    }

    @Override
    public void initWidget() {
        mTvContent.setText(ClipboardUtil.formatColoredHtml("otc_unProcessedOrderWarning", getResources().getColor(R.color.blue), mCount));
        mTvKnow.bindTextKey("otc_toProcess");
    }

    @Override
    public void onKnow() {
        OtcOrderActivity.start(getActivity());
    }
}
