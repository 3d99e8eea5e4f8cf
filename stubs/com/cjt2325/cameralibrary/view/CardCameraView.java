// Stand-in for the CJT CameraLibrary (not served; the app used a customised card-capture view):
// only the members this app calls.
package com.cjt2325.cameralibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.IOException;

/**
 * A camera preview for photographing a card: the back camera's preview, an optional overlay
 * picture showing where to hold the card, and a shutter button. A shot stops the preview, shows
 * the photo and hands it to the JCameraListener; onResume starts the preview again. The camera
 * follows the host's lifecycle through onResume and onPause.
 */
public class CardCameraView extends FrameLayout {
    private static final String TAG = "CardCameraView";

    private final TextureView previewView;
    private final ImageView photoView;
    private final ImageView foregroundView;
    private final View shutterButton;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private JCameraListener listener;
    private Camera camera;
    private int displayOrientation;
    private boolean previewing;
    private boolean capturing;

    public CardCameraView(Context context) {
        this(context, null);
    }

    public CardCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);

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
                releaseCamera();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photoView.setVisibility(GONE);
        addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        foregroundView = new ImageView(context);
        foregroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(foregroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (72 * density);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        circle.setStroke((int) (6 * density), Color.LTGRAY);
        shutterButton = new View(context);
        shutterButton.setBackground(circle);
        shutterButton.setContentDescription("Take photo");
        shutterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        LayoutParams shutterParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        shutterParams.bottomMargin = (int) (24 * density);
        addView(shutterButton, shutterParams);
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.listener = listener;
    }

    /**
     * The picture laid over the preview that shows where the card goes.
     */
    public void setFront(@DrawableRes int drawableRes) {
        foregroundView.setImageResource(drawableRes);
    }

    /**
     * Opens the camera and (again) shows its preview.
     */
    public void onResume() {
        capturing = false;
        photoView.setVisibility(GONE);
        photoView.setImageDrawable(null);
        shutterButton.setEnabled(true);
        openCamera();
        startPreview();
    }

    /**
     * Stops the preview and lets the camera go.
     */
    public void onPause() {
        releaseCamera();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int count = Camera.getNumberOfCameras();
            int chosen = count > 0 ? 0 : -1;
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    chosen = i;
                    break;
                }
            }
            if (chosen < 0) {
                return;
            }
            camera = Camera.open(chosen);
            displayOrientation = computeDisplayOrientation(chosen);
            camera.setDisplayOrientation(displayOrientation);
        } catch (RuntimeException e) {
            // no camera, or no permission for it: photos are then taken from the view itself
            Log.w(TAG, "camera not available", e);
            camera = null;
        }
    }

    private int computeDisplayOrientation(int id) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        int degrees = 0;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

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
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.w(TAG, "stop preview failed", e);
            }
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    private void capture() {
        if (capturing) {
            return;
        }
        capturing = true;
        shutterButton.setEnabled(false);
        if (camera != null && previewing) {
            try {
                camera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera cam) {
                        previewing = false;
                        Bitmap bitmap = null;
                        if (data != null && data.length > 0) {
                            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        }
                        if (bitmap != null && displayOrientation != 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(displayOrientation);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        }
                        deliver(bitmap != null ? bitmap : snapshot());
                    }
                });
                return;
            } catch (RuntimeException e) {
                Log.w(TAG, "takePicture failed", e);
            }
        }
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.w(TAG, "stop preview failed", e);
            }
            previewing = false;
        }
        deliver(snapshot());
    }

    /**
     * What the preview shows now, or, when it has no frame, the view as drawn.
     */
    private Bitmap snapshot() {
        Bitmap bitmap = previewView.isAvailable() ? previewView.getBitmap() : null;
        if (bitmap != null) {
            return bitmap;
        }
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int shutterVisibility = shutterButton.getVisibility();
        shutterButton.setVisibility(INVISIBLE);
        draw(canvas);
        shutterButton.setVisibility(shutterVisibility);
        return bitmap;
    }

    private void deliver(final Bitmap bitmap) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                photoView.setImageBitmap(bitmap);
                photoView.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.captureSuccess(bitmap);
                }
            }
        });
    }
}
