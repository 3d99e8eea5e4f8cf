/*
 * Contract a view calls to load one order's detail, identified by trading symbol and id.
 */
package app.trade.order;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.BaseContract;

/**
 * Presenter type for order detail.
 */
public interface OrderDetailPresenter2 extends BaseContract {

    void loadOrderDetail(FragmentActivity activity, String symbol, String id);
}
