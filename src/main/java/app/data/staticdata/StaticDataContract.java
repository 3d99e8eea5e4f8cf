package app.data.staticdata;

import app.rx.observer.BaseContract;

/**
 * Presenter type for the home page's static data.
 */
public interface StaticDataContract extends BaseContract {

    void loadNews();

    void loadCoinList();

    void loadRates();

    void loadBanners();
}
