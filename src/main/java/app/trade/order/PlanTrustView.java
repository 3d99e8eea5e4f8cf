/*
 * View callbacks for plan orders: it shows a loaded list and is told when cancelling succeeds.
 */
package app.trade.order;

import com.soldavan.bitz.model.PlanTrustVo;

import app.rx.observer.BaseView;

import java.util.List;

public interface PlanTrustView extends BaseView<PlanTrustPresenter> {

    void onPlansCancelled();

    void showPlanTrusts(List<PlanTrustVo.PlanTrustBean> list);

}
