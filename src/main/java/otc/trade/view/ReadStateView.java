package otc.trade.view;

import app.rx.observer.TypedPayload;

import com.soldavan.android.otc.model.OtcReadStateVo;

/**
 * Agreement read-state view. The bean type matches the getAppAgreementInfo response.
 */
public interface ReadStateView extends TypedPayload<ReadStatePresenter> {
    void showError();
    void showReadState(OtcReadStateVo bean);
}
