/*
 * Fetches deposit or withdrawal records for a coin and hands the record list to one view callback.
 * Both requests report through the same onSuccess, so the view cannot tell which one answered.
 */
package com.soldavan.bitz.account.funds.presenter;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.ChargeRecordVo;

import app.funds.contract.ChargeRecordPresenter2;
import app.funds.contract.ChargeRecordView;
import app.net.api2.ApiServices;
import app.net.rx.PresenterObserver;

public class ChargeRecordPresenter extends BasePresenter implements ChargeRecordPresenter2 {

    public ChargeRecordView view;

    public ChargeRecordPresenter(ChargeRecordView view) {
        this.view = view;
    }

    /**
     * Only onResult is overridden, so a failed request is handled by PresenterObserver alone and
     * onSuccess is not called.
     */
    @Override
    public void loadWithdrawRecords(String coin) {
        ApiServices.INSTANCE.coinOutRecord(coin).subscribe(new PresenterObserver<ChargeRecordVo>(this) {
            @Override
            public void onResult(ChargeRecordVo chargeRecordVo) {
                view.onSuccess(chargeRecordVo.getData());
            }
        });
    }

    /**
     * The same view callback as withdrawals receives deposit data, so the screen must know which
     * request it issued.
     */
    @Override
    public void loadDepositRecords(String coinType) {
        ApiServices.INSTANCE.rechargeRecord(coinType).subscribe(new PresenterObserver<ChargeRecordVo>(this) {
            @Override
            public void onResult(ChargeRecordVo chargeRecordVo) {
                view.onSuccess(chargeRecordVo.getData());
            }
        });
    }
}
