/*
 * Runs the face step of level-two verification. initData binds to KYCService and highlights the
 * user's name in the tip text. Once connected, the activity sends the service a message carrying
 * replyMessenger, so replies reach ReplyHandler. A scan result with a non-empty delta is packed
 * with name, id number and session token and sent to the service as message 2. ReplyHandler then
 * closes the loading dialog and opens the status screen, with status 2 on success or 1 with a
 * reason.
 */
package com.soldavan.bitz.account.kyc.lv2.liveness;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.megvii.livenesslib.LivenessActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.widget.dialog.LoadingDialog;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.kyc.KYCService;
import com.soldavan.bitz.account.kyc.presenter.CertificationLv2FaceTipsPresenter;

import app.account.session.UserSession;
import app.i18n.StringResolver;
import app.auth.CertificationLv2FaceTipsView;
import app.util.ToastUtil;

public class CertificationLv2FaceTipsActivity extends BaseActivity implements CertificationLv2FaceTipsView {

    @BindView(R.id.tv_tips)
    public SuperTextView tvTips;

    /**
     * serviceBound and serviceMessenger are set only in onServiceConnected; until that runs,
     * serviceMessenger is null.
     */
    public boolean serviceBound;
    public Messenger serviceMessenger;
    public Messenger replyMessenger;
    public ReplyHandler handler;
    public String name;
    public String idCard;
    /**
     * Shown while the service handles message 2, and dismissed by ReplyHandler when a reply
     * arrives.
     */
    public LoadingDialog loadingDialog3;


    @Override
    public int getLayoutId() {
        immersive = false;
        return R.layout.activity_certification_lv2_face_tips;
    }

    @Override
    public void initData() {
        super.initData();
        // handler must exist before replyMessenger wraps it, and both must exist before
        // bindService, because onServiceConnected sends replyMessenger as replyTo.
        handler = new ReplyHandler();
        replyMessenger = new Messenger(handler);
        bindService(new Intent(this, KYCService.class), serviceConnection, Context.BIND_AUTO_CREATE);

        Intent intent = getIntent();
        if (intent != null) {
            name = intent.getStringExtra("name");
            idCard = intent.getStringExtra("id_card");
        }


        if (!TextUtils.isEmpty(name)) {
            String slice = StringResolver.translate("kyc_lv2RecognitionReason", name);
            SpannableString ss = new SpannableString(slice);
            // Colors only the first occurrence of name in the translated text. If the text were
            // "Please confirm Li" and name "Li", start is 15 and end is 17.
            int start = slice.indexOf(name);
            int end = start + name.length();
            ss.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.main_color)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTips.setText(ss);
        }
        presenter = new CertificationLv2FaceTipsPresenter(this);
        this.getLifecycle().addObserver(presenter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 101 and RESULT_OK are handled; anything else is ignored.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {

            Bundle bundle = data.getExtras();

            if (bundle != null) {
                // A non-empty delta is forwarded to the service; otherwise the bundle's result
                // text is shown as a toast and nothing is sent.
                String delta = bundle.getString("delta");
                if (!TextUtils.isEmpty(delta)) {
                    loadingDialog3 = LoadingDialog.getInstance();
                    loadingDialog3.show(CertificationLv2FaceTipsActivity.this);
                    // idcard_name, idcard_number and token are added into the same bundle the scan
                    // returned, so the service receives delta and these in one object.
                    bundle.putString("idcard_name", name);
                    bundle.putString("idcard_number", idCard);
                    bundle.putString("token", UserSession.getInstance().getToken());
                    Message msg = new Message();
                    // 2 is also the code ReplyHandler checks for, which pairs this request with
                    // its reply.
                    msg.what = 2;
                    msg.obj = bundle;
                    try {
                        serviceMessenger.send(msg);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    return;
                } else {
                    String result = bundle.getString("result");
                    ToastUtil.showToastWithView(result);
                    return;
                }

            }
        }
    }


    public CertificationLv2FaceTipsPresenter presenter;

    @OnClick({ R.id.btn_scan})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_scan:
                this.presenter.confirmFaceTips(this);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void startLivenessScan() {
        LivenessActivity.a(this);
    }


    public class ReplyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed for every message, before the what check, so it never stays
            // up waiting on a specific reply code.
            if (loadingDialog3 != null && loadingDialog3.isVisible())
                loadingDialog3.disMiss();

            Bundle bundle = (Bundle) msg.obj;
            if (msg.what == 2) {
                boolean isSuccess = bundle.getBoolean("isSuccess");
                if (isSuccess)
                    CertificationLv2CheckStatusActivity.start(CertificationLv2FaceTipsActivity.this, 2);
                else {
                    String reason =  bundle.getString("reason");
                    // Without a reason, only the NoNetwork toast is shown and the screen stays
                    // open.
                    if(!TextUtils.isEmpty(reason))
                        CertificationLv2CheckStatusActivity.startWithReason(CertificationLv2FaceTipsActivity.this, reason,1);
                    else
                        ToastUtil.updateFormattedToast("NoNetwork");
                }
            }
        }
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            serviceMessenger = new Messenger(iBinder);
            serviceBound = true;
            Message msg = new Message();
            // Message 0 carries no data; its payload is replyTo, the messenger the service can
            // answer through.
            msg.what = 0;
            msg.replyTo = replyMessenger;
            try {
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }


    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds, then also asks KYCService to stop once this screen is destroyed.
        unbindService(serviceConnection);
        stopService(new Intent(this, KYCService.class));

    }

    public static void start(Context context, String name, String idCard){
        Intent intent = new Intent(context, CertificationLv2FaceTipsActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id_card", idCard);
        context.startActivity(intent);
    }
}
