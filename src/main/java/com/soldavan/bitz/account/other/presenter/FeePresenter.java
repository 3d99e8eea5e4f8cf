package com.soldavan.bitz.account.other.presenter;

import com.soldavan.android.common.base.BasePresenter;

import app.account.BalancePresenter;
import app.account.BalanceView;

public class FeePresenter extends BasePresenter implements BalanceView {

    public FeePresenter(BalancePresenter presenter){

    }
    public void loadCoinFees(){
    }

    public void loadDealFees(){
    }
}
