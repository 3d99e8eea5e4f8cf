/*
 * View that receives the transfer record result object.
 */
package app.funds.contract;

import com.soldavan.android.otc.model.TransRecordVo;

import app.rx.observer.BaseView;

// 交易流水view
public interface TransRecordView extends BaseView<TransRecordContract> {
    void onTransRecordSuccess(TransRecordVo baseVo);
}
