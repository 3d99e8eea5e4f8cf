/*
 * Hosts the real-name and video verification flow as a picture step and a video step, with
 * KYCService doing the uploads over a bound Messenger. Fragments post Messages through
 * LV2VM.messageData, and this activity forwards them to the service. Replies arrive in
 * UploadHandler, which stores the uploaded URLs in the view model and starts the submit after the
 * video. Type 0 certifies and opens the status screen; other types submit the video with the code
 * extra and return an exchangeId result.
 */
package com.soldavan.bitz.account.kyc.lv2.video;

import android.arch.lifecycle.ViewModelProviders;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.Fragment;

import com.soldavan.android.common.base.BaseNToolBarAct;
import com.soldavan.android.common.widget.dialog.LoadingDialog;
import com.soldavan.bitz.account.kyc.KYCService;
import com.soldavan.bitz.account.kyc.lv2.liveness.CertificationLv2CheckStatusActivity;

import app.i18n.StringResolver;
import app.util.ToastUtil;

import me.sauce.InjectExtra;

public class PictureAct extends BaseNToolBarAct {

    /**
     * Created with the activity on the main thread, so replies are handled there. replyMessenger
     * wraps it and is passed to the service as replyTo.
     */
    public UploadHandler handler = new UploadHandler();

    public Messenger serviceMessenger;
    /**
     * Holds one message sent before the service connected, and a later one replaces it.
     */
    private Message pendingMessage;
    public Messenger replyMessenger = new Messenger(handler);
    @InjectExtra("isCN")
    public boolean isCN;
    public LV2VM viewModel;

    public static void start(Context context, boolean isCN) {
        Intent intent = new Intent(context, PictureAct.class);
        intent.putExtra("isCN", isCN);
        context.startActivity(intent);
    }


    @Override
    public CharSequence getTitleText() {
        // Type 0 is the real-name flow and any other value is the video flow.
        return StringResolver.translate(getIntent().getIntExtra("type", 0) == 0 ? "kyc_realNameAuth" : "kyc_videoAuthentication");
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1: {
                // Position 1 is the video step and receives type plus one: type 0 gives 1 and type
                // 1 gives 2, which is passed on to the recorder.
                return VideoLauncherFragment.newInstance(getIntent().getIntExtra("type", 0) + 1);
            }
            // Position 0, and any position other than 1, shows the document photo step.
            default: {
                return PictureLauncherFragment.newInstance(isCN);
            }
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();
        viewModel = ViewModelProviders.of(this).get(LV2VM.class);
        viewModel.isCn = isCN;
        // PictureLauncherFragment posts 1 here when its next button is tapped.
        viewModel.stepData.observe(this, this::showFragment);
        viewModel.messageData.observe(this, this::sendMessage);
        // Any posted value ends the real-name flow by opening the status screen.
        viewModel.completeData.observe(this, aBoolean -> {
            CertificationLv2CheckStatusActivity.start(this, 0);
            finish();
        });

        // Bound for the activity's lifetime and released in onDestroy. A message sent before the
        // connection is held by sendMessage.
        bindService(new Intent(this, KYCService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        // The start type doubles as the first position, so type 0 opens the picture step and type
        // 1 the video step.
        showFragment(getIntent().getIntExtra("type", 0));

        loadingDialog4 = LoadingDialog.getInstance();

        // Video mode result: the eid returned by the submit goes back to the caller as exchangeId.
        viewModel.eidData.observe(this, eid -> {
            Intent data = new Intent();
            data.putExtra("exchangeId", eid);
            setResult(RESULT_OK, data);
            finish();
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindService(serviceConnection);
    }

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The registration message (what 0) carries replyTo so the service can answer into
            // UploadHandler. It is sent before any held message.
            serviceMessenger = new Messenger(iBinder);
            Message message = new Message();
            message.what = 0;
            message.replyTo = replyMessenger;
            try {
                serviceMessenger.send(message);
                if (pendingMessage != null) {
                    serviceMessenger.send(pendingMessage);
                    pendingMessage = null;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    public LoadingDialog loadingDialog4;

    /**
     * Until onServiceConnected has set serviceMessenger, the message is held and sent on connect.
     */
    public void sendMessage(Message message) {
        // The dialog stays up until UploadHandler receives a reply, including while the message
        // waits for the connection.
        loadingDialog4.show(this);
        if (serviceMessenger == null) {
            pendingMessage = message;
            return;
        }
        try {
            serviceMessenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public class UploadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissal is posted to the main looper before the reply is inspected, so it happens
            // on success and on failure.
            new Handler(Looper.getMainLooper()).post(() -> loadingDialog4.disMiss());
            Bundle bundle = (Bundle) msg.obj;
            if (bundle.getBoolean("isSuccess", false)) {
                // Defaults to 101, so a reply without a requestCode is treated as the front side.
                int requestCode = bundle.getInt("requestCode", 101);
                String fileUrl = bundle.getString("fileUrl");
                switch (msg.what) {
                    // what 4 is a picture upload, matching what PictureLauncherFragment sends.
                    // requestCode 101 fills the front URL and any other value fills the back;
                    // checkReady may then enable the next button.
                    case 4: {
                        if (requestCode == 101) {
                            viewModel.frontImageUrl = fileUrl;
                        } else {
                            viewModel.backImageUrl = fileUrl;
                        }
                        viewModel.checkReady();
                        break;
                    }
                    // what 3 is the video upload from VideoLauncherFragment, and with videoUrl set
                    // the submit starts at once. Type 0 submits it with the two image URLs; any
                    // other type submits it with the code extra and the recorder session id.
                    case 3: {
                        viewModel.videoUrl = fileUrl;
                        if (getIntent().getIntExtra("type",0) == 0) {
                            viewModel.submitCertification();
                        } else {
                            viewModel.submitVideo(getIntent().getStringExtra("code"));
                        }
                        break;
                    }
                }
            } else {
                // Shows the reason the service gave, or upload_fail when it gave none.
                ToastUtil.showToast(bundle.getString("reason", "upload_fail"));
            }
        }
    }


}
