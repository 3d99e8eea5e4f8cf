/*
 * Requests the signed-in user's token info and asset balances from the API and passes each result
 * to the AccountView supplied at construction.
 */
package com.soldavan.bitz.account.other.presenter;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.android.common.data.remote.http.HttpException;
import com.soldavan.bitz.model.BalanceVo;

import app.net.rx.PresenterObserver;
import app.net.api2.ApiServices;
import app.account.AccountView;
import app.account.AccountContract;

public class AccountPresenter extends BasePresenter implements AccountContract {
    public AccountView view ;
    public AccountPresenter(AccountView view){
        this.view = view;
    }
    public void loadUserInfo(){
        ApiServices.apiService.getTokenInfo().subscribe(new PresenterObserver<UserVo>(
                this){
            @Override
            public void onError(Throwable ex) {
                // This onError does not call super, so the observer's default handling is skipped:
                // only error code -101 reaches the view, and any other failure is silent.
                HttpException httpException = (HttpException) ex;
                if (httpException.code() == -101){
                    view.onError(ex.getMessage());
                }
            }
            @Override
            public void onResult(UserVo result) {
                view.showUserInfo(result);
            }
        });
    }
    public void loadBalance(){
        ApiServices.apiService.getUserAssets().subscribe(new PresenterObserver<BalanceVo>(this){
            @Override
            public void onResult(BalanceVo result) {
                view.showFunds(result);
            }

            // Balance failures are dropped completely, and the view hears nothing.
            @Override
            public void onError(Throwable ex) {

            }
        });
    }
}
