/*
 * Fetches a page of the user's historical entrust orders and passes the order list to the view
 * given at construction. Each load call issues one request, and its result arrives through a
 * PresenterObserver tied to this presenter.
 */
package com.soldavan.bitz.exchange.presenter;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.OrderTrustVo;

import app.net.api2.ApiServices;
import app.net.rx.PresenterObserver;
import app.trade.order.TrustOrderListView;
import app.trade.order.HistoryTrustContract;

public class HistoryTrustPresenter extends BasePresenter implements HistoryTrustContract {
    public TrustOrderListView view;


    public HistoryTrustPresenter(TrustOrderListView view) {
        this.view = view;
    }

    @Override
    public void loadHistoryOrders(String symbol, String type, String timeStart, String timeEnd, int state, int page, int pageSize) {
        // Every filter and paging argument is forwarded unchanged, in the same order it was
        // received.
        ApiServices.service.getUserHistoryEntrustSheet(symbol, type, timeStart, timeEnd, state, page, pageSize)
                .subscribe(new PresenterObserver<OrderTrustVo>(this) {
                    @Override
                    public void onResult(OrderTrustVo object) {
                        // A response with null data is dropped, so the view is not called at all
                        // rather than being handed null.
                        if (object.getData() != null) {
                            view.showTrustOrders(object.getData());
                        }
                    }
                });
    }


}
