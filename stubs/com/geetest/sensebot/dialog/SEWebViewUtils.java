// Stand-in for the Geetest SenseBot SDK (not served): only the members this app calls.
package com.geetest.sensebot.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.geetest.sensebot.Logger;
import com.geetest.sensebot.listener.SenseStatusListener;

/**
 * The WebView the captcha page runs in. It tells the status listener when the page is shown, and
 * reports a load error, or a page that has not loaded within the timeout, as an event with code
 * 10202.
 */
public class SEWebViewUtils extends WebView {
    private static final String TAG = "SEWebViewUtils";
    private static final String ERROR_LOAD = "10202";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SenseStatusListener listener;
    private int timeout = 10000;
    private boolean finished;

    private final Runnable timeoutCheck = new Runnable() {
        @Override
        public void run() {
            if (!finished && listener != null) {
                listener.onEvent(ERROR_LOAD, "captcha page load timed out after " + timeout + " ms");
            }
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    public SEWebViewUtils(Context context, SenseStatusListener listener) {
        super(context);
        this.listener = listener;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                finished = false;
                handler.removeCallbacks(timeoutCheck);
                handler.postDelayed(timeoutCheck, timeout);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (finished) {
                    return;
                }
                finished = true;
                handler.removeCallbacks(timeoutCheck);
                if (SEWebViewUtils.this.listener != null) {
                    SEWebViewUtils.this.listener.onShow();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request != null && !request.isForMainFrame()) {
                    return;
                }
                finished = true;
                handler.removeCallbacks(timeoutCheck);
                String description = error == null ? "" : String.valueOf(error.getDescription());
                Logger.log(TAG, "page error: " + description);
                if (SEWebViewUtils.this.listener != null) {
                    SEWebViewUtils.this.listener.onEvent(ERROR_LOAD, description);
                }
            }
        });
    }

    /**
     * How long (ms) the page may take to load.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Stops loading and reporting; the listener hears nothing more.
     */
    public void release() {
        handler.removeCallbacks(timeoutCheck);
        listener = null;
        stopLoading();
    }
}
