package app.funds.contract;

import app.rx.observer.Payload;

/**
 * 币种base view
 */
public interface CoinBaseView extends Payload {
}
