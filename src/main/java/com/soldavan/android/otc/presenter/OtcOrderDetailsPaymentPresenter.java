/*
 * Loads the payment methods of an order's seller and hands them to the view given at construction.
 * One request goes through OtcApiFactory.api.getSellerPayment, and its observer, bound to the
 * given activity, forwards the list on success or signals the view on failure.
 */
package com.soldavan.android.otc.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.otc.model.OtcOrderDetailsOppositePaymentVo;

import app.net.rx.ProgressObserver;
import otc.trade.view.OppositePaymentView;
import otc.trade.view.OppositePaymentPresenter;
import otc.trade.api.OtcApiFactory;

import java.util.List;

public class OtcOrderDetailsPaymentPresenter extends BasePresenter implements OppositePaymentPresenter {

    public OppositePaymentView view;

    public OtcOrderDetailsPaymentPresenter(OppositePaymentView view) {
        this.view = view;
    }

    /**
     * 交易 - 订单详情 - 收款方式
     *
     * @param orderId 订单id
     */
    @Override
    public void loadOppositePaymentData(FragmentActivity activity, String orderId) {
        OtcApiFactory.api
                .getSellerPayment(orderId)
                .subscribe(new ProgressObserver<List<OtcOrderDetailsOppositePaymentVo>>(this, activity) {
                    @Override
                    public void onResult(List<OtcOrderDetailsOppositePaymentVo> data) {
                        view.showOtcOrderDetailsOppositePaymentData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the view is told
                        // through showError; showOtcOrderDetailsOppositePaymentData is not called
                        // for a failed request.
                        super.onError(e);
                        view.showError();
                    }
                });
    }
}
