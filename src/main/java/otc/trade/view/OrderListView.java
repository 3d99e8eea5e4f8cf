package otc.trade.view;

import app.rx.observer.BaseView;

import com.soldavan.android.otc.model.OtcOrderVo;
import com.soldavan.android.otc.model.OtcVo;

/**
 * Order list view. The password callback carries payment id, amount, currency and order id beside the
 * response.
 */
public interface OrderListView extends BaseView<BasePresenter2> {
    void showOtcOrderListData(OtcOrderVo data);
    void showError();
    void showOtcOrderCancel(OtcVo bean);

    void showOtcOrderPutCoin(OtcVo bean);

    void showOtcOrderPasswordAuthentification(OtcVo bean,String paymentId,String money,String currency,String orderId);
}
