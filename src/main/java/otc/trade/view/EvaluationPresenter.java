package otc.trade.view;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.BaseContract;

/**
 * Loads evaluations; EvaluationView binds to BasePresenter2 rather than this type.
 */
public interface EvaluationPresenter extends BaseContract {

    void loadEvaluation(FragmentActivity activity, String page, String type, String orderId, String coin);
}
