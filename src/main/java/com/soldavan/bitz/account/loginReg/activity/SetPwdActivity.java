/*
 * The final sign-up step collects the password twice and submits registration with the account,
 * code and invite code carried in the launching intent. startForPhone or startForEmail build that
 * intent, and initData reads it back into fields. onClick validates the password, then calls the
 * presenter's phone or email registration according to registerType. Each success callback sets
 * static flags on LoginActivity, opens it and finishes this screen.
 */
package com.soldavan.bitz.account.loginReg.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.account.other.presenter.SetPwdPresenter;
import com.soldavan.bitz.widget.VerifyInputLayout;

import app.util.AppLifecycleHelper;
import app.util.ToastUtil;
import app.account.SetPwdView;
import app.util2.PwdValidator;

public class SetPwdActivity extends BaseActivity implements SetPwdView {
    @BindView(R.id.verifyInput_pwd)
    public VerifyInputLayout verifyInputLayoutPwd;
    @BindView(R.id.verifyInput_pwdCheck)
    public VerifyInputLayout verifyInputLayoutPwdCheck;

    public SetPwdPresenter presenter;
    public String areaCode;
    public String phoneOrEmail;
    public String verifyCode;
    /**
     * initData overwrites this with the intent value, or with -1 when the extra is absent. Any
     * value other than 0 takes the email branch in onClick.
     */
    public int registerType = 0;//0:phone, 1:email
    /**
     * May become null from the intent; onClick resets it to "" before submitting.
     */
    public String inviteCode = "";

    /**
     * Checks run in order and stop at the first failure, showing the error on the failing field.
     * The length must be 6 to 20 inclusive, with at least one number and one letter, only accepted
     * symbols, and a matching confirmation. For example, "abc12" fails pwdTooShort, while
     * "abcdefgh" passes the length check and fails on the missing number.
     */
    public final boolean validatePassword() {
        if (TextUtils.isEmpty(verifyInputLayoutPwd.getText())) {
            verifyInputLayoutPwd.showErrorKey("account_pwd_placeholder");
            return false;
        }
        String pwd = verifyInputLayoutPwd.getText();
        if (pwd.length() == 0) {
            verifyInputLayoutPwd.showErrorKey("pleaseInputPwd");
            return false;
        }
        if (pwd.length() < 6) {
            verifyInputLayoutPwd.showErrorKey("pwdTooShort");
            return false;
        }
        if (pwd.length() > 20) {
            verifyInputLayoutPwd.showErrorKey("passwordLimit");
            return false;
        }
        if (!PwdValidator.containsNumber(pwd)) {
            verifyInputLayoutPwd.showErrorKey("pwdMustContainsNumber");
            return false;
        }
        if (!PwdValidator.containsLetter(pwd)) {
            verifyInputLayoutPwd.showErrorKey("pwdMustContainsLetter");
            return false;
        }
        // Which symbols count as valid is decided by PwdValidator, not here.
        if (!PwdValidator.hasOnlyValidSymbols(pwd)) {
            verifyInputLayoutPwd.showErrorKey("pwdContainsInvalidSymbol");
            return false;
        }
        if (TextUtils.isEmpty(verifyInputLayoutPwdCheck.getText())) {
            verifyInputLayoutPwdCheck.showErrorKey("pleaseInputPwdAgain");
            return false;
        }
        // The comparison is exact and case-sensitive, so "Abc123" and "abc123" do not match.
        if (!pwd.equals(verifyInputLayoutPwdCheck.getText())) {
            verifyInputLayoutPwdCheck.showErrorKey("account_pwd_errorTip2");
            return false;
        }
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // With no intent, every field keeps its declared default, so registerType stays 0 and
        // areaCode stays null.
        if (intent != null) {
            areaCode = intent.getStringExtra("areaCode");
            registerType = intent.getIntExtra("mRegisterType", -1);
            phoneOrEmail = intent.getStringExtra("phoneOrEmail");
            verifyCode = intent.getStringExtra("code");
            inviteCode = intent.getStringExtra("inviteCode");
        }
    }

    @Override
    public void initWidget() {
        AppLifecycleHelper.register(this);
        bindTitleClose();
        presenter = new SetPwdPresenter(this, this);
        getLifecycle().addObserver(presenter);
    }

    @OnClick(R.id.btn_register)
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                if (validatePassword()) {
                    // The presenter always receives a non-null invite code.
                    if (inviteCode == null) inviteCode = "";
                    if (registerType == 0) {
                        // areaCode arrives as RegisterActivity stored it, with the "+" prefix.
                        presenter.registerByMobile(this, areaCode, phoneOrEmail,
                                verifyInputLayoutPwd.getText(), verifyCode, inviteCode);
                    } else {
                        presenter.registerByEmail(
                                this, phoneOrEmail,
                                verifyInputLayoutPwd.getText(), verifyCode, inviteCode);
                    }
                }
                break;
        }
        // Tracking runs for every click, including those where validation fails.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLifecycleHelper.unregister(this);
    }

    /**
     * Both callbacks show success and open login. They differ only in pendingTabIndex: 0 here, 1
     * in onRegisteredByEmail. The static flags are set before start.
     */
    @Override
    public void onRegisteredByPhone() {
        ToastUtil.updateFormattedToast("RegisterSuccess");
        LoginActivity.shouldClearInputs = true;
        LoginActivity.pendingTabIndex = 0;
        LoginActivity.start(this, 0);
        finish();
    }

    @Override
    public void onRegisteredByEmail() {
        ToastUtil.updateFormattedToast("RegisterSuccess");
        LoginActivity.shouldClearInputs = true;
        LoginActivity.pendingTabIndex = 1;
        LoginActivity.start(this, 0);
        finish();
    }

    /**
     * areaCode is written only by this builder, so for email sign-up initData reads it back as
     * null.
     */
    public static void startForPhone(Context context, String areaCode, String number, String mCode, String inviteCode) {
        Intent intent = new Intent(context, SetPwdActivity.class);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("mRegisterType", 0);//电话注册
        intent.putExtra("phoneOrEmail", number);
        intent.putExtra("code", mCode);
        intent.putExtra("inviteCode", inviteCode);
        context.startActivity(intent);
    }

    /**
     * number here carries the email address, stored under the same phoneOrEmail key as a phone
     * number.
     */
    public static void startForEmail(Context context, String number, String mCode, String inviteCode) {
        Intent intent = new Intent(context, SetPwdActivity.class);
        intent.putExtra("mRegisterType", 1);//邮箱注册
        intent.putExtra("phoneOrEmail", number);
        intent.putExtra("code", mCode);
        intent.putExtra("inviteCode", inviteCode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setpwd;
    }
}
