/*
 * Order list callbacks. Search results and pages both arrive as OtcOrderVo, cancel and put-coin
 * results arrive as OtcVo, and the password check also passes payment id, amount, currency and
 * order id.
 */
package otc.trade.view;

import app.rx.observer.BaseView;

import com.soldavan.android.otc.model.OtcOrderVo;
import com.soldavan.android.otc.model.OtcVo;

public interface OrderActionView extends BaseView<BasePresenter2> {
    void showSearchedOrders(OtcOrderVo list);
    void showOrderPage(OtcOrderVo bean);
    void showError();

    void showOtcOrderCancel(OtcVo bean);

    void showOtcOrderPutCoin(OtcVo bean);

    void showOtcOrderPasswordAuthentification(OtcVo bean,String paymentId,String money,String currency,String orderId);
}
