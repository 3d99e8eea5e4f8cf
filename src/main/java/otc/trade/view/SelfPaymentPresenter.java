package otc.trade.view;

import app.rx.observer.Payload;

/**
 * Empty marker type that SelfPaymentView names as its presenter type.
 */
public interface SelfPaymentPresenter extends Payload {
}
