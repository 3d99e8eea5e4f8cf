/*
 * Sends the favourites string built by OnlyFragment to the server through the user-settings API.
 * When a result arrives, it tells the view; an error produces no callback to the view.
 */
package com.soldavan.bitz.market.favorites;

import app.info.add.AddOnlyView;
import app.net.api2.ApiServices;
import app.net.rx.PresenterObserver;

import com.soldavan.android.common.base.BasePresenter;

import app.info.add.AddOnlyContract;

/**
 * <b>功能描述：</b>自选business层<br>
 */

public class OnlyPresenter extends BasePresenter implements AddOnlyContract {

    public AddOnlyView view;

    public OnlyPresenter(AddOnlyView view) {
        this.view = view;
    }

    @Override
    public void saveOnlyList(String onlyStrings) {
        ApiServices.apiService.setUserSetings(onlyStrings)
                .subscribe(new PresenterObserver<Boolean>(this) {
                    @Override
                    public void onResult(Boolean data) {
                        // The returned Boolean is not inspected: any delivered result, true or
                        // false, triggers onAddOnlySuccess.
                        view.onAddOnlySuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
