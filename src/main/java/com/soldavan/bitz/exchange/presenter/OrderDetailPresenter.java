/*
 * Fetches the detail of one entrust order by symbol and id and hands the whole response object to
 * the OrderDetailView given at construction. The request runs through a ProgressObserver bound to
 * the supplied activity.
 */
package com.soldavan.bitz.exchange.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.OrderDetailVo;

import app.net.api2.ApiServices;
import app.net.rx.ProgressObserver;
import app.trade.order.OrderDetailView;
import app.trade.order.OrderDetailPresenter2;

public class OrderDetailPresenter extends BasePresenter implements OrderDetailPresenter2 {

    public OrderDetailView view;


    public OrderDetailPresenter(OrderDetailView view) {
        this.view = view;
    }

    @Override
    public void loadOrderDetail(FragmentActivity activity, String symbol, String id) {
        ApiServices.service.getEntrustSheetInfo(symbol, id)
                .subscribe(new ProgressObserver<OrderDetailVo>(this, activity) {
                    @Override
                    public void onResult(OrderDetailVo object) {
                        // The full response object is passed, not just one field of it, so the
                        // view reads what it needs itself.
                        view.showOrderDetail(object);
                    }
                });
    }
}
