/*
 * Presenter for the trade contract; it holds no state and adds no behaviour beyond what
 * BasePresenter supplies.
 */
package com.soldavan.bitz.exchange.presenter;

import com.soldavan.android.common.base.BasePresenter;

import app.trade.order.TradeContract;

public class TradePresenter extends BasePresenter implements TradeContract {

    public TradePresenter() {

    }
}
