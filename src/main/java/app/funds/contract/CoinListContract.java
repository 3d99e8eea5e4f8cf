package app.funds.contract;

import app.rx.observer.BaseContract;

/**
 * 币种列表base view
 */

public interface CoinListContract extends BaseContract {
}
