package app.funds.contract;

import app.rx.observer.Payload;

/**
 * Both requests take the coin name whose records are wanted.
 */
public interface ChargeRecordPresenter2 extends Payload {
    void loadWithdrawRecords(String coin);
    void loadDepositRecords(String coin);
}
