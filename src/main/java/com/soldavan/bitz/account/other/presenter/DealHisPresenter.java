/*
 * Requests one page of the user's trade records for the given filters and hands the result to the
 * DealView.
 */
package com.soldavan.bitz.account.other.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.DealHisVo;

import app.net.rx.ProgressObserver;
import app.net.api2.ApiServices;
import app.account.DealView;
import app.account.DealContract;

public class DealHisPresenter extends BasePresenter implements DealContract {
    public DealView view;
    public FragmentActivity activity;
    public DealHisPresenter(DealView view, FragmentActivity activity){
        this.view = view;
        this.activity = activity;
    }
    public void loadDealHistory(String pairName, String tradeType, String startTime, String stopTime, String page){
        // Every filter goes to the API as a string, unchanged. The ProgressObserver gets the
        // activity along with this presenter, and because only onResult is overridden, errors
        // follow that observer's default path.
        ApiServices.apiService.getUserTradeRecord(pairName,tradeType,startTime,stopTime,page).subscribe(new ProgressObserver<DealHisVo>(this,activity){
            @Override
            public void onResult(DealHisVo result) {
                view.showDealHistory(result);
            }
        });
    }
}
