/*
 * Collects a hand-held photo for level-two verification and submits it. The scan button starts
 * CertificationLv2ScanActivity for request 103, and its result file goes to the presenter's
 * uploadHoldPhoto. onHoldPhotoUploaded then submits either the card photos plus the hold photo, or
 * the hold photo alone, depending on manPower. Either submission callback opens the status screen
 * with status 0.
 */
package com.soldavan.bitz.account.kyc.lv2.liveness;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.widget.CommonTitleBar;
import com.soldavan.bitz.account.kyc.lv2.video.CertificationLv2ScanActivity;
import com.soldavan.bitz.account.kyc.lv2.video.PictureAct;
import com.soldavan.bitz.account.kyc.presenter.CertificationLv2HandCardTipsPresenter;

import app.auth.CertificationLv2HandCardTipsView;

import java.io.File;

public class CertificationLv2HandCardTipsActivity extends BaseActivity implements CertificationLv2HandCardTipsView {


    @BindView(R.id.commonTitleBar)
    public CommonTitleBar commonTitleBar;

    /**
     * Defaults to true both here and when the intent lacks isManPower, so the card-photo
     * submission is the default path.
     */
    public boolean manPower = true;
    public String photo;
    public String backPhoto;

    @Override
    public int getLayoutId() {
        immersive = false;
        return R.layout.activity_certification_lv2_handcard_tips;
    }

    public static void openPictureCapture(BaseActivity activity, String photo, String backPhoto) {
        PictureAct.start(activity, true);

    }

    /**
     * Used by the status screen's manual-review button; it starts PictureAct with true.
     */
    public static void openPictureCapture(BaseActivity activity) {

        PictureAct.start(activity, true);
    }

    @Override
    public void onCardPhotosSubmitted() {
        CertificationLv2CheckStatusActivity.start(this, 0);
    }

    @Override
    public void onHoldPhotoSubmitted() {
        CertificationLv2CheckStatusActivity.start(this, 0);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            manPower = intent.getBooleanExtra("isManPower", true);
            // photo and backPhoto are passed unchanged to submitCardPhotos, alongside the new
            // hold-photo path.
            photo = intent.getStringExtra("photo");
            backPhoto = intent.getStringExtra("backphoto");
        }
        presenter = new CertificationLv2HandCardTipsPresenter(this);
        this.getLifecycle().addObserver(presenter);
    }


    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public void onHoldPhotoUploaded(int requestCode, String path) {
        // manPower picks the call. true sends the two card photos from the intent together with
        // the hold photo, while false sends the hold photo alone.
        if (manPower){

            presenter.submitCardPhotos(this, photo, backPhoto, path);
        } else {

            presenter.submitHoldPhoto(this, path);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request 103 with RESULT_OK is handled, and the file path comes from the
            // bitmapfilename extra of the returned intent.
            if (requestCode == 103) {
                presenter.uploadHoldPhoto(this, requestCode, new File(data.getStringExtra("bitmapfilename")));
            }
        }
    }

    @OnClick({R.id.btn_scan})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_scan:
                CertificationLv2ScanActivity.startForResult(this, 103);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public CertificationLv2HandCardTipsPresenter presenter;


}
