/*
 * Loads and acts on a single deposit or withdrawal record: it fetches details through two
 * different endpoints, resends a withdrawal e-mail and cancels a withdrawal. Each request reports
 * success to its own view callback.
 */
package com.soldavan.bitz.account.funds.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.CancelVo;
import com.soldavan.bitz.model.ChargeRecordVo;

import app.funds.contract.ChargeDetailContract;
import app.funds.contract.ChargeDetailView;
import app.net.api2.ApiServices;
import app.net.rx.PresenterObserver;
import app.net.rx.ProgressObserver;

public class RecordDetailPresenter extends BasePresenter implements ChargeDetailContract {

    public ChargeDetailView view;

    public RecordDetailPresenter(ChargeDetailView view) {
        this.view = view;
    }

    /**
     * The arguments are passed as sid then coin.
     */
    public void resendWithdrawEmail(String sid, String coin) {
        ApiServices.INSTANCE.reSendOutCoinEmail(sid, coin).subscribe(new PresenterObserver<Object>(this) {
            @Override
            public void onResult(Object o) {
                // A successful request only reports the resent e-mail. The response body is ignored.
                view.onEmailResent();
            }
        });
    }

    /**
     * The arguments are ordered coin then sid. loadRecordDetail uses the opposite order for
     * another endpoint, but both results go to showChargeDetail.
     */
    public void loadChargeDetail(String coin, String sid) {
        ApiServices.INSTANCE.getChargeDetail(coin, sid).subscribe(new PresenterObserver<ChargeRecordVo.ChargeVo>(this) {
            @Override
            public void onResult(ChargeRecordVo.ChargeVo chargeVo) {
                view.showChargeDetail(chargeVo);
            }
        });
    }

    /**
     * The arguments are ordered sid then coin, which is the reverse of loadChargeDetail.
     */
    public void loadRecordDetail(String sid, String coin) {
        ApiServices.INSTANCE.getChargeDetail2(sid, coin).subscribe(new PresenterObserver<ChargeRecordVo.ChargeVo>(this) {
            @Override
            public void onResult(ChargeRecordVo.ChargeVo chargeVo) {
                view.showChargeDetail(chargeVo);
            }
        });
    }

    /**
     * ProgressObserver is tied to host, unlike the other requests here. recent is passed through
     * as the second argument.
     */
    public void cancelWithdrawal(String coin, String recent, FragmentActivity host) {
        ApiServices.INSTANCE.cancelCoinOut(coin, recent).subscribe(new ProgressObserver<CancelVo>(this,host) {
            @Override
            public void onResult(CancelVo cancelVo) {
                // A successful cancel calls onWithdrawalCancelled. The CancelVo result is not read.
                view.onWithdrawalCancelled();
            }
        });
    }


}
