/*
 * Base screen that fixes the setup order for subclasses. onCreate applies the stored language,
 * inflates getLayoutId, binds views, injects intent extras, colors the status bar, and then calls
 * initWidget and initData. attachBaseContext and getResources force the chosen locale and a font
 * scale of 1. The class also hides the keyboard on pause or on a touch outside the focused
 * EditText, and routes event-bus messages either to onEventComing or to the loading dialog.
 */
package com.soldavan.android.common.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.soldavan.android.common.R;
import com.soldavan.android.common.widget.dialog.LoadingDialog;
import com.soldavan.android.common.widget.superView.SuperTextView;

import app.event.EventBus;
import app.event.EventMessage;
import app.locale.LocaleManager;

import app.util.KeyboardUtil;

import java.util.Locale;

import me.sauce.injectExtra.BindExtra;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity{

    /**
     * This is read once in onCreate, so a subclass must change it before super.onCreate runs, for
     * example in its constructor.
     */
    public boolean immersive = true;

    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleManager.getInstance().setLanguage(LocaleManager.getInstance().getLanguage());
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        // Extras are injected only when the intent carries a Bundle.
        if(getIntent().getExtras()!=null) {

            BindExtra.inject(this);
        }
        if (immersive) {
            setMainStatusBarColor();
        }

        // Inflation and binding come first, so both hooks can use bound views.
        initWidget();
        initData();

    }

    public abstract int getLayoutId();

    public void initData() {
    }

    public void initWidget() {
    }


    /**
     * The layout must contain title_back and title_bar_center; without them findViewById returns
     * null and the calls below throw NullPointerException. The back area finishes the activity and
     * reports the click to the analytics helper.
     */
    public void setTitle( String title) {
        FrameLayout backLayout= (FrameLayout) this.findViewById(R.id.title_back);
        SuperTextView textView= (SuperTextView) findViewById(R.id.title_bar_center);
        textView.setText(title);
        backLayout.setOnClickListener(view -> {
            finish();
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    /**
     * Same wiring as setTitle, but passes a text key and format arguments to SuperTextView.
     */
    public void setTitleFormatted( String title,Object... formatArgs) {
        FrameLayout backLayout= (FrameLayout) this.findViewById(R.id.title_back);
        SuperTextView textView= (SuperTextView) findViewById(R.id.title_bar_center);
        textView.bindTextKey(title,formatArgs);
        backLayout.setOnClickListener(view -> {
            finish();
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setRightTitle( String title,Object... formatArgs) {

        SuperTextView textView= (SuperTextView) findViewById(R.id.tv_title_right);
        textView.bindTextKey(title,formatArgs);
        textView.setVisibility(View.VISIBLE);
    }


    public void bindTitleClose() {
        FrameLayout closeLayout=(FrameLayout)this.findViewById(R.id.title_close);
        closeLayout.setOnClickListener(view -> {
            finish();
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * Does nothing below API 21. The layout flags let content extend under the transparent status
     * bar.
     */
    public void setTransparentStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    }

    public void setMainStatusBarColor()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.maincolor));
        }
    }


    /**********************EventBus事件相关*******************************/

    public void registerEventBus(){
        // The guard stops a second call from registering twice.
        if(!EventBus.getInstance().isRegistered(this)){
            EventBus.getInstance().register(this);
        }
    }
    /**
     * As a sticky subscriber it also gets the last sticky event on registration. Code 100000055 is
     * read as a show/hide flag for the loading dialog, and its data must be a non-null Boolean or
     * the cast throws. Every other code goes to onEventComing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage == null) return;
        int messageId = eventMessage.getCode();
        if (messageId != 100000055) {
            onEventComing(eventMessage);
        } else {
            showLoading((boolean) eventMessage.getData());
        }
    }

    public  void onEventComing(EventMessage eventMessage) {
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister event bust
        EventBus.getInstance().unregister(this);
    }


    /**
     * Pins text to the default scale: if the system font scale is anything but 1, say 1.3, the
     * configuration is reset to defaults and pushed into these resources before they are returned.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1) {
            configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        Configuration configuration = newBase.getResources().getConfiguration();
        // "zh" becomes zh_CN, "zh_HK" splits into zh and HK, and "en" gets no region. Only the
        // first two parts of a split are used.
        String language = LocaleManager.getInstance().getLanguage();
        //简体中文
        Locale myLocale = null;
        if(language.equals("zh")) {
            myLocale = new Locale(language, "CN");
        }
        else
        {
            if(language.contains("_")) {
                String[] strs = language.split("_");
                myLocale = new Locale(strs[0], strs[1]);
            }
            else {
                myLocale = new Locale(language);
            }

        }
        configuration.setLocale(myLocale);
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN takes the normal dispatch path; other actions go straight to the window
        // and then to onTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (shouldHideKeyboard(getCurrentFocus(), event)) {
                KeyboardUtil.hideKeyboard(this);
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    // 判定是否需要隐藏
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            // 保留点击输入框区域
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    public void showLoading(boolean b) {
        // The dialog is fetched once and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance();
        }
        if (b) {
            loadingDialog.show(this);
        } else {
            loadingDialog.disMiss();
        }
    }

}
