/*
 * Hub screen with three rows that open OTC payment accounts, advertisements and orders, plus a
 * badge counting orders. Each onResume asks the OTC api for the order state, and a result updates
 * the badge through updateOrderState. The click handler sends each row to its screen. The account
 * row first checks the user's trade password flag.
 */
package com.soldavan.bitz.account.other.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.otc.model.OtcOrderStateVo;
import com.soldavan.android.otc.ui.activity.OtcAdvManagerActivity;
import com.soldavan.android.otc.ui.activity.OtcOrderActivity;
import com.soldavan.android.otc.ui.activity.OtcPaymentManageShowActivity;

import app.account.session.UserSession;
import app.net.rx.SimpleObserver;
import app.util.ToastUtil;
import otc.trade.api.OtcApiFactory;

public class OtcPaymentManageActivity extends BaseActivity {

    @BindView(R.id.ll_account)
    public LinearLayout mLlAccount;
    @BindView(R.id.ll_order)
    public LinearLayout mLlOrder;
    @BindView(R.id.iv_home_order_red_dot)
    public TextView mTvHomeOrderRedDot;
    @BindView(R.id.tv_adv)
    public TextView mTvAdv;
    @BindView(R.id.ll_adv)
    public LinearLayout mLlAdv;

    public static void start(Context context) {
        Intent starter = new Intent(context, OtcPaymentManageActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_otcmanage;
    }


    @Override
    public void initWidget() {
        setTitleFormatted("otc_manage");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, so the badge reflects orders changed on other screens before
        // returning here.
        OtcApiFactory.api.getOrderState()
                .subscribe(new SimpleObserver<OtcOrderStateVo>() {
                    @Override
                    public void onResult(OtcOrderStateVo otcOrderStateVo) {
                        updateOrderState(OtcPaymentManageActivity.this, otcOrderStateVo);
                    }
                });
    }

    @OnClick({R.id.ll_account, R.id.ll_adv, R.id.ll_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_adv:
                OtcAdvManagerActivity.launch(this);
                break;
            case R.id.ll_account:
                // A value of "0" blocks the account screen and shows a toast asking the user to
                // set a trade password. Any other value, including null, opens the screen, because
                // "0".equals(null) is false.
                if ("0".equals(UserSession.getInstance().getUserInfo().getTradepwd())) {
                    ToastUtil.updateFormattedToast("setting_tradepwd_first");
                } else {
                    OtcPaymentManageShowActivity.launch(this);
                }
                break;
            case R.id.ll_order:
                OtcOrderActivity.start(this);
                break;
        }
    }

    public final void showOrderState(OtcOrderStateVo otcOrderStateVo) {
        // The badge on the order row counts the orders waiting for the user; none hides it.
        mTvHomeOrderRedDot.setVisibility(otcOrderStateVo.getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        // The count is written even when the badge is hidden, so a count of 0 leaves an invisible
        // "0". INVISIBLE keeps the badge's space in the row.
        mTvHomeOrderRedDot.setText(String.valueOf(otcOrderStateVo.getCount()));
    }

    /**
     * Static bridge used by the onResume observer to reach the instance method on the outer
     * activity.
     */
    public static void updateOrderState(OtcPaymentManageActivity activity, OtcOrderStateVo otcOrderStateVo) {
        activity.showOrderState(otcOrderStateVo);
    }

}
