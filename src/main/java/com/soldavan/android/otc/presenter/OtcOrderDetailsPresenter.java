/*
 * Drives an order-details screen: each method sends a request, or a chain of them, through
 * OtcApiFactory.api and routes the reply to the OrderEvaluateView given at construction. Loading
 * details is a chain: wait for a OneShotEventSource, fetch the order info, then fetch the seller's
 * payment methods, and only then show both. putCoinAndReload reuses that chain after a successful
 * putCoin, so the screen refreshes. Two different requests feed showOtcOrderEvaluation.
 * getPaymentMethodTitle is the only synchronous method, reading a local database.
 */
package com.soldavan.android.otc.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.otc.model.OtcOrderDetailsOppositePaymentVo;
import com.soldavan.android.otc.model.OtcOrderDetailsVo;
import com.soldavan.android.otc.model.OtcOrderEvaluationVo;
import com.soldavan.android.otc.model.OtcVo;

import app.net.rx.PresenterObserver;
import app.net.rx.ProgressObserver;
import app.ui.OneShotEventSource;
import app.i18n.StringResolver;
import otc.trade.view.OrderDetailsPresenter;
import otc.trade.view.OrderEvaluateView;
import otc.trade.api.OtcApiFactory;

import io.reactivex.Observable;

import java.util.List;

/**
 * 订单详情
 */

public class OtcOrderDetailsPresenter extends BasePresenter implements OrderDetailsPresenter {

    public OrderEvaluateView view;

    public OtcOrderDetailsPresenter(OrderEvaluateView view) {
        this.view = view;
    }

    /**
     * 交易 - 订单详情
     *
     * @param orderId 订单id
     */
    @Override
    public void loadOrderDetails(FragmentActivity activity, String orderId) {
        // 先等待一次性事件源发出，再请求订单详情
        Observable.just(orderId).flatMap(agreed ->
                        new OneShotEventSource<>(100000053, 100000054).asObservable())
                .flatMap(timestamped -> OtcApiFactory.api.getOrderInfo(orderId))
                .subscribe(new PresenterObserver<OtcOrderDetailsVo>(this) {
                    @Override
                    public void onResult(OtcOrderDetailsVo data) {
                        // The values emitted along the chain are ignored, and the orderId captured
                        // from the method is used for the requests. The details are not shown yet;
                        // showOrderDetails first fetches the payment methods and shows both
                        // together.
                        showOrderDetails(activity, orderId, data);
                    }
                });
    }

    /**
     * 评价
     *
     * @param orderId 订单id
     * @param grade   评级分数
     */
    @Override
    public void putEvaluation(String orderId, int grade) {
        // Failures go only to the base handler; the view gets no callback for a failed evaluation.
        OtcApiFactory.api
                .updateEvaluate(orderId, grade)
                .subscribe(new PresenterObserver<OtcOrderEvaluationVo>(this) {
                    @Override
                    public void onResult(OtcOrderEvaluationVo data) {
                        view.showOtcOrderPutEvaluation(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void checkPasswordAuthentication(FragmentActivity activity, String orderId) {
        OtcApiFactory.api
                .isNeedTradePwd()
                .subscribe(new ProgressObserver<OtcVo>(this, activity) {
                    @Override
                    public void onResult(OtcVo data) {
                        // orderId is passed along with the reply so the view can carry on with
                        // this order once the check returns.
                        view.showOtcOrderPasswordAuthentification(data, orderId);
                    }
                });
    }

    @Override
    public String getPaymentMethodTitle(String paymentType) {
        // The stored name for the payment type id is looked up in the local database,
        // synchronously on the calling thread.
        String methodName = BitZDataBase.getInstance()
                .getOtcPaymentDao()
                .findNameById(paymentType);
        // Switching on a String calls hashCode on it, so a null name from the lookup throws
        // NullPointerException here. The four listed names are replaced with the translations of
        // pay_id_1_title to pay_id_4_title, in that order; any other name falls through and is
        // returned as stored.
        switch (methodName) {
            case "支付宝":
                methodName = StringResolver.translate("pay_id_1_title");
                break;
            case "微信":
                methodName = StringResolver.translate("pay_id_2_title");
                break;
            case "银行转账":
                methodName = StringResolver.translate("pay_id_3_title");
                break;
            case "西联汇款":
                methodName = StringResolver.translate("pay_id_4_title");
                break;
        }
        return methodName;
    }

    /**
     * 获取订单评价
     *
     * @param orderId 订单id
     */
    @Override
    public void loadOrderEvaluation(FragmentActivity activity, String orderId) {
        // Turns trust in the order's other party on or off, with a progress indicator on the
        // activity; the reply is the evaluation with the new trust. loadEvaluation below reads the
        // evaluation with no progress, and both feed the same view method.
        OtcApiFactory.api
                .optTrustRelation(orderId)
                .subscribe(new ProgressObserver<OtcOrderEvaluationVo>(this, activity) {
                    @Override
                    public void onResult(OtcOrderEvaluationVo data) {
                        view.showOtcOrderEvaluation(data);
                    }
                });
    }

    /**
     * 获取订单评价
     *
     * @param orderId 订单id
     */
    @Override
    public void loadEvaluation(String orderId) {
        // Feeds the same view method as loadOrderEvaluation, but uses a PresenterObserver with no
        // activity, so it can be called without one.
        OtcApiFactory.api
                .getOrderEvaluate(orderId)
                .subscribe(new PresenterObserver<OtcOrderEvaluationVo>(this) {
                    @Override
                    public void onResult(OtcOrderEvaluationVo data) {
                        view.showOtcOrderEvaluation(data);
                    }
                });
    }

    /**
     * Called by loadOrderDetails with the order info it has already fetched. The payment list is
     * shown before the details, and both happen only inside onResult, so if the payment request
     * fails neither reaches the view and the fetched details are dropped.
     */
    public void showOrderDetails(FragmentActivity activity, String orderId, OtcOrderDetailsVo data) {
        OtcApiFactory.api
                .getSellerPayment(orderId)
                .subscribe(new ProgressObserver<List<OtcOrderDetailsOppositePaymentVo>>(this, activity) {
                    @Override
                    public void onResult(List<OtcOrderDetailsOppositePaymentVo> orderDetailsOppositePaymentVos) {
                        view.showOtcOrderDetailsOppositePaymentData(orderDetailsOppositePaymentVos);
                        view.showOtcOrderDetailsData(data);
                    }
                });
    }

    @Override
    public void putCoinAndReload(FragmentActivity activity, String orderId, String payType) {
        OtcApiFactory.api.putCoin(orderId, payType)
                .subscribe(new ProgressObserver<OtcVo>(this, activity) {
                    @Override
                    public void onResult(OtcVo data) {
                        // Reloading runs the whole details chain again, including the
                        // OneShotEventSource wait, so the refreshed details and payment list reach
                        // the view together.
                        loadOrderDetails(activity, orderId);
                    }
                });
    }

    @Override
    public void cancelOrder() {
        // The request carries no order id; its OtcVo reply goes straight to showOrderCancelData.
        OtcApiFactory.api
                .getCancelNoPayNum()
                .subscribe(new PresenterObserver<OtcVo>(this) {
                    @Override
                    public void onResult(OtcVo data) {
                        view.showOrderCancelData(data);
                    }
                });

    }
}
