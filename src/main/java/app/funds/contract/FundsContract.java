package app.funds.contract;

import app.rx.observer.Payload;

/**
 * Marker type with no methods; FundsView uses it as payload type.
 */
public interface FundsContract extends Payload {
}
