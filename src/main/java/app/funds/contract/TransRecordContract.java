package app.funds.contract;

import app.rx.observer.BaseContract;

// 交易流水callback
public interface TransRecordContract extends BaseContract {
    /**
     * One method serves every action; the action string selects it.
     */
    void loadTransferRecords(String coinId, int type);
}
