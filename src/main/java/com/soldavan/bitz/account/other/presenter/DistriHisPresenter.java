/*
 * Fetches one page of the user's distribution records for a date and passes the result to the
 * DistriView.
 */
package com.soldavan.bitz.account.other.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.DistriVo;

import app.net.rx.ProgressObserver;
import app.net.api2.ApiServices;
import app.account.DistriView;
import app.account.DistriContract;

public class DistriHisPresenter extends BasePresenter implements DistriContract {
    public DistriView view;
    public FragmentActivity activity;
    public DistriHisPresenter(DistriView view, FragmentActivity activity){
        this.view = view;
        this.activity = activity;
    }
    public void loadDistribution(String page,String dateTime){
        // Page and date go to the API as given. ProgressObserver is handed the activity, and
        // errors use its default handling because only onResult is overridden here.
        ApiServices.apiService.getUserDistriList(page,dateTime).subscribe(new ProgressObserver<DistriVo>(this,activity){
            @Override
            public void onResult(DistriVo result) {
                view.showDistribution(result);
            }
        });
    }
}
