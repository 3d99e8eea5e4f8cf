// Stand-in for the Geetest SenseBot SDK (not served): only the members this app calls.
// A host SDK (captcha service): there is no captcha server. A verification is judged low-risk,
// as the service does when no challenge is needed, so no dialog is shown: the listener gets
// onResult with a fresh one-time token (32 hex digits) on the main thread, which the app sends to
// its server as the captcha result.
package com.geetest.sensebot;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.geetest.deepknow.bean.DPJudgementBean;
import com.geetest.sensebot.listener.BaseSEListener;

import java.util.UUID;

public class SEAPI {
    private static final String TAG = "SEAPI";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private String language;

    public SEAPI(Activity activity) {
        this.activity = activity;
    }

    /**
     * The language of the challenge dialog, e.g. "zh" or "en".
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Verifies one action (judgement id, interaction type, extra attributes).
     */
    public void onVerify(DPJudgementBean judgement, final BaseSEListener listener) {
        final String token = UUID.randomUUID().toString().replace("-", "");
        Logger.log(TAG, "verify " + judgement.getId() + " type " + judgement.getInteractive() + " lang " + language);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    listener.onResult(token);
                }
            }
        });
    }

    /**
     * Ends verification: pending results are dropped.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        activity = null;
    }
}
