package otc.trade.view;

import app.rx.observer.Payload;

/**
 * Empty marker; OrderDetailsView binds to BasePresenter2 rather than this type.
 */
public interface OrderDetailsPresenter extends Payload {
}
