package app.funds.contract;

import app.rx.observer.Payload;

/**
 * 币种列表base view
 */

public interface CoinListContract extends Payload {
}
