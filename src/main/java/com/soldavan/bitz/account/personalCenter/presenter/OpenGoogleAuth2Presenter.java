/*
 * Fetches the Google authenticator secret and hands its text to the view.
 */
package com.soldavan.bitz.account.personalCenter.presenter;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.SecretVo;

import app.account.contract.OpenGoogleAuth2View;
import app.account.contract.OpenGoogleAuth2Contract;
import app.net.api2.ApiServices;
import app.net.rx.SimpleObserver;

public class OpenGoogleAuth2Presenter extends BasePresenter implements OpenGoogleAuth2Contract {

    public OpenGoogleAuth2View view;

    public OpenGoogleAuth2Presenter(OpenGoogleAuth2View view) {
        this.view = view;
    }

    /**
     * 获取谷歌验证密钥
     */
    public void loadGoogleSecret(){
        // SimpleObserver gets no presenter or activity and has no onError override, so failures
        // use only its own handling; on success only getSecret() is passed on, not the whole
        // SecretVo.
        ApiServices.apiService.getGoogleSecret().subscribe(new SimpleObserver<SecretVo>() {
            @Override
            public void onResult(SecretVo result) {
                view.showSecret(result.getSecret());
            }
        });
    }

}
