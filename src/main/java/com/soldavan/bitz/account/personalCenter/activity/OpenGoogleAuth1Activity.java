/*
 * First step of turning on Google authentication: it shows install instructions and a download
 * badge, then on Next passes the received type to OpenGoogleAuth2Activity. setupHintLinks turns
 * "Google Play" in the hint, and for Chinese also "安卓市场", into tappable links that open the
 * authenticator's store page. initWidget reads the type and picks a badge image by language.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.base.BaseActivity;

import app.locale.LocaleManager;
import app.util2.ClickThrottle;

/**
 * 安装，下载Google App,进行认证.
 * 跳转到 OpenGoogleAuth2Activity
 */
public class OpenGoogleAuth1Activity extends BaseActivity {

    @BindView(R.id.tv_hint)
    public TextView tvHint;
    /**
     * Read from the "type" extra with a default of 1 and forwarded unchanged to the next step.
     */
    public int authType;
    @BindView(R.id.iv_download)
    public ImageView ivDownLoad;

    @Override
    public int getLayoutId() {
        immersive = false;
        return R.layout.activity_opengoogleauth1;
    }

    /**
     * Works on whatever text tvHint already holds, and each phrase gets a link only at its first
     * occurrence.
     */
    public final void setupHintLinks() {
        String currentLang = LocaleManager.getInstance().getLanguage();
        String text = tvHint.getText().toString();
        SpannableString spannable = new SpannableString(text);

        // 1. 处理 Google Play
        String playMarket = "Google Play";
        int start = text.indexOf(playMarket);
        // If the phrase is absent, start is -1 and end would be 10, but both are used only after
        // the start >= 0 check.
        int end = start + playMarket.length();

        if (start >= 0) {
            ClickableSpan playSpan = new ClickableSpan() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View widget) {
                    String url = "https://play.google.com/store/apps/details?id=com.google.android.apps.authenticator2";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The link is drawn in main_color without an underline, replacing the default
                    // link style.
                    ds.setColor(getResources().getColor(R.color.main_color));
                    ds.setUnderlineText(false);
                }
            };
            spannable.setSpan(playSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // 2. 仅当语言为中文，且包含“安卓市场”时，才设置超链接
        if ("zh".equals(currentLang)) {
            String sandAndroidMarket = "安卓市场";
            if (text.indexOf(sandAndroidMarket) >= 0) {
                int androidStart = text.indexOf(sandAndroidMarket);
                int androidEnd = androidStart + sandAndroidMarket.length();
                ClickableSpan androidSpan = new ClickableSpan() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View widget) {
                        String url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.google.android.apps.authenticator2&fromcase=40002";
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.main_color));
                        ds.setUnderlineText(false);
                    }
                };
                spannable.setSpan(androidSpan, androidStart, androidEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        tvHint.setText(spannable);
        // Without LinkMovementMethod, taps on the text would never reach the spans' onClick.
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {
        super.initData();
        setupHintLinks();
    }

    @Override
    public void initWidget() {
        authType = getIntent().getIntExtra("type", 1);

        // Chinese gets the Chinese badge image, and every other language gets the English one.
        if ("zh".equals(LocaleManager.getInstance().getLanguage())) {
            ivDownLoad.setImageResource(R.drawable.ic_cn_downloadgoogleplay);
        } else {
            ivDownLoad.setImageResource(R.drawable.ic_en_downloadgoogleplay);
        }
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        // ClickThrottle ignores a rapid repeat tap on the same view id, so Next opens the second
        // step only once.
        if (view.getId() == R.id.btn_next && !ClickThrottle.isRapidRepeat(view.getId())) {
            OpenGoogleAuth2Activity.launch(this, authType);
        }
    }

    /**
     * The type passed here becomes authType and travels on to the second step.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, OpenGoogleAuth1Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
