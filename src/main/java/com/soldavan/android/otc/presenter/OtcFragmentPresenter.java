/*
 * Loads the agreement read state for the OTC screen and passes it to ReadStateView; failures pass
 * through the base observer and then showError.
 */
package com.soldavan.android.otc.presenter;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.otc.model.OtcReadStateVo;

import app.account.session.UserSession;
import app.net.rx.PresenterObserver;
import otc.trade.view.ReadStatePresenter;
import otc.trade.view.ReadStateView;
import otc.trade.api.OtcApiFactory;

public class OtcFragmentPresenter extends BasePresenter implements ReadStatePresenter {

    public ReadStateView view;

    public OtcFragmentPresenter(ReadStateView view) {
        this.view = view;
    }

    /**
     * Does nothing when no user is logged in, so the view gets neither data nor an error callback
     * in that case.
     */
    public void loadReadState() {
        if (UserSession.getInstance().isLoggedIn()) {
            OtcApiFactory.api.getAppAgreementInfo().subscribe(new PresenterObserver<OtcReadStateVo>(this) {

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.showError();
                }

                @Override
                public void onResult(OtcReadStateVo result) {
                    view.showReadState(result);
                }
            });
        }
    }

}
