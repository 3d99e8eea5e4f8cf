/*
 * Backs an order list screen. Paging, searching, cancelling, the putCoin action and the
 * trade-password check each send one request through OtcApiFactory.api and route the reply to a
 * different method of the OrderActionView given at construction. Every observer calls the base
 * onError first and then view.showError, so failures of all five requests reach the view the same
 * way. The two list requests use a PresenterObserver with no activity, while the three
 * single-order actions use a ProgressObserver bound to the activity.
 */
package com.soldavan.android.otc.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.otc.model.OtcOrderVo;
import com.soldavan.android.otc.model.OtcVo;

import app.net.rx.PresenterObserver;
import app.net.rx.ProgressObserver;
import otc.trade.view.OrderActionView;
import otc.trade.view.OrderStatePresenter;
import otc.trade.api.OtcApiFactory;

/**
 * 交易订单
 */

public class OtcOrderPresenter extends BasePresenter implements OrderStatePresenter {


    /**
     * Shared by all callbacks; it is assigned only in the constructor.
     */
    public OrderActionView view;

    public OtcOrderPresenter(OrderActionView view) {
        this.view = view;
    }

    @Override
    public void loadOrderPage(int page, String status, String coinId, String type, String orderId) {
        // The order id selects the order, and a fixed 15 is sent as the last argument on every
        // call; page and the filters pass through unchanged.
        OtcApiFactory.api
                .getOrderListByOrderId(page, status, coinId, type, orderId, 15)
                .subscribe(new PresenterObserver<OtcOrderVo>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base handler, so the shared error handling happens before
                        // the view reacts.
                        view.showError();
                    }

                    @Override
                    public void onResult(OtcOrderVo data) {
                        // Results from getOrderPage go to showOrderPage, while results from
                        // getOrders go to showSearchedOrders. Keep this mapping if either request
                        // changes.
                        view.showOrderPage(data);
                    }
                });
    }


    @Override
    public void loadOrders(int page, String status, String coinId, String type, String search) {
        // Unlike loadOrderPage, the last argument is a search string, and no fixed value is
        // appended.
        OtcApiFactory.api
                .getOrderListByType(page, status, coinId, type, search)
                .subscribe(new PresenterObserver<OtcOrderVo>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(OtcOrderVo data) {
                        view.showSearchedOrders(data);
                    }
                });
    }

    @Override
    public void loadOrderCancel(FragmentActivity activity, String orderId) {
        OtcApiFactory.api
                .cancelOrder(orderId)
                .subscribe(new ProgressObserver<OtcVo>(this, activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(OtcVo data) {
                        // The reply is passed on as it is; the list is not reloaded here.
                        view.showOtcOrderCancel(data);
                    }
                });

    }

    @Override
    public void loadPutCoinOrder(FragmentActivity activity, String orderId, String requestParams) {

        // requestParams is forwarded unchanged as the second argument of putCoin.
        // OtcOrderDetailsPresenter sends a payment type in that position and then reloads, whereas
        // this method only passes the reply to showOtcOrderPutCoin.
        OtcApiFactory.api
                .putCoin(orderId, requestParams)
                .subscribe(new ProgressObserver<OtcVo>(this, activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(OtcVo data) {
                        view.showOtcOrderPutCoin(data);
                    }
                });
    }

    @Override
    public void checkPasswordAuthentication(FragmentActivity activity, String paymentId, String money, String currency, String orderId) {
        // The check takes no arguments. paymentId, money, currency and orderId are carried through to
        // the view so it can continue the action afterwards.
        OtcApiFactory.api
                .isNeedTradePwd()
                .subscribe(new ProgressObserver<OtcVo>(this, activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(OtcVo data) {
                        view.showOtcOrderPasswordAuthentification(data, paymentId, money, currency, orderId);
                    }
                });
    }

}
