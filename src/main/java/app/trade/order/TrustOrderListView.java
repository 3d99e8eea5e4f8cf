/*
 * View that shows a list of open trust orders, typed by TrustOrderPresenter.
 */
package app.trade.order;

import com.soldavan.bitz.model.OrderTrustVo;

import app.rx.observer.BaseView;

import java.util.List;

public interface TrustOrderListView extends BaseView<TrustOrderPresenter> {

    void showTrustOrders(List<OrderTrustVo.OrderVo> list);
}
