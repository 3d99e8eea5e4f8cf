/*
 * View callbacks for open trust orders: the loaded list, success of a single cancel, and success
 * of a cancel-all.
 */
package app.trade.order;

import com.soldavan.bitz.model.OrderTrustVo;

import app.rx.observer.BaseView;

import java.util.List;

public interface TrustOrderView extends BaseView<TrustOrderPresenter> {

    void onOpenTrustSuccess(List<OrderTrustVo.OrderVo> list);

    void onCancelTransSuccess();

    void onCancelAllSuccess();

}
