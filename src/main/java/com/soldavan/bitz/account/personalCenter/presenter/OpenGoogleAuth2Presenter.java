package com.soldavan.bitz.account.personalCenter.presenter;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.SecretVo;

import app.account.contract.SearchPresenter;
import app.account.contract.SearchView2;
import app.net.api2.ApiServices;
import app.net.rx.SimpleObserver;

public class OpenGoogleAuth2Presenter extends BasePresenter implements SearchView2 {

    public SearchPresenter view;

    public OpenGoogleAuth2Presenter(SearchPresenter view) {
        this.view = view;
    }

    /**
     * 获取谷歌验证密钥
     */
    public void loadGoogleSecret(){
        ApiServices.apiService.getGoogleSecret().subscribe(new SimpleObserver<SecretVo>() {
            @Override
            public void onResult(SecretVo result) {
                view.showTitle(result.getSecret());
            }
        });
    }

}
