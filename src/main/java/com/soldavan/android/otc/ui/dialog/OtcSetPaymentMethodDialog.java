/*
 * Supplies the payment-method prompt layout to BaseAdvPlaceDialog. Either close control dismisses
 * it, while the process button opens the payment management screen through an action built from
 * the app's package name and then dismisses.
 */
package com.soldavan.android.otc.ui.dialog;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;
import butterknife.Unbinder;

import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;

public class OtcSetPaymentMethodDialog extends BaseAdvPlaceDialog {

    public Unbinder unbinder;

    @Override
    public int getLayout() {
        return R.layout.dialog_otc_set_payment_method;
    }


    @OnClick({R2.id.tv_close, R2.id.rl_close, R2.id.tv_toProcess})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_close || view.getId() == R.id.rl_close) {
            dismiss();
        } else if (view.getId() == R.id.tv_toProcess) {
            // For a package name of com.example.app, the action becomes
            // com.example.app.other.activity.OtcPaymentManageActivity.
            Intent intent = new Intent();
            intent.setAction(getActivity().getPackageName() + ".other.activity.OtcPaymentManageActivity");
            startActivity(intent);
            dismiss();
        }
    }
}
