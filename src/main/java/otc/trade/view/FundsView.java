/*
 * Callbacks for FundsPresenter2: a list of BalanceVo.InfoBean rows, an OtcValuaVo header (the type
 * getOtcAppAssets emits), or an error string.
 */
package otc.trade.view;

import app.rx.observer.BaseView;

import com.soldavan.android.otc.model.BalanceVo;
import com.soldavan.android.otc.model.OtcValuaVo;

import java.util.List;

public interface FundsView extends BaseView<FundsPresenter2> {

    void onOTCFundsSuccess(List<BalanceVo.InfoBean> list);

    void onOTCHeaderSuccess(OtcValuaVo bean);

    void onOTCFundsError(String res);

}
