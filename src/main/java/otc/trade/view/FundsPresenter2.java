package otc.trade.view;

import app.rx.observer.BaseContract;

/**
 * Loads the OTC funds; FundsView names it as its presenter type.
 */
public interface FundsPresenter2 extends BaseContract {

    void loadData();

    void loadHeader();
}
