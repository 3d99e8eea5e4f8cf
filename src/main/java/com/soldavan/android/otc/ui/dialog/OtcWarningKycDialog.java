package com.soldavan.android.otc.ui.dialog;

import android.content.Intent;
import android.os.Bundle;

import app.i18n.StringResolver;

/**
 * Warning shown when a trade needs more than the account has: type 1 lacks both the level 2
 * identity check and the trade password, type 2 only the identity check, type 3 only the trade
 * password. Its button opens the personal center, where both are set up.
 */
public class OtcWarningKycDialog extends OtcWarningDialog {

    public static final int TYPE_KYC_AND_TRADE_PWD = 1;
    public static final int TYPE_KYC = 2;
    public static final int TYPE_TRADE_PWD = 3;

    public int mType;

    public static OtcWarningKycDialog getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        OtcWarningKycDialog dialog = new OtcWarningKycDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void getBundle(Bundle bundle) {
        mType = bundle.getInt("type");
    }

    @Override
    public void initWidget() {
        switch (mType) {
            case TYPE_KYC_AND_TRADE_PWD:
                mTvContent.setText(StringResolver.translate("kyc_mustAuthLV2") + "\n" + StringResolver.translate("setting_tradepwd_first"));
                mTvKnow.bindTextKey("kyc_startAuth");
                break;
            case TYPE_TRADE_PWD:
                mTvContent.bindTextKey("setting_tradepwd_first");
                mTvKnow.bindTextKey("account_tradepwd_set");
                break;
            case TYPE_KYC:
            default:
                mTvContent.bindTextKey("kyc_mustAuthLV2");
                mTvKnow.bindTextKey("kyc_startAuth");
                break;
        }
    }

    @Override
    public void onKnow() {
        // The personal center holds both the identity check and the trade password; it is
        // reached by its action, like the sell limit warning does.
        Intent intent = new Intent();
        intent.setAction("App.account.personalCenter.PersonInfoActivity");
        getActivity().startActivity(intent);
    }
}
