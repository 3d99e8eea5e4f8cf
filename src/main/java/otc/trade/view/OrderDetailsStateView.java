package otc.trade.view;

import app.rx.observer.BaseView;

import com.soldavan.android.otc.model.OtcOrderDetailsVo;
import com.soldavan.android.otc.model.OtcOrderStateVo;

/**
 * Chat messages carry their text, and a changed order state is its own callback.
 */
public interface OrderDetailsStateView extends BaseView<BasePresenter2> {
    void showOrderState(OtcOrderStateVo list);
    void showOrderDetailsWithPassword(OtcOrderDetailsVo orderDetails, String otcOrderId);
    void showChatMessage(String message);
    void onOrderStateChanged();
}
