/*
 * Scans an identity card through the camera and sends a passing image to KYCService, then moves
 * from the front side to the back side and on to the face tips screen. Preview frames from the
 * camera callback go through a one-slot queue to ScanThread. ScanThread rotates each frame, cuts a
 * region from the on-screen indicator, runs the quality check and, on a pass, stops the preview
 * and messages the bound service. Replies come back through MessageHandler, which either switches
 * sides, finishes, or resumes the preview. The lifecycle callbacks share the camera through
 * cameraController and the cameraOpened flag.
 */
package com.soldavan.bitz.account.kyc.lv2.liveness.facepp;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bitmy.exchange.R;
import com.megvii.idcardlib.view.IDCardIndicator;
import com.megvii.idcardlib.view.IDCardNewIndicator;
import com.megvii.idcardquality.IDCardQualityResult;
import com.megvii.idcardquality.bean.IDCardAttr;
import com.soldavan.android.common.widget.dialog.LoadingDialog;
import com.soldavan.bitz.account.kyc.KYCService;
import com.soldavan.bitz.account.kyc.lv2.liveness.CertificationLv2FaceTipsActivity;

import app.i18n.StringResolver;
import app.account.session.UserSession;
import app.locale.LocaleManager;
import lib.idcard.quality.IDCardDetector;
import app.camera.AppUtils;
import app.camera.CameraController;
import app.camera.DialogHelper;
import app.camera.ImageRotator;
import app.logging.Logger;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class IDCardScanActivity extends AppCompatActivity implements TextureView.SurfaceTextureListener, Camera.PreviewCallback {

    public       TextureView                          textureView;
    /**
     * Built and initialised in initData, then released and set to null in onDestroy only after the
     * scan thread has been joined.
     */
    public       IDCardDetector                       idCardDetector      = null;
    /**
     * Created and started in initView; onDestroy interrupts it, joins it and clears the reference.
     */
    public       ScanThread                           scanThread          = null;
    public       IDCardIndicator                      indicator;
    public       IDCardNewIndicator                   newIndicator;
    /**
     * Overwritten in initView from the "isvertical" extra. It picks which indicator view, title
     * view and screen orientation are used, and whether frame width and height are swapped after
     * rotation.
     */
    public       boolean                              isVertical          = true;   // 默认竖屏扫描
    public       TextView                             fpsText;
    public       TextView                             errorTypeText;
    public       TextView                             horizontalTitleText;
    public       TextView                             verticalTitleText;
    public       TextView                             debugInfoText;
    public       View                                 debugRectangle;
    /**
     * Decoded in initView from the "side" extra and switched to the back side by showBackSide. It
     * is passed to the detector and sent to the service as 0 for front and 1 for back.
     */
    public       IDCardAttr.IDCardSide                side;
    public       boolean                              showDebugInfo       = false;  // 是否显示调试信息
    public       Vibrator                             vibrator;
    /**
     * Copied from the detector in initData. If initialisation fails it keeps the float default of
     * 0, so any positive value from the check passes the highlight test.
     */
    public       float                                qualityThreshold;              // 身份证判定阈值
    /**
     * Set after each camera open and cleared when the surface is destroyed. startPreview does
     * nothing while it is false.
     */
    public       boolean                              cameraOpened        = false;
    public       DialogHelper                         dialogHelper;
    public       TextView                             titleText;
    /**
     * Has a capacity of one. Because onPreviewFrame uses offer, new frames are dropped while an
     * unprocessed frame is waiting, so the camera thread never blocks on a slow check.
     */
    public       BlockingQueue<byte[]>                frameQueue;
    /**
     * Stays null until onServiceConnected runs; submitResult sends images through it.
     */
    public       Messenger                            serviceMessenger;
    public       MessageHandler                       messageHandler;               //接收服务回调
    public       Messenger                            replyMessenger;          //接收服务回调消息
    public       ServiceConnection                    serviceConnection;
    public       CameraController                     cameraController;
    /**
     * Shown by submitResult while the image is being sent, and dismissed by MessageHandler when
     * any reply arrives.
     */
    public       LoadingDialog                        loadingDialog       = LoadingDialog.getInstance();
    public       String                               name;         //姓名
    public       String                               idCardNumber;         //身份证号


    public final void initView() {
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);  // 震动效果对象
        // Any value other than 0 means the back side. A missing extra defaults to 0, which gives
        // the front side.
        side = (getIntent().getIntExtra("side", 0) == 0 ? IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT
                : IDCardAttr.IDCardSide.IDCARD_SIDE_BACK);  // 身份证正反面
        isVertical = getIntent().getBooleanExtra("isvertical", true);
        cameraController = new CameraController(isVertical);
        dialogHelper = new DialogHelper(this);
        textureView = (TextureView) findViewById(R.id.idcardscan_layout_surface);
        textureView.setSurfaceTextureListener(this);
        fpsText = findViewById(R.id.idcardscan_layout_fps);
        debugInfoText = findViewById(R.id.text_debug_info);  // 调试信息
        errorTypeText = findViewById(R.id.idcardscan_layout_error_type);  // 提示信息
        horizontalTitleText = findViewById(R.id.idcardscan_layout_horizontalTitle);
        verticalTitleText = findViewById(R.id.idcardscan_layout_verticalTitle);
        titleText = findViewById(io.rong.imkit.R.id.tv_title);

        // The one-slot limit keeps at most one pending frame between the camera callback and the
        // scan thread.
        frameQueue = new LinkedBlockingDeque<>(1);

        newIndicator = findViewById(R.id.idcardscan_layout_newIndicator);
        indicator = findViewById(R.id.idcardscan_layout_indicator);
        debugRectangle = findViewById(R.id.debugRectangle);
        titleText.setText(StringResolver.translate("kyc_faceTitle1"));

        textureView.setOnClickListener(view -> cameraController.startAutoFocus());  // 点击聚焦

        View.OnClickListener clickListener = view -> cameraController.startAutoFocus();  // 点击聚焦
        newIndicator.setOnClickListener(clickListener);
        indicator.setOnClickListener(clickListener);

        if (isVertical) {
            horizontalTitleText.setVisibility(View.GONE);
            verticalTitleText.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            newIndicator.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  // 竖屏
        }
        else {
            horizontalTitleText.setVisibility(View.VISIBLE);
            verticalTitleText.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            newIndicator.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  // 横屏
        }

        // Both indicators are configured even though only one is visible, so switching orientation
        // does not leave the hidden one stale.
        indicator.a(isVertical, side);  // 设置屏幕朝向, 正反面信息
        newIndicator.a(isVertical, side);
        // Guards keep a second call from creating or restarting a thread that is already running.
        if (scanThread == null) {
            scanThread = new ScanThread();
        }
        if (!scanThread.isAlive()) {
            scanThread.start();
        }

    }

    /**
     * Runs after the service reports a successful front-side result. Frames checked after this
     * point are judged and submitted as the back side.
     */
    public final void showBackSide() {
        titleText.setText(StringResolver.translate("kyc_faceTitle2"));
        side = IDCardAttr.IDCardSide.IDCARD_SIDE_BACK;
        indicator.a(isVertical, side);
        newIndicator.a(isVertical, side);
        indicator.invalidate();
        newIndicator.invalidate();

        //打开摄像头
        if (cameraController.camera == null) {
            cameraController.openCamera(this);
            cameraOpened = true;
            cameraController.setPreviewCallback(this);  // 添加摄像头回调
        }
        resumePreview();

    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Replaces the locale before the activity inflates anything, so translated resources
        // follow the app's chosen language. For example, "zh" becomes zh_CN, "pt_BR" is split into
        // pt and BR, and "en" is used with no country.
        Configuration config = newBase.getResources().getConfiguration();
        String lang = LocaleManager.getInstance().getLanguage();
        Locale locale = null;
        if (lang.equals("zh")){
            locale = new Locale(lang, "CN");
        }  else if (lang.contains("_")){
            String[] strings = lang.split("_");
            locale = new Locale(strings[0], strings[1]);
        } else {
            locale = new Locale(lang);
        }
        config.setLocale(locale);
        Context context = newBase.createConfigurationContext(config);
        super.attachBaseContext(context);
    }

    /**
     * Only starts the preview once a camera has been opened. This keeps callers from starting a
     * preview on a released camera.
     */
    public final void startPreview() {
        if (!cameraOpened) {
            return;
        }
        cameraController.startPreview(textureView.getSurfaceTexture());
    }

    /**
     * Undoes what submitResult did: it clears the indicator tint, lets the scan thread process
     * frames again, and restarts the preview that was stopped.
     */
    public final void resumePreview() {
        try {
            indicator.a(this, android.R.color.transparent);
            if (scanThread != null) {
                scanThread.skipFrames = false;
            }
            cameraController.camera.startPreview();
        }
        catch (Exception e) {
            e.printStackTrace();

            // 预览失败时重新打开摄像头
            cameraController.openCamera(this);
            cameraOpened = true;
            startPreview();
            cameraController.setPreviewCallback(this);  // 添加摄像头回调
        }
    }


    /**
     * Highlight problems are ignored by the checker while shadow problems are still reported.
     */
    public final void initData() {
        IDCardDetector.Builder builder = new IDCardDetector.Builder();
        builder.ignoreHighlight(true);
        builder.ignoreShadow(false);
        idCardDetector = builder.build();
        boolean initSuccess = idCardDetector.init(this, AppUtils.readModelBytes(this));  // 算法初始化
        if (!initSuccess) {  // 算法是否初始化成功
            // On failure the detector stays assigned but unusable, and a dialog with the
            // detector's error message is the only feedback.
            dialogHelper.showDialog("检测器初始化失败" + idCardDetector.errorMessage);  // 提示弹框
        }
        else {
            float frameThreshold = idCardDetector.frameThreshold;
            qualityThreshold = idCardDetector.qualityThreshold;  // 获取身份证判定阈值
        }
    }

    /**
     * 判断是否为偶数, 用于校正ROI坐标
     */
    public final boolean isEven(int point) {
        // The remainder is -1 for negative odd numbers, so those are also reported as not even.
        // For example, 37 gives false and 38 gives true.
        return point % 2 == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The service is bound before the views are set up. Its first message, with what 0 and
        // replyTo set, lets the service know where to send replies.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idcardscan_layout);  // 加载界面布局
        messageHandler = new MessageHandler();
        replyMessenger = new Messenger(messageHandler);
        // onServiceDisconnected does nothing, so serviceMessenger keeps its last value.
        serviceConnection = new ServiceConnection() {
            @Override public void onServiceConnected(ComponentName name, IBinder service) {
                serviceMessenger = new Messenger(service);
                Message message = new Message();
                message.what = 0;
                message.replyTo = replyMessenger;
                try {
                    serviceMessenger.send(message);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            @Override public void onServiceDisconnected(ComponentName name) {

            }
        };
        bindService(new Intent(IDCardScanActivity.this, KYCService.class), serviceConnection, BIND_AUTO_CREATE);

        // initView must run before initData because initData reports failures through the
        // dialogHelper that initView creates.
        initView();
        initData();
    }

    //恢复预览
    @Override
    public void onRestart() {
        // onPause released the camera, so it is reopened here. The onResume that follows then sees
        // a non-null camera and skips opening it again.
        super.onRestart();
        textureView.setVisibility(View.VISIBLE);
        cameraController.openCamera(this);
        cameraOpened = true;
        startPreview();
        cameraController.setPreviewCallback(this);  // 添加摄像头回调
    }

    @Override
    public void onDestroy() {
        // The service is unbound and the thread is stopped before the detector is released. The
        // interrupt wakes the thread's blocking take, which makes run break out of its loop; join
        // then waits for any check in progress to finish.
        super.onDestroy();
        unbindService(serviceConnection);
        dialogHelper.dismissDialog();
        try {
            if (scanThread != null) {
                scanThread.interrupt();
                scanThread.join();
                scanThread = null;
            }
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }

        idCardDetector.release();  // 释放算法
        idCardDetector = null;
    }
    //停止预览
    @Override
    public void onPause() {
        // The camera is closed on every pause, which is why onRestart and onResume reopen it and
        // attach the preview callback again.
        cameraController.releaseCamera();
        textureView.setVisibility(View.INVISIBLE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only reopens when onRestart has not already done so and the surface exists. Otherwise
        // onSurfaceTextureAvailable opens the camera once the surface is ready.
        if (cameraController.camera == null && textureView.isAvailable()) {
            textureView.setVisibility(View.VISIBLE);
            cameraController.openCamera(this);
            cameraOpened = true;
            startPreview();
            cameraController.setPreviewCallback(this);  // 添加摄像头回调
        }
    }

    /*
     * Textureview回调
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The texture view and both indicators get the same layout parameters. This makes the
        // indicator's fractional position line up with the preview frame the scan thread crops.
        Camera camera = cameraController.openCamera(this);
        if (camera != null) {
            RelativeLayout.LayoutParams params = cameraController.getPreviewLayoutParams(this);
            textureView.setLayoutParams(params);
            newIndicator.setLayoutParams(params);
            indicator.setLayoutParams(params);

            cameraOpened = true;
            startPreview();
            cameraController.setPreviewCallback(this);  // 添加摄像头回调
        }
        else {
            dialogHelper.showDialog("打开摄像头失败");
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                            int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Logger.log("onSurfaceTextureDestroyed");
        // Clearing cameraOpened makes later startPreview calls no-ops until the camera is opened
        // again.
        cameraController.releaseCamera();
        cameraOpened = false;
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Runs for each preview frame and never blocks. If a frame is already waiting in the queue,
     * this one is discarded.
     */
    @Override public void onPreviewFrame(byte[] data, Camera camera) {
        frameQueue.offer(data);
    }

    @SuppressLint("HandlerLeak")
    /**
     * 接受身份证扫描结果信息handler
     */
    public class MessageHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any reply ends the wait started by submitResult, whether it reports success or
            // failure.
            if (null != loadingDialog && loadingDialog.isVisible()) {
                loadingDialog.disMiss();
            }
            Bundle result = (Bundle) msg.obj;
            switch (msg.what){
                // A successful reply keeps the name and ID number for the later face step and
                // switches to the back side. A failure restarts the preview so the same side can
                // be scanned again.
                case 0: //返回姓名和身份证号
                    if (result.getBoolean("isSuccess")){
                        name = result.getString("name");
                        idCardNumber = result.getString("idCard");
                        Logger.log("name and idCard received");
                        runOnUiThread(() -> showBackSide());
                    }else {
                        runOnUiThread(() -> resumePreview());
                    }
                    break;
                // Success hands the name and ID number stored from the what 0 reply to the face
                // tips screen and closes this activity. A failure resumes scanning.
                case 1: //成功后进入人脸识别提示页
                    if (result.getBoolean("isSuccess")){
                        CertificationLv2FaceTipsActivity.start(IDCardScanActivity.this,name,idCardNumber);
                        IDCardScanActivity.this.finish();
                    }else {
                        runOnUiThread(() -> resumePreview());
                    }
                    break;
            }
        }
    }

    // 识别线程
    public class ScanThread extends Thread {

        /**
         * Set before a frame is submitted, so frames that arrive while waiting for the service are
         * discarded. Cleared by resumePreview, or by submitResult when stopping the preview fails.
         */
        public boolean skipFrames = false;
        /**
         * frameCount and totalMillis accumulate over the thread's life to give an average rate.
         * For example, 20 frames in 500 ms shows 40 FPS.
         */
        public int     frameCount = 0;
        public int     totalMillis = 0;

        public void run() {
            while (true) {
                try {
                    // Blocks until the camera callback offers a frame.
                    byte[] imgData = frameQueue.take();
                    if (imgData == null) {
                        return;
                    }
                    if (skipFrames) {
                        continue;
                    }

                    // 获取摄像头当前正在使用的分辨率宽高
                    int previewWidth = cameraController.previewWidth;
                    int previewHeight = cameraController.previewHeight;

                    // 摄像头预览数据，方向需要做旋转
                    imgData = ImageRotator.rotateNv21(imgData, previewWidth, previewHeight,
                            cameraController.getDisplayOrientation(IDCardScanActivity.this));

                    // After a quarter-turn rotation the frame's width and height trade places. For
                    // example, a 1920x1080 preview becomes 1080 wide and 1920 high.
                    if (isVertical) {
                        // 若竖屏扫描，imgData需交换宽高数据
                        previewWidth = cameraController.previewHeight;
                        previewHeight = cameraController.previewWidth;
                    }

                    long start_time = System.currentTimeMillis();

                    // 方向调过后,需要重新计算身份证边框的位置
                    RectF rect = null;
                    if (!isVertical) {
                        rect = newIndicator.getPosition();
                    }
                    else {
                        rect = indicator.getPosition();
                    }
                    // The indicator position is given as fractions of the view, so it is scaled to
                    // pixels. With a 1080x1920 frame, a left of 0.1 gives 108 and a top of 0.255
                    // gives 489.
                    Rect idCardPosition = new Rect();
                    idCardPosition.left = (int) (previewWidth * rect.left);
                    idCardPosition.top = (int) (previewHeight * rect.top);
                    idCardPosition.right = (int) (previewWidth * rect.right);
                    idCardPosition.bottom = (int) (previewHeight * rect.bottom);

                    // 确保ROI 4点坐标值为偶数
                    if (!isEven(idCardPosition.left)) {
                        idCardPosition.left++;
                    }
                    if (!isEven(idCardPosition.top)) {
                        idCardPosition.top++;
                    }
                    if (!isEven(idCardPosition.right)) {
                        idCardPosition.right--;
                    }
                    if (!isEven(idCardPosition.bottom)) {
                        idCardPosition.bottom--;
                    }

                    // 图像质量判断
                    IDCardQualityResult result = idCardDetector.getQuality(imgData,
                            previewWidth,
                            previewHeight,
                            side,
                            idCardPosition);

                    long end_time = System.currentTimeMillis();
                    final long used_time = end_time - start_time;
                    ++frameCount;
                    totalMillis += used_time;

                    // The debug overlay appears only when showDebugInfo is true, which it is not
                    // by default. It shows the values rounded half-up to three decimals.
                    runOnUiThread(() -> {
                        if (showDebugInfo) {
                            if (result != null && result.d != null) {
                                double clear = new BigDecimal(result.d.a).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                                double inBound = new BigDecimal(result.d.f).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                                double isIdcard = new BigDecimal(result.d.g).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                                debugInfoText.setText(
                                        "clear: " + clear
                                        + "\nin_bound: " + inBound
                                        + "\nis_idcard: " + isIdcard
                                        + "\nflare: " + result.d.i
                                        + "\nshadow: " + result.d.h
                                        + "\nmillis: " + used_time
                                );
                            }
                            debugRectangle.setVisibility(View.VISIBLE);
                        }
                        else {
                            debugInfoText.setText("");
                            debugRectangle.setVisibility(View.GONE);
                        }
                    });

                    if (result != null) {
                        // 符合条件时高亮边框，否则清除
                        if (result.d != null) {
                            float inBound = result.d.f;
                            float isIdCard = result.d.g;
                            // The indicator is tinted with 0xAA000000 only when the d.g value is
                            // above qualityThreshold and d.f is positive; otherwise the tint is
                            // cleared.
                            if (isIdCard > qualityThreshold && inBound > 0) {
                                if (!isVertical) {
                                    newIndicator.a(IDCardScanActivity.this, 0xAA000000);
                                }
                                else {
                                    indicator.a(IDCardScanActivity.this, 0xAA000000);
                                }
                            }
                            else {
                                if (!isVertical) {
                                    newIndicator.a(IDCardScanActivity.this, 0);
                                }
                                else {
                                    indicator.a(IDCardScanActivity.this, 0);
                                }
                            }
                        }

                        // skipFrames is set before submitResult so no second frame is submitted
                        // while the service is working. The vibration pattern is no delay, 50 ms
                        // on, 50 off, 100 on, 50 off, with no repeat.
                        if (result.b()) {    // 质量检测通过
                            vibrator.vibrate(new long[] {0, 50, 50, 100, 50}, -1);
                            skipFrames = true;
                            submitResult(result);  // 提交身份证图片
                        }
                        else {  // 质量检测不通过
                            if (!isVertical) {
                                newIndicator.a(IDCardScanActivity.this, 0);
                            }
                            else {
                                indicator.a(IDCardScanActivity.this, 0);
                            }

                            // The hint shown comes from the first failed type in the list and goes
                            // into whichever title view matches the orientation. A result without
                            // failed types clears both titles.
                            runOnUiThread(() -> {
                                if (result != null && result.e != null) {
                                    List<IDCardQualityResult.IDCardFailedType> failedTypes = result.e;
                                    StringBuilder debugInfo = new StringBuilder();
                                    IDCardQualityResult.IDCardFailedType topFailedType = failedTypes.get(0);

                                    if (!isVertical) {
                                        horizontalTitleText.setText(AppUtils.getErrorMessage(IDCardScanActivity.this, failedTypes.get(0), side));
                                    }
                                    else {
                                        verticalTitleText.setText(AppUtils.getErrorMessage(IDCardScanActivity.this, failedTypes.get(0), side));
                                    }

                                    errorTypeText.setText(debugInfo.toString());
                                }
                                else {
                                    verticalTitleText.setText("");
                                    horizontalTitleText.setText("");
                                }

                                // Guarded so the integer division never divides by zero before any
                                // time has been measured.
                                if (frameCount != 0 && totalMillis != 0) {
                                    int fps = frameCount * 1000 / totalMillis;
                                    fpsText.setText(fps + " FPS");
                                }
                            });
                        }
                    }
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }

        /**
         * 停止预览并把身份证图片发送给服务
         *
         * @param result 质量检测结果
         */
        public final void submitResult(final IDCardQualityResult result) {

            // Without a camera it returns early, leaving skipFrames as it was.
            Camera camera = cameraController == null ? null : cameraController.camera;
            if (camera == null) {
                return;
            }

            // 停止预览
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
                // If the preview cannot be stopped, skipFrames is cleared so scanning goes on with
                // the next frame instead of stalling.
                skipFrames = false;
                return;
            }
            // Sent with what 1 and matched by the handler's case 1. The side is encoded with the
            // same 0 for front and 1 for back as start and initView use, and the result.a() bytes
            // are sent compressed to JPEG.
            Message message = new Message();
            message.what = 1;
            Bundle bundle = new Bundle();
            loadingDialog = LoadingDialog.getInstance();
            loadingDialog.show(IDCardScanActivity.this);
            bundle.putString("token", UserSession.getInstance().getToken());
            bundle.putInt("side",side == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT ? 0 : 1);
            bundle.putSerializable("idcardImg", AppUtils.compressToJpeg(result.a()));
            AppUtils.cancelToast(IDCardScanActivity.this);
            message.obj = bundle;
            try {
                serviceMessenger.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 身份证扫描界面入口
     *
     * @param activity
     * @param side   身份证正反面
     */
    public static void start(Context activity, IDCardAttr.IDCardSide side) {
        // Does nothing for a null context or side. The orientation extra is not set, so the scan
        // opens in portrait by default.
        if (side == null || activity == null) {
            return;
        }
        Intent it = new Intent(activity, IDCardScanActivity.class);
        it.putExtra("side", (side == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT ? 0 : 1));
        activity.startActivity(it);
    }
}
