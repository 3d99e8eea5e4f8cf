/*
 * Shows the OTC help page in a WebView, with JavaScript on. initWidget resolves the page address
 * from the translated string key, and initData loads it, keeps link navigation inside the WebView
 * and copies each page title into the activity title. The back key steps back through web history,
 * but on the start page it closes the screen instead.
 */
package com.soldavan.android.otc.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;

import app.i18n.StringResolver;

public class OtcHelperActivity extends BaseActivity {

    @BindView(R2.id.title_back)
    public FrameLayout mTitleBack;
    @BindView(R2.id.title_bar_center)
    public TextView mTitleBarCenter;
    @BindView(R2.id.tv_title_right)
    public TextView mTvTitleRight;
    @BindView(R2.id.iv_title_right)
    public ImageView mIvTitleRight;
    @BindView(R2.id.iv_title_search)
    public ImageView mIvTitleSearch;
    @BindView(R2.id.fl_title_search)
    public FrameLayout mFlTitleSearch;
    @BindView(R2.id.wb_help)
    public WebView mWbHelp;
    /**
     * Filled in initWidget and read by initData and the key listener; it must be non-null by then.
     */
    public String helpUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_otc_helper;
    }

    @Override
    public void initData() {
        mWbHelp.getSettings().setJavaScriptEnabled(true);
        mWbHelp.loadUrl(helpUrl);
        // The client is set after loadUrl; it handles the later link taps made inside the page.
        mWbHelp.setWebViewClient(new HelpWebViewClient());
        mWbHelp.setWebChromeClient(new TitleChromeClient());

        // Back key walks the web history; on the help start page it closes the screen
        mWbHelp.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN){
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mWbHelp.canGoBack()) {
                            // Reached only when history exists; if the current page is the help
                            // start address, the screen closes rather than going back.
                            if (helpUrl.equals(mWbHelp.getUrl())){
                                finish();
                                return true;
                            }
                            mWbHelp.goBack();
                            return true;
                        }
                    }
                }
                // Returning false for all other keys, and for back with no history, lets the
                // activity handle them, so back with empty history closes it as usual.
                return false;
            }
        });
    }

    @Override
    public void initWidget() {
        // The help address comes from the translation table, so it can differ by language.
        helpUrl = StringResolver.translate("otc_helper_URL");
    }

    private class HelpWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url in the same view and returning true keeps navigation inside the
            // WebView rather than handing the link to another app.
            view.loadUrl(url);
            return true;
        }
    }

    private class TitleChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, final String webTitle) {
            super.onReceivedTitle(view, webTitle);
            // Each newly received page title replaces the activity title.
            setTitle(webTitle);
        }
    }

}
