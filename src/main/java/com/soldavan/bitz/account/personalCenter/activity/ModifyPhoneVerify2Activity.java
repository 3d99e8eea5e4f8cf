/*
 * Second step of changing the phone number. It collects the new number with its area code and SMS
 * code, plus a second factor chosen from the session user's settings, and submits them with the
 * login password carried over from the first step. initData reads that password from the intent,
 * shows only the fields for the chosen factor, and attaches the listeners. onViewClicked repeats
 * the same factor choice to pick the request type. The chosen area code comes back through
 * onActivityResult, and the presenter reports code sends and final success through the callbacks.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.bitz.account.other.activity.SelectAreaActivity;
import com.soldavan.bitz.account.personalCenter.presenter.ModifyPhone2Presenter;
import com.soldavan.bitz.widget.VerifyInputLayout;

import app.account.contract.ModifyPhone2View;
import app.account.session.UserSession;
import app.util.StringMaskUtil;
import app.util.ToastUtil;
import app.util2.SmsCountDownTimer;

/**
 * 更换手机号认证身份页
 */
public class ModifyPhoneVerify2Activity extends BaseActivity implements ModifyPhone2View {

    @BindView(R.id.vil_phone)
    public VerifyInputLayout vilPhone;
    @BindView(R.id.vil_phoneCode)
    public VerifyInputLayout vilPhoneCode;
    @BindView(R.id.vil_googleCode)
    public VerifyInputLayout vilGoogleCode;
    @BindView(R.id.vil_email)
    public VerifyInputLayout vilEmail;
    @BindView(R.id.vil_emailCode)
    public VerifyInputLayout vilEmailCode;
    @BindView(R.id.btn_sure)
    public Button mBtnSure;


    /**
     * Login password from the first step's "pwd" extra; it stays null if the extra is absent.
     */
    public String loginPwd;
    public UserVo user;
    public ModifyPhone2Presenter presenter;


    /**
     * Stores the password in the intent under "pwd", the key initData reads back.
     */
    public static void start(Activity activity, String loginPwd) {
        Intent intent = new Intent(activity, ModifyPhoneVerify2Activity.class);
        intent.putExtra("pwd", loginPwd);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        immersive = false;
        return R.layout.activity_modifyphoneverify2;
    }

    /**
     * Sets up the area-code picker and both get-code buttons. It is called from initData when a
     * session user exists, and again from initWidget.
     */
    public final void bindListeners() {
        vilPhone.setOnClickPhoneAreaListener((TextView v) -> {
//                    点击选择区号
            SelectAreaActivity.start(this, false);
        });
        vilPhoneCode.setOnClickGetVerifyCodeListener((TextView tv_codeView) -> {
//                    点击获取手机验证码
            String phone = vilPhone.getText();
            // A code for the new number can only be requested once a number is typed. The area
            // code is read from the field as currently shown.
            if (TextUtils.isEmpty(phone)) {
                vilPhone.showErrorKey("account_phone_placeholder");
                return;
            }
//                        新手机获取验证码
            String phoneArea = vilPhone.getPhoneArea();
            presenter.sendNewPhoneCode(this, phoneArea, phone);
        });

        vilEmailCode.setOnClickGetVerifyCodeListener((TextView tv_codeView) -> {
//                    点击获取邮箱验证码
            presenter.sendPhoneCodeDefault(this);
        });
    }

    @Override
    public void initData() {

        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            loginPwd = intent.getStringExtra("pwd");
        }
        user = UserSession.getInstance().getUserInfo();
        if (user != null) {
            // Without Google or email verification, only the new phone field and its SMS code stay
            // visible.
            if (!user.isOpenGoogleVerify() && !user.isOpenEmailVerify()) {
//                查看验证方式
                vilGoogleCode.setVisibility(View.GONE);
                vilEmail.setVisibility(View.GONE);
                vilEmailCode.setVisibility(View.GONE);
//                    手机验证
            } else {
                // Google wins when both are enabled, so the email fields are hidden even if email
                // verification is on.
                if (user.isOpenGoogleVerify()) {
//                        googleAuth验证
                    vilEmail.setVisibility(View.GONE);
                    vilEmailCode.setVisibility(View.GONE);
                    vilGoogleCode.setVisibility(View.VISIBLE);
                } else {
                    vilGoogleCode.setVisibility(View.GONE);
                    vilEmail.setVisibility(View.VISIBLE);
                    vilEmail.setText(StringMaskUtil.maskEmail(user.getEmail()));
                    vilEmailCode.setVisibility(View.VISIBLE);
                }
            }
            bindListeners();
        }
        // Created after the listeners are attached; their lambdas read this field only when
        // tapped.
        presenter = new ModifyPhone2Presenter(this);
        getLifecycle().addObserver(presenter);
    }


    @Override
    public void initWidget() {
        bindListeners();
    }

    @Override
    public void onModifyPhoneSuccess() {
        ToastUtil.updateFormattedToast("account_pwd_change_success");
        // Sets the static refresh flag before opening PersonInfoActivity, so that screen can
        // reload the changed number.
        PersonInfoActivity.needRefresh = true;
        PersonInfoActivity.start(this);
    }

    // 选完区号返回回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the area screen's request code together with its own result code. The
        // returned code gets a plus prefix, so "86" becomes "+86".
        if (requestCode == Constants.REQUEST_SELECT_AREA && resultCode == Constants.RESULT_SELECT_AREA) {
            String areaCode = data.getStringExtra("areaCode");
            vilPhone.setPhoneArea("+" + areaCode);
        }
    }

    @OnClick({R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
//                点击确认
                String phone = vilPhone.getText();
                if (TextUtils.isEmpty(phone)) {
                    vilPhone.showErrorKey("account_phone_placeholder");
                    return;
                }
                String phoneCode = vilPhoneCode.getText();
                // The new number's SMS code is checked only for presence here, while the
                // second-factor code below must be exactly 6 characters.
                if (TextUtils.isEmpty(phoneCode)) {
                    vilPhoneCode.showErrorKey("pleaseInputSMSCode");
                    return;
                }
//                    用户的验证方式
                int type = 1;
                String verifyCode = "";
                if (user != null) {
                    if (!user.isOpenGoogleVerify() && !user.isOpenEmailVerify()) {
//                查看验证方式
                        type = 3;
                    } else {
                        if (!user.isOpenGoogleVerify()) {
                            verifyCode = vilEmailCode.getText();
                            if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 6) {
                                vilEmailCode.showErrorKey("pleaseInputCorrect_6_Digit_emailCode");
                                return;
                            }
                            type = 2;
                        } else {
                            verifyCode = vilGoogleCode.getText();
                            if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 6) {
                                vilGoogleCode.showErrorKey("pleaseInput_6_digitGoogleCode");
                                return;
                            }
                            type = 1;
                        }
                    }
                }
                // Reads the area code shown in the field, which reflects any choice made in the
                // picker.
                String areaCode = vilPhone.getPhoneArea();
                // Sends the first step's login password with the new number, its SMS code, the
                // factor type and that factor's code.
                presenter.modifyPhone(this, loginPwd, areaCode, vilPhone.getText(), vilPhoneCode.getText(), type, verifyCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPhoneCodeSent() {
        // The countdown starts only after the presenter confirms the send, for both the phone and
        // the email code.
        new SmsCountDownTimer(vilPhoneCode.getTvGetCodeView(), 60000, 1000, this).start();
    }

    @Override
    public void onEmailCodeSent() {
        new SmsCountDownTimer(vilEmailCode.getTvGetCodeView(), 60000, 1000, this).start();
    }
}
