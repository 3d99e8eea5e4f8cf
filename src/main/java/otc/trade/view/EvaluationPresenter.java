package otc.trade.view;

import app.rx.observer.Payload;

/**
 * Empty marker; EvaluationView binds to BasePresenter2 rather than this type.
 */
public interface EvaluationPresenter extends Payload {
}
