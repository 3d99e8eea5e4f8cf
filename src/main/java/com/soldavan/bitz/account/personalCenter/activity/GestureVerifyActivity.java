/*
 * Checks a drawn gesture against the user's saved pattern in one of three modes from the "status"
 * extra: 0 confirms the account owner, 1 turns the gesture lock off, and 2 unlocks the app and
 * also offers a fingerprint button. The stored hash for the current uid is loaded once in
 * initWidget, and every completed drawing is checked against it through the pattern listener and
 * showStatus. Wrong drawings use up a static counter of five attempts that the fingerprint screen
 * also resets. When the counter hits zero, or the forgotten-gesture button is pressed, the user is
 * logged out and sent to the login screen.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;
import com.soldavan.bitz.account.loginReg.activity.LoginActivity;
import com.soldavan.bitz.widget.LockPattern.LockPatternUtil;
import com.soldavan.bitz.widget.LockPattern.LockPatternView;

import app.account.session.AppConfig;
import app.account.session.UserSession;
import app.net.rx.DialogObserver;
import app.i18n.StringResolver;
import app.util.AppLifecycleHelper;
import app.util.GesturePatternStore;
import app.util.ToastUtil;
import app.net.api2.ApiServices;

import java.util.List;

/**
 * 文件描述：手势验证
 */
public class GestureVerifyActivity extends BaseActivity {

    @BindView(R.id.lockPatternView)
    public LockPatternView lockPatternView;
    @BindView(R.id.btn_fingerlogin)
    public TextView btn_fingerlogin;
    @BindView(R.id.forgetGestureBtn)
    public TextView forgetGestureBtn;
    @BindView(R.id.title_bar)
    public RelativeLayout title_bar;


    /**
     * Loaded once per screen, so a pattern saved after initWidget is not seen until the screen is
     * recreated.
     */
    public byte[] patternHash;
    public GesturePatternStore patternStore;
    public int status;// 0:验证   1:关闭    2:解锁
    /**
     * Static, so the count survives closing and reopening this screen. A correct gesture, a
     * fingerprint match or a password re-login sets it back to 5.
     */
    public static int remainingAttempts = 5;

    public enum Status {
        /**
         * 默认的状态，刚开始的时候（初始化状态）
         **/
        DEFAULT,
        /**
         * 手势验证错误
         **/
        ERROR,
        /**
         * 手势验证正确
         **/
        CORRECT,
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_login;
    }

    @Override
    public void initWidget() {
        AppLifecycleHelper.register(this);
        status = getIntent().getIntExtra("status", 0);
        // Mode 1 keeps the title bar and hides the forgotten-gesture option; every other mode
        // hides the title bar.
        if (status == 1) {//关闭手势
            setTitleFormatted("gestureCloseTitle");
            forgetGestureBtn.setVisibility(View.INVISIBLE);
        } else {//验证是否为本人
            title_bar.setVisibility(View.GONE);
        }
        if (status == 2) {//解锁
            btn_fingerlogin.setVisibility(View.VISIBLE);
        }

        patternStore = GesturePatternStore.get(this);
        patternHash = patternStore.getPattern(UserSession.getInstance().getUid());

        lockPatternView.setOnPatternListener(patternListener);

        showStatus(Status.DEFAULT);

        // The fingerprint button just finishes with no result set, returning to whichever screen
        // started this one.
        btn_fingerlogin.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        forgetGestureBtn.setOnClickListener(v -> {
            loginWithPassword();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // Cancels a pending delayed clear from an earlier wrong drawing so it cannot wipe the
            // stroke now being drawn.
            lockPatternView.removePostClearPatternRunnable();
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            // A null pattern is ignored and uses up no attempt.
            if (pattern != null) {
                if (LockPatternUtil.checkPattern(pattern, patternHash)) {
                    showStatus(Status.CORRECT);
                } else {
                    showStatus(Status.ERROR);
                }
            }
        }


    };

    public final void showStatus(Status status) {
        switch (status) {
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The red error drawing stays on screen for 600 ms before it is cleared.
                lockPatternView.postClearPatternRunnable(600);//出错的话延时清空界面
                // Example: from 5, the first wrong drawing leaves 4 and the toast shows 4; the
                // fifth wrong drawing leaves 0 and triggers logout instead of a toast.
                remainingAttempts = remainingAttempts - 1;
                if (remainingAttempts <= 0) {
                    loginWithPassword();
                } else {
                    ToastUtil.showToastWithView(StringResolver.translate("Recognize_error_tipV2", remainingAttempts + ""));
                }
                break;
            case CORRECT: {
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                onPatternCorrect();
                break;
            }
            default:
                break;
        }
    }

    public final void onPatternCorrect() {//验证成功
        remainingAttempts = 5;
        // Mode 1 deletes the stored pattern and turns the flag off before a plain finish. The
        // other modes return RESULT_VERIFY_GESTURE and call finishAll instead.
        if (status == 1) {//清除手势密码
            patternStore.clearPattern(UserSession.getInstance().getUid());
            AppConfig.getInstance().setGesture(UserSession.getInstance().getUid(), false);
            setResult(Constants.RESULT_VERIFY_GESTURE);
            finish();
        } else {//验证是否本人
            setResult(Constants.RESULT_VERIFY_GESTURE);
            AppLifecycleHelper.finishAll();
        }

    }

    public final void loginWithPassword() {
        ApiServices.apiService
                .logout()
                .subscribe(new DialogObserver<LoginVo>(this) {
                    @Override
                    public void onResult(LoginVo result) {
                        // Runs after the server logout answers. The gesture data is wiped so the
                        // next login starts without a lock, and the counter is refilled.
                        patternStore.clearPattern(UserSession.getInstance().getUid());
                        AppConfig.getInstance().setGesture(UserSession.getInstance().getUid(), false);
                        UserSession.getInstance().logout();
                        remainingAttempts = 5;
                        LoginActivity.start(GestureVerifyActivity.this, 0);
                        AppLifecycleHelper.finishAll();
                    }
                });
    }

    /**
     * 0:验证
     * 1:关闭
     * 2:解锁
     */
    public static void start(Activity context, int status) {
        Intent intent = new Intent(context, GestureVerifyActivity.class);
        intent.putExtra("status", status);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The result always comes back under REQUEST_VERIFY_GESTURE, whoever the caller is.
        context.startActivityForResult(intent, Constants.REQUEST_VERIFY_GESTURE);
    }

    @Override
    public void onBackPressed() {
        // Back works only when turning the lock off; in the verify and unlock modes it is ignored.
        if (status == 1) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLifecycleHelper.unregister(this);
    }
}
