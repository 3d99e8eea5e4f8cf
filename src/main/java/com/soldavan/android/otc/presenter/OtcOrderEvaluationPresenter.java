/*
 * Fetches the evaluation of one order through getOrderEvaluate and passes it to the EvaluationView
 * given at construction, using a ProgressObserver bound to the given activity.
 */
package com.soldavan.android.otc.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.otc.model.OtcOrderEvaluationVo;

import app.net.rx.ProgressObserver;
import otc.trade.view.EvaluationPresenter;
import otc.trade.view.EvaluationView;
import otc.trade.api.OtcApiFactory;

/**
 * 订单评价
 */

public class OtcOrderEvaluationPresenter extends BasePresenter implements EvaluationPresenter {

    /**
     * Receives the result; it is set only by the constructor and read when the reply arrives.
     */
    public EvaluationView view;

    public OtcOrderEvaluationPresenter(EvaluationView view) {
        this.view = view;
    }

    /**
     * 获取评价
     *
     * @param orderId 订单id
     */
    @Override
    public void loadEvaluation(FragmentActivity activity, String page, String type, String orderId, String coin) {
        OtcApiFactory.api
                .getOrderEvaluate(orderId)
                .subscribe(new ProgressObserver<OtcOrderEvaluationVo>(this, activity) {
                    // Failures are left to the base handler; showEvaluation is called only on
                    // success, and the view gets no error callback.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onResult(OtcOrderEvaluationVo data) {
                        view.showEvaluation(data);
                    }
                });
    }

}
