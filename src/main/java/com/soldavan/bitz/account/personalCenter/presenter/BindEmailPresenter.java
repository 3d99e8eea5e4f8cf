/*
 * Runs the bind-email screen. Two requests send a phone code and an email code, and bindEmail
 * submits the login password, the email, the email code and one second code. Each request is
 * subscribed with an observer built from this presenter and the activity. A success calls one view
 * method, and errors use only the inherited handling.
 */
package com.soldavan.bitz.account.personalCenter.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;

import app.account.contract.BindEmailView;
import app.account.contract.BindEmailContract;
import app.net.api2.ApiServices;
import app.net.rx.ProgressObserver;
import app.util.Md5Utils;

import java.util.List;
import java.util.TreeMap;

public class BindEmailPresenter extends BasePresenter implements BindEmailContract {

    /**
     * Set once in the constructor; each success callback below goes to it.
     */
    public BindEmailView view;

    public BindEmailPresenter(BindEmailView view) {
        this.view = view;
    }

    /**
     * 发送短信验证码
     */
    public void sendSmsCode(FragmentActivity activity, String areaCode, String mobile){
        // The returned list is ignored; only a successful result triggers the view callback.
        ApiServices.apiService.sendVerifyCode(areaCode, mobile, 20).subscribe(new ProgressObserver<List<String>>(this, activity) {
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
     * 发送极验邮箱验证码
     */
    public void sendGeetestEmailCode(FragmentActivity activity, String email){
        // The values are typed Object because type goes in as an Integer beside String values;
        // TreeMap keeps the keys in String order.
        TreeMap<String, Object> treeMap=new TreeMap<>();
        treeMap.put("email", email);
        treeMap.put("type", 20);
        treeMap.put("gee_user_id", "");
        treeMap.put("geetest_challenge", "");
        treeMap.put("geetest_validate", "");
        treeMap.put("geetest_seccode", "");
        ApiServices.apiService.sendSignupMail(treeMap).subscribe(new ProgressObserver<List<String>>(this, activity) {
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
     * 绑定邮箱
     */
    public void bindEmail(FragmentActivity activity, String loginPwd, String email, String emailCode, int verify, String mobileCodeOrgoogleCode){
        TreeMap<String, String> treeMap=new TreeMap<>();
        // The login password is hashed with Md5Utils.md5 before sending, while the email code is
        // sent as given.
        treeMap.put("password", Md5Utils.md5(loginPwd));
        treeMap.put("email", email);
        treeMap.put("email_code", emailCode);
        // A verify of 0 adds mobile_code, 1 adds google_code, and any other value adds no second
        // code. For example, verify=1 with 123456 sends google_code=123456.
        if (verify==0){
            treeMap.put("mobile_code", mobileCodeOrgoogleCode);
        }else if (verify==1){
            treeMap.put("google_code", mobileCodeOrgoogleCode);
        }
        ApiServices.apiService.bindEmail(treeMap).subscribe(new ProgressObserver<List<String>>(this, activity) {
            @Override
            public void onResult(List<String> result) {
                view.onEmailBound();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

}
