/*
 * Callbacks through which AccountContract, bound via BaseView, delivers balances and user details
 * to a screen, or an error message.
 */
package app.account;

import app.rx.observer.BaseView;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.bitz.model.BalanceVo;

public interface AccountView extends BaseView<AccountContract> {
    void showFunds(BalanceVo funds);

    void showUserInfo(UserVo userInfo);

    void onError(String errorMessage);
}
