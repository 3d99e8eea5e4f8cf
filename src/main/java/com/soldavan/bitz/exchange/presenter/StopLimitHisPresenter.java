/*
 * Loads pages of plan entrust orders and cancels plans by id, forwarding results to the
 * PlanTrustView held since construction. Both calls use a ProgressObserver tied to the activity
 * that is passed in.
 */
package com.soldavan.bitz.exchange.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.PlanTrustVo;

import app.net.api2.ApiServices;
import app.net.rx.ProgressObserver;
import app.trade.order.PlanTrustPresenter;
import app.trade.order.PlanTrustView;

import java.util.List;

public class StopLimitHisPresenter extends BasePresenter implements PlanTrustPresenter {

    public PlanTrustView view;

    public StopLimitHisPresenter(PlanTrustView view) {
        this.view = view;
    }

    @Override
    public void loadPlanTrusts(String symbol, String side, String type, int page, FragmentActivity activity) {
        // The service's argument order differs from this method's: type comes first, then symbol
        // and side, then two empty strings, then the page number.
        ApiServices.service.planTrustList(type, symbol, side, "", "", page)
                .subscribe(new ProgressObserver<PlanTrustVo>(this, activity) {
                    @Override
                    public void onResult(PlanTrustVo object) {
                        // getData() is handed to the view as is, with no null check, unlike the
                        // history presenter.
                        view.showPlanTrusts(object.getData());
                    }

                    // Errors use the default observer handling.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    @Override
    public void cancelPlans(String ids, FragmentActivity activity) {
        // ids is forwarded unchanged, so the caller decides its format.
        ApiServices.service.cancelPlanEntrust(ids)
                .subscribe(new ProgressObserver<List<String>>(this, activity) {
                    @Override
                    public void onResult(List<String> object) {
                        // The returned id list is ignored; any success reports the plans cancelled.
                        view.onPlansCancelled();
                    }
                });
    }


}
