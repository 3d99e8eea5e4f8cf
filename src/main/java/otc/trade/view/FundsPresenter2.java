package otc.trade.view;

import app.rx.observer.Payload;

/**
 * Empty marker type; FundsView names it as its presenter type.
 */
public interface FundsPresenter2 extends Payload {
}
