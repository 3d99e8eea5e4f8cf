/*
 * Loading observer for the video submit call, which forwards the eid of each WithdrawVideoResult
 * to the view model's eidData. The hosting activity turns that eid into its result.
 */
package com.soldavan.bitz.account.kyc.lv2.video;

import com.soldavan.android.common.base.BaseViewModel;
import com.soldavan.bitz.model.WithdrawVideoResult;

public class EidObserver extends BaseViewModel.LoadingObserver<WithdrawVideoResult> {


    public final LV2VM viewModel;

    public EidObserver(LV2VM viewModel, boolean isShowLoading) {
        // isShowLoading is handed to the base observer's constructor.
        viewModel.super(isShowLoading);
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(WithdrawVideoResult withdrawVideoResult) {
        super.onNext(withdrawVideoResult);
        viewModel.eidData.postValue(withdrawVideoResult.getEid());
    }
}
