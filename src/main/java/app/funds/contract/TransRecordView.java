package app.funds.contract;

import com.soldavan.android.otc.model.TransRecordVo;

import app.rx.observer.TypedPayload;

// 交易流水view
public interface TransRecordView extends TypedPayload<TransRecordContract> {
    /**
     * Receives the whole TransRecordVo rather than an extracted list.
     */
    void onTransRecordSuccess(TransRecordVo baseVo);
}
