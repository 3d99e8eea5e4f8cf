/*
 * Fetches the user's settings, which carry the saved favourite market list, and hands them to the
 * InfoView. Errors are swallowed without any callback.
 */
package com.soldavan.bitz.market;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.InfoVo;

import app.info.InfoContract;
import app.info.InfoView;
import app.net.api2.ApiServices;
import app.net.rx.PresenterObserver;

public class MarketPresenter extends BasePresenter implements InfoContract {
    public InfoView view;

    public MarketPresenter(InfoView view) {
        this.view = view;
    }

    @Override
    public void loadOnlyList() {
        // The InfoVo's info string is split by the view into favourite market names.
        ApiServices.apiService.getUserSettings().subscribe(new PresenterObserver<InfoVo>(this){
            @Override
            public void onResult(InfoVo infoVo) {
                view.onOnlyListSuccess(infoVo);
            }

            // Without super, PresenterObserver's default error handling is skipped and the view is
            // never told of a failure.
            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
