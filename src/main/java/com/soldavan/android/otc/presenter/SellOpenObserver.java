/*
 * Receives the end of OtcAdvManagerPresenter.checkSell. On success the emitted value is ignored
 * and the view opens the order row at the stored position. A BuyError passes its step code and
 * extras to preSellOpenError, and other failures go to the base LoadingObserver handling.
 */
package com.soldavan.android.otc.presenter;

import com.soldavan.android.common.base.BasePresenter;

public class SellOpenObserver extends BasePresenter.LoadingObserver<Object> {

    private final OtcAdvManagerPresenter presenter;
    private final int position;

    public SellOpenObserver(OtcAdvManagerPresenter presenter, boolean isLoading, int position) {
        // The presenter serves as the enclosing instance that the inner LoadingObserver class
        // requires.
        presenter.super(isLoading);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void handleError(Throwable throwable) {
        if (throwable instanceof OtcAdvManagerPresenter.BuyError) {
            OtcAdvManagerPresenter.BuyError error = (OtcAdvManagerPresenter.BuyError) throwable;
            OtcAdvManagerPresenter.getView(presenter).preSellOpenError(throwable.getMessage(), error.getObjects());
        } else {
            super.handleError(throwable);
        }
    }

    @Override
    public void onNext(Object o) {
        OtcAdvManagerPresenter.getView(presenter).openOrder(position);
    }
}
