package otc.trade.view;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.BaseContract;

/**
 * Loads the OTC order statistics; StatisticalView binds to BasePresenter2, not this type.
 */
public interface StatisticalPresenter extends BaseContract {

    void loadStatistics(FragmentActivity activity, int type, String otcCoinId, String currencyId, String startTime, String endTime);
}
