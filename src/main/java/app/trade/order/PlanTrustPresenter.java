package app.trade.order;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.BaseContract;

/**
 * Presenter type for plan orders: loads them and cancels them by their ids.
 */
public interface PlanTrustPresenter extends BaseContract {

    void loadPlanTrusts(String symbol, String side, String type, int page, FragmentActivity activity);

    void cancelPlans(String ids, FragmentActivity activity);
}
