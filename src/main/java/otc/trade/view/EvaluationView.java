package otc.trade.view;

import app.rx.observer.TypedPayload;

import com.soldavan.android.otc.model.OtcOrderEvaluationVo;

/**
 * View for one order's evaluation; it binds to the shared BasePresenter2.
 */
public interface EvaluationView extends TypedPayload<BasePresenter2> {
    void showEvaluation(OtcOrderEvaluationVo bean);
}
