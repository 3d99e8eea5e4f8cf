package otc.trade.view;

import app.rx.observer.Payload;

/**
 * Empty marker; StatisticalView binds to BasePresenter2, not this type.
 */
public interface StatisticalPresenter extends Payload {
}
