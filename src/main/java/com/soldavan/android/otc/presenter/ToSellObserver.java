/*
 * Receives the end of OtcHomeContainerPresenter.checkSell. A passing run ignores the emitted value
 * and calls showToSell with the stored position. A BuyError passes its step code and extras to
 * showToSellError, and any other failure goes to the base LoadingObserver handling.
 */
package com.soldavan.android.otc.presenter;

import com.soldavan.android.common.base.BasePresenter;

public class ToSellObserver extends BasePresenter.LoadingObserver<Object> {

    private final OtcHomeContainerPresenter presenter;
    private final int position;

    public ToSellObserver(OtcHomeContainerPresenter presenter, boolean isLoading, int position) {
        presenter.super(isLoading);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onNext(Object o) {
        OtcHomeContainerPresenter.getView(presenter).showToSell(position);
    }

    @Override
    public void handleError(Throwable throwable) {
        // The message is the step code and getObjects holds the extras, such as 1, 2 or 3 for code
        // "2" or the countdown for code "4".
        if (throwable instanceof OtcHomeContainerPresenter.BuyError){
            OtcHomeContainerPresenter.BuyError error = (OtcHomeContainerPresenter.BuyError)throwable;
            OtcHomeContainerPresenter.getView(presenter).showToSellError(throwable.getMessage(), error.getObjects());
        } else {
            super.handleError(throwable);
        }
    }
}
