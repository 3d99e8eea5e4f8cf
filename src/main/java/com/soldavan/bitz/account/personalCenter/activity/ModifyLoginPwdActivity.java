/*
 * Lets a signed-in user change the login password by entering the old password, the new one twice,
 * and a six-character code from one second factor. initWidget reads the session user to decide
 * which factor fields are shown and sets verifyType (0 phone SMS, 1 Google code, 2 email code).
 * The tab listener can later change that value, and validateInput and onViewClicked both branch on
 * it. The confirm button validates the fields locally, then hands the old and new passwords and
 * the chosen code to the presenter. The presenter reports back through onPhoneCodeSent,
 * onEmailCodeSent and onModifyPwdSuccess, which start resend countdowns or close the screen.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.bitz.account.personalCenter.presenter.ModifyLoginPwdPresenter;
import com.soldavan.bitz.widget.EnhanceTabLayout;
import com.soldavan.bitz.widget.VerifyInputLayout;

import app.account.contract.ModifyLoginPwdView;
import app.account.session.UserSession;
import app.util.StringMaskUtil;
import app.util.ToastUtil;
import app.util2.PwdValidator;
import app.util2.SmsCountDownTimer;

/**
 * 修改登录密码
 */
public class ModifyLoginPwdActivity extends BaseActivity implements ModifyLoginPwdView {


    @BindView(R.id.tv_email)
    public TextView tvEmail;
    @BindView(R.id.ll_emailCode)
    public LinearLayout llEmailCode;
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
    @BindView(R.id.vil_phone)
    public VerifyInputLayout vilPhone;
    @BindView(R.id.vil_phoneCode)
    public VerifyInputLayout vilPhoneCode;
    @BindView(R.id.vil_emailCode)
    public VerifyInputLayout vilEmailCode;
    @BindView(R.id.btn_sure)
    public Button mBtnSure;
    @BindView(R.id.ll_phoneCode)
    public LinearLayout llPhoneCode;


    /**
     * Session user read in initWidget. When it is null, the phone path stays the default and both
     * get-code listeners do nothing when tapped.
     */
    public UserVo user;
    /**
     * Selects which second factor is checked and sent: 0 phone SMS code, 1 Google code, 2 email
     * code. Any other value skips the code check in validateInput and sends an empty code. It
     * starts at 0 and is rewritten by initWidget and by tab selection.
     */
    public int verifyType = 0;
    /**
     * Created in initData and registered as a lifecycle observer. The click listeners read this
     * field only at tap time.
     */
    public ModifyLoginPwdPresenter presenter;


    @Override
    public int getLayoutId() {
        // Clears the inherited immersive flag as a side effect of the layout lookup.
        immersive = false;
        return R.layout.activity_modifyloginpwd;
    }

    /**
     * Opens the screen for a result under Constants.REQUEST_MODIFY_LOGINPWD, so the caller can
     * recognise the return in its own onActivityResult.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ModifyLoginPwdActivity.class);
        activity.startActivityForResult(intent, Constants.REQUEST_MODIFY_LOGINPWD);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing its error on the
     * field at fault; it returns true only when every check passes. The new password must be 6 to
     * 20 characters inclusive and contain a digit, a letter and only allowed symbols. For example,
     * "abc123" passes, while "abcdef" stops at the digit check. The confirmation must equal the
     * new password exactly.
     */
    public final boolean validateInput() {
        String oldPwd = vilOldPwd.getText();
        if (TextUtils.isEmpty(oldPwd)) {
            vilOldPwd.showErrorKey("pleaseInputOldLoginPwd");
            return false;
        }
        String newPwd = vilNewPwd.getText();
        if (TextUtils.isEmpty(newPwd)) {
            vilNewPwd.showErrorKey("pleaseInputNewLoginPwd");
            return false;
        }
        if (newPwd.length() < 6) {
            vilNewPwd.showErrorKey("pwdTooShort");
            return false;
        }
        if (newPwd.length() > 20) {
            vilNewPwd.showErrorKey("pwdTooShort");
            return false;
        }

        if (!PwdValidator.containsNumber(newPwd)) {
            vilNewPwd.showErrorKey("pwdMustContainsNumber");
            return false;
        }
        if (!PwdValidator.containsLetter(newPwd)) {
            vilNewPwd.showErrorKey("pwdMustContainsLetter");
            return false;
        }
        if (!PwdValidator.hasOnlyValidSymbols(newPwd)) {
            vilNewPwd.showErrorKey("pwdContainsInvalidSymbol");
            return false;
        }
        String surePwd = vilSurePwd.getText();
        if (!newPwd.equals(surePwd)) {
            vilSurePwd.showErrorKey("twiceNotEqual");
            return false;
        }
        // Stays false unless the code field that matches verifyType holds exactly 6 characters.
        // For example, "12345" shows the six-digit error and the method returns false.
        boolean pass = false;
        switch (verifyType) {
            case 0:
                String phoneCode = vilPhoneCode.getText();
                if (TextUtils.isEmpty(phoneCode)) {
                    vilPhoneCode.showErrorKey("pleaseInputVerifyCode");
                } else if (phoneCode.length() != 6) {
                    vilPhoneCode.showErrorKey("verifyCodeShould_6_digit");
                } else {
                    pass = true;
                }
                break;
            case 1:
                String googleCode = vilGoogleCode.getText();
                if (TextUtils.isEmpty(googleCode)) {
                    vilGoogleCode.showErrorKey("pleaseInputVerifyCode");
                } else if (googleCode.length() != 6) {
                    vilGoogleCode.showErrorKey("verifyCodeShould_6_digit");
                } else {
                    pass = true;
                }

                break;
            case 2:
                String emailCode = vilEmailCode.getText();
                if (TextUtils.isEmpty(emailCode)) {
                    vilEmailCode.showErrorKey("pleaseInputVerifyCode");
                } else if (emailCode.length() != 6) {
                    vilEmailCode.showErrorKey("verifyCodeShould_6_digit");
                } else {
                    pass = true;
                }
                break;
            // An unrecognised verifyType is let through here instead of blocking submission.
            default:
                pass = true;
                break;
        }
        return pass;
    }

    /**
     * Wires tab switching and the phone and email get-code buttons. It is called at the end of
     * initWidget, after any tabs have been added.
     */
    public final void setupListeners() {
        enhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is treated as the Google tab and 1 as the SMS tab, matching the order
                // initWidget adds them when both are enabled. Selecting a tab also swaps which
                // code field is visible.
                int position = tab.getPosition();
                switch (position) {
                    case 0:
//                操作googleCode验证
                        verifyType = 1;
                        llPhoneCode.setVisibility(View.GONE);
                        vilGoogleCode.setVisibility(View.VISIBLE);
                        break;
                    case 1:
//                    操作手机验证
                        verifyType = 0;
                        vilGoogleCode.setVisibility(View.GONE);
                        llPhoneCode.setVisibility(View.VISIBLE);
                        break;
                }
                // Reports the tab selection to the Sensors Data analytics helper after verifyType
                // and visibility have changed.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        vilPhoneCode.setOnClickGetVerifyCodeListener(new VerifyInputLayout.OnClickGetVerifyCodeListener() {
            @Override
            public void onClickGetVerifyCode(TextView tv_codeView) {
//                点击获取手机验证码
                if (user != null) {
                    // The SMS code goes to the area code and mobile stored on the session user,
                    // not to a number typed on this screen.
                    presenter.sendPwdResetCode(ModifyLoginPwdActivity.this, user.getAreacode(), user.getMobile());
                }
            }
        });

        vilEmailCode.setOnClickGetVerifyCodeListener(new VerifyInputLayout.OnClickGetVerifyCodeListener() {
            @Override
            public void onClickGetVerifyCode(TextView tv_codeView) {
//                点击获取邮箱验证码
                if (user != null) {
                    // The email code request passes no address; the presenter chooses where it
                    // goes.
                    presenter.sendPwdResetCodeDefault(ModifyLoginPwdActivity.this);
                }
            }
        });
    }

    @Override
    public void onPhoneCodeSent() {
        // The resend countdown starts only after the presenter confirms a send, so a failed
        // request leaves the get-code button usable.
        new SmsCountDownTimer(vilPhoneCode.getTvGetCodeView(), 60000, 1000, this).start();
    }

    @Override
    public void onModifyPwdSuccess() {
        // Shows the success toast, then closes this screen.
        ToastUtil.updateFormattedToast("account_pwd_change_success");
        finish();

    }

    @Override
    public void onEmailCodeSent() {
        new SmsCountDownTimer(vilEmailCode.getTvGetCodeView(), 60000, 1000, this).start();
    }

    @Override
    public void initData() {
        super.initData();
        // Registering the presenter as a lifecycle observer ties it to this activity's lifecycle.
        presenter = new ModifyLoginPwdPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initWidget() {
        // With no session user, only setupListeners below runs, so the layout's default visibility
        // and verifyType 0 stay in effect.
        user = UserSession.getInstance().getUserInfo();
        if (user != null) {
            // With neither Google nor mobile verification on, email is the only factor: the tabs
            // are hidden, the masked address is shown, and verifyType becomes 2.
            if (!user.isOpenGoogleVerify() && !user.isOpenMobileVerify()) {
//                查看验证方式
                verifyType = 2;
                enhanceTabLayout.setVisibility(View.GONE);
                llPhoneCode.setVisibility(View.GONE);
                tvEmail.setText(StringMaskUtil.maskEmail(user.getEmail()));
                llEmailCode.setVisibility(View.VISIBLE);
            } else {
                if (user.isOpenGoogleVerify()) {
                    verifyType = 1;
                    enhanceTabLayout.addTabKey("googleAuth");
                    llPhoneCode.setVisibility(View.GONE);
                    vilGoogleCode.setVisibility(View.VISIBLE);
                }

                if (user.isOpenMobileVerify()) {
                    // Google keeps priority if it was set just above (1 stays 1); otherwise phone
                    // (0) is chosen. With both factors enabled, the screen opens on the Google
                    // code, with tabs in the order Google then SMS.
                    verifyType = verifyType == 1 ? 1 : 0;
                    enhanceTabLayout.addTabKey("SMS");
//                    手机验证
                    vilPhone.setText(StringMaskUtil.maskBytes(user.getMobile()));
                }
            }
        }
        // Listeners are attached after whichever branch ran, once the tabs exist.
        setupListeners();
    }


    @OnClick({R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
//                点击确认
                if (!validateInput()) {
                    return;
                }
                // Stays empty when verifyType matches no known factor.
                String verifyNum = "";
                switch (verifyType) {
                    case 0:
                        verifyNum = vilPhoneCode.getText();
                        break;
                    case 1:
                        verifyNum = vilGoogleCode.getText();
                        break;
                    case 2:
                        verifyNum = vilEmailCode.getText();
                        break;
                    default:
                        break;
                }
                // validateInput has already passed, so the presenter gets non-empty passwords and,
                // for known types, a 6-character code.
                presenter.modifyLoginPwd(this, verifyType, vilOldPwd.getText(), vilNewPwd.getText(), verifyNum);
                break;
            default:
                break;
        }
    }
}
