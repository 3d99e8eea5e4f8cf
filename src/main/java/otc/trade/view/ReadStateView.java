/*
 * Receives the OtcReadStateVo that getAppAgreementInfo emits, or an error.
 */
package otc.trade.view;

import app.rx.observer.BaseView;

import com.soldavan.android.otc.model.OtcReadStateVo;

public interface ReadStateView extends BaseView<ReadStatePresenter> {
    void showError();
    void showReadState(OtcReadStateVo bean);
}
