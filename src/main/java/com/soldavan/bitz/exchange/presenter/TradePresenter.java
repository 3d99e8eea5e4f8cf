package com.soldavan.bitz.exchange.presenter;

import com.soldavan.android.common.base.BasePresenter;

import app.trade.order.TrustMarkerView;

/**
 * Carries no fields or methods beyond what BasePresenter supplies.
 */
public class TradePresenter extends BasePresenter implements TrustMarkerView {

    public TradePresenter() {

    }
}
