/*
 * Receives the OtcOrderEvaluationVo that getOrderEvaluate, optTrustRelation and updateEvaluate
 * each emit.
 */
package otc.trade.view;

import app.rx.observer.BaseView;

import com.soldavan.android.otc.model.OtcOrderEvaluationVo;

public interface EvaluationView extends BaseView<BasePresenter2> {
    void showEvaluation(OtcOrderEvaluationVo bean);
}
