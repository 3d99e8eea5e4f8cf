/*
 * A WebView that adds its own progress bar as a child. The bar is shown while a page loads and
 * hidden 200 ms after progress reaches 100. Only the attribute constructor creates the bar and
 * handler and applies the settings and clients. The context-only constructor leaves progressBar
 * and handler null. Link navigations are reloaded in this view with the previously intercepted URL
 * sent as Referer; mUrl carries that address from one load to the next.
 */
package com.soldavan.bitz.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class ProgressWebView extends WebView{
    public WebViewProgressBar progressBar;
    public Handler handler;
    public WebView mWebView;

    /**
     * Starts empty, and loadUrl calls made from outside do not update it. So the first intercepted
     * link is sent with an empty Referer.
     */
    public String mUrl="";

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);


        // construct a new progressbar
        progressBar=new WebViewProgressBar(context);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar.setVisibility(View.GONE);
        this.addView(progressBar);

        //init handler
        handler=new Handler();

        mWebView=this;

        initSettings();
    }

    public ProgressWebView(Context context) {
        super(context);


    }

    /**
     * 初始化webview控件的一系列设置
     */
    private void initSettings() {
        WebSettings webSettings=this.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//取消缓存
        webSettings.setJavaScriptEnabled(true);//javascript开启
        webSettings.setSupportZoom(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        // setMixedContentMode exists only from API 21 (LOLLIPOP).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//加载http和https混合模式的网页, 按浏览器的兼容方式允许http和https url混合在一个网页中
        }

        setWebChromeClient(new MyWebChromeClient());

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                // 带上前一个页面的地址作为 Referer
                Map<String, String> extraHeaders = new HashMap<String, String>();
                // Example: the first click to page B sends Referer "" and sets mUrl to B. A later
                // click to C sends Referer B.
                extraHeaders.put("Referer", mUrl);
                mUrl=url;
                view.loadUrl(url,extraHeaders);





                // Returning true tells the WebView that the load was handled here through loadUrl,
                // so it does not load the URL itself.
                return true;
            }
        });

    }


    public class MyWebChromeClient extends WebChromeClient {

        private MyWebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress==100) {
                progressBar.setProgress(newProgress);
                // The delay lets the full bar stay visible briefly before runnable sets it GONE.
                handler.postDelayed(runnable, 200);

            } else {
                if (progressBar.getVisibility()==View.GONE){
                    progressBar.setVisibility(View.VISIBLE);
                }

            }

            //set progress
            if (newProgress<10) {
                // Values below 10 are raised so a sliver of the bar always shows; for example, 3
                // is drawn as 10. The raised value is also what super receives.
                newProgress=10;
            }
            progressBar.setProgress(newProgress);


            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Field initializers run before the constructor body, so runnable already exists when the
     * handler first posts it.
     */
    public Runnable runnable=new Runnable() {
        @Override
        public void run() {
            progressBar.setVisibility(View.GONE);
        }
    };
}
