/*
 * Receives ad detail as OtcAdvDealVo, the type getSafePrice emits, the buyOrder or sellOrder
 * result in its own callback, or an error.
 */
package otc.trade.view;

import app.rx.observer.BaseView;

import com.soldavan.android.otc.model.OtcAdvDealOrderToBuyVo;
import com.soldavan.android.otc.model.OtcAdvDealOrderToSellVo;
import com.soldavan.android.otc.model.OtcAdvDealVo;

public interface OrderGenerateView extends BaseView<BasePresenter2> {
    void showDealDealData(OtcAdvDealVo list);
    void showGenerateOrderBuy(OtcAdvDealOrderToBuyVo bean);
    void showGenerateOrderSell(OtcAdvDealOrderToSellVo bean);
    void showError();
}
