/*
 * Wraps a single legacy android.hardware.Camera for a portrait preview: opening it with a preview
 * size near the screen area and a matching display orientation, sizing the preview view, focusing,
 * attaching a frame callback and releasing it. openCamera must run first, since it fills the
 * screen and preview dimensions and the camera field that the other methods read; the other camera
 * methods do nothing while camera is null. Camera errors are caught and mostly swallowed, so
 * failures show up as a null return from openCamera or as a preview that never starts.
 * releaseCamera ends the cycle and clears the field.
 */
package app.camera;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CameraController {
    /**
     * Id passed to Camera.open and Camera.getCameraInfo; it stays 0 unless changed before
     * openCamera.
     */
    public int cameraId = 0;
    public Camera camera;
    /**
     * Chooses how getPreviewLayoutParams fits the preview: by screen height when true, by screen
     * width when false.
     */
    public boolean fullScreen = false;
    public int previewWidth;
    public int previewHeight;
    public int screenWidth;
    public int screenHeight;

    /**
     * Switches to auto focus when supported and starts one focus pass with no callback, so its
     * result is not reported; any pending focus is cancelled before the new parameters are
     * applied.
     */
    public void startAutoFocus() {
        try {
            if (this.camera != null) {
                Camera.Parameters parameters = this.camera.getParameters();
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes.contains("auto")) {
                    parameters.setFocusMode("auto");
                    this.camera.cancelAutoFocus();
                    parameters.setFocusMode("auto");
                    this.camera.setParameters(parameters);
                    this.camera.autoFocus((Camera.AutoFocusCallback) null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RelativeLayout.LayoutParams getPreviewLayoutParams(Activity activity) {
        // Width over height of the chosen preview size, so openCamera must have set both; for
        // example 1920x1080 gives about 1.78.
        float aspectRatio = (float) this.previewWidth * 1.0F / (float) this.previewHeight;
        int height = this.screenHeight;
        // Full screen keeps the screen height and divides it by the ratio, since the landscape
        // preview is shown rotated: a 1920-pixel height with ratio 1.78 gives a 1080-pixel width.
        int width = (int) ((float) this.screenHeight * 1.0F / aspectRatio);
        if (!this.fullScreen) {
            // Otherwise the screen width becomes the view height and the width grows by the ratio:
            // a 1080-pixel screen width gives a view 1080 high and 1920 wide.
            height = this.screenWidth;
            width = (int) ((float) this.screenWidth * 1.0F * aspectRatio);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(14);
        return params;
    }

    public CameraController(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public Camera openCamera(Activity activity) {
        try {
            // Screen size is read before opening so the preview size search has a target area.
            this.screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
            this.screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
            this.camera = Camera.open(this.cameraId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(this.cameraId, info);
            // Preview size, focus mode and orientation all go through this one Parameters object,
            // applied at the end; any exception, including no usable preview size, makes the
            // method return null.
            Camera.Parameters parameters = this.camera.getParameters();
            Camera.Size size = this.chooseOptimalPreviewSize(this.camera.getParameters(), this.screenWidth, this.screenHeight);
            this.previewWidth = size.width;
            this.previewHeight = size.height;
            parameters.setPreviewSize(this.previewWidth, this.previewHeight);
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous video focus is used only when the device lists it; otherwise the default
            // focus mode stays.
            if (focusModes.contains("continuous-video")) {
                parameters.setFocusMode("continuous-video");
            }

            this.camera.setDisplayOrientation(this.getDisplayOrientation(activity));
            this.camera.setParameters(parameters);
            return this.camera;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The preview is stopped and the frame callback dropped before release so no more frames
     * arrive; nulling the field makes later calls skip the camera. Errors are ignored.
     */
    public void releaseCamera() {
        try {
            if (this.camera != null) {
                this.camera.stopPreview();
                this.camera.setPreviewCallback((Camera.PreviewCallback) null);
                this.camera.release();
                this.camera = null;
            }
        } catch (Exception e) {
            ;
        }

    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        try {
            if (this.camera != null) {
                this.camera.setPreviewCallback(callback);
            }
        } catch (Exception e) {
            ;
        }

    }

    /**
     * The texture must be bound before startPreview; on failure the error is printed and the
     * preview stays off.
     */
    public void startPreview(SurfaceTexture texture) {
        try {
            if (this.camera != null) {
                try {
                    this.camera.setPreviewTexture(texture);
                    this.camera.startPreview();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            ;
        }

    }

    /**
     * Keeps landscape sizes only, snapping widths between 1080 and 1920 to 720p or 1080p when
     * the device supports that size, and returns the one whose area is closest to the target area.
     */
    public final Camera.Size chooseOptimalPreviewSize(Camera.Parameters parameters, final int targetWidth, final int targetHeight) {
        List<Camera.Size> supportedSizes = parameters.getSupportedPreviewSizes();

        ArrayList<Camera.Size> candidates = new ArrayList<>();
        Iterator<Camera.Size> iterator = supportedSizes.iterator();

        while (true) {
            Camera.Size size;
            // Only sizes wider than tall are kept, so portrait and square entries are skipped
            // here; if none qualifies, candidates is empty and get(0) throws, which openCamera
            // catches.
            do {
                if (!iterator.hasNext()) {
                    Collections.sort(candidates, new Comparator<Camera.Size>() {
                        @Override
                        public int compare(Camera.Size first, Camera.Size second) {
                            // Orders by the absolute gap between a size's area and the target
                            // area: with a 1080x1920 target (2,073,600), 1920x1080 scores 0 and
                            // sorts ahead of 1280x720 at 1,152,000.
                            return Math.abs(first.width * first.height - targetWidth * targetHeight) - Math.abs(second.width * second.height - targetWidth * targetHeight);
                        }
                    });
                    return candidates.get(0);
                }

                size = iterator.next();
            } while (size.width <= size.height);

            if (size.width > 1920) {
                candidates.add(size);
            } else if (size.width > 1280) {
                // These branches change the Camera.Size objects in place when the target size is
                // supported. For example, 1440x1080 becomes 1920x1080 and 1184x864 becomes 1280x720.
                if (isSupported(supportedSizes, 1920, 1080)) {
                    size.width = 1920;
                    size.height = 1080;
                }
                candidates.add(size);
            } else if (size.width > 1080) {
                if (isSupported(supportedSizes, 1280, 720)) {
                    size.width = 1280;
                    size.height = 720;
                }
                candidates.add(size);
            } else {
                candidates.add(size);
            }
        }
    }

    /**
     * Exact match on both width and height against the device's list.
     */
    private static boolean isSupported(List<Camera.Size> sizes, int width, int height) {
        for (Camera.Size s : sizes) {
            if (s.width == width && s.height == height) {
                return true;
            }
        }
        return false;
    }

    public int getDisplayOrientation(Activity activity) {
        int degrees = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(this.cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // Display rotation 0 to 3 becomes 0, 90, 180 or 270 degrees before it is combined with the
        // sensor orientation.
        switch (rotation) {
            case 0:
                degrees = 0;
                break;
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
        }

        int result;
        // A facing value of 1 is a front camera, whose result is mirrored: sensor 270 at rotation
        // 0 gives 270, then (360-270)%360 = 90. A back camera with sensor 90 at rotation 0 gives
        // (90-0+360)%360 = 90.
        if (info.facing == 1) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }

        return result;
    }
}
