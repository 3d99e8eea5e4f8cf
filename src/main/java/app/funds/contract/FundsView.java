package app.funds.contract;

import com.soldavan.bitz.model.BalanceVo;
import com.soldavan.bitz.model.SafeVo;

import app.rx.observer.TypedPayload;

public interface FundsView extends TypedPayload<FundsContract> {

    void onFundsSuccess(BalanceVo balance);

    /**
     * Errors arrive as a plain string, not a Throwable.
     */
    void onFundsError(String e);

    void onUpdateSafeSuccess(SafeVo safeVo);
}
