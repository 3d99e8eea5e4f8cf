/*
 * View that receives the loaded charge records as one list.
 */
package app.funds.contract;

import com.soldavan.bitz.model.ChargeRecordVo;

import app.rx.observer.BaseView;

import java.util.List;

public interface ChargeRecordView extends BaseView<ChargeRecordPresenter2> {
    void onSuccess(List<ChargeRecordVo.ChargeVo> chargeVoList);
}
