/*
 * Callbacks for binding a payment method: the user's own payment list, a bind result and an upload
 * result (both OtcVo), or an error.
 */
package otc.trade.view;

import app.rx.observer.BaseView;

import com.soldavan.android.otc.model.OtcAdvDealVo;
import com.soldavan.android.otc.model.OtcVo;

import java.util.List;

public interface PaymentBindView extends BaseView<BasePresenter2> {
    void showError();
    void showSelfPaymentMethod(List<OtcAdvDealVo.SelfPaymentBean> list);
    void showBindSelfPayment(OtcVo bean);
    void showUpload_Pictures(OtcVo file);
}
