package app.funds.contract;

import app.rx.observer.BaseContract;

// 交易流水callback
public interface TransRecordContract extends BaseContract {
    /**
     * One method serves both record types; the type selects them.
     */
    void loadTransferRecords(String coinId, int type);
}
