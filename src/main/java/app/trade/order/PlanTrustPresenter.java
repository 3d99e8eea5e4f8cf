package app.trade.order;

import app.rx.observer.Payload;

/**
 * Presenter type for plan orders that adds no members to Payload.
 */
public interface PlanTrustPresenter extends Payload {

}
