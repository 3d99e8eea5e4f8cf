/*
 * Receives the end of OtcHomeContainerPresenter.checkBuy. A passing run ignores the emitted value
 * and calls showToBuy with the stored position. A BuyError passes its step code and extras to
 * showToBuyError, and any other failure goes to the base LoadingObserver handling.
 */
package com.soldavan.android.otc.presenter;

import com.soldavan.android.common.base.BasePresenter;

public class ToBuyObserver extends BasePresenter.LoadingObserver<Object> {

    private final OtcHomeContainerPresenter presenter;
    private final int position;

    public ToBuyObserver(OtcHomeContainerPresenter presenter, boolean isLoading, int position) {
        presenter.super(isLoading);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onNext(Object o) {
        OtcHomeContainerPresenter.getView(presenter).showToBuy(position);
    }

    @Override
    public void handleError(Throwable throwable) {
        // Only OtcHomeContainerPresenter's BuyError matches here; OtcAdvManagerPresenter's
        // BuyError type would fall to the base handler.
        if (throwable instanceof OtcHomeContainerPresenter.BuyError) {
            OtcHomeContainerPresenter.BuyError error = (OtcHomeContainerPresenter.BuyError) throwable;
            OtcHomeContainerPresenter.getView(presenter).showToBuyError(throwable.getMessage(), error.getObjects());
        } else {
            super.handleError(throwable);
        }
    }
}
