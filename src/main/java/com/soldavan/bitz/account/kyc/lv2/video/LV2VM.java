/*
 * Shared state for the document and video steps, fetched per activity so the fragments and
 * PictureAct see the same instance. Uploaded file URLs collect in the string fields. The live data
 * fields carry step changes, service messages, readiness and the submit outcomes back to their
 * observers.
 */
package com.soldavan.bitz.account.kyc.lv2.video;

import android.arch.lifecycle.MutableLiveData;
import android.os.Message;

import com.soldavan.android.common.base.BaseViewModel;

import app.util.StickyLiveData;
import app.net.api2.ApiServices;

public class LV2VM extends BaseViewModel {

    public MutableLiveData<Integer> stepData = new MutableLiveData<>();
    public StickyLiveData<Message> messageData = new StickyLiveData<>();
    public MutableLiveData<Boolean> readyData = new MutableLiveData<>();
    public MutableLiveData<Boolean> completeData = new MutableLiveData<>();
    public MutableLiveData<String> eidData = new MutableLiveData<>();

    public String frontImageUrl;
    public String backImageUrl;
    public String videoUrl;
    public boolean isCn = false;
    public String sessionId;

    /**
     * Posts true only when both image URLs are set. PictureLauncherFragment clears the matching
     * URL before each new upload, so a retake withholds readiness until its own upload succeeds.
     */
    public void checkReady() {
        if (frontImageUrl != null && backImageUrl != null) {
            readyData.postValue(true);
        }
    }

    public void submitCertification() {
        ApiServices.apiService.submitVideoVerification(frontImageUrl, backImageUrl, videoUrl).subscribe(new CertifyObserver(this));
    }

    /**
     * Sends the sessionId taken from the recorder result together with the uploaded videoUrl.
     */
    public void submitVideo(String exchangeId) {
        ApiServices.apiService.videoOutCoin(exchangeId, sessionId, videoUrl).subscribe(new EidObserver(this, true));
    }

}
