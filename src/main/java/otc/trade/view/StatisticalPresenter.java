package otc.trade.view;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.Payload;

/**
 * Loads the OTC order statistics; StatisticalView binds to BasePresenter2, not this type.
 */
public interface StatisticalPresenter extends Payload {

    void loadStatistics(FragmentActivity activity, int time1, String coin, String time2, String time3, String time4);
}
