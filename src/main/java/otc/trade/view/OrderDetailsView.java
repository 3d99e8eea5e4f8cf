/*
 * Receives order details, the type getOrderInfo emits, together with a type string.
 */
package otc.trade.view;

import app.rx.observer.BaseView;

import com.soldavan.android.otc.model.OtcOrderDetailsVo;

public interface OrderDetailsView extends BaseView<BasePresenter2> {
    void showOrderDetails(OtcOrderDetailsVo bean,String type);
}
