/*
 * Scanner screen that reads a QR code either live from the camera view or from one image picked in
 * the gallery. It then posts the decoded text on the app's EventBus under a fixed id and closes.
 * The camera runs only between onStart and onStop; initWidget stops it and hides the scan frame
 * until then. Picked images come back through onActivityResult and are decoded off the main thread
 * by decodeImage.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.bitmy.exchange.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soldavan.android.common.base.BaseActivity;

import app.event.EventBus;
import app.util.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ScActivity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(R.id.zxingview)
    public ZXingView mQRCodeView;

    public String tag = ScActivity.class.getSimpleName();

    /***
     * 打开相册
     */
    public final void openAlbum() {
        // Single selection of exactly one image, with no camera tile and no GIFs; the choice
        // returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .sizeMultiplier(0.5f)
                .isGif(false)
                .showCropFrame(true)
                .openClickSound(false)
                .previewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initWidget() {
        setTitleFormatted("scan");
        setRightTitle("album");
        // The delegate must be set before scanning starts in onStart, since scan results arrive
        // through it.
        mQRCodeView.setDelegate(this);
        mQRCodeView.stopCamera();
        mQRCodeView.hiddenScanRect();
        mQRCodeView.stopSpot();


    }

    public final void decodeImage(final String imagePath) {
        // Decoding runs in the background. The Handler created here posts the result back to the
        // current thread's looper.
        Handler handler = new Handler();
        Schedulers.io().scheduleDirect(() -> {
            String result = QRCodeDecoder.syncDecodeQRCode(imagePath);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // An image with no readable code shows a toast and keeps the screen open so
                    // the user can try again.
                    if (TextUtils.isEmpty(result)) {
                        ToastUtil.updateFormattedToast("Require_Image_URL");
                    } else {
                        // Same event id as onScanQRCodeSuccess, so listeners cannot tell a gallery
                        // result from a camera scan.
                        EventBus.getInstance().post(100000030, result);
                        finish();
                    }
                }
            });
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String path;
            // maxSelectNum(1) means the list normally holds one item; each entry would start its
            // own decode.
            for (LocalMedia media : selectList) {
                path = media.getPath();
                decodeImage(path);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The view field can be null once the binding is cleared, so it is checked before the
        // camera view is released.
        if (null != mQRCodeView) {
            mQRCodeView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        EventBus.getInstance().post(100000030, result);
        this.finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(tag, "打开相机出错");
    }


    @Override
    public void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();

    }

    @Override
    public void onStop() {
        // Stopping the camera before super.onStop releases it whenever the screen leaves the
        // foreground; onStart restarts it.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @OnClick({R.id.tv_title_right})
    public void onViewClicked() {
        openAlbum();


    }
}
