package otc.trade.view;

import app.rx.observer.Payload;

/**
 * Empty marker; PaymentBindView binds to BasePresenter2 rather than this type.
 */
public interface PaymentPresenter extends Payload {
}
