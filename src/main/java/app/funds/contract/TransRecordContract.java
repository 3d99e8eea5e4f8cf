package app.funds.contract;

import app.rx.observer.Payload;

// 交易流水callback
public interface TransRecordContract extends Payload {
    /**
     * One method serves every action; the action string selects it.
     */
    void loadTransferRecords(String coinId, int type);
}
