/*
 * Runs fingerprint authentication in one of three modes chosen by the "status" extra: unlocking
 * the app (0), turning fingerprint on (1), or turning it off (any other value). Each onResume
 * starts a scan with a fresh CancellationSignal and shows the verify dialog, and onPause dismisses
 * the dialog and cancels the scan. A match resets the shared gesture attempt counter, returns
 * RESULT_VERIFY_FINGER and finishes. A lockout error ends in a password re-login in unlock mode,
 * or in closing the screen otherwise. Re-login first calls logout on the server; once it answers,
 * the screen clears any gesture lock, ends the session and opens the login screen.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import static android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_LOCKOUT;
import static android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseToolBarActivity;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;
import com.soldavan.bitz.account.loginReg.activity.LoginActivity;
import com.soldavan.bitz.dialog.FingerVerifyDialog;

import app.account.session.AppConfig;
import app.account.session.UserSession;
import app.net.rx.DialogObserver;
import app.util.AppLifecycleHelper;
import app.util.DialogUtil;
import app.util.GesturePatternStore;
import app.util.ToastUtil;
import app.net.api2.ApiServices;

/**
 * 文件描述：指纹验证
 */
public class FingerVerifActivity extends BaseToolBarActivity {
    public FingerprintManagerCompat fingerprintManager;
    /**
     * Replaced on every startFingerprintAuth call; the dialog's cancel action and onPause cancel
     * whichever scan is current.
     */
    public CancellationSignal cancelSignal;
    public FingerVerifyDialog verifyDialog;

    @BindView(R.id.tv_startfinger)
    public TextView mTvStartFinger;
    @BindView(R.id.tv_pwdgesture)
    public TextView mTvGestureLogin;
    @BindView(R.id.tv_pwdlogin)
    public TextView mTvPwdLogin;

    /**
     * Mode read from the intent extra; it falls back to 0 (unlock) when the extra is absent.
     */
    public int status;

    /**
     * 0:指纹解锁
     * 1:开启指纹
     * 其他:关闭指纹
     */
    public static void start(Activity context, int requestCode, int status) {
        Intent intent = new Intent(context, FingerVerifActivity.class);
        intent.putExtra("status", status);
        // With CLEAR_TOP and SINGLE_TOP, an instance already in the task is brought to the top,
        // the activities above it are cleared, and that instance is reused instead of a second one
        // being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public View createContentView() {
        return inflateView(R.layout.activity_finger);
    }

    @Override
    public void initWidget() {
        AppLifecycleHelper.register(this);

        status = getIntent().getIntExtra("status", 0);
        // In unlock mode the toolbar is hidden, and the gesture option appears only if the current
        // uid has a gesture lock enabled.
        if (status == 0) {//指纹解锁
            hideToolbar();
            setTitleText("SecuritySettingFingerUnlock");
            if (AppConfig.getInstance().isGesture(UserSession.getInstance().getUid())) {
                mTvGestureLogin.setVisibility(View.VISIBLE);
            }
        } else if (status == 1) {//开启指纹
            mTvPwdLogin.setVisibility(View.INVISIBLE);
            setTitleText("touchBeginTitle");
        } else {//关闭指纹
            mTvPwdLogin.setVisibility(View.INVISIBLE);
            setTitleText("close_finger");
        }

        mTvStartFinger.setOnClickListener(v -> {
            startFingerprintAuth();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        verifyDialog = new FingerVerifyDialog();
        fingerprintManager = FingerprintManagerCompat.from(this);
        // Closing the dialog aborts the scan in progress; startFingerprintAuth sets cancelSignal
        // before it shows the dialog.
        verifyDialog.setOnCancelVerifyFingerListener(() -> cancelSignal.cancel());

        mTvGestureLogin.setOnClickListener(v -> {
            GestureVerifyActivity.start(this, 2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvPwdLogin.setOnClickListener(v -> {
            loginWithPassword();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void startFingerprintAuth() {
        cancelSignal = new CancellationSignal();
        // The dialog is shown only when it is not already visible, so tapping start again does not
        // stack a second dialog.
        if (verifyDialog != null && !verifyDialog.isVisible()) {
            verifyDialog.show(this);
        }
        // Passes no crypto object, flags 0 and no handler; every outcome arrives through
        // authCallback.
        fingerprintManager.authenticate(null, 0, cancelSignal, authCallback, null);
    }

    public FingerprintManagerCompat.AuthenticationCallback authCallback = new FingerprintManagerCompat.AuthenticationCallback() {
        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            //指纹识别失败
            ToastUtil.updateFormattedToast("Recognize_touch_error");
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            super.onAuthenticationError(errMsgId, errString);
            //指纹识别发生错误
            handleAuthError(errMsgId);
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);
            if (helpString != null && !helpString.toString().isEmpty()) {
                ToastUtil.showToastWithView(helpString.toString());
            }
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // A fingerprint match also restores the full five gesture attempts that are counted
            // statically in GestureVerifyActivity.
            GestureVerifyActivity.remainingAttempts = 5;
            setResult(Constants.RESULT_VERIFY_FINGER);
            finish();
        }
    };

    /**
     * 处理指纹识别错误
     */
    public final void handleAuthError(int errMsgId) {
        if (isFinishing()) return;
        // Only the temporary and permanent lockout codes are acted on; any other error code leaves
        // the screen as it is.
        if (errMsgId == FINGERPRINT_ERROR_LOCKOUT || errMsgId == FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
            // The verify dialog is dismissed 200 ms later on this thread's looper, while the OK
            // dialog below is shown at once.
            new Handler().postDelayed(() -> {
                if (verifyDialog != null && verifyDialog.isVisible()) {
                    verifyDialog.disMiss();
                }
            }, 200);

            // After a lockout in unlock mode, the only way forward is a password login. When
            // turning fingerprint on or off, confirming just finishes with no result set.
            if (status == 0) {//指纹解锁时：确认后重新用密码登录
                DialogUtil.createOkDialog(this, "Recognize_touch_error",
                        (dialog, which) -> {
                            loginWithPassword();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }).show();
            } else {
                DialogUtil.createOkDialog(this, "finger_device_locked",
                        (dialog, which) -> {
                            finish();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }).show();
            }
        }
    }

    public final void loginWithPassword() {
        // Local state is cleared only inside onResult, after the server has answered the logout
        // call.
        ApiServices.apiService
                .logout()
                .subscribe(new DialogObserver<LoginVo>(this) {
                    @Override
                    public void onResult(LoginVo result) {
                        clearFingerprintState();
                        UserSession.getInstance().logout();
                        LoginActivity.start(FingerVerifActivity.this, 0);
                        AppLifecycleHelper.finishAll();
                    }
                });
    }

    public final void clearFingerprintState() {
        // Gesture data is touched only when the user has a gesture lock enabled; both the stored
        // pattern and the enabled flag are reset for the current uid.
        if (AppConfig.getInstance().isGesture(UserSession.getInstance().getUid())) {
            GesturePatternStore.get(this).clearPattern(UserSession.getInstance().getUid());
            AppConfig.getInstance().setGesture(UserSession.getInstance().getUid(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startFingerprintAuth();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (verifyDialog != null && verifyDialog.isVisible()) {
            verifyDialog.disMiss();
        }
        if (cancelSignal != null) {
            cancelSignal.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLifecycleHelper.unregister(this);
    }

    @Override
    public void onBackPressed() {
        // In unlock mode the back key is swallowed, so the lock cannot be skipped; the other modes
        // close normally.
        if (status != 0) {
            super.onBackPressed();
        }
    }

}
