/*
 * Final step of turning on Google authentication. It sends a code to a typed number or via
 * sendDefaultCode, both with type 4, then submits the login password, the secret, a Google code
 * and one further code. Each success reaches the stored view through one callback, and errors use
 * only the inherited observer handling.
 */
package com.soldavan.bitz.account.personalCenter.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;

import app.account.contract.OpenGoogleAuth3View;
import app.account.contract.OpenGoogleAuth3Contract;
import app.net.api2.ApiServices;
import app.net.rx.ProgressObserver;
import app.util.Md5Utils;

import java.util.List;
import java.util.TreeMap;

public class OpenGoogleAuth3Presenter extends BasePresenter implements OpenGoogleAuth3Contract {

    public OpenGoogleAuth3View view;

    public OpenGoogleAuth3Presenter(OpenGoogleAuth3View view) {
        this.view = view;
    }

    /**
     * 发送开通谷歌验证所需的验证码
     */
    public void sendGoogleAuthCode(FragmentActivity activity, String areaCode, String mobile){
        ApiServices.apiService.sendVerifyCode(areaCode, mobile, 4).subscribe(new ProgressObserver<List<String>>(this, activity) {
            @Override
            public void onResult(List<String> result) {
                view.onPhoneCodeSent();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 发送开通谷歌验证所需的验证码
     */
    public void sendGoogleAuthCodeDefault(FragmentActivity activity){
        ApiServices.apiService.sendDefaultCode(4).subscribe(new ProgressObserver<List<String>>(this, activity) {
            @Override
            public void onResult(List<String> result) {
                view.onEmailCodeSent();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 绑定谷歌验证
     */
    public void bindGoogleAuth(FragmentActivity activity, String loginPwd, String googleSecret, String googleCode, int verify, String mobileCodeOremailCode){
        TreeMap<String, String> treeMap = new TreeMap<>();
        // Only the login password is hashed; the secret and the Google code are sent as given.
        treeMap.put("password", Md5Utils.md5(loginPwd));
        treeMap.put("google_secret", googleSecret);
        treeMap.put("google_code", googleCode);
        // A verify of 0 adds mobile_code and 2 adds email_code; any other value, including 1, adds
        // no extra code. For example, verify=2 with 2468 sends email_code=2468.
        if (verify==0){
            treeMap.put("mobile_code", mobileCodeOremailCode);
        }else if (verify==2){
            treeMap.put("email_code", mobileCodeOremailCode);
        }
        // Typed as Object because the result is not read; success only calls onGoogleAuthBound.
        ApiServices.apiService.setGoogleCode(treeMap).subscribe(new ProgressObserver<Object>(this, activity) {
            @Override
            public void onResult(Object result) {
                view.onGoogleAuthBound();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

}
