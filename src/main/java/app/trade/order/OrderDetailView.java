/*
 * View that displays one loaded OrderDetailVo, typed by OrderDetailPresenter2.
 */
package app.trade.order;

import com.soldavan.bitz.model.OrderDetailVo;

import app.rx.observer.BaseView;

public interface OrderDetailView extends BaseView<OrderDetailPresenter2> {

    void showOrderDetail(OrderDetailVo vo);

}
