package app.trade.order;

import app.rx.observer.Payload;

/**
 * Marker view type for plan orders, with no members of its own.
 */
public interface TrustPlanBaseView extends Payload {
}
