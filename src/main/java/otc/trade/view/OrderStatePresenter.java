/*
 * loadOrderPage ends with an order id, matching getOrderListByOrderId, while loadOrders ends with
 * a search string, matching getOrderListByType. The cancel, put-coin and password-check methods
 * each take the hosting FragmentActivity.
 */
package otc.trade.view;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.BaseContract;

/**
 * Order list actions. None of the view interfaces names it.
 */
public interface OrderStatePresenter extends BaseContract {

    void loadOrderPage(int page, String status, String coinId, String type, String orderId);

    void loadOrders(int page, String status, String coinId, String type, String search);

    void loadOrderCancel(FragmentActivity activity, String orderId);

    void loadPutCoinOrder(FragmentActivity activity, String orderId, String requestParams);

    void checkPasswordAuthentication(FragmentActivity activity, String paymentId, String money, String currency, String orderId);
}
