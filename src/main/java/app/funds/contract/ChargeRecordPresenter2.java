/*
 * Contract that loads withdraw or deposit records for a coin.
 */
package app.funds.contract;

import app.rx.observer.BaseContract;

public interface ChargeRecordPresenter2 extends BaseContract {
    void loadWithdrawRecords(String coin);
    void loadDepositRecords(String coin);
}
