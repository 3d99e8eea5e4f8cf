package otc.trade.view;

import app.rx.observer.BaseContract;

/**
 * Loads the user's own payment methods; SelfPaymentView names it as its presenter type.
 */
public interface SelfPaymentPresenter extends BaseContract {

    void loadSelfPaymentMethods();
}
