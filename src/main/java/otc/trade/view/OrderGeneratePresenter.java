package otc.trade.view;

import app.rx.observer.Payload;

/**
 * Empty marker; OrderGenerateView binds to BasePresenter2, not this type.
 */
public interface OrderGeneratePresenter extends Payload {
}
