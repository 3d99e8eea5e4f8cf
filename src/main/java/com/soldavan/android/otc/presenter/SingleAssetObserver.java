/*
 * Delivers the single-coin asset list from OtcHomeContainerPresenter.loadSingleAsset to the view.
 * A result goes through the base onNext and then to showSingleAsset, and a failure goes through
 * the base onError and then to showError.
 */
package com.soldavan.android.otc.presenter;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.otc.model.OtcSingleAssetVo;

import java.util.List;

public class SingleAssetObserver extends BasePresenter.LoadingObserver<List<OtcSingleAssetVo>> {

    private final OtcHomeContainerPresenter presenter;

    public SingleAssetObserver(OtcHomeContainerPresenter presenter) {
        // Uses the no-argument base constructor, unlike the pre-check observers, which pass an
        // isLoading flag.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<OtcSingleAssetVo> otcSingleAssetList) {
        super.onNext(otcSingleAssetList);
        OtcHomeContainerPresenter.getView(presenter).showSingleAsset(otcSingleAssetList);
    }

    @Override
    public void handleError(Throwable throwable) {
        super.onError(throwable);
        OtcHomeContainerPresenter.getView(presenter).showError();
    }
}
