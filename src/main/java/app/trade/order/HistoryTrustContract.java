package app.trade.order;

import app.rx.observer.BaseContract;

/**
 * Presenter type for the trust order history.
 */
public interface HistoryTrustContract extends BaseContract {

    void loadHistoryOrders(String symbol, String type, String timeStart, String timeEnd, int state, int page, int pageSize);
}
