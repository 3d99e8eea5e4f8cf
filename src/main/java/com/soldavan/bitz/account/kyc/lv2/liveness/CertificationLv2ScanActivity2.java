/*
 * Captures a single card photo, saves it as a compressed JPEG and returns its path under
 * "bitmapfilename" with RESULT_OK. The "type" extra selects front (101), back (102) or hand-held
 * (103), and the type sets the file name. Every handled capture ends the activity. With any other
 * type, including the -1 default, captures have no effect.
 */
package com.soldavan.bitz.account.kyc.lv2.liveness;

import android.content.Intent;
import android.graphics.Bitmap;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.view.CardCameraView;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.widget.CommonTitleBar;
import com.soldavan.bitz.account.kyc.presenter.CertificationLv2ScanPresenter2;

import app.util.ImageUtil;
import app.auth.CertificationLv2Scan2View;

public class CertificationLv2ScanActivity2 extends BaseActivity implements CertificationLv2Scan2View {

    @BindView(R.id.jCameraView)
    public CardCameraView cardCameraView;
    @BindView(R.id.commonTitleBar)
    public CommonTitleBar commonTitleBar;

    public CertificationLv2ScanPresenter2 presenter;
    /**
     * Set from the "type" extra in initData, or -1 if the extra is missing. The capture listener
     * installed in initWidget reads it.
     */
    public int cameraType = 0;

    @Override
    public int getLayoutId() {
        immersive = false;
        return R.layout.activity_certification_lv2_scan2;
    }

    @Override
    public void initData() {
        super.initData();
        cameraType = getIntent().getIntExtra("type", -1);
        switch (cameraType){
            case 101:
                commonTitleBar.setTitleByKey("kyc_customScanStep1");
                break;
            case 103:
                commonTitleBar.setTitleByKey("kyc_holdYourIDStep");
                break;
            case 102:
                commonTitleBar.setTitleByKey("kyc_customScanStep2");
                break;
        }
        presenter = new CertificationLv2ScanPresenter2(this);
        // Observing the lifecycle lets the presenter follow this activity's lifecycle events
        // without explicit calls from here.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        commonTitleBar.setTitleByKey("kyc_customScanStep1");
        cardCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // Each case passes a fixed file name to ImageUtil, so repeated captures of the
                // same side use the same name.
                switch (cameraType){
                    case 101:
                        String frontImagePath  = ImageUtil.saveCompressedBitmap(CertificationLv2ScanActivity2.this,bitmap,"front.jpg");
                        Intent frontIntent = new Intent();
                        frontIntent.putExtra("bitmapfilename", frontImagePath);
                        // Leaving without a capture sets no result, so the caller sees the default
                        // canceled code and no data.
                        setResult(RESULT_OK, frontIntent);
                        finish();
                        break;
                    case 102:
                        String backImagePath  = ImageUtil.saveCompressedBitmap(CertificationLv2ScanActivity2.this,bitmap,"back.jpg");
                        Intent backIntent = new Intent();
                        backIntent.putExtra("bitmapfilename", backImagePath);
                        setResult(RESULT_OK, backIntent);
                        finish();
                        break;
                    case 103:
                        String handImagePath  = ImageUtil.saveCompressedBitmap(CertificationLv2ScanActivity2.this,bitmap,"hand.jpg");
                        Intent handIntent = new Intent();
                        handIntent.putExtra("bitmapfilename", handImagePath);
                        setResult(RESULT_OK, handIntent);
                        finish();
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
        // Restarts the camera preview whenever the activity returns to the foreground.
        cardCameraView.onResume();
    }



}
