package com.soldavan.android.otc.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;

import app.i18n.StringResolver;

/**
 * Warning shown when a trade needs more than the account has: type 1 lacks both the level 2
 * identity check and the trade password, type 2 only the identity check, type 3 only the trade
 * password. Its button opens the personal center, where both are set up.
 */
public class OtcWarningKycDialog extends BaseAdvPlaceDialog {

    public static final int TYPE_KYC_AND_TRADE_PWD = 1;
    public static final int TYPE_KYC = 2;
    public static final int TYPE_TRADE_PWD = 3;

    @BindView(R2.id.tv_content)
    public SuperTextView mTvContent;
    @BindView(R2.id.tv_know)
    public SuperTextView mTvKnow;

    public int mType;

    public static OtcWarningKycDialog getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        OtcWarningKycDialog dialog = new OtcWarningKycDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_otc_warning_kyc;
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

    @OnClick({R2.id.rl_close, R2.id.tv_know})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.tv_know && getActivity() != null) {
            // The personal center holds both the identity check and the trade password; it is
            // reached by its action, like the sell limit warning does.
            Intent intent = new Intent();
            intent.setAction("App.account.personalCenter.PersonInfoActivity");
            getActivity().startActivity(intent);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
