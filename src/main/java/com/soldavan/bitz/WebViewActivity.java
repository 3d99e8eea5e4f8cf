/*
 * Shows a web page whose address and title depend on the "type" extra that start puts in the
 * intent. initWidget first applies the app's language to the resources. Some types then load the
 * caller's URL and take the title from the page, through TitleChromeClient. Other types set a
 * fixed title and load a URL read from a translated string key. The channel switch always picks
 * the "bitmy" key, because its selector is that literal.
 */
package com.soldavan.bitz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.widget.ProgressWebView;

import app.i18n.StringResolver;
import app.locale.LocaleManager;

import java.util.Locale;

/**
 * 资讯页
 */
public class WebViewActivity extends BaseActivity
{


    @BindView(R.id.webview)
    public ProgressWebView mWebView;

    /**
     * Copies each page title the WebView reports into the activity title.
     */
    public class TitleChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);

            updateTitle(WebViewActivity.this, title);
        }
    }

    public static void updateTitle(WebViewActivity activity, String title) {
        activity.setTitle(title);
    }

    @Override
    public void initWidget() {
        String language = LocaleManager.getInstance().getLanguage();
        // The locale is applied before any title or translated URL is resolved.
        setLocale(language);
        int type = getIntent().getIntExtra("type", 0);
        String url = getIntent().getStringExtra("url");
        // Types 0, 3, 4 and 5 load the URL from the intent as given, and the title follows the
        // page.
        if (type == 0 || type == 3 || type == 4 || type == 5) {
            mWebView.setWebChromeClient(new TitleChromeClient());
            mWebView.loadUrl(url);
        } else if (type == 1) {
            setTitleFormatted("announcement");
            // 按应用渠道加载对应的地址
            switch ("bitmy") {
                case "bitz":
                    mWebView.loadUrl(StringResolver.translate("moreNew"));
                    break;
                case "bitkop":
                    mWebView.loadUrl(StringResolver.translate("moreNew_bitkop"));
                    break;
                case "bit007":
                    mWebView.loadUrl(StringResolver.translate("moreNew_bit007"));
                    break;
                case "bitmy":
                    mWebView.loadUrl(StringResolver.translate("moreNew_bitm"));
                    break;
            }
        } else if (type == 2) {
            setTitleFormatted("account_rule");
            switch ("bitmy") {
                case "bitz":
                    mWebView.loadUrl(StringResolver.translate("rule_url"));
                    break;
                case "bitkop":
                    mWebView.loadUrl(StringResolver.translate("rule_url_bitkop"));
                    break;
                case "bit007":
                    mWebView.loadUrl(StringResolver.translate("rule_url_bit007"));
                    break;
                case "bitmy":
                    mWebView.loadUrl(StringResolver.translate("rule_url_bitm"));
                    break;
            }
        } else if (type == 6) {
            // Type 6 sets a title only and loads no page. Types not listed here load nothing.
            setTitleFormatted("otcRegulations");
        } else if (type == 7) {
            mWebView.setWebChromeClient(new TitleChromeClient());
            switch ("bitmy") {
                case "bitz":
                    mWebView.loadUrl(StringResolver.translate("emailWhiteListSettingURL"));
                    break;
                case "bitkop":
                    mWebView.loadUrl(StringResolver.translate("emailWhiteListSettingURL_bitkop"));
                    break;
                case "bit007":
                    mWebView.loadUrl(StringResolver.translate("emailWhiteListSettingURL_bit007"));
                    break;
                case "bitmy":
                    mWebView.loadUrl(StringResolver.translate("emailWhiteListSettingURL_bitm"));
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    /**
     * Only "zh" maps to Simplified Chinese; every other value, null included, gives English.
     */
    public final Locale getLocale(String language) {
        if ("zh".equals(language))
            return Locale.SIMPLIFIED_CHINESE;
        return Locale.ENGLISH;
    }

    public void setLocale(String language){
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration config = getResources().getConfiguration();
        Locale local = getLocale(language);
        config.locale = local;
        // Updates the shared resources in place, so later resource lookups in this activity use
        // the new locale.
        getResources().updateConfiguration(config, dm);
    }

    public static void start(Context context, int type, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity (a push receiver's).
        if (type == 1 || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
