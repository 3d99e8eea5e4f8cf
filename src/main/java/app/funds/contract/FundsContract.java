package app.funds.contract;

import app.rx.observer.BaseContract;

/**
 * Marker type with no methods; FundsView uses it as contract type.
 */
public interface FundsContract extends BaseContract {
}
