/*
 * Hosts a subclass's content inside a shared toolbar layout: onCreate inflates that layout, puts
 * the view from createContentView into its content frame, makes the toolbar the support action
 * bar, and then calls the initWidget and initData hooks in that order. attachBaseContext wraps the
 * context with the locale held by LocaleManager on newer API levels, and onCreate applies the same
 * language again. The public view fields are filled only during onCreate, so hideToolbar,
 * setTitleText and setTitle work only once onCreate has reached those assignments.
 */
package com.soldavan.android.common.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

import app.util.KeyboardUtil;
import app.locale.LocaleManager;

import java.util.Locale;

public abstract class BaseToolBarActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public SuperTextView titleView;
    public RadioGroup radioGroup;
    public FrameLayout contentFrame;

    /**
     * Called after contentFrame is set, so an implementation can build its view with inflateView;
     * returning null leaves the frame empty.
     */
    public abstract View createContentView();

    /**
     * Hook run near the end of onCreate, after the toolbar and title fields are assigned, and
     * followed by initData.
     */
    public void initWidget(){}

    public void initData(){}

    public void hideToolbar(){
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Both flag changes are needed for setStatusBarColor to show: the window must draw the system
     * bar backgrounds, and the status bar must not be translucent. Below API 21 the status bar is
     * left untouched.
     */
    public void initStatusBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            getWindow().setStatusBarColor(getResources().getColor(R.color.maincolor));
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // A new configuration context is built only above API 25; on older versions the incoming
        // context is passed on unchanged.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.N_MR1) {
            Configuration config = newBase.getResources().getConfiguration();
            config.setLocale(toLocale(LocaleManager.getInstance().getLanguage()));
            Context context = newBase.createConfigurationContext(config);
            super.attachBaseContext(context);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    /**
     * Passing contentFrame as parent with attachToRoot false gives the view the frame's layout
     * params without adding it; the caller, or onCreate, adds it later.
     */
    public View inflateView(@LayoutRes int resId){
        return LayoutInflater.from(this).inflate(resId,contentFrame,false);
    }

    /**
     * Only the exact string "zh" maps to simplified Chinese; "en", "zh-TW" and null all fall back
     * to English.
     */
    public final Locale toLocale(String lang) {
        return "zh".equals(lang) ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
    }

    public void setTitleText(String str){
        titleView.bindTextKey(str);//设置默认标题
        // Showing a plain title hides the radio group in the same toolbar.
        radioGroup.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LocaleManager.getInstance().applyLanguage(LocaleManager.getInstance().getLanguage());
        View viewRoot = LayoutInflater.from(this).
                inflate(R.layout.layout_basetoolbar,(ViewGroup) getWindow().getDecorView().getRootView(),false);
        contentFrame = (FrameLayout)viewRoot.findViewById(R.id.content_frame);
        if(createContentView()!=null){
           contentFrame.addView(createContentView());
        }
        setContentView(viewRoot);
        // ButterKnife binds against the activity's content, so it must follow setContentView.
        ButterKnife.bind(this);

        toolbar = (Toolbar) viewRoot.findViewById(R.id.toolbar);
        titleView = (SuperTextView) viewRoot.findViewById(R.id.toolbar_tv_title);
        SuperTextView rightTv = (SuperTextView) viewRoot.findViewById(R.id.tv_title_right);
        radioGroup = (RadioGroup) viewRoot.findViewById(R.id.toolbar_rg);
        RadioButton rbLeft= (RadioButton) viewRoot.findViewById(R.id.toolbar_rb_left);
        RadioButton rbRight = (RadioButton) viewRoot.findViewById(R.id.toolbar_rb_right);
        ImageView imageRight = (ImageView) viewRoot.findViewById(R.id.iv_title_right);
        ImageView searchRight = (ImageView) viewRoot.findViewById(R.id.iv_title_search);
        initStatusBar();
        setSupportActionBar(toolbar);
        // The action bar's own title is blanked so that only titleView shows text, which is seeded
        // from the activity label through getTitle().
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        titleView.setText(getTitle());

        // The hooks run last, so subclasses see every field above already assigned.
        initWidget();
        initData();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow acts as back, but the item still goes to super and is tracked, and super's
        // result is returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    @Override
    public void setTitle(int titleId) {
        // Needs titleView, which is assigned only in onCreate.
        titleView.setText(titleId);
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(this);
    }
}
