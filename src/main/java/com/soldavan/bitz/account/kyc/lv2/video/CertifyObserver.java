/*
 * Loading observer for the certification submit call: every emitted response, whatever its
 * content, posts true to the view model's completeData.
 */
package com.soldavan.bitz.account.kyc.lv2.video;

import com.soldavan.android.common.base.BaseViewModel;

public class CertifyObserver extends BaseViewModel.LoadingObserver<Object> {

    public final LV2VM viewModel;

    public CertifyObserver(LV2VM viewModel) {
        // LoadingObserver is an inner class of BaseViewModel, so it is created against this
        // particular view model instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Object o) {
        super.onNext(o);
        viewModel.completeData.postValue(true);
    }
}
