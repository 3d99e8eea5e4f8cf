/*
 * Receives the user's own payment list, the type getSelfPayment emits, or an error.
 */
package otc.trade.view;

import app.rx.observer.BaseView;

import com.soldavan.android.otc.model.OtcAdvDealVo;

import java.util.List;

public interface SelfPaymentView extends BaseView<SelfPaymentPresenter> {
    void showError();
    void showSelfPaymentMethod(List<OtcAdvDealVo.SelfPaymentBean> list);
}
