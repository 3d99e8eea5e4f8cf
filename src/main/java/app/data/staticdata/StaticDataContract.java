package app.data.staticdata;

import app.rx.observer.Payload;

/**
 * Presenter type for the home page's static data.
 */
public interface StaticDataContract extends Payload {

    void loadNews();

    void loadCoinList();

    void loadRates();

    void loadBanners();
}
