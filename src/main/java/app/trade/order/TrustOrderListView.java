package app.trade.order;

import com.soldavan.bitz.model.OrderTrustVo;

import app.rx.observer.TypedPayload;

import java.util.List;

/**
 * View that receives the trust orders to show, typed by TrustOrderPresenter.
 */
public interface TrustOrderListView extends TypedPayload<TrustOrderPresenter> {

    void showTrustOrders(List<OrderTrustVo.OrderVo> list);
}
