/*
 * View callbacks for a deposit or withdraw detail screen: showing it, cancelling and resending
 * email.
 */
package app.funds.contract;

import com.soldavan.bitz.model.ChargeRecordVo;

import app.rx.observer.BaseView;

/**
 * 充币详情view
 */

public interface ChargeDetailView extends BaseView<ChargeDetailContract> {

    void onWithdrawalCancelled();

    void onEmailResent();

    void showChargeDetail(ChargeRecordVo.ChargeVo chargeVo);
}
