/*
 * Supplies the sell-limit warning layout to BaseAdvPlaceDialog and handles its two controls: close
 * dismisses the dialog, and the confirm text opens the personal info screen.
 */
package com.soldavan.android.otc.ui.dialog;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;

/**
 * Function : 卖币限制
 */

public class OtcSellLimitDialog extends BaseAdvPlaceDialog {
    @Override
    public int getLayout() {
        return R.layout.dialog_otc_warning_sell_limit;
    }


    @OnClick({R2.id.rl_close, R2.id.tv_know})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The confirm branch starts an activity through an implicit action string and leaves the
        // dialog open, and it is skipped when the fragment has no activity. Every click in either
        // branch is then reported to analytics.
        if (view.getId() == R.id.rl_close) {
            dismiss();
        } else if (view.getId() == R.id.tv_know) {
            //跳转个人信息页
            if (getActivity() != null) {
                Intent intent = new Intent();
                intent.setAction("App.account.personalCenter.PersonInfoActivity");
                getActivity().startActivity(intent);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
