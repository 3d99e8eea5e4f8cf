package app.funds.contract;

import com.soldavan.bitz.model.ChargeRecordVo;

import app.rx.observer.TypedPayload;

/**
 * 充币详情view
 */

public interface ChargeDetailView extends TypedPayload<ChargeDetailContract> {

    void onWithdrawalCancelled();

    void onEmailResent();

    /**
     * Receives one ChargeVo, the type ChargeRecordView gets as a list.
     */
    void showChargeDetail(ChargeRecordVo.ChargeVo chargeVo);
}
