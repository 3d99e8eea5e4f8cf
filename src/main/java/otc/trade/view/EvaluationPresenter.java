package otc.trade.view;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.Payload;

/**
 * Loads evaluations; EvaluationView binds to BasePresenter2 rather than this type.
 */
public interface EvaluationPresenter extends Payload {

    void loadEvaluation(FragmentActivity activity, String page, String type, String orderId, String coin);
}
