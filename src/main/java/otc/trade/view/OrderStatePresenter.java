package otc.trade.view;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.Payload;

/**
 * Order list actions. None of the view interfaces names it.
 */
public interface OrderStatePresenter extends Payload {

    void loadOrderPage(int status, String page, String payType, String startTime, String endTime);

    void loadOrders(int status, String page, String payType, String startTime, String endTime);

    void loadOrderCancel(FragmentActivity activity, String orderId);

    void loadPutCoinOrder(FragmentActivity activity, String orderId, String requestParams);

    void checkPasswordAuthentication(FragmentActivity activity, String orderId, String type, String coinId, String payType);
}
