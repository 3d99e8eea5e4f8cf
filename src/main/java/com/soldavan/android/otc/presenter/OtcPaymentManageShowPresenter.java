/*
 * Loads the account's own payment methods with getSelfPayment and passes the list to the
 * SelfPaymentView given at construction, or calls its showError after the base error handling. The
 * request takes no arguments and no activity, so it uses a PresenterObserver.
 */
package com.soldavan.android.otc.presenter;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.otc.model.OtcAdvDealVo;

import app.net.rx.PresenterObserver;
import otc.trade.view.SelfPaymentPresenter;
import otc.trade.view.SelfPaymentView;
import otc.trade.api.OtcApiFactory;

import java.util.List;

/**
 * 交易 - 收款方式管理
 */

public class OtcPaymentManageShowPresenter extends BasePresenter implements SelfPaymentPresenter {

    public SelfPaymentView view;

    public OtcPaymentManageShowPresenter(SelfPaymentView view) {
        this.view = view;
    }

    @Override
    public void loadSelfPaymentMethods() {
        OtcApiFactory.api
                .getSelfPayment()
                .subscribe(new PresenterObserver<List<OtcAdvDealVo.SelfPaymentBean>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(List<OtcAdvDealVo.SelfPaymentBean> data) {
                        // The list is passed on as received, with no filtering or sorting here.
                        view.showSelfPaymentMethod(data);
                    }
                });
    }

}
