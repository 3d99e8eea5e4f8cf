/*
 * Lets the session user either set a first trade password or change an existing one, confirmed by
 * a six-digit code from Google authentication, SMS or email. initWidget reads the user and adapts
 * titles, hints and which code inputs are visible, while tabType records which code source is
 * active. On confirm, validateInput checks the passwords and the active code and stores that code
 * in verifyCode. The presenter is then asked to set or modify, depending on the user's
 * trade-password flag. The presenter answers through the ModifyTradePwdView callbacks, which start
 * resend countdowns or show a toast, mark PersonInfoActivity for refresh and finish.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.android.common.widget.CommonTitleBar;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.personalCenter.presenter.ModifyTradePwdPresenter;
import com.soldavan.bitz.widget.EnhanceTabLayout;
import com.soldavan.bitz.widget.VerifyInputLayout;

import app.account.contract.ModifyTradePwdView;
import app.account.session.UserSession;
import app.util.AppLifecycleHelper;
import app.util.StringMaskUtil;
import app.util.ToastUtil;
import app.util2.PwdValidator;
import app.util2.SmsCountDownTimer;

/**
 * 修改交易密码
 */

public class ModifyTradePwdActivity extends BaseActivity implements ModifyTradePwdView {

    @BindView(R.id.commonTitleBar)
    public CommonTitleBar commonTitleBar;
    @BindView(R.id.vil_oldPwd)
    public VerifyInputLayout vilOldPwd;
    @BindView(R.id.vil_newPwd)
    public VerifyInputLayout vilNewPwd;
    @BindView(R.id.vil_surePwd)
    public VerifyInputLayout vilSurePwd;
    @BindView(R.id.enhance_tab_layout)
    public EnhanceTabLayout enhanceTabLayout;
    @BindView(R.id.vil_googleCode)
    public VerifyInputLayout vilGoogleCode;
    @BindView(R.id.ll_phoneCode)
    public LinearLayout llPhoneCode;
    @BindView(R.id.vil_phone)
    public VerifyInputLayout vilPhone;
    @BindView(R.id.vil_phoneCode)
    public VerifyInputLayout vilPhoneCode;
    @BindView(R.id.ll_emailCode)
    public LinearLayout llEmailCode;
    @BindView(R.id.tv_email)
    public SuperTextView tvEmail;
    @BindView(R.id.vil_emailCode)
    public VerifyInputLayout vilEmailCode;

    /**
     * Read once from the session in initWidget. If it is null, the screen keeps its layout
     * defaults and the get-code actions do nothing.
     */
    public UserVo user;
    @BindView(R.id.tv_hint)
    public SuperTextView tvHint;
    @BindView(R.id.btn_sure)
    public SuperButton mBtnSure;
    /**
     * Filled by validateInput only on the path that returns true, and read straight afterwards by
     * onViewClicked.
     */
    public String verifyCode;
    public ModifyTradePwdPresenter presenter;

    /**
     * Selects which code input validateInput checks and is passed to the presenter. initWidget
     * sets 1 when Google verification is on and 2 when neither Google nor mobile verification is
     * on, and the tab listener switches between 0 and 1.
     */
    public int tabType = 0;//当前选择的方式  1-googleTab,0-smsTab ,2-用email
    /**
     * Passed to both code-sending calls so the presenter can tell a first-time set from a change.
     */
    public boolean isFirstSet = true;

    @Override
    public int getLayoutId() {
        immersive = false;
        return R.layout.activity_modifytradepwd;
    }

    @Override
    public void initWidget() {
        AppLifecycleHelper.register(this);
        user = UserSession.getInstance().getUserInfo();
        if (user != null) {
            // A flag of "0" means no trade password exists yet, so the first input asks for the
            // login password instead of the old trade password and the hint line is hidden.
            if (user.getTradepwd().equals("0")) {
                isFirstSet = true;
                commonTitleBar.setTitleByKey("account_tradepwd_set");
                tvHint.setVisibility(View.INVISIBLE);
                vilOldPwd.setEditHintKey("pleaseInputLoginPwd");
                vilOldPwd.setTitleStrKey("account_loginpassword");
                vilNewPwd.setTitleStrKey("account_tradepassword");
                vilNewPwd.setEditHintKey("pleaseInputTradePwd");
                mBtnSure.bindTextKey("account_tradepwd_set");
            } else {
                isFirstSet = false;
                commonTitleBar.setTitleByKey("alterPwd");
                tvHint.setVisibility(View.VISIBLE);
                vilOldPwd.setEditHintKey("pleaseInputOldTradePwd");
                vilOldPwd.setTitleStrKey("oldTradePwd");
                mBtnSure.bindTextKey("alterPwd");
                vilNewPwd.setTitleStrKey("newTradePwd");
                vilNewPwd.setEditHintKey("pleaseInputNewTradePwd");
            }

            // The Google tab is added before the SMS tab. With both enabled, Google is position 0
            // and SMS is position 1, which matches the listener's switch, and Google stays the
            // default.
            if (user.isOpenGoogleVerify() || user.isOpenMobileVerify()) {
                if (user.isOpenGoogleVerify()) {
                    tabType = 1;
                    enhanceTabLayout.addTabKey("googleAuth");
                    llPhoneCode.setVisibility(View.GONE);
                    vilGoogleCode.setVisibility(View.VISIBLE);
                }
                if (user.isOpenMobileVerify()) {
                    // Keeps Google as the default when both are enabled; with only mobile
                    // verification, tabType stays 0.
                    if (tabType != 1) tabType = 0;
                    enhanceTabLayout.addTabKey("SMS");
                    // The number is shown masked; the SMS code goes to the stored number, not to
                    // anything typed here.
                    vilPhone.setText(StringMaskUtil.maskBytes(user.getMobile()));
                }
            } else {
                // With neither Google nor mobile verification, email is the only source, so the
                // tabs are hidden and the email code row is shown.
                tabType = 2;
                enhanceTabLayout.setVisibility(View.GONE);
                llPhoneCode.setVisibility(View.GONE);
                llEmailCode.setVisibility(View.VISIBLE);
                tvEmail.setText(StringMaskUtil.maskEmail(user.getEmail()));
            }
        }

        initListeners();
    }

    @Override
    public void initData() {
        super.initData();
        this.presenter = new ModifyTradePwdPresenter(ModifyTradePwdActivity.this);
        getLifecycle().addObserver(presenter);
    }

    /**
     * Checks the fields in screen order and stops at the first failure, showing the error under
     * that field. For example, the new password "abc123" passes the length check (6), the number
     * check and the letter check, and then must equal the confirm field. Only the code input
     * chosen by tabType is checked.
     */
    public final boolean validateInput() {
        String oldPwd = vilOldPwd.getText();
        if (oldPwd.isEmpty()) {
            if (user.getTradepwd().equals("0")) {
                vilOldPwd.showErrorKey("pleaseInputLoginPwd");
            } else {
                vilOldPwd.showErrorKey("pleaseInputOldTradePwd");
            }
            return false;
        }
        String newPassword = vilNewPwd.getText();
        if (newPassword.isEmpty()) {
            vilNewPwd.showErrorKey("pleaseInputNewTradePwd");
            return false;
        }
        // The length must be from 6 to 20 inclusive, so a 5-character or a 21-character value
        // fails here.
        if (newPassword.length() < 6 || newPassword.length() > 20) {
            vilNewPwd.showErrorKey("account_pwd_errorTip");
            return false;
        }
        if (!PwdValidator.containsNumber(newPassword)) {
            vilNewPwd.showErrorKey("pwdMustContainsNumber");
            return false;
        }
        if (!PwdValidator.containsLetter(newPassword)) {
            vilNewPwd.showErrorKey("pwdMustContainsLetter");
            return false;
        }
        if (!PwdValidator.hasOnlyValidSymbols(newPassword)) {
            vilNewPwd.showErrorKey("pwdContainsInvalidSymbol");
            return false;
        }
        String pwdAgain = vilSurePwd.getText();
        if (TextUtils.isEmpty(pwdAgain)) {
            vilSurePwd.showErrorKey("pleaseInputPwdAgain");
            return false;
        }
        if (!newPassword.equals(pwdAgain)) {
            vilSurePwd.showErrorKey("account_pwd_errorTip2");
            return false;
        }

        // Any tabType outside 0 to 2 checks no code and leaves verifyCode as it was.
        boolean validateFailed = false;
        if (tabType == 0) {
            // Only emptiness and a length of exactly six are checked here, not whether the
            // characters are digits.
            if (TextUtils.isEmpty(vilPhoneCode.getText()) || vilPhoneCode.getText().length() != 6) {
                vilPhoneCode.showErrorKey("pleaseInputCorrect_6_Digit_SMSCode");
                validateFailed = true;
            } else {
                verifyCode = vilPhoneCode.getText();
            }
        } else if (tabType == 1) {
            if (TextUtils.isEmpty(vilGoogleCode.getText()) || vilGoogleCode.getText().length() != 6) {
                vilGoogleCode.showErrorKey("pleaseInput_6_digitGoogleCode");
                validateFailed = true;
            } else {
                verifyCode = vilGoogleCode.getText();
            }
        } else if (tabType == 2) {
            if (TextUtils.isEmpty(vilEmailCode.getText()) || vilEmailCode.getText().length() != 6) {
                vilEmailCode.showErrorKey("pleaseInputCorrect_6_Digit_emailCode");
                validateFailed = true;
            } else {
                verifyCode = vilEmailCode.getText();
            }
        }
        if (validateFailed) {
            return false;
        }
        return true;
    }

    /**
     * Wires the tab switch and the get-code actions of the SMS and email inputs. The presenter is
     * looked up only when a tap happens, so it only has to exist by then.
     */
    public final void initListeners() {
        enhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SensorsDataInstrumented
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions are mapped on the assumption that the Google tab comes first, as
                // initWidget adds it.
                switch (tab.getPosition()) {
                    case 0:
                        tabType = 1;
                        llPhoneCode.setVisibility(View.GONE);
                        vilGoogleCode.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tabType = 0;
                        vilGoogleCode.setVisibility(View.GONE);
                        llPhoneCode.setVisibility(View.VISIBLE);
                        break;
                }
                // Reports the tab selection to the Sensors Data analytics helper.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vilPhoneCode.setOnClickGetVerifyCodeListener(v -> {
            if (user != null) {
                // Sends the user's stored area code and mobile number, plus the first-time flag,
                // so the presenter can choose which code to request.
                presenter.sendTradePwdCode(this, user.getAreacode(), user.getMobile(), isFirstSet);
            }
        });
        vilEmailCode.setOnClickGetVerifyCodeListener(v -> {
            if (user != null) {
                // The email code request takes no address from the screen, only the first-time
                // flag.
                presenter.sendTradePwdCodeDefault(this, isFirstSet);
            }
        });
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_sure) {
            if (validateInput()) {
                // The same "0" flag as in initWidget chooses between setting and changing. Both
                // calls get tabType, so the presenter knows which source verifyCode came from.
                if (user.getTradepwd().equals("0")) {
                    presenter.setTradePwd(this, tabType, vilOldPwd.getText(), vilNewPwd.getText(), verifyCode);
                } else {
                    presenter.modifyTradePwd(this, tabType, vilOldPwd.getText(), vilNewPwd.getText(), verifyCode);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the start of initWidget.
        AppLifecycleHelper.unregister(this);
    }

    @Override
    public void onTradePwdChanged() {
        ToastUtil.updateFormattedToast("account_pwd_change_success");
        // Static flag that tells PersonInfoActivity to reload the user info when it is shown
        // again.
        PersonInfoActivity.needRefresh = true;
        finish();
    }

    /**
     * Needs no extras, because the screen takes everything it needs from the session.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyTradePwdActivity.class));
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms, which gives 60 one-second steps on the email
     * get-code view.
     */
    @Override
    public void onEmailCodeSent() {
        // 邮箱验证码倒计时
        new SmsCountDownTimer(vilEmailCode.getTvGetCodeView(), 60000L, 1000L, this).start();
    }

    /**
     * Same 60-second, one-second-tick countdown, on the SMS get-code view.
     */
    @Override
    public void onPhoneCodeSent() {
        // 短信验证码倒计时
        new SmsCountDownTimer(vilPhoneCode.getTvGetCodeView(), 60000L, 1000L, this).start();
    }

    /**
     * Same refresh-and-finish as onTradePwdChanged, but with the first-time-set toast.
     */
    @Override
    public void onTradePwdSet() {
        ToastUtil.updateFormattedToast("SetTradePwdSuccess");
        PersonInfoActivity.needRefresh = true;
        finish();
    }
}
