/*
 * Wraps one SEAPI verification call as an RxJava Flowable. The constructor sets the SDK language
 * from LocaleManager. verify shows a loading dialog on the activity passed to the constructor,
 * starts the check, and sends its single result string or error through an AsyncSubject. release
 * destroys the SDK instance, so verify must not be called after it.
 */
package app.util2;

import android.support.v4.app.FragmentActivity;

import com.geetest.deepknow.bean.DPJudgementBean;
import com.geetest.sensebot.SEAPI;
import com.geetest.sensebot.listener.BaseSEListener;
import com.soldavan.android.common.widget.dialog.LoadingDialog;

import app.i18n.StringResolver;
import app.locale.LocaleManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.AsyncSubject;

import java.util.HashMap;

public class CaptchaVerifier {
    public SEAPI verifier;
    public FragmentActivity activity;

    public CaptchaVerifier(FragmentActivity activity) {
        verifier = new SEAPI(activity);
        String language = LocaleManager.getInstance().getLanguage();
        // Only zh_HK is swapped, for "en"; every other language string goes to the SDK unchanged.
        if ("zh_HK".equals(language)) {
            language = "en";
        }
        verifier.setLanguage(language);
        this.activity = activity;
    }

    public Flowable<String> verify(int type) {
        final LoadingDialog loadingDialog = LoadingDialog.getInstance();
        loadingDialog.show(activity);

        // AsyncSubject emits only the last value, and only after onComplete. A subscriber gets the
        // result string once, even if it subscribes after the result arrives, or it gets the
        // error.
        final AsyncSubject<String> subject = AsyncSubject.create();

        HashMap<String, String> extraMap = new HashMap<>(0);

        // The judgement id depends on type: type 3 has its own id, and every other type uses the
        // default one.
        String id = "YOUR_GEETEST_APP_ID";
        if (type == 3) {
            id = "YOUR_GEETEST_APP_ID_TYPE_3";
        }
        DPJudgementBean judgementBean = new DPJudgementBean(id, type, extraMap);

        verifier.onVerify(judgementBean, new BaseSEListener() {
            @Override
            public void onResult(String s) {
                subject.onNext(s);
                subject.onComplete();
            }

            @Override
            public void onError(String code, String msg) {
                // Only error code "20006" has its SDK message replaced by the translated
                // "NoNetwork" text; for other codes the SDK message becomes the Throwable message.
                if (code.equals("20006")) {
                    msg = StringResolver.translate("NoNetwork");
                }
                subject.onError(new Throwable(msg));
                // On error the loading dialog is closed here; otherwise it closes through
                // onCloseDialog, because onResult does not dismiss it.
                if (loadingDialog.isVisible()) {
                    loadingDialog.disMiss();
                }
            }

            @Override
            public void onCloseDialog(int status) {
                loadingDialog.disMiss();
            }

            @Override
            public void onShowDialog() {
            }

            @Override
            public void onDialogReady() {
            }
        });

        // LATEST keeps only the newest pending item for a slow subscriber, which is enough because
        // at most one string is emitted.
        return subject.toFlowable(BackpressureStrategy.LATEST);
    }

    public void release() {
        verifier.destroy();
    }
}
