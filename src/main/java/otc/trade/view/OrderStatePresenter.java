package otc.trade.view;

import app.rx.observer.Payload;

/**
 * Empty marker type. None of the view interfaces names it.
 */
public interface OrderStatePresenter extends Payload {
}
