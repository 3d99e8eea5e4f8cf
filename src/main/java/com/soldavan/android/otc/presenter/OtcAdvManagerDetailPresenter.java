/*
 * Backs an order list screen. It fetches pages of orders, cancels an order, calls putCoin with an
 * order id and password, and asks the server whether a trade password is required. The list load
 * uses PresenterObserver, while the three actions use ProgressObserver bound to the given
 * activity. Each failure runs the base handling and then calls view.showError with no error
 * detail.
 */
package com.soldavan.android.otc.presenter;

import android.support.v4.app.FragmentActivity;

import app.net.rx.PresenterObserver;
import app.net.rx.ProgressObserver;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.otc.model.OtcOrderVo;
import com.soldavan.android.otc.model.OtcVo;

import otc.trade.api.OtcApiFactory;
import otc.trade.view.OrderListPresenter;
import otc.trade.view.OrderListView;

public class OtcAdvManagerDetailPresenter extends BasePresenter implements OrderListPresenter {

    public OrderListView view;

    public OtcAdvManagerDetailPresenter(OrderListView view) {
        this.view = view;

    }


    @Override
    public void loadOrderList(int page, String type, String push_up) {
        // page, type and push_up are passed as given, and the page size is fixed at 15.
        OtcApiFactory.api.getOrderList(page, type, push_up, 15)
                .subscribe(new PresenterObserver<OtcOrderVo>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(OtcOrderVo otcOrderVo) {
                        view.showOtcOrderListData(otcOrderVo);
                    }
                });

    }

    /**
     * cancel orders
     */
    @Override
    public void cancelOrder(FragmentActivity activity,String id) {

        // Only the order id is sent. The server's response object goes to the view as it is.
        OtcApiFactory.api.cancelOrder(id)
                .subscribe(new ProgressObserver<OtcVo>(this, activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(OtcVo otcOrderCancelVo) {

                        view.showOtcOrderCancel(otcOrderCancelVo);

                    }
                });
    }

    @Override
    public void putCoin(FragmentActivity activity, String orderId, String pwd) {
        // orderId and pwd go to putCoin unchanged.
        OtcApiFactory.api.putCoin(orderId, pwd)
                .subscribe(new ProgressObserver<OtcVo>(this, activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(OtcVo otcPutCoinVo) {

                        // The putCoin response is handed to the view unchanged.
                        view.showOtcOrderPutCoin(otcPutCoinVo);
                    }
                });
    }


    @Override
    public void requestPasswordAuth(FragmentActivity activity,String paymentId,String money,String currency,String orderId) {
        // paymentId, money, currency and orderId are not sent with the check. They are handed back to the view unchanged
        // together with the result.
        OtcApiFactory.api.isNeedTradePwd()
                .subscribe(new ProgressObserver<OtcVo>(this, activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(OtcVo otcSafeVo) {
                        // The server's answer is returned together with the caller's own values,
                        // so the view can continue the same payment once the check completes.
                        view.showOtcOrderPasswordAuthentification(otcSafeVo,paymentId,money,currency,orderId);
                    }
                });
    }


}
