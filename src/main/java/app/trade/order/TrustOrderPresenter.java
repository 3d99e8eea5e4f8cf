package app.trade.order;

import app.rx.observer.Payload;

/**
 * Presenter type that adds no members to Payload.
 */
public interface TrustOrderPresenter extends Payload {

}
