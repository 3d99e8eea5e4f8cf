package otc.trade.view;

import app.rx.observer.Payload;

/**
 * Empty marker; OrderListView binds to BasePresenter2 rather than this type.
 */
public interface OrderListPresenter extends Payload {
}
