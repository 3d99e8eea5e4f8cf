package app.trade.order;

import com.soldavan.bitz.model.OrderDetailVo;

import app.rx.observer.TypedPayload;

/**
 * View that shows one order's detail, typed by OrderDetailPresenter2.
 */
public interface OrderDetailView extends TypedPayload<OrderDetailPresenter2> {

    void showOrderDetail(OrderDetailVo vo);

}
