package otc.trade.view;

import app.rx.observer.BaseView;

import com.soldavan.android.otc.model.OtcOrderDetailsVo;
import com.soldavan.android.otc.model.OtcOrderStateVo;

/**
 * Errors here carry a message, and dismissing progress is its own callback.
 */
public interface OrderDetailsStateView extends BaseView<BasePresenter2> {
    void showOrderState(OtcOrderStateVo list);
    void showOrderDetailsWithPassword(OtcOrderDetailsVo orderDetails, String otcOrderId);
    void showChatMessage(String message);
    void onOrderStateChanged();
}
