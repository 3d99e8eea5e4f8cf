package app.funds.contract;

import app.rx.observer.Payload;

/**
 * 充币view基类
 */

public interface DepositAddressContract extends Payload {
}
