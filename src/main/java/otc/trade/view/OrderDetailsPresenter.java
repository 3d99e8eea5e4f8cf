/*
 * Most methods take the hosting FragmentActivity and an order id. putEvaluation sends an int
 * grade, as updateEvaluate does. getPaymentMethodTitle is the only member that returns a value,
 * mapping a payment type string to a title.
 */
package otc.trade.view;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.BaseContract;

/**
 * Order details actions; OrderDetailsView binds to BasePresenter2 rather than this type.
 */
public interface OrderDetailsPresenter extends BaseContract {

    void loadOrderDetails(FragmentActivity activity, String orderId);

    void putEvaluation(String orderId, int grade);

    void checkPasswordAuthentication(FragmentActivity activity, String orderId);

    String getPaymentMethodTitle(String paymentType);

    void loadOrderEvaluation(FragmentActivity activity, String orderId);

    void loadEvaluation(String orderId);

    void putCoinAndReload(FragmentActivity activity, String orderId, String payType);

    void cancelOrder();
}
