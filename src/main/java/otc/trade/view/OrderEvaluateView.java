/*
 * Receives order details from getOrderInfo and counterparty payments from getSellerPayment. It
 * also receives a cancel result, a password check result with its order id, and evaluation data in
 * separate callbacks for a put and for a load.
 */
package otc.trade.view;

import app.rx.observer.BaseView;

import com.soldavan.android.otc.model.OtcOrderDetailsOppositePaymentVo;
import com.soldavan.android.otc.model.OtcOrderDetailsVo;
import com.soldavan.android.otc.model.OtcOrderEvaluationVo;
import com.soldavan.android.otc.model.OtcVo;

import java.util.List;

public interface OrderEvaluateView extends BaseView<BasePresenter2> {
    void showOtcOrderDetailsData(OtcOrderDetailsVo data);
    void showOtcOrderDetailsOppositePaymentData(List<OtcOrderDetailsOppositePaymentVo> data);
    void showOrderCancelData(OtcVo data);
    void showOtcOrderPasswordAuthentification(OtcVo bean,String otcOrderId);
    void showOtcOrderPutEvaluation(OtcOrderEvaluationVo bean);
    void showOtcOrderEvaluation(OtcOrderEvaluationVo bean);
}
