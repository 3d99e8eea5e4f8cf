package otc.trade.view;

import app.rx.observer.Payload;

/**
 * Empty marker; OppositePaymentView binds to BasePresenter2 rather than this type.
 */
public interface OppositePaymentPresenter extends Payload {
}
