package app.trade.order;

import app.rx.observer.Payload;

/**
 * Presenter type for order detail that adds no members to Payload.
 */
public interface OrderDetailPresenter2 extends Payload {

}
