/*
 * The fee fragments create this presenter, register it as a lifecycle observer, and call it when
 * their local fee tables are empty.
 */
package com.soldavan.bitz.account.other.presenter;

import com.soldavan.android.common.base.BasePresenter;

import app.account.FeeView;
import app.account.FeeContract;

public class FeePresenter extends BasePresenter implements FeeContract {

    public FeePresenter(FeeView presenter){

    }
    public void loadCoinFees(){
    }

    public void loadDealFees(){
    }
}
