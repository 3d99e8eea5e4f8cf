package com.soldavan.android.otc.ui.dialog;

import android.content.Intent;

/**
 * Shown when the user taps the phone button of an order without a phone number bound to the
 * own account: calling the other side needs one. The button opens the personal center, where the
 * phone is bound.
 */
public class OtcUnBindPhoneDialog extends OtcWarningDialog {

    @Override
    public void initWidget() {
        mTvContent.bindTextKey("otc_bindPhoneFirst");
        mTvKnow.bindTextKey("otc_toBindPhone");
    }

    @Override
    public void onKnow() {
        Intent intent = new Intent();
        intent.setAction("App.account.personalCenter.PersonInfoActivity");
        getActivity().startActivity(intent);
    }
}
