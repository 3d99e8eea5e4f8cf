package app.funds.contract;

import app.rx.observer.BaseContract;

/**
 * 充币view基类
 */

public interface DepositAddressContract extends BaseContract {
}
