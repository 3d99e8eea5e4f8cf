/*
 * Shows a splash advert for about three seconds, then opens the main screen. initWidget starts a
 * countdown that writes the remaining seconds onto the close button and posts a delayed jump to
 * the main activity. When a stored notice image exists, it is decoded from base64 into the logo
 * and its target URL is remembered. Tapping the logo or the close button cancels the delayed jump
 * and opens the main screen at once, and the logo tap also passes the URL along.
 */
package com.soldavan.bitz.account.other.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.NMainActivity;

import app.account.session.AppConfig;
import app.util.ClickDebouncer;
import app.util.ImageUtil;

public class SplashADActivity extends BaseActivity {
    /**
     * Holds the delayed jump to the main screen; the clicks, back and onDestroy all clear its
     * callbacks so the jump does not fire again after another exit.
     */
    public Handler handler = new Handler();
    @BindView(R.id.logo)
    public ImageView logo;
    public String jumpUrl;
    public String logoUrl;
    @BindView(R.id.closeButton)
    public TextView closeButton;
    public SplashCountDownTimer countDownTimer;
    public long remainingSeconds;

    /**
     * Posts the jump after seconds * 1000 ms; initWidget passes 3, so the delay is 3000 ms.
     */
    public final void goMainDelayed(int seconds) {
        handler.postDelayed(() -> {
            NMainActivity.startMain(SplashADActivity.this);
            finish();
        }, seconds * 1000);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SplashADActivity.class));
    }

    @Override
    public void initWidget() {
        // Runs 3200 ms with a 1000 ms step, so the first tick sees about 3200 ms left and shows
        // "3s". With exactly 3000 ms, a tick slightly after the start would divide down to 2.
        countDownTimer = new SplashCountDownTimer(3200, 1000);
        countDownTimer.start();
        goMainDelayed(3);
        // Without a stored image the logo is left unchanged and jumpUrl stays null, and the logo
        // click then passes that null on.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getNoticeImageBitmap())) {
            jumpUrl = AppConfig.getInstance().getNoticeUrl();
            logoUrl = AppConfig.getInstance().getNoticeImageBitmap();
            Bitmap bitmap = ImageUtil.base64ToBitmap(logoUrl);
            logo.setImageBitmap(bitmap);
        }
    }

    public class SplashCountDownTimer extends CountDownTimer {

        public SplashCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingSeconds = millisUntilFinished / 1000;
            closeButton.setText(remainingSeconds + "s");
        }

        @Override
        public void onFinish() {

        }
    }


    @Override
    public void onBackPressed() {
        // Only cancels the pending jump; super is not called, so the back key does not close this
        // screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_ad;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.logo, R.id.closeButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logo:
                if (ClickDebouncer.isRapidClick()) {
                    return;
                }
                handler.removeCallbacksAndMessages(null);
                Intent intent = new Intent(this, NMainActivity.class);
                intent.putExtra("splash", jumpUrl);
                startActivity(intent);
                finish();
                break;
            case R.id.closeButton:
                if (ClickDebouncer.isRapidClick()) {
                    return;
                }
                handler.removeCallbacksAndMessages(null);
                NMainActivity.startMain(SplashADActivity.this);
                finish();
                break;
        }
    }
}
