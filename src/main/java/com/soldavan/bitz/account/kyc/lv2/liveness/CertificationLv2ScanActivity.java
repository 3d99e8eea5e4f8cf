/*
 * Runs a card camera screen that saves a captured photo as a compressed JPEG and returns its path
 * to the caller with RESULT_OK. The integer "type" extra picks the step. For 101 (front), 102
 * (back) and 103 (hand-held) it saves one file and finishes with the path under "bitmapfilename".
 * For 104 it takes two shots in a row and returns both paths under "frontImg" and "backImg".
 * initData reads the type and builds the presenter, and initWidget installs the capture listener
 * that acts on it.
 */
package com.soldavan.bitz.account.kyc.lv2.liveness;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.view.CardCameraView;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.widget.CommonTitleBar;
import com.soldavan.bitz.account.kyc.presenter.CertificationLv2ScanPresenter;

import app.util.ImageUtil;
import app.auth.CertificationLv2ScanView;

public class CertificationLv2ScanActivity extends BaseActivity implements CertificationLv2ScanView {

    @BindView(R.id.jCameraView)
    public CardCameraView cardCameraView;
    @BindView(R.id.commonTitleBar)
    public CommonTitleBar commonTitleBar;

    /**
     * Holds the "type" extra, or -1 when the caller sent none. In that case no title is chosen by
     * type, and captureSuccess matches no case, so the screen stays open.
     */
    public int cameraType = 0;
    public CertificationLv2ScanPresenter presenter;
    /**
     * Starts empty so the first 104 capture is taken as the front side. Once it is set, the next
     * capture is saved as the back.
     */
    public String frontImagePath = "";


    @Override
    public int getLayoutId() {
        immersive = false;
        return R.layout.activity_certification_lv2_scan;
    }

    @Override
    public void initData() {
        super.initData();
        cameraType = getIntent().getIntExtra("type", -1);
        switch (cameraType){

            case 101:
                commonTitleBar.setTitleByKey("kyc_customScanStep1");
                break;

            case 104:
                commonTitleBar.setTitleByKey("kyc_customScanStep1");
                break;

            case 103:
                commonTitleBar.setTitleByKey("kyc_holdYourIDStep");
                break;

            case 102:
                commonTitleBar.setTitleByKey("kyc_customScanStep2");
                break;
        }
        presenter = new CertificationLv2ScanPresenter(this);
        // Registered as a lifecycle observer so the presenter gets this activity's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        commonTitleBar.setTitleByKey("kyc_customScanStep1");
        cardCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                switch (cameraType){
                    case 101:
                        String frontImg  = ImageUtil.saveCompressedBitmap(CertificationLv2ScanActivity.this,bitmap,"front.jpg");
                        Intent frontIntent = new Intent();
                        frontIntent.putExtra("bitmapfilename", frontImg);
                        setResult(RESULT_OK, frontIntent);
                        finish();
                        break;

                    case 102:
                        String backImg  = ImageUtil.saveCompressedBitmap(CertificationLv2ScanActivity.this,bitmap,"back.jpg");
                        Intent backIntent = new Intent();
                        backIntent.putExtra("bitmapfilename", backImg);
                        setResult(RESULT_OK, backIntent);
                        finish();
                        break;

                    case 103:
                        String handPath  = ImageUtil.saveCompressedBitmap(CertificationLv2ScanActivity.this,bitmap,"hand.jpg");
                        Intent handIntent = new Intent();
                        handIntent.putExtra("bitmapfilename", handPath);
                        setResult(RESULT_OK, handIntent);
                        finish();
                        break;

                    case 104:
                        // First capture is the front side, the second one the back side
                        if(TextUtils.isEmpty(frontImagePath)){
                            // If the save returns a null or empty path, the next capture is
                            // treated as the front again.
                            frontImagePath  = ImageUtil.saveCompressedBitmap(CertificationLv2ScanActivity.this,bitmap,"front.jpg");
                            commonTitleBar.setTitleByKey("kyc_customScanStep2");
                            // Restarts the preview so the second shot can be taken without leaving
                            // the screen.
                            cardCameraView.onResume();
                        }else{
                            String backImagePath  = ImageUtil.saveCompressedBitmap(CertificationLv2ScanActivity.this,bitmap,"back.jpg");
                            Intent bothSidesIntent = new Intent();
                            // For example, after two captures the result holds the front.jpg path
                            // from the first call and the back.jpg path from the second.
                            bothSidesIntent.putExtra("frontImg", frontImagePath);
                            bothSidesIntent.putExtra("backImg", backImagePath);
                            setResult(RESULT_OK, bothSidesIntent);
                            finish();
                        }
                        break;
                }

            }

            @Override
            public void recordSuccess(String string, Bitmap bitmap) {
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        // Resumes the camera preview each time the activity comes back to the foreground. This is
        // the same call used between the two 104 shots.
        cardCameraView.onResume();
    }


}
