package app.trade.order;

import app.rx.observer.Payload;

/**
 * Presenter type for the trust order history.
 */
public interface HistoryTrustContract extends Payload {

    void loadHistoryOrders(String symbol, String type, String timeStart, String timeEnd, int state, int page, int pageSize);
}
