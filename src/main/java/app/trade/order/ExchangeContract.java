package app.trade.order;

import app.rx.observer.Payload;

/**
 * Marker view type that declares nothing beyond what Payload provides.
 */
public interface ExchangeContract extends Payload {
}
