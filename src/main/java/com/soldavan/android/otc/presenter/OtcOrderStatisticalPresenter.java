/*
 * Requests order statistics for a type, coin, currency and time range through getOrderStats and
 * shows them on the StatisticalView given at construction. The observer is bound to the given
 * activity; on failure the base handler runs and then the view's showError.
 */
package com.soldavan.android.otc.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.otc.model.OtcStatisticalVo;

import app.net.rx.ProgressObserver;
import otc.trade.view.StatisticalPresenter;
import otc.trade.view.StatisticalView;
import otc.trade.api.OtcApiFactory;

/**
 * 交易统计
 */

public class OtcOrderStatisticalPresenter extends BasePresenter implements StatisticalPresenter {

    /**
     * Receives both the statistics and the error signal; it is set only in the constructor.
     */
    public StatisticalView view;

    public OtcOrderStatisticalPresenter(StatisticalView view) {
        this.view = view;
    }

    /**
     * 获取订单统计
     */
    @Override
    public void loadStatistics(FragmentActivity activity, int type, String otcCoinId, String currencyId, String startTime, String endTime) {
        // Arguments are forwarded in the same order they arrive. type is the only int, and the
        // rest are passed as strings unchanged.
        OtcApiFactory.api
                .getOrderStats(type, otcCoinId, currencyId, startTime, endTime)
                .subscribe(new ProgressObserver<OtcStatisticalVo>(this, activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Called after the base handler; showStatistical is called only for a
                        // successful reply.
                        view.showError();
                    }

                    @Override
                    public void onResult(OtcStatisticalVo data) {
                        view.showStatistical(data);
                    }
                });
    }

}
