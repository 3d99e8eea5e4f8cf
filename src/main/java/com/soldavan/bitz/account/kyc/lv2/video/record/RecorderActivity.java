/*
 * Records a short front-camera video, shows a random number fetched through RecorderPresenter,
 * then plays the clip back and hands its path to the caller. onResume calls initCamera, which
 * opens the front camera and adds a CameraPreview to mediaLayout. The start button calls
 * startRecording, which passes the camera to a MediaRecorder and starts a 5.5 s CountDownTimer.
 * When the timer ends, or the button is tapped again, stopRecording releases recorder and camera,
 * switches to the play layout, shows the first frame and plays the file. openCamera,
 * mediaRecorder, recording and recordedFile are shared across these steps, and onPause tears them
 * down.
 */
package com.soldavan.bitz.account.kyc.lv2.video.record;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bitmy.exchange.R;
import com.cjt2325.cameralibrary.util.DevUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.widget.dialog.LoadingDialog;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.widget.CameraPreview;

import app.util.ClipboardUtil;
import app.util.FileProviderUtil;
import app.i18n.StringResolver;
import app.camera2.CameraSizeUtil;
import app.camera2.RecorderView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RecorderActivity extends AppCompatActivity implements RecorderView {
    /**
     * Set by prepareRecorder before each recording and read by playback, preview-frame extraction
     * and the upload result, so it always points at the most recent clip.
     */
    public File recordedFile;
    public ProgressBar progressBar;
    public ImageView playIv;
    /**
     * True only between a successful mediaRecorder.start() and stopCapture; onPause and the start
     * button use it to decide whether a recording must be stopped.
     */
    public boolean recording;
    public CountDownTimer countDownTimer;
    public View recorderLayout;
    public View playLayout;
    public LoadingDialog loadingDialog;
    public ImageView previewIv;
    /**
     * Chosen preview size, filled by initCamera and passed to CameraPreview.setParams with height
     * first.
     */
    public int previewWidth;
    public int previewHeight;
    public FrameLayout mediaLayout;
    public RecorderPresenter presenter;
    public VideoView videoView;
    public CameraPreview cameraPreview;
    public Camera openCamera;
    public MediaRecorder mediaRecorder;
    /**
     * Id delivered by the presenter together with the random digits and returned with the video in
     * the upload result.
     */
    public String userId;
    /**
     * Writes the raw JPEG bytes from a still capture into a new IMG_ file; if the output file
     * cannot be created, the picture is dropped after a log line.
     */
    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {
        private FileOutputStream outputStream;

        public void onPictureTaken(byte[] data, Camera camera) {
            File pictureFile = createOutputFile(1);
            if (pictureFile == null) {
                Log.d("CameraPreview", "Error creating media file, check storage permissions");
                return;
            }
            try {
                outputStream = new FileOutputStream(pictureFile);
                outputStream.write(data);
                outputStream.close();
            } catch (FileNotFoundException e) {
                Log.d("CameraPreview", "File not found: " + e.getMessage());
            } catch (IOException e) {
                Log.d("CameraPreview", "Error accessing file: " + e.getMessage());
            }
        }
    };

    /**
     * Scans camera ids in order and opens the first front-facing one, rotating its preview by 90
     * degrees for portrait display. With no front camera, cam stays null, setDisplayOrientation
     * throws, the catch swallows it, and null is returned. initCamera reports that case as the
     * camera being busy.
     */
    public static Camera openFrontCamera() {
        int cameraCount = 0;
        Camera cam = null;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        try {
            cameraCount = Camera.getNumberOfCameras();
            for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
                Camera.getCameraInfo(camIdx, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cam = Camera.open(camIdx);
                    break;
                }
            }
            cam.setDisplayOrientation(90);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cam;
    }

    /**
     * Id used to look up CamcorderProfile; it falls back to 0 when no front camera exists, so
     * profiles are then read for camera 0.
     */
    private static int frontCameraId() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int camIdx = 0; camIdx < Camera.getNumberOfCameras(); camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return camIdx;
            }
        }
        return 0;
    }


    /**
     * Cancels any previous timer first so two timers never drive the same progress bar.
     */
    public final void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 5500 ms with 100 ms ticks. During the first 500 ms the loading dialog stays up;
        // after that, progress is the elapsed recording time. For example, a tick with l = 3000
        // sets progress to 2000.
        countDownTimer = new CountDownTimer(5000 + 500, 100) {
            @Override
            public void onTick(long l) {
                Log.i("thedata", "timer tick " + l);
                if (l < 5000) {
                    RecorderActivity.this.dismissLoading();
                    progressBar.setProgress((int) (5000 - l));
                }

            }

            @Override
            public void onFinish() {
                // Reaching the end of the countdown is what limits a clip to about five seconds.
                stopRecording();
            }
        };
        countDownTimer.start();
    }

    public final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.disMiss();
        }
    }

    /**
     * Pins the bar at the full 5000 in case the last tick landed short of it.
     */
    public final void stopRecording() {
        progressBar.setProgress(5000);
        Log.i("thedata", "timer finish ");
        stopCapture();
        try {
            // The preview surface is detached before showing playback because the camera has just
            // been released by stopCapture.
            if (cameraPreview != null) {
                mediaLayout.removeView(cameraPreview);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        recorderLayout.setVisibility(View.GONE);
        playLayout.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        playIv.setVisibility(View.VISIBLE);
        showPreviewFrame();
        playRecordedVideo();
    }


    public int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        return width;
    }


    /**
     * Releases any held camera first, since opening a camera that is still held elsewhere fails.
     */
    public final void initCamera() {
        releaseCamera();
        openCamera = openFrontCamera();
        if (openCamera == null) {
            // A null camera means no front camera could be opened, so the screen closes instead of
            // showing an empty preview.
            Toast.makeText(this, " camera i  s using,please try again", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Camera.Parameters cameraParams = openCamera.getParameters();

        Camera.Size bestSize = CameraSizeUtil.findBestSize(true, 480, 720, cameraParams.getSupportedPreviewSizes());
        cameraParams.setPreviewSize(bestSize.width, bestSize.height);
        previewWidth = bestSize.width;
        previewHeight = bestSize.height;
        openCamera.setParameters(cameraParams);
        try {
            // Removes the previous preview view so repeated calls (onResume, back button) never
            // stack several previews in mediaLayout.
            if (cameraPreview != null) {
                mediaLayout.removeView(cameraPreview);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cameraPreview = new CameraPreview(this, openCamera);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mediaLayout.addView(cameraPreview, params);
        cameraPreview.setParams(previewHeight, previewWidth, getScreenWidth());
    }

    public final void initPresenter() {
        presenter = new RecorderPresenter(this);
        // Asks for the random number using the "type" extra from start(), defaulting to 1.
        presenter.requestDigest(getIntent().getIntExtra("type", 1));
    }

    /**
     * Plays recordedFile in videoView through a content Uri from FileProviderUtil; the play button
     * is hidden while playing and shown again on completion.
     */
    public final void playRecordedVideo() {
        if (recordedFile == null) {
            Log.i("thefiledata", "file not exist");
            return;
        }

        playIv.setVisibility(View.GONE);
        previewIv.setVisibility(View.GONE);

        Log.i("thefiledata", "path " + recordedFile.getPath() + " abspath  " + recordedFile.getAbsolutePath() + "   name  " + recordedFile.getName() + "  length " + recordedFile.length());
        // Stops any earlier playback so pressing play again restarts from the beginning.
        if(videoView.isPlaying()){
            videoView.stopPlayback();
        }
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoURI(FileProviderUtil.getFileUri(this,recordedFile));


        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                int width = mediaPlayer.getVideoWidth();
                int height = mediaPlayer.getVideoHeight();
                // width / height is integer division, so the logged rate is truncated, for example
                // 480 / 640 logs 0.
                Log.i("startRecorder", "store  height " + height + "  width  " + width + "   rate   " + (width / height));
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playIv.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * Builds a MediaRecorder in the order its state machine requires: camera, orientation and
     * sources, then profile, output file and preview surface, and finally prepare. Returns false,
     * with the recorder released, if the output file cannot be created or prepare throws.
     */
    public final boolean prepareRecorder() {
        if (openCamera == null) {
            // Opens the camera here only when initCamera has not already done so.
            openCamera = openFrontCamera();
            Camera.Parameters cameraParams = openCamera.getParameters();
            Camera.Size bestSize = CameraSizeUtil.findBestSize(true, 480, 720, cameraParams.getSupportedPreviewSizes());
            cameraParams.setPreviewSize(bestSize.width, bestSize.height);
            openCamera.setParameters(cameraParams);
        }

        mediaRecorder = new MediaRecorder();
        // The camera must be unlocked before MediaRecorder can take control of it; releaseRecorder
        // locks it again.
        openCamera.unlock();
        mediaRecorder.setCamera(openCamera);
        // A 270-degree hint marks the front-camera clip for portrait playback without re-encoding.
        mediaRecorder.setOrientationHint(270);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);
        int frontId = frontCameraId();
        // Prefers the 480p profile for the front camera and falls back to QUALITY_HIGH when the
        // device lacks it.
        CamcorderProfile profile = CamcorderProfile.hasProfile(frontId, CamcorderProfile.QUALITY_480P)
                ? CamcorderProfile.get(frontId, CamcorderProfile.QUALITY_480P)
                : CamcorderProfile.get(frontId, CamcorderProfile.QUALITY_HIGH);
        if (DevUtil.isHuaWeiRongyao()) {
            // On devices where DevUtil.isHuaWeiRongyao() returns true, the profile bitrate is
            // overridden to 400000 bits per second.
            profile.videoBitRate = 400000;
        }
        mediaRecorder.setProfile(profile);
        recordedFile = createOutputFile(3);
        if (recordedFile == null) {
            releaseRecorder();
            return false;
        }
        mediaRecorder.setOutputFile(recordedFile.getPath());
        // Records while drawing into the same surface as CameraPreview, so the on-screen preview
        // continues during capture.
        mediaRecorder.setPreviewDisplay(cameraPreview.getHolder().getSurface());
        try {
            mediaRecorder.prepare();
        } catch (IllegalStateException e) {
            Log.d("CameraPreview", "IllegalStateException preparing MediaRecorder: " + e.getMessage());
            releaseRecorder();
            return false;
        } catch (IOException e) {
            Log.d("CameraPreview", "IOException preparing MediaRecorder: " + e.getMessage());
            releaseRecorder();
            return false;
        }
        return true;
    }

    public final void releaseCamera() {
        if (openCamera != null) {
            openCamera.release();
            openCamera = null;
        }
    }

    /**
     * reset before release returns the recorder to its idle state. Locking the camera afterwards
     * gives control back to this process so it can be reused or released.
     */
    public final void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (openCamera != null) {
            openCamera.lock();
        }
    }


    /**
     * Extracts the frame at time 0 microseconds of the recorded file and shows it as a still cover
     * image until playback starts. It requires recordedFile to be non-null.
     */
    public final void showPreviewFrame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(recordedFile.getPath());
        Bitmap bitmap = retriever.getFrameAtTime(0);
        previewIv.setVisibility(View.VISIBLE);
        previewIv.setImageBitmap(bitmap);
        try {
            retriever.release();
        } catch (java.io.IOException ignored) {
        }
    }

    public final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // Dismisses first so calling this repeatedly does not stack a second dialog.
        loadingDialog.disMiss();
        loadingDialog.show(this);
    }

    public final void startRecording() {
        showLoading();
        runOnUiThread(() -> {
            recorderLayout.setVisibility(View.VISIBLE);
            playLayout.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
        });
        if(videoView.isPlaying()){
            videoView.stopPlayback();
        }
        if (prepareRecorder()) {
            // Recording, the timer and the recording flag start only after prepare succeeded; on
            // failure the loading dialog is closed and a toast is shown.
            mediaRecorder.start();
            startTimer();
            recording = true;
        } else {
            releaseRecorder();
            dismissLoading();
            Toast.makeText(this, "some error occurred,please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * stop is called only when a recorder exists, then the recorder and camera are both released.
     * A new recording therefore needs initCamera or prepareRecorder to open the camera again.
     */
    public final void stopCapture() {
        if (mediaRecorder != null) {
            mediaRecorder.stop();
        }
        releaseRecorder();
        releaseCamera();
        recording = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder);
        videoView = (VideoView) this.findViewById(R.id.videoview);

        SuperTextView noteTv = findViewById(R.id.note_tv);
        // Builds the instruction text from the "kyc_videoAuInFiveSeconds" key, with the translated
        // "idCard" word inserted in red.
        noteTv.setText(ClipboardUtil.formatColoredHtml("kyc_videoAuInFiveSeconds", this.getResources().getColor(R.color.red),
                StringResolver.translate("idCard")));

        progressBar = findViewById(R.id.progress);
        recorderLayout = findViewById(R.id.recorder_layout);
        playLayout = findViewById(R.id.play_layout);
        recorderLayout.setVisibility(View.VISIBLE);
        playLayout.setVisibility(View.GONE);
        mediaLayout = findViewById(R.id.media_layout);
        playIv = findViewById(R.id.play_iv);
        previewIv = findViewById(R.id.preview_iv);
        initPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A recording in progress is finished normally (timer cancelled, file finalized and played
        // back) before the camera is given up.
        if (recording) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            stopRecording();
        }
        releaseRecorder();
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is reopened on every resume because onPause always releases it.
        initCamera();
    }

    /**
     * Creates the MyCameraApp folder under the public Pictures directory if needed. It returns an
     * IMG_ .jpg file for type 1, a VID_ .mp4 file for type 3, and null for any other type or when
     * the folder cannot be made. Names are timestamped to the second, so two files of one type
     * created in the same second share a name.
     */
    public final File createOutputFile(int type) {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp");
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        switch (type) {
            case 1:
                return new File(directory.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            case 3:
                return new File(directory.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
            default:
                return null;
        }
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.upload_iv:
                Intent intent = new Intent();
                // Returns the clip path and the user id to the caller registered through start().
                intent.putExtra("videoFile", recordedFile.getPath());
                intent.putExtra("id", userId);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.play_iv:
                playRecordedVideo();
                break;
            case R.id.close2_iv:
                finish();
                break;
            case R.id.back_iv:
                // Discards the playback state and returns to the recording layout with a fresh
                // camera, so the user can record again.
                progressBar.setProgress(0);
                recorderLayout.setVisibility(View.VISIBLE);
                playLayout.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                playIv.setVisibility(View.GONE);
                previewIv.setVisibility(View.GONE);
                initCamera();
                break;
            case R.id.start_iv:
                // The same button starts a recording or ends it early; ending early cancels the
                // timer so stopRecording does not run a second time.
                if (recording) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    stopRecording();
                } else {
                    startRecording();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Launches the recorder for a result with request code 10013, passing type through to the
     * random-number request.
     */
    public static void start(Fragment fragment, int type) {
        Intent intent = new Intent(fragment.getContext(), RecorderActivity.class);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, 10013);
    }

    @Override
    public void showRandomDigits(String random, String userId) {
        // A missing number triggers a new request with type 1, whatever type started the screen;
        // userId is stored even in that case.
        if (random == null) {
            presenter.requestDigest(1);
        } else {
            ((TextView) findViewById(R.id.num_tv)).setText(random);
        }
        this.userId = userId;
    }
}
