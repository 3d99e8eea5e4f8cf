/*
 * View callbacks for the balance load result, its error text and safety settings.
 */
package app.funds.contract;

import com.soldavan.bitz.model.BalanceVo;
import com.soldavan.bitz.model.SafeVo;

import app.rx.observer.BaseView;

public interface FundsView extends BaseView<FundsContract> {

    void onFundsSuccess(BalanceVo balance);

    void onFundsError(String e);

    void onUpdateSafeSuccess(SafeVo safeVo);
}
