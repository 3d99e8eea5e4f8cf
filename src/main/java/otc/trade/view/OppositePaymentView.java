/*
 * Receives the counterparty payment list for an order, the type getSellerPayment emits, or an
 * error.
 */
package otc.trade.view;

import app.rx.observer.BaseView;

import com.soldavan.android.otc.model.OtcOrderDetailsOppositePaymentVo;

import java.util.List;

public interface OppositePaymentView extends BaseView<BasePresenter2> {
    void showOtcOrderDetailsOppositePaymentData(List<OtcOrderDetailsOppositePaymentVo> data);
    void showError();
}
