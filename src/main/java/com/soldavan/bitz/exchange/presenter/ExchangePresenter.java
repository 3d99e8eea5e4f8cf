/*
 * Presenter for the exchange contract; it holds no state and adds no behaviour beyond what
 * BasePresenter supplies.
 */
package com.soldavan.bitz.exchange.presenter;

import com.soldavan.android.common.base.BasePresenter;

import app.trade.order.ExchangeContract;

public class ExchangePresenter extends BasePresenter implements ExchangeContract {

    public ExchangePresenter() {

    }
}
