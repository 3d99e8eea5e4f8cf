/*
 * Hosts the captcha page in a WebView inside a Dialog. The constructor immediately builds the
 * WebView and starts loading a page whose query string is assembled from CaptchaConfig. onCreate
 * later makes that WebView the content and sizes it from computeWidth and the config ratio. The
 * page calls back through JsBridge, registered as "JSInterface". Each bridge method hops to the
 * Activity's UI thread and turns the call into a GeetestListener event: ready, close, failure with
 * a code, success with a result, or a shake for a rejected attempt. release() drops the callback,
 * context and WebView so that later bridge calls and dismiss skip their UI work.
 */
package com.geetest.sensebot.dialog;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;

import com.geetest.sensebot.CaptchaConfig;
import com.geetest.sensebot.DensityUtil;
import com.geetest.sensebot.Logger;
import com.geetest.sensebot.listener.GeetestListener;
import com.geetest.sensebot.listener.SenseStatusListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GeetestWebDialog extends Dialog {
    public static final String TAG = GeetestWebDialog.class.getSimpleName();

    /**
     * Applied to the window in onCreate through setCanceledOnTouchOutside.
     */
    public boolean cancelOnTouchOutside = true;

    public Context context;
    public GeetestListener callback;
    /**
     * Set by loadCaptcha before onCreate runs. It is the WebView width in portrait and its height
     * in landscape.
     */
    public int dialogWidth;
    public SEWebViewUtils webView;
    public CaptchaConfig config;

    public GeetestWebDialog(Context context, GeetestListener callback, CaptchaConfig config) {
        super(context);
        this.callback = callback;
        this.context = context;
        this.config = config;
        // Loading starts here, before the dialog is shown. onCreate depends on webView having been
        // created by this call.
        loadCaptcha();
    }

    /**
     * 加载验证码   -- SEWebViewUtils
     */
    @SuppressLint("AddJavascriptInterface")
    private void loadCaptcha() {
        try {
            // WebView status events map onto the listener: onEvent becomes onFailure with the same
            // event and message, onDismiss becomes onClose, and onShow becomes onReady.
            webView = new SEWebViewUtils(context, new SenseStatusListener() {
                @Override
                public void onEvent(String event, String message) {

                    if (callback != null) {
                        callback.onFailure(event, message);
                    }
                }

                @Override
                public void onDismiss() {

                    if (callback != null) {
                        callback.onClose();
                    }
                }

                @Override
                public void onShow() {

                    if (callback != null) {

                        callback.onReady();
                    }
                }
            });

            // The product name is used twice: as a parameter key and as the type value. For
            // example, product P with value V yields "&P=V&type=P".
            String args = "?" +
                    "gt=" + config.getGt() +
                    "&challenge=" + config.getChallenge() +
                    "&lang=" + config.getLang() +
                    "&title=" + config.getTitle() +
                    "&" + config.getProduct() + "=" + config.getProductValue() +
                    "&type=" + config.getProduct() +
                    "&api_server=" + config.getApiServer() +
                    "&static_servers=" +config.getStaticServers()+
                    "&width=" + config.getWidth() +
                    "&debug=" + config.getDebug() +
                    "&timeout="+config.getTimeout();
            // Computed here so the size is ready when onCreate lays out the WebView.
            dialogWidth = computeWidth();

            String urlString = "https://static.geetest.com/static/appweb/app3-index.html" + args;
            Logger.log(TAG, urlString);
            if (webView != null) {
                webView.buildLayer();
                // The bridge is registered before loadUrl so the page can reach JSInterface from
                // its first load; WebView exposes newly added interfaces only to pages loaded
                // afterwards.
                webView.addJavascriptInterface(new JsBridge(), "JSInterface");
                webView.setTimeout(config.getTimeout());
                webView.loadUrl(urlString);
            }

        } catch (Exception e) {

            // Any setup exception is reported as onFailure with code "10201" and the exception
            // text. In that case webView may stay null.
            Logger.log(TAG, "webview init error: " + e.toString());
            if (callback != null) {
                callback.onFailure("10201", "webview init error: " + e.toString());
            }
        }
    }
    private float getDensity() {
        Resources r = getContext().getResources();
        DisplayMetrics displaymetrics = r.getDisplayMetrics();

        return displaymetrics.density;
    }

    /**
     * Takes three quarters of the width when the screen is taller than wide, otherwise the full
     * height. It then scales by 4/5 and enforces a floor near 290 dp. Example at 1080x1920 and
     * density 3: 1080*3/4=810, then 810*4/5=648. 648/3 rounds to 216 dp, which is below 290, so
     * the result is (int)(289.5*3)=868.
     */
    private int computeWidth() {
        int tempWidth = DensityUtil.getScreenWidth(getContext());
        int tempLenght = DensityUtil.getScreenHeight(getContext());

        float density = getDensity();
        tempWidth = tempWidth < tempLenght ? tempWidth * 3 / 4 : tempLenght;

        tempWidth = tempWidth * 4 / 5;
        // Adding 0.5 before truncating rounds the pixel width to the nearest dp. The 289.5 dp
        // floor makes the final width round to 290 dp.
        if (((int) (tempWidth / density + 0.5f)) < 290) {
            tempWidth = (int) (289.5f * density);
        }
        return tempWidth;
    }

    @Override
    public void dismiss() {
        // Teardown order: remove the bridge, detach the view from its parent, then destroy it. A
        // destroyed WebView cannot be reused, so this dialog cannot load the page again.
        if (webView != null) {
            webView.removeJavascriptInterface("JSInterface");
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        // context is null after release(). In that case only the WebView teardown runs and the
        // window itself is not dismissed.
        if((Activity)context != null){
            super.dismiss();
        }

    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void show() {
        // Showing a dialog for a finishing Activity fails with a bad window token, so the show is
        // skipped.
        if((Activity)context != null && !((Activity)context).isFinishing()){
            super.show();
        }
    }

    /**
     * 根据屏幕方向设置 webview 的宽高
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            // If loadCaptcha failed, webView is null here. The resulting exception is caught below
            // and reported as "10201".
            setContentView(webView);

            int screenOrientation = context.getResources().getConfiguration().orientation;

            // getLayoutParams is non-null because setContentView attached the view. In portrait
            // the height is ratio percent of the width; ratio 50 with width 868 gives height 434.
            if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                layoutParams.width = dialogWidth;
                layoutParams.height = (int) ((this.config.getRatio() / (float) 100) * dialogWidth);
                webView.setLayoutParams(layoutParams);
            } else {
                // In landscape the width is derived from the height instead; ratio 50 with height
                // 868 gives width 1736.
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                layoutParams.height = dialogWidth;
                layoutParams.width = (int) (dialogWidth / (this.config.getRatio() / (float) 100));
                webView.setLayoutParams(layoutParams);
            }

            setCanceledOnTouchOutside(cancelOnTouchOutside);

        } catch (Exception e) {

            Logger.log(TAG, "webview onCreate error: " + e.toString());
            if (callback != null) {
                callback.onFailure("10201", "webview onCreate error: " + e.toString());
            }
        }
    }

    /**
     * Page script calls these methods on a WebView background thread, so each one posts its UI
     * work to the Activity's UI thread. The private constructor means only this dialog creates the
     * bridge.
     */
    public class JsBridge {
        private JsBridge() {
        }

        @JavascriptInterface
        public void gtReady() {
            // Once release() has cleared the context, or the Activity is finishing, the event is
            // dropped.
            if (getHostContext(GeetestWebDialog.this) != null && !((Activity)getHostContext(GeetestWebDialog.this)).isFinishing()) {

                ((Activity) getHostContext(GeetestWebDialog.this)).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onReady();
                        }
                    }
                });

            }
        }

        @JavascriptInterface
        public void gtClose() {
            if (getHostContext(GeetestWebDialog.this) != null && !((Activity)getHostContext(GeetestWebDialog.this)).isFinishing()) {
                ((Activity) getHostContext(GeetestWebDialog.this)).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog and WebView are torn down before the listener sees onClose.
                        dismiss();
                        if (callback != null) {
                            callback.onClose();
                        }
                    }
                });
            }

        }

        @JavascriptInterface
        public void gt3Error(final String error) {
            Logger.log(getTag(), error);
            if (getHostContext(GeetestWebDialog.this) != null && !((Activity)getHostContext(GeetestWebDialog.this)).isFinishing()) {
                ((Activity) getHostContext(GeetestWebDialog.this)).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(error);
                            if (jsonObject.has("error_code")) {
                                String errorCode = jsonObject.getString("error_code");
                                String userError = jsonObject.getString("user_error");
                                if (!TextUtils.isEmpty(errorCode) && !TextUtils.isEmpty(userError)
                                        && callback != null) {
                                    callback.onFailure(errorCode, userError);
                                } else if (callback != null) {
                                    callback.onFailure("10203", userError);
                                }

                            }
                        } catch (JSONException e) {
                            Logger.log(getTag(), e.toString());
                            Logger.log(getTag(), "gt3Error-->error" + error);
                            if (callback != null) {
                                callback.onFailure("10203", "gt3Error parse error: " + e.toString());
                            }
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void gtCallBack(final String resCode, final String success, final String fail) {
            try {
                final int statusCode = Integer.parseInt(resCode);
                if (getHostContext(GeetestWebDialog.this) != null && !((Activity)getHostContext(GeetestWebDialog.this)).isFinishing()) {
                    ((Activity) getHostContext(GeetestWebDialog.this)).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (statusCode == 1) {
                                dismiss();
                                if (callback != null) {
                                    callback.onSuccess(success);
                                }
                            } else {
                                shake();
                            }
                        }
                    });
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * After this, getHostContext returns null, so bridge events are dropped. dismiss() then skips
     * both the WebView teardown and the window dismissal.
     */
    public void release() {
        callback = null;
        context = null;

        if (webView != null) {
            webView.release();
        }
        webView = null;
    }

    //    dialog shake
    public void shake() {
        if (webView != null) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(webView, "translationX", new float[]{0f, 2f, 4f, 2f, 0f, -2f, -4f, -2f, 0f, 2f, 4f, 2f, 0f, -2f, -4f, -2f, 0f});
            objectAnimator.setDuration(500L);
            objectAnimator.start();
        } else {
            Logger.log(TAG, "shakeDialog-->webview is null !");
            if (callback != null) {
                callback.onFailure("10203", "WebView is null");
            }
        }
    }

    public static String getTag() {
        return TAG;
    }

    public static Context getHostContext(GeetestWebDialog geetestWebDialog){
        return  geetestWebDialog.context;
    }

    public static GeetestListener getCallback(GeetestWebDialog geetestWebDialog){
        return geetestWebDialog.callback;
    }


}
