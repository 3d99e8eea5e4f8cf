package app.trade.order;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.Payload;

/**
 * Presenter type for order detail.
 */
public interface OrderDetailPresenter2 extends Payload {

    void loadOrderDetail(FragmentActivity activity, String symbol, String id);
}
