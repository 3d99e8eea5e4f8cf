/*
 * Lets the user set a new gesture pattern by drawing it twice. The first drawing of at least four
 * cells is kept in the pattern field, and later drawings are compared with it. A match is hashed,
 * saved for the current uid and returned as RESULT_SET_GESTURE. The listener decides which Status
 * applies, and showStatus turns it into the pattern view's mode and the hint text and color.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.base.MessageDialog;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.widget.LockPattern.LockPatternUtil;
import com.soldavan.bitz.widget.LockPattern.LockPatternView;

import app.account.session.UserSession;
import app.util.GesturePatternStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：手势密码设置
 */
public class LockPatternActivity extends BaseActivity {

    @BindView(R.id.lock_pattern)
    public LockPatternView lockPatternView;
    @BindView(R.id.messageTv)
    public SuperTextView messageTv;

    /**
     * Null until a valid first drawing arrives, then held for the rest of the screen's life. After
     * a mismatch the user therefore retries the confirmation against the same first pattern rather
     * than starting over.
     */
    public List<LockPatternView.Cell> pattern = null;
    public GesturePatternStore patternStore;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LockPatternActivity.class);
        // On success the caller gets RESULT_SET_GESTURE under REQUEST_SET_GESTURE; leaving any
        // other way sets no result here.
        activity.startActivityForResult(intent, Constants.REQUEST_SET_GESTURE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lockpattren;
    }

    public enum Status {
        /**
         * 默认的状态，刚开始的时候（初始化状态）
         **/
        DEFAULT("gestureTipDrawMap", R.color.white),
        /**
         * 第一次记录四个点以上成功，跳转到二次确认模式
         **/
        CORRECT("gestureTipDrawAgain", R.color.white),
        /**
         * 第一次连接的点少于四个
         **/
        LESSERROR("create_gesture_less_error", R.color.red),
        /**
         * 二次确认与第一次不一致，给出相应提示
         **/
        CONFIRMERROR("create_gesture_confirm_error", R.color.red),
        /**
         * 密码二次验证成功
         **/
        CONFIRMCORRECT("gestureSetSuccess", R.color.white);

        /**
         * Text key and color resource for messageTv in this state; in showStatus only DEFAULT and
         * CORRECT apply them.
         */
        public String strKey;
        public int colorId;

        Status(String strKey, int colorId) {
            this.strKey = strKey;
            this.colorId = colorId;
        }
    }

    @Override
    public void initWidget() {
        setTitleFormatted("gestureSetTitle");

        patternStore = GesturePatternStore.get(this);
        lockPatternView.setOnPatternListener(patternListener);
    }

    /**
     * LockPatternView的监听器
     */
    public LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // Drops any pending delayed clear and resets the view at the start of each stroke, so
            // an earlier error display does not stay on.
            lockPatternView.removePostClearPatternRunnable();
            lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {

            // Example: a first drawing of 3 cells gives LESSERROR and a dialog, and pattern stays
            // null; a drawing of 4 cells is stored and the hint asks for it again.
            if (LockPatternActivity.this.pattern == null && pattern.size() >= 4) {
                // A copy is stored rather than the list object passed in by the view.
                LockPatternActivity.this.pattern = new ArrayList<>(pattern);
                showStatus(Status.CORRECT, pattern);
            } else if (LockPatternActivity.this.pattern == null && pattern.size() < 4) {
                showStatus(Status.LESSERROR, pattern);
                new MessageDialog.Builder(LockPatternActivity.this)
                        .setTitle("TipTitle")
                        .setMessage("gestureTipDrawError1")
                        .show();
            } else if (LockPatternActivity.this.pattern != null) {
                // List.equals compares the cells pair by pair in order, so the same cells drawn in
                // another order count as a mismatch.
                if (LockPatternActivity.this.pattern.equals(pattern)) {
                    showStatus(Status.CONFIRMCORRECT, pattern);
                } else {
                    showStatus(Status.CONFIRMERROR, pattern);
                    new MessageDialog.Builder(LockPatternActivity.this)
                            .setTitle("TipTitle")
                            .setMessage("gestureTipDrawError2")
                            .show();
                }
            }
        }
    };

    public final void finishSuccess() {
        setResult(Constants.RESULT_SET_GESTURE);
        finish();
    }

    /**
     * 更新状态
     */
    public final void showStatus(Status status, List<LockPatternView.Cell> pattern) {
        switch (status) {
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                messageTv.setTextColor(getResources().getColor(status.colorId));
                messageTv.bindTextKey(status.strKey);
                break;
            case CORRECT: {
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                messageTv.setTextColor(getResources().getColor(status.colorId));
                messageTv.bindTextKey(status.strKey);
                break;
            }
            // LESSERROR only resets the view; the dialog in the listener gives the message, and
            // the hint text is left unchanged.
            case LESSERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR: {
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The red mismatch stays on screen for 600 ms before it is cleared.
                lockPatternView.postClearPatternRunnable(600);
                break;
            }
            case CONFIRMCORRECT: {
                // The pattern is saved before finishing, so the caller can read the stored hash
                // once RESULT_SET_GESTURE arrives.
                savePattern(pattern);
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                finishSuccess();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 保存密码
     */
    public final void savePattern(List<LockPatternView.Cell> pattern) {
        // Only the hash of the cells is passed to the store, keyed by the current uid.
        byte[] patternHash = LockPatternUtil.patternToHash(pattern);
        patternStore.savePattern(UserSession.getInstance().getUid(), patternHash);
    }

}
