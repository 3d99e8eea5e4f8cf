package otc.trade.view;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.BaseContract;

/**
 * Loads the counterparty's payment methods of an order; OppositePaymentView binds to
 * BasePresenter2 rather than this type.
 */
public interface OppositePaymentPresenter extends BaseContract {

    void loadOppositePaymentData(FragmentActivity activity, String orderId);
}
