/*
 * Entry screen that waits for a network connection and starts NetworkEnvService. After a 1700 ms
 * delay it opens the main screen or the splash ad, then finishes itself. A push payload, if
 * present, is carried to the main screen, and back presses are ignored.
 */
package com.soldavan.bitz;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.base.MessageDialog;
import com.soldavan.bitz.account.other.activity.SplashADActivity;
import com.soldavan.bitz.service.NetworkEnvService;

import app.account.session.AppConfig;
import app.util.NetworkUtils;

import me.sauce.InjectExtra;

public class LauncherActivity extends BaseActivity {
    /**
     * The route methods treat null and empty alike as no payload.
     */
    @InjectExtra("jpushJson")
    public String mExtras;

    public static void startWithJpush(Context context, String json) {
        Intent intent = new Intent(context, LauncherActivity.class);
        // Started from the push receiver, which is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("jpushJson", json);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void initWidget() {
        setTransparentStatusBar();
        // A launch that only brought an existing task to the front finishes at once, so the
        // running screens show instead of a second start-up.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        checkNetworkAndRoute();
    }


    public final void checkNetworkAndRoute() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            // While offline, a non-cancelable dialog blocks the screen. Reload dismisses it and
            // runs this check again, which shows a fresh dialog if the device is still offline.
            new MessageDialog.Builder(this)
                    .setCancelable(false)
                    .hideTitle()
                    .setMessage("ReloadTip")
                    .setRightButtonText("Reload")
                    .setOkListener((dialog, which) -> {
                        dialog.dismiss();
                        checkNetworkAndRoute();
                    })
                    .show();

        } else {
            startService(new Intent(this, NetworkEnvService.class));
            // A stored notice image selects the splash ad, which a push payload skips. An empty or
            // null value goes straight to the main screen.
            if (TextUtils.isEmpty(AppConfig.getInstance().getNoticeImageBitmap())) {
                openMainScreen();
            } else {
                openSplashAd();
            }

        }
    }

    /**
     * Both branches wait 1700 ms, start the main screen with the payload when one exists, and
     * finish so that back does not return here.
     */
    public final void openMainScreen() {
        if (!TextUtils.isEmpty(mExtras)) {
            new Handler().postDelayed(() -> {
                NMainActivity.startMainWithExtras(LauncherActivity.this, mExtras);
                finish();
            }, 1700);
        } else {
            new Handler().postDelayed(() -> {
                NMainActivity.startMain(LauncherActivity.this);
                finish();
            }, 1700);
        }
    }

    /**
     * With a payload this acts like openMainScreen; only the branch without a payload shows
     * SplashADActivity.
     */
    public final void openSplashAd() {
        if (!TextUtils.isEmpty(mExtras)) {
            new Handler().postDelayed(() -> {
                NMainActivity.startMainWithExtras(LauncherActivity.this, mExtras);
                finish();
            }, 1700);
        } else {
            new Handler().postDelayed(() -> {
                SplashADActivity.start(LauncherActivity.this);
                finish();
            }, 1700);
        }
    }
}
