package otc.trade.view;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.BaseContract;

/**
 * Orders of an ad; OrderListView binds to BasePresenter2 rather than this type.
 */
public interface OrderListPresenter extends BaseContract {

    void loadOrderList(int page, String type, String push_up);

    void cancelOrder(FragmentActivity activity, String id);

    void putCoin(FragmentActivity activity, String orderId, String pwd);

    void requestPasswordAuth(FragmentActivity activity, String paymentId, String money, String currency, String orderId);
}
