/*
 * Captures identity document photos with a card camera view and returns the saved JPEG path to the
 * caller as an activity result. The type extra chooses the flow: 101 saves front.jpg, 102 saves
 * back.jpg, 103 saves hand.jpg, and 104 takes the front and then the back in one session. For 104,
 * frontImagePath holds the front path between the two captures. The same type is used as the
 * request code, so the caller's onActivityResult can tell which side came back. The camera view is
 * paused and resumed with the activity.
 */
package com.soldavan.bitz.account.kyc.lv2.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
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

    @BindView(R.id.commonTitleBar)
    public CommonTitleBar commonTitleBar;
    @BindView(R.id.jCameraView)
    public CardCameraView cardCameraView;

    /**
     * Read from the type extra in initWidget, and -1 when the extra is absent. -1 matches no case
     * in captureSuccess, so a capture then sets no result.
     */
    public int scanType = 0;
    public CertificationLv2ScanPresenter presenter;

    // Path of the front image while waiting for the back image in the two-step scan
    public String frontImagePath = "";


    /**
     * Passes type as both the extra and the request code. For example, type 102 comes back to the
     * caller's onActivityResult with requestCode 102.
     */
    public static void startForResult(Activity activity, int type) {
        Intent intent = new Intent(activity, CertificationLv2ScanActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, type);
    }

    /**
     * Starting from the fragment sends the result to that fragment's onActivityResult. isCN
     * decides whether a card outline overlay is drawn.
     */
    public static void startFromFragment(Fragment fragment, boolean isCN, int type) {
        Intent intent = new Intent(fragment.getActivity(), CertificationLv2ScanActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isCN", isCN);
        fragment.startActivityForResult(intent, type);
    }

    @Override
    public int getLayoutId() {
        immersive = false;
        return R.layout.activity_certification_lv2_scan;
    }

    /**
     * Picks the step title from scanType, and a type outside 101 to 104 leaves the title
     * unchanged. The presenter is registered as a lifecycle observer so it follows this activity's
     * lifecycle.
     */
    @Override
    public void initData() {
        super.initData();

        switch (scanType) {
            case 101:
            case 104:
                commonTitleBar.setTitleByKey("kyc_customScanStep1");
                break;
            case 102:
                commonTitleBar.setTitleByKey("kyc_customScanStep2");
                break;
            case 103:
                commonTitleBar.setTitleByKey("kyc_holdYourIDStep");
                break;
        }

        presenter = new CertificationLv2ScanPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        scanType = getIntent().getIntExtra("type", -1);
        boolean isCN = getIntent().getBooleanExtra("isCN", false);
        // Default title, which initData and the second step of type 104 may replace.
        commonTitleBar.setTitleByKey("kyc_customScanStep1");
        // The overlay is only set for CN documents. 101 and 104 start with the front overlay,
        // every other type gets the back overlay.
        if (isCN) {
            cardCameraView.setFront(scanType == 101 || scanType == 104 ? R.drawable.foreground_front : R.drawable.foreground_back);
        }
        cardCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                switch (scanType) {
                    case 101:
                        String frontImg = ImageUtil.saveCompressedBitmap(CertificationLv2ScanActivity.this, bitmap, "front.jpg");
                        Intent frontIntent = new Intent();
                        frontIntent.putExtra("bitmapfilename", frontImg);
                        setResult(frontImg != null ? RESULT_OK : RESULT_CANCELED, frontIntent);
                        finish();
                        break;
                    case 102:
                        String backImg = ImageUtil.saveCompressedBitmap(CertificationLv2ScanActivity.this, bitmap, "back.jpg");
                        Intent backIntent = new Intent();
                        backIntent.putExtra("bitmapfilename", backImg);
                        setResult(backImg != null ? RESULT_OK : RESULT_CANCELED, backIntent);
                        finish();
                        break;
                    case 103:
                        String handPath = ImageUtil.saveCompressedBitmap(CertificationLv2ScanActivity.this, bitmap, "hand.jpg");
                        Intent handIntent = new Intent();
                        handIntent.putExtra("bitmapfilename", handPath);
                        setResult(handPath != null ? RESULT_OK : RESULT_CANCELED, handIntent);
                        finish();
                        break;
                    case 104:
                        // An empty path means the front has not been saved yet in this session, so
                        // this capture is taken as the front.
                        if (TextUtils.isEmpty(frontImagePath)) {
                            frontImagePath = ImageUtil.saveCompressedBitmap(CertificationLv2ScanActivity.this, bitmap, "front.jpg");
                            // A failed save keeps this step, so the next capture is the front again.
                            if (frontImagePath != null) {
                                commonTitleBar.setTitleByKey("kyc_customScanStep2");
                                if (isCN) {
                                    cardCameraView.setFront(R.drawable.foreground_back);
                                }
                            }
                            // Resumes the camera view so the back can be captured without leaving
                            // the activity.
                            cardCameraView.onResume();
                        } else {
                            // Second capture of type 104, which returns both paths. The front is
                            // known to be saved to reach this branch, so the result is RESULT_OK
                            // exactly when the back saved.
                            String backImagePath = ImageUtil.saveCompressedBitmap(CertificationLv2ScanActivity.this, bitmap, "back.jpg");
                            Intent bothSidesIntent = new Intent();
                            bothSidesIntent.putExtra("frontImg", frontImagePath);
                            bothSidesIntent.putExtra("backImg", backImagePath);
                            setResult(backImagePath != null ? RESULT_OK : RESULT_CANCELED, bothSidesIntent);
                            finish();
                        }
                        break;
                }
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {

            }
        });
    }

    /**
     * Keeps the camera view's pause and resume in step with the activity's.
     */
    @Override
    public void onPause() {
        super.onPause();
        cardCameraView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        cardCameraView.onResume();
    }
}
