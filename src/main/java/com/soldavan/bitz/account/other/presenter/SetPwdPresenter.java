/*
 * Submits a new registration, either by phone number or by email, and tells the SetPwdView which
 * route succeeded. In both routes the password is passed through Md5Utils.md5 before it is sent.
 * The constructor's Context is not stored; each call takes the FragmentActivity its
 * ProgressObserver needs.
 */
package com.soldavan.bitz.account.other.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.RegistVo;
import com.soldavan.bitz.model.RegisterVo;

import app.net.rx.ProgressObserver;
import app.util.Md5Utils;
import app.net.api2.ApiServices;
import app.account.SetPwdView;
import app.account.SetPwdContract;

public class SetPwdPresenter extends BasePresenter implements SetPwdContract {
    public SetPwdView view;
    public SetPwdPresenter(SetPwdView view, Context context){
        this.view = view;
    }
    public void registerByMobile(FragmentActivity activity, String areaCode, String mobile, String passWd, String code, String friendCode){
        // Area code, mobile, code and friend code go to the API unchanged; only passWd is hashed.
        ApiServices.apiService.registerByMobile(areaCode,mobile,Md5Utils.md5(passWd),code,friendCode)
                .subscribe(new ProgressObserver<RegistVo>(this,activity){
                    @Override
                    public void onError(Throwable ex) {
                        // Only delegates to super, so failures use ProgressObserver's default
                        // handling.
                        super.onError(ex);
                    }

                    @Override
                    public void onResult(RegistVo result) {
                        // The RegistVo body is not read; success alone triggers the callback.
                        view.onRegisteredByPhone();
                    }
                });
    }
    public void registerByEmail(FragmentActivity activity, String email, String password, String code, String invidCode){
        // Only the password is hashed; the email, code and invite code are sent as given.
        ApiServices.apiService.register(email,Md5Utils.md5(password), code, invidCode)
                .subscribe(new ProgressObserver<RegisterVo>(this,activity){
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                    }

                    @Override
                    public void onResult(RegisterVo result) {
                        // The RegisterVo content is ignored, and the view only learns that email
                        // registration completed.
                        view.onRegisteredByEmail();
                    }
                });
    }
}
