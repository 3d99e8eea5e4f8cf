package com.soldavan.bitz.account.funds.presenter;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.otc.model.TransRecordVo;

import app.funds.contract.TransRecordContract;
import app.funds.contract.TransRecordView;
import app.net.rx.PresenterObserver;
import otc.trade.api.OtcApiFactory;

/**
 * Loads one page of OTC transfer records for a coin. type is passed through unchanged, and each
 * page goes to the view as a whole.
 */
public class TransRecordPresenter extends BasePresenter implements TransRecordContract {

    public TransRecordView view;

    public TransRecordPresenter(TransRecordView view) {
        this.view = view;
    }

    @Override
    public void loadTransferRecords(String coinId, int type) {
        OtcApiFactory.api.getTransRecords(coinId, type).subscribe(new PresenterObserver<TransRecordVo>(this) {
            @Override
            public void onResult(TransRecordVo transRecordVo) {
                view.onTransRecordSuccess(transRecordVo);
            }
        });
    }


}
