/*
 * Runs the bind-phone screen. It requests a code for the new number, requests a code through
 * sendDefaultCode without a number, and submits the binding with bindPhone. Requests go through
 * ApiServices with observers built from this presenter and the activity, and each success calls
 * one method on the stored view. A failed bind also sets the shared static
 * PersonInfoActivity.needRefresh flag.
 */
package com.soldavan.bitz.account.personalCenter.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.account.personalCenter.activity.PersonInfoActivity;

import app.account.contract.BindPhoneView;
import app.account.contract.BindPhoneContract;
import app.net.api2.ApiServices;
import app.net.rx.ProgressObserver;
import app.util.Md5Utils;

import java.util.List;
import java.util.TreeMap;

public class BindPhonePresenter extends BasePresenter implements BindPhoneContract {

    public BindPhoneView view;

    public BindPhonePresenter(BindPhoneView view) {
        this.view = view;
    }

    /**
     * 发送短信验证码
     */
    public void sendSmsCode(FragmentActivity activity, String areaCode, String mobile){
        // Type argument 2 goes with the typed area code and number; sendMobileCode below sends the
        // same type without them.
        ApiServices.apiService.sendVerifyCode(areaCode, mobile, 2).subscribe(new ProgressObserver<List<String>>(this ,activity) {
            @Override
            public void onResult(List<String> strings) {
                view.onPhoneCodeSent();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 发送短信验证码
     */
    public void sendMobileCode(FragmentActivity activity){
        ApiServices.apiService.sendDefaultCode(2).subscribe(new ProgressObserver<List<String>>(this ,activity) {
            @Override
            public void onResult(List<String> strings) {
                view.onEmailCodeSent();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 绑定手机号码
     */
    public void bindPhone(FragmentActivity activity, String loginPwd, String areacode, String mobile, String mobileCode, int verify, String googleCodeOremailCode){
        TreeMap<String, String> treeMap = new TreeMap<>();
        // Only the login password is hashed; areacode, mobile and mobileCode go as typed.
        treeMap.put("password", Md5Utils.md5(loginPwd));
        treeMap.put("areacode", areacode);
        treeMap.put("mobile", mobile);
        treeMap.put("mobile_code", mobileCode);
        // A verify of 1 adds google_code and 2 adds email_code; 0 or any other value adds neither,
        // leaving mobile_code as the only code.
        if (verify==1){
            treeMap.put("google_code", googleCodeOremailCode);
        }else if (verify==2){
            treeMap.put("email_code", googleCodeOremailCode);
        }
        ApiServices.apiService.bindMobile(treeMap).subscribe(new ProgressObserver<List<String>>(this ,activity) {
            @Override
            public void onResult(List<String> strings) {
                view.onPhoneBound();
            }

            @Override
            public void onError(Throwable e) {
                // Set before super.onError, so the flag is already raised when the inherited error
                // handling runs.
                PersonInfoActivity.needRefresh=true;
                super.onError(e);
            }
        });
    }

}
