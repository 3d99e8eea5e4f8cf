/*
 * Confirmation screen shown after a withdrawal request, telling the user that an email was sent to
 * a masked address. initWidget reads the order and coin from the intent, fills in the note, and
 * builds a tip text with one tappable segment that opens a web page. btn_one resends the email
 * through the API and starts a countdown on success. btn_two opens the record list and closes this
 * screen.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.WebViewActivity;

import app.net.rx.DialogObserver;
import app.util.ToastUtil;
import app.util.StringMaskUtil;
import app.net.api2.ApiServices;
import app.i18n.StringResolver;
import app.util2.TextViewCountDownTimer;

/**
 * 提现 邮箱确认
 */
public class WithDrawEmailConfirmActivity extends BaseActivity {
    @BindView(R.id.tv_email_note)
    public SuperTextView mTvEmailNote;
    @BindView(R.id.tv_email_tip)
    public SuperTextView mTvEmailTip;
    @BindView(R.id.btn_one)
    public Button mBtnOne;
    @BindView(R.id.btn_two)
    public Button mBtnTwo;
    @BindView(R.id.ll_bottom_button)
    public LinearLayout mLlBottomButton;

    /**
     * All four values come from intent extras; note that the order id is stored under "id" here,
     * not "exchange_id" as in the detail screen.
     */
    public String orderId, coinName, email,coinDetailName;

    public static void start(Context context, String orderId, String coinName, String email,String coinDetailName) {
        Intent intent=new Intent(context,WithDrawEmailConfirmActivity.class);
        intent.putExtra("id",orderId);
        intent.putExtra("coinName",coinName);
        intent.putExtra("email",email);
        intent.putExtra("coinDetailName",coinDetailName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_email;
    }

    @Override
    public void initData() {

    }

    public final void sendConfirmEmail() {
        // The toast and the countdown happen only in onResult, which runs with the API response,
        // so btn_one gets no countdown unless the request succeeds.
        ApiServices.apiService.reSendOutCoinEmail(orderId, coinName).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onResult(Object o) {
                ToastUtil.updateFormattedToast("SendSuccess");
                new TextViewCountDownTimer(mBtnOne, R.color.main_color, StringResolver.translate("emailresend"),WithDrawEmailConfirmActivity.this).start();
            }
        });
    }

    @Override
    public void initWidget() {
        setTitleFormatted("emailComfirm");
        orderId=getIntent().getStringExtra("id");
        coinName=getIntent().getStringExtra("coinName");
        email=getIntent().getStringExtra("email");
        coinDetailName=getIntent().getStringExtra("coinDetailName");
        // Only the masked form of the address is bound into the "sendEmailTipNew" text.
        String hidEmail= StringMaskUtil.maskEmail(email);
        mTvEmailNote.bindTextKey("sendEmailTipNew",hidEmail);
        // The tip is five translated parts joined in order, and the span below covers exactly the
        // fourth part (Tip5).
        SpannableString spannableString = new SpannableString(StringResolver.translate("ActivateAccountTip2")
                + StringResolver.translate("ActivateAccountTip3")
                + StringResolver.translate("ActivateAccountTip4")
                + StringResolver.translate("ActivateAccountTip5")
                + StringResolver.translate("ActivateAccountTip6"));
        // The span starts at the summed lengths of parts 2 to 4 and ends after part 5; for
        // example, lengths 10, 5, 8 and 6 give the range 23 to 29.
        spannableString.setSpan(new AgreementSpan(this),
                StringResolver.translate("ActivateAccountTip2").length()+
                StringResolver.translate("ActivateAccountTip3").length()+
                StringResolver.translate("ActivateAccountTip4").length()
                ,StringResolver.translate("ActivateAccountTip2").length()+
                        StringResolver.translate("ActivateAccountTip3").length()+
                        StringResolver.translate("ActivateAccountTip4").length()+
                        StringResolver.translate("ActivateAccountTip5").length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvEmailTip.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan never receives taps; the transparent
        // highlight hides the selection color that is otherwise drawn when the span is pressed.
        mTvEmailTip.setMovementMethod(LinkMovementMethod.getInstance());
        mTvEmailTip.setHighlightColor(Color.TRANSPARENT);
    }

    @OnClick({R.id.btn_one, R.id.btn_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_one:
                sendConfirmEmail();
                break;
            case R.id.btn_two:
                // Passes 1 as the last argument to the record list, then finishes so that going
                // back does not return here.
                ChargeRecordActivity.start(this, coinName,coinDetailName,1);
                finish();
                break;
        }
    }

    /**
     * The context argument is not stored; onClick uses the enclosing activity directly, which is
     * why this is an inner class.
     */
    public class AgreementSpan extends ClickableSpan {
        public AgreementSpan(Context context) {
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Opens the web page with code 7 and no extra argument, then reports the click to the
            // analytics helper.
            WebViewActivity.start(WithDrawEmailConfirmActivity.this, 7, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.main_color));
            ds.setUnderlineText(false);
        }
    }
}
