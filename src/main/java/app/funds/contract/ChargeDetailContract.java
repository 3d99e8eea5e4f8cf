package app.funds.contract;

import app.rx.observer.BaseContract;

/**
 * 充币详情base view
 */

public interface ChargeDetailContract extends BaseContract {
}
