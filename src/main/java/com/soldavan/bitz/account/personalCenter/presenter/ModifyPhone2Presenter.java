/*
 * Second step of changing the phone number. It sends a code to the new number or through
 * sendEmailCodeWithToken, then submits the login password, the new number, its code and one
 * further code. Both send requests use type 3, and each request reports success through one view
 * method. A failed update sets the shared PersonInfoActivity.needRefresh flag before the inherited
 * error handling.
 */
package com.soldavan.bitz.account.personalCenter.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.account.personalCenter.activity.PersonInfoActivity;

import app.account.contract.ModifyPhone2View;
import app.account.contract.ModifyPhone2Contract;
import app.net.api2.ApiServices;
import app.net.rx.ProgressObserver;
import app.util.Md5Utils;

import java.util.List;
import java.util.TreeMap;

public class ModifyPhone2Presenter extends BasePresenter implements ModifyPhone2Contract {

    /**
     * Set once in the constructor; receives every success callback.
     */
    public ModifyPhone2View view;

    public ModifyPhone2Presenter(ModifyPhone2View view) {
        this.view = view;
    }

    /**
     * 发送新手机验证码
     */
    public void sendNewPhoneCode(FragmentActivity activity, String areaCode, String mobile){
        ApiServices.apiService.sendVerifyCode(areaCode, mobile, 3).subscribe(new ProgressObserver<List<String>>(this ,activity) {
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
     * 发送新手机验证码
     */
    public void sendPhoneCodeDefault(FragmentActivity activity){
        // Null is passed with the same type 3 as the number-based send above.
        ApiServices.apiService.sendEmailCodeWithToken(null, 3).subscribe(new ProgressObserver<List<String>>(this ,activity) {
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
     * 更换手机号码第二步,填新手机号码
     */
    public void modifyPhone(FragmentActivity activity, String loginPwd, String areacode, String mobile, String mobileCode, int verify, String googleCodeOremailCode){
        TreeMap<String, String> treeMap=new TreeMap<>();
        // Only the login password is hashed; the new areacode, mobile and mobileCode go as typed.
        treeMap.put("password", Md5Utils.md5(loginPwd));
        treeMap.put("areacode", areacode);
        treeMap.put("mobile", mobile);
        treeMap.put("mobile_code", mobileCode);
        // A verify of 1 adds google_code, 2 adds email_code, and other values add no extra code.
        // For example, verify=2 with 4321 sends email_code=4321 alongside mobile_code.
        if (verify==1){
            treeMap.put("google_code", googleCodeOremailCode);
        }else if (verify==2){
            treeMap.put("email_code", googleCodeOremailCode);
        }
        ApiServices.apiService.updateMobile(treeMap).subscribe(new ProgressObserver<List<String>>(this ,activity) {
            @Override
            public void onResult(List<String> result) {
                view.onModifyPhoneSuccess();
            }

            @Override
            public void onError(Throwable e) {
                PersonInfoActivity.needRefresh=true;
                super.onError(e);
            }
        });
    }

}
