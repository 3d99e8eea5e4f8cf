/*
 * Asks for the trade password for an OTC order and shows a warning built from the stored payment
 * method name and the amount. When the payment button is tapped, it sends the order id and the MD5
 * of the password to putCoin. getBundle, getLayout, initWidget and initData override hooks of
 * BaseAdvPlaceDialog: getBundle fills the fields that initWidget then uses to build the text. On
 * success the dialog posts event 10000020 and dismisses itself; on error it clears the password
 * field and stays open. Close and cancel only dismiss.
 */
package com.soldavan.android.otc.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.widget.superView.SuperEditText;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.model.OtcVo;

import app.event.EventBus;
import app.net.rx.DialogObserver;
import app.i18n.StringResolver;
import app.util.ClipboardUtil;
import app.util.Md5Utils;
import app.util.ToastUtil;
import otc.trade.api.OtcApiFactory;

public class OtcOrderInputPasswordDialog extends BaseAdvPlaceDialog {

    @BindView(R2.id.ck_rl_close)
    public RelativeLayout mCkRlClose;
    @BindView(R2.id.tv_content)
    public TextView mTvContent;
    @BindView(R2.id.tv_tips)
    public SuperTextView mTvTips;
    @BindView(R2.id.ed_pwd)
    public SuperEditText mEdPwd;
    @BindView(R2.id.ck_tv_cancel)
    public SuperTextView mCkTvCancel;
    @BindView(R2.id.ck_tv_to_payment)
    public SuperTextView mCkTvToPayment;
    public Unbinder unbinder;
    public String mPaymentId;
    public String mMoney;
    public Dialog mDialog;
    public String mCurrency;
    public String mOtcCoinName;
    public String mOrderId;

    /**
     * Returns false and shows the "pleaseInputTradePwd" toast when the password is empty; the
     * caller trims the input first, so all-space input also fails.
     */
    private boolean Input(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.updateFormattedToast("pleaseInputTradePwd");
            return false;
        }
        return true;
    }

    @Override
    public void getBundle(Bundle bundle) {
        mPaymentId = bundle.getString("paymentId");
        mMoney = bundle.getString("money");
        mCurrency = bundle.getString("currency");
        mOrderId = bundle.getString("orderId");
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_otc_order_input_password;
    }

    @Override
    public void initWidget() {
        // The display name comes from the local database's OTC payment table, looked up by
        // mPaymentId.
        String defaultPaymentMethod = BitZDataBase.getInstance().getOtcPaymentDao().findNameById(mPaymentId);
        // Replace the stored payment method name with its localized title
        switch (defaultPaymentMethod) {
            // A name that matches none of the four cases is shown exactly as stored.
            case "\u5fae\u4fe1": {
                defaultPaymentMethod = StringResolver.translate("pay_id_2_title");
                break;
            }
            case "\u652f\u4ed8\u5b9d": {
                defaultPaymentMethod = StringResolver.translate("pay_id_1_title");
                break;
            }
            case "\u94f6\u884c\u8f6c\u8d26": {
                defaultPaymentMethod = StringResolver.translate("pay_id_3_title");
                break;
            }
            case "\u897f\u8054\u6c47\u6b3e": {
                defaultPaymentMethod = StringResolver.translate("pay_id_4_title");
                break;
            }
        }
        // Passes the template key, the blue color, the method name and the amount text; money
        // "100" with currency "cny" becomes "100 CNY".
        CharSequence content = ClipboardUtil.formatColoredHtml("otc_releaseCoinWarning",
                getContext().getResources().getColor(R.color.blue),
                defaultPaymentMethod,
                mMoney + " " + mCurrency.toUpperCase());
        mTvContent.setText(content);

    }


    @Override
    public void initData() {
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).disallowAddToBackStack();
        //内部是使用commitAllowingStateLoss。
        return transaction.commitAllowingStateLoss();
    }

    @OnClick({R2.id.ck_rl_close, R2.id.ck_tv_cancel, R2.id.ck_tv_to_payment})
    public void onViewClicked(View view) {

        // The password is read and hashed on every click, but only the payment branch uses it.
        String pwd = mEdPwd.getText().toString().trim();

        String md5Pwd = Md5Utils.md5(pwd);
        int id = view.getId();
        if (id == R.id.ck_rl_close || id == R.id.ck_tv_cancel) {
            dismiss();
        } else if (id == R.id.ck_tv_to_payment) {
            // Empty input stops here with a toast, so no request is sent.
            if (!Input(pwd)) return;
            // Only the MD5 hash of the trimmed password is sent, together with mOrderId.
            OtcApiFactory.api.putCoin(mOrderId, md5Pwd)
                    .subscribe(new DialogObserver<OtcVo>(getActivity()) {
                        @Override
                        public void onError(Throwable e) {
                            // The base handling runs first; the field is then emptied so the user
                            // can type the password again.
                            super.onError(e);
                            mEdPwd.setText("");
                        }

                        @Override
                        public void onResult(OtcVo str) {
                            // The outer reference is needed because inside the observer "this" is
                            // the observer; event 10000020 is posted before the dialog closes.
                            EventBus.getInstance().post(10000020);
                            OtcOrderInputPasswordDialog.this.dismiss();
                        }
                    });
        }
    }
}
