/*
 * Video step: it checks for a camera and requests camera, microphone and storage permissions at
 * runtime, then opens the recorder. A successful recording posts the video path to the upload
 * service through LV2VM.messageData as message 3. The recorder's session id is stored in the view
 * model for the later video submit. The tip image shows an ID card or a passport depending on the
 * view model's isCn.
 */
package com.soldavan.bitz.account.kyc.lv2.video;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.luck.picture.lib.permissions.RxPermissions;
import com.soldavan.android.common.base.BaseNFragment;
import com.soldavan.android.common.widget.dialog.LoadingDialog;
import com.soldavan.bitz.account.kyc.lv2.video.record.RecorderActivity;

import app.account.session.UserSession;
import app.i18n.StringResolver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VideoLauncherFragment extends BaseNFragment {

    @BindView(R.id.iv_video_tip)
    public ImageView tips;
    public LV2VM lv2VM;
    public LoadingDialog loadingDialog;

    /**
     * type reaches the recorder unchanged; PictureAct passes its own type plus one.
     */
    public static VideoLauncherFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        VideoLauncherFragment fragment = new VideoLauncherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_launcher_video;
    }

    @OnClick(R.id.confirm)
    public void click(View view) {
        //判断是否有摄像头
        boolean isHaveCamera = checkDevices();
        //拥有摄像头,进入录制界面
        if (isHaveCamera) {
            // RxPermissions emits one combined result, which is true only when all three
            // permissions are granted.
            new RxPermissions(getActivity())
                    .request(
                            CAMERA,
                            RECORD_AUDIO,
                            WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                // Defaults to 1 when the type argument is missing.
                                RecorderActivity.start(VideoLauncherFragment.this, getArguments().getInt("type", 1));
                            } else {
                                // Denied permissions, a permission error and a device without a
                                // camera all show the same camera permission message.
                                Toast.makeText(getContext(), StringResolver.translate("permission_disallow", StringResolver.translate("permission_type_camera")), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(getContext(), StringResolver.translate("permission_disallow", StringResolver.translate("permission_type_camera")), Toast.LENGTH_SHORT)
                                    .show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            Toast.makeText(getContext(), StringResolver.translate("permission_disallow", StringResolver.translate("permission_type_camera")), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private boolean checkDevices() {
        // FEATURE_CAMERA reports a back-facing camera; the microphone is left to the permission
        // request.
        return getContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA);
    }

    @Override
    public void initData() {
        super.initData();
        lv2VM = ViewModelProviders.of(getActivity()).get(LV2VM.class);
        // Reads isCn as PictureAct set it on the shared view model.
        tips.setImageResource(lv2VM.isCn ? R.drawable.ic_video_idcard : R.drawable.ic_video_passport);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted, and only RESULT_OK posts an upload.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = new Bundle();
            String filename = data.getStringExtra("videoFile");
            // Stored for submitVideo, which sends it along with the uploaded video URL.
            lv2VM.sessionId = data.getStringExtra("id");
            bundle.putString("token", UserSession.getInstance().getToken());
            bundle.putString("videoUrl", filename);
            // The fixed type value 21 goes to the service with every video upload, together with
            // the token and the file path.
            bundle.putInt("type", 21);
            Message msg = new Message();
            // what 3 makes UploadHandler store the returned URL as videoUrl and start the submit.
            msg.what = 3;
            msg.obj = bundle;
            lv2VM.messageData.postValue(msg);
        }
    }
}
