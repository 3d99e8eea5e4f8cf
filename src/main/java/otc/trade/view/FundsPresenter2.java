package otc.trade.view;

import app.rx.observer.Payload;

/**
 * Loads the OTC funds; FundsView names it as its presenter type.
 */
public interface FundsPresenter2 extends Payload {

    void loadData();

    void loadHeader();
}
