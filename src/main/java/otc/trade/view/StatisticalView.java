package otc.trade.view;

import app.rx.observer.TypedPayload;

import com.soldavan.android.otc.model.OtcStatisticalVo;

/**
 * Order statistics view. showError takes no message, so no details reach it.
 */
public interface StatisticalView extends TypedPayload<BasePresenter2> {

    void showStatistical(OtcStatisticalVo bean);

    void showError();
}
