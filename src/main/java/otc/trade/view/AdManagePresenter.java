package otc.trade.view;

import app.rx.observer.Payload;

/**
 * Empty marker; AdManageView binds to BasePresenter2 rather than this type.
 */
public interface AdManagePresenter extends Payload {
}
