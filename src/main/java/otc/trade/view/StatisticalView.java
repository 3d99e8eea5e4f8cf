/*
 * Receives the order statistics that getOrderStats and getAdOrderStats emit, or an error.
 */
package otc.trade.view;

import app.rx.observer.BaseView;

import com.soldavan.android.otc.model.OtcStatisticalVo;

public interface StatisticalView extends BaseView<BasePresenter2> {

    void showStatistical(OtcStatisticalVo bean);

    void showError();
}
