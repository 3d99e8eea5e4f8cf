package otc.trade.view;

import app.rx.observer.Payload;

/**
 * Empty marker type that ReadStateView names as its presenter type.
 */
public interface ReadStatePresenter extends Payload {
}
