/*
 * Fetches the random number and id for the recorder screen from the API and passes both to the
 * RecorderView that created it.
 */
package com.soldavan.bitz.account.kyc.lv2.video.record;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.RandomDigestResponse;

import app.net.rx.PresenterObserver;
import app.net.api2.ApiServices;
import app.camera2.RecorderView;
import app.camera2.RecorderContract;

public class RecorderPresenter extends BasePresenter implements RecorderContract {
    public RecorderView view;

    public RecorderPresenter(RecorderView view){
        this.view =view;

    }
    /**
     * Each call sends a new getRandomNumber request for the given type; the result is delivered
     * through PresenterObserver to view.showRandomDigits.
     */
    public void requestDigest(int type){
        ApiServices.apiService.getRandomNumber(type).subscribe(new PresenterObserver<RandomDigestResponse>(this) {
            @Override
            public void onResult(RandomDigestResponse response) {
                view.showRandomDigits(response.getNumber(),response.getId());
            }
        });
    }


}
