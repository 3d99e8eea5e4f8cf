/*
 * Sends verification codes and checks them for a login that needs a second step, passing each
 * server result to the BothVerifyView given to the constructor. Each method starts one ApiServices
 * call and subscribes a ProgressObserver tied to this presenter and the calling activity. Only
 * onResult is overridden, and it forwards the result to the matching view method; any other
 * outcome is left to ProgressObserver. The view is the only shared state, so the methods can be
 * called in any order.
 */
package com.soldavan.bitz.account.loginReg.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;

import app.net.rx.ProgressObserver;
import app.util.DeviceInfoUtil;
import app.login.BothVerifyContract;
import app.login.BothVerifyView;
import app.net.api2.ApiServices;

import java.util.List;

public class BothVerifyPresenter extends BasePresenter implements BothVerifyContract {
    /**
     * Set once by the constructor and used by every success callback without a null check.
     */
    public BothVerifyView view;

    public BothVerifyPresenter(BothVerifyView view) {
        this.view = view;
    }

    @Override
    public void requestVerifyCodes(FragmentActivity activity,String areaCode,String mobile) {
        // One request covers both mobile and email. The returned list is never read; success only
        // reports the sent code.
        ApiServices.service.sendSignupSms(areaCode,mobile)
                .subscribe(new ProgressObserver<List<String>>(this, activity) {
                    @Override
                    public void onResult(List<String> data) {
                        view.onSmsCodeSent();
                    }
                });
    }

    /**
     * Sends the token, the entered code and the mobile number with the Base64 brand and model
     * strings from DeviceInfoUtil; on success the returned LoginVo goes to onMobileVerified.
     */
    public void verifyAndLogin(FragmentActivity activity,String token,String code, String mobile) {
        ApiServices.service.mobileVerify(token,code, mobile, DeviceInfoUtil.getBrandBase64(),   DeviceInfoUtil.getModelBase64())
                .subscribe(new ProgressObserver<LoginVo>(this, activity) {
                    @Override
                    public void onResult(LoginVo data) {
                            view.onMobileVerified(data);
                    }
                });
    }

    @Override
    public void submitVerifyCode(FragmentActivity activity, String token, String verifyCode) {
        // A successful check hands the LoginVo to onGoogleVerified, not onMobileVerified.
        ApiServices.service.googleVerify(token, verifyCode, DeviceInfoUtil.getBrandBase64(), DeviceInfoUtil.getModelBase64())
                .subscribe(new ProgressObserver<LoginVo>(this, activity) {
                    @Override
                    public void onResult(LoginVo data) {
                        view.onGoogleVerified(data);
                    }
                });
    }

}
