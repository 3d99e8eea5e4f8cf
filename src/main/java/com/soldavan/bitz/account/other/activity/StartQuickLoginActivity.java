/*
 * Lets the user set up fingerprint or gesture unlock, or put it off. The fingerprint path checks
 * device support and enrolment before launching the verification screen for a result. The gesture
 * row launches the pattern screen. onActivityResult records which method was enabled for the
 * current user id, shows a success toast and closes the screen.
 */
package com.soldavan.bitz.account.other.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.view.View;

import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.account.personalCenter.activity.FingerVerifActivity;
import com.soldavan.bitz.account.personalCenter.activity.LockPatternActivity;

import app.account.session.AppConfig;
import app.account.session.UserSession;
import app.util.DialogUtil;
import app.util.ToastUtil;

/**
 * 开始配置指纹或手势密码
 */
public class StartQuickLoginActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context,StartQuickLoginActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_quicklogin;
    }

    /**
     * The close icon and the later-set text both just finish without recording anything.
     */
    @OnClick({R.id.ll_finger, R.id.ll_gesture,R.id.fl_close, R.id.tv_laterset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_finger:
                verifyFingerprint();
                break;
            case R.id.ll_gesture:
                LockPatternActivity.start(this);
                break;
            case R.id.fl_close:
            case R.id.tv_laterset:
                finish();
                break;
        }
    }
    /**
     * 验证指纹
     */
    public final void verifyFingerprint() {
        // Below API 23 the tap does nothing, because the whole fingerprint check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(this);
            if(!fingerprintManager.isHardwareDetected()) {
                DialogUtil.createMessageDialog(this, "dont_support_finger").show();
                return;
            }
            // Hardware is checked before enrolment, so a device without a sensor gets the
            // unsupported message rather than the no-fingerprint one.
            if(!fingerprintManager.hasEnrolledFingerprints()) {
                DialogUtil.createMessageDialog(this, "no_finger").show();
                return;
            }
            FingerVerifActivity.start(this, Constants.REQUEST_OPEN_FINGER, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Both the request code and the result code must match; any other pair, including a
       // cancelled result, leaves the flags unchanged and the screen open.
       if(requestCode == Constants.REQUEST_SET_GESTURE && resultCode ==Constants.RESULT_SET_GESTURE){
           ToastUtil.updateFormattedToast("gestureStartSuccess");
           AppConfig.getInstance().setGesture(UserSession.getInstance().getUid(), true);
           finish();
       } else if(requestCode==Constants.REQUEST_OPEN_FINGER && resultCode==Constants.RESULT_VERIFY_FINGER){
           ToastUtil.updateFormattedToast("touchStartSuccess");
           AppConfig.getInstance().setFinger(UserSession.getInstance().getUid(), true);
           finish();
       }
    }
}
