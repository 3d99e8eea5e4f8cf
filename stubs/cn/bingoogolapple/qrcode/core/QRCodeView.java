// Stand-in for BGA-QRCode (not served): only the members this app calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.widget.RelativeLayout;

import java.io.IOException;

/**
 * A camera preview that looks for a code: startCamera shows the back camera, showScanRect the
 * scan box, and startSpot reads preview frames one after another until one decodes; the text
 * goes to the Delegate on the main thread and reading stops.
 */
public abstract class QRCodeView extends RelativeLayout {
    private static final String TAG = "QRCodeView";

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final TextureView previewView;
    private final ScanBoxView scanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread decodeThread;
    private Handler decodeHandler;

    private Delegate delegate;
    private Camera camera;
    private boolean previewing;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes reach only RelativeLayout here; BGA-QRCode also reads its own scan-box
     * attributes from them, which this stub ignores.
     */
    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        previewView = new TextureView(context);
        previewView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                startPreview();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                stopCamera();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Opens the back camera and shows its preview; the Delegate hears when it cannot be opened.
     */
    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(90);
        } catch (RuntimeException e) {
            Log.w(TAG, "camera not available", e);
            camera = null;
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        startPreview();
    }

    /**
     * Stops reading frames and lets the camera go.
     */
    public void stopCamera() {
        stopSpot();
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.w(TAG, "stop preview failed", e);
            }
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    public void showScanRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    public void hiddenScanRect() {
        scanBoxView.setVisibility(GONE);
    }

    /**
     * Starts reading preview frames for a code.
     */
    public void startSpot() {
        if (spotting) {
            return;
        }
        spotting = true;
        if (decodeThread == null) {
            decodeThread = new HandlerThread("QRCodeView-decode");
            decodeThread.start();
            decodeHandler = new Handler(decodeThread.getLooper());
        }
        scanBoxView.startLine();
        requestFrame();
    }

    public void stopSpot() {
        spotting = false;
        scanBoxView.stopLine();
        if (camera != null) {
            try {
                camera.setOneShotPreviewCallback(null);
            } catch (RuntimeException e) {
                Log.w(TAG, "clear preview callback failed", e);
            }
        }
    }

    public void onDestroy() {
        stopCamera();
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        delegate = null;
    }

    /**
     * Reads one NV21 preview frame; returns the code's text, or null when there is none.
     */
    protected abstract String processData(byte[] data, int width, int height);

    private void startPreview() {
        if (camera == null || previewing || !previewView.isAvailable()) {
            return;
        }
        try {
            camera.setPreviewTexture(previewView.getSurfaceTexture());
            camera.startPreview();
            previewing = true;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "preview failed", e);
            return;
        }
        if (spotting) {
            requestFrame();
        }
    }

    private void requestFrame() {
        if (!spotting || camera == null || !previewing) {
            return;
        }
        try {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(final byte[] data, Camera cam) {
                    onFrame(data, cam);
                }
            });
        } catch (RuntimeException e) {
            Log.w(TAG, "preview callback failed", e);
        }
    }

    private void onFrame(final byte[] data, Camera cam) {
        if (!spotting || data == null || decodeHandler == null) {
            return;
        }
        final Camera.Size size;
        try {
            size = cam.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            Log.w(TAG, "no preview size", e);
            return;
        }
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String result = processData(data, size.width, size.height);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!spotting) {
                            return;
                        }
                        if (TextUtils.isEmpty(result)) {
                            requestFrame();
                        } else {
                            stopSpot();
                            if (delegate != null) {
                                delegate.onScanQRCodeSuccess(result);
                            }
                        }
                    }
                });
            }
        });
    }
}
