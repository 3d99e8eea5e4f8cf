/*
 * Runs the checks of sign-up: a captcha, then a server check of the code sent to a mobile number
 * or an e-mail address. Each result goes to the RegisterView, which is held together with the
 * activity passed to the constructor. Captcha work runs on an io thread and reports on the main
 * thread. The code checks subscribe ProgressObserver instances tied to this presenter and the
 * stored activity.
 */
package com.soldavan.bitz.account.loginReg.presenter;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BasePresenter;

import app.net.rx.ProgressObserver;
import app.util.ToastUtil;
import app.login.RegisterContract;
import app.login.RegisterView;
import app.net.api2.ApiServices;
import app.util2.CaptchaVerifier;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class RegistPresenter extends BasePresenter implements RegisterContract {
    public FragmentActivity activity;
    public RegisterView view;

    public RegistPresenter(RegisterView view, FragmentActivity activity) {
        this.view = view;
        this.activity = activity;
    }


    @Override
    public void verifyCaptcha() {
        // A fresh verifier is built on each call and no reference is kept, so nothing in this
        // class can release it later.
        new CaptchaVerifier(activity).verify(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            view.onCaptchaPassed(data);
                            SensorsDataAutoTrackHelper.trackTabHost(data);
                        },
                        throwable -> ToastUtil.updateFormattedToast("NoNetwork"));
    }

    @Override
    public void registerByMobile(String areacode, String mobile, String mobileCode, String inviteCode) {
        // TreeMap keeps keys in String order, so the request carries areacode, invite_code,
        // mobile, mobile_code in that order.
        TreeMap<String,String> paramMap = new TreeMap<>();
        paramMap.put("areacode", areacode);
        paramMap.put("mobile", mobile);
        paramMap.put("mobile_code", mobileCode);
        // A null or empty invite code leaves the key out rather than sending an empty value; for
        // example, inviteCode "" sends only areacode, mobile and mobile_code.
        if (!TextUtils.isEmpty(inviteCode)) {
            paramMap.put("invite_code", inviteCode);
        }

        ApiServices.service.checkMobileSignup(paramMap)
                .subscribe(new ProgressObserver<Object>(this, activity) {
                    @Override
                    public void onResult(Object data) {
                        // The response body is ignored; reaching onResult is the only signal that
                        // the code was accepted.
                        view.onMobileCodeVerified();
                    }
                });
    }

    @Override
    public void registerByEmail(String email, String emailCode, String inviteCode) {
        TreeMap<String,String> paramMap = new TreeMap<>();
        paramMap.put("email", email);
        paramMap.put("email_code", emailCode);
        // Same rule as the mobile path: an empty invite code sends only email and email_code.
        if (!TextUtils.isEmpty(inviteCode)) {
            paramMap.put("invite_code", inviteCode);
        }
        ApiServices.service.checkSignup(paramMap)
                .subscribe(new ProgressObserver<Object>(this, activity) {
                    @Override
                    public void onResult(Object data) {
                        view.onEmailCodeVerified();
                    }
                });
    }
}
