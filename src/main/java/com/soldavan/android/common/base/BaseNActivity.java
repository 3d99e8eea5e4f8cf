/*
 * Base activity that hosts fragments addressed by integer position and switches between them by
 * hiding the current one and then showing or adding the next. Fragments are created on demand
 * through createFragment, cached per position, and tagged so the fragment manager can find them
 * again. onCreate shows position 0. The activity also handles loading-dialog and forced-logout
 * events from the event bus, hides the keyboard on touches outside a focused EditText, pins the
 * font scale to the default and applies the language from LocaleManager.
 */
package com.soldavan.android.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.widget.dialog.LoadingDialog;

import app.locale.LocaleManager;
import app.account.session.UserSession;
import app.event.EventBus;
import app.event.EventMessage;
import app.util.ActivityStack;
import app.util.KeyboardUtil;

import java.util.List;
import java.util.Locale;

import me.sauce.injectExtra.BindExtra;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des fragment容器Activity的基类
 */
public abstract class BaseNActivity extends AppCompatActivity {
    public boolean resumed = false;

    /**
     * -1 means nothing is shown yet. currentIndex is the position whose switch was committed, and
     * selectedIndex is the last one requested.
     */
    public int currentIndex = -1;
    public int selectedIndex = -1;

    public SparseArray<Fragment> fragmentCache = new SparseArray<>(10);

    public Unbinder unbinder;

    public LoadingDialog loadingDialog;

    public boolean isActivityResumed() {
        return resumed;
    }

    /**
     * Does nothing unless this activity is the top of ActivityStack. The single dialog is created
     * once and then reused.
     */
    public void showLoading() {
        if(ActivityStack.getInstance().currentActivity().equals(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog();
            }
            loadingDialog.show(this);
        }
    }

    public void dismissLoading() {
        if(ActivityStack.getInstance().currentActivity().equals(this)) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    public void forceLogout() {
        UserSession.startLoginActivity(this);
    }

    public void setTransparentStatusBar() {
        // Lays content out behind the status bar and makes the bar fully transparent with colour
        // 0. Below API 21 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(0);
        }
    }

    public boolean isStatusBarTransparent() {
        return false;
    }

    public void initArgs(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //注册事件
        if (!EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().register(this);
        }

        if (isStatusBarTransparent()) {
            setTransparentStatusBar();
        }
        super.onCreate(savedInstanceState);

        initArgs(savedInstanceState);

        // -1 means the activity has no layout of its own, so fragments go straight into
        // android.R.id.content.
        if (getContentLayoutId() != -1) {
            setContentView(getContentLayoutId());
        }

        if (getIntent() != null) {
            //初始化注解
            BindExtra.inject(this);
        }
        // Binding must follow setContentView so the annotated views exist. initWidget runs after
        // the first page's transaction has been queued.
        unbinder = ButterKnife.bind(this);
        showFragment(0);
        initWidget();
    }

    public int getContentLayoutId() {
        return -1;
    }

    public void initWidget() {
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        boolean returnValue =  super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this,item);
        return returnValue;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
        if (unbinder != null)
            unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage != null) {
            handleEvent(eventMessage);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(this);
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Usually selectedIndex equals currentIndex and this returns at once. They differ only
        // when an earlier showFragment stopped before its last line, and then the switch is
        // retried here.
        showFragment(selectedIndex);
    }

    /**
     * For code 100000055 the data must be a Boolean: true shows the dialog, false dismisses it.
     * BasePresenter.LoadingObserver posts these values.
     */
    public void handleEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            // 显示或隐藏加载框
            case 100000055:
                if(ActivityStack.getInstance().currentActivity().equals(this)) {
                    if ((boolean) eventMessage.getData()) {
                        showLoading();
                    } else {
                        dismissLoading();
                    }
                }
                break;
            // 强制退出登录
            case 100000057:
                forceLogout();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result for request code 101 pops every activity in ActivityStack.
        if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            ActivityStack.getInstance().popAll();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //获得当前得到焦点的View
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // A finger-down outside the focused EditText hides the keyboard. When the focused view
            // is an EditText, the decor view also takes focus away from it before the event is
            // dispatched normally.
            if (isTouchOutsideEditText(v, event)) {
                KeyboardUtil.hideKeyboard(BaseNActivity.this);
            }
            if (v instanceof EditText) {
                getWindow().getDecorView().setFocusableInTouchMode(true);
                getWindow().getDecorView().requestFocus();
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go to the window first and fall back to onTouchEvent.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Checks the point against the view's bounds in window coordinates, and the edges count as
     * outside. Example: an EditText at (100, 200) sized 300 by 50 spans x 100 to 400 and y 200 to
     * 250. A touch at (50, 220) returns true and one at (150, 220) returns false. A null or
     * non-EditText view returns false.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            boolean isInnerWidget = event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom;
            return !isInnerWidget;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A non-default scale such as 1.3 is replaced by a default configuration, so text ignores
        // the system font size. The check runs on every call.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    public abstract Fragment createFragment(int position);

    public Fragment getFragment(int position) {
        Fragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }

    public int getFragmentContainerId() {
        return android.R.id.content;
    }

    /**
     * Example: position 2 in MainActivity holding an OrderFragment gives
     * "MainActivity_OrderFragment_2". -1 gives null. Getting a tag calls getFragment, so it can
     * create and cache the fragment.
     */
    public final String getFragmentTag(int position) {
        if (position == -1) {
            return null;
        }
        return String.format(Locale.US, "%s_%s_%d", getClass().getSimpleName(),
                getFragment(position).getClass().getSimpleName(), position);
    }

    public void showFragment(int position) {
        selectedIndex = position;
        if (position == currentIndex) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Flushes queued transactions so the tag lookups below see every fragment committed
        // earlier.
        fragmentManager.executePendingTransactions();

        Fragment currentFragment = null;
        String currentFragmentTag = getFragmentTag(currentIndex);
        if (currentFragmentTag != null) {
            currentFragment = fragmentManager.findFragmentByTag(currentFragmentTag);
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
        }

        String newFragmentTag = getFragmentTag(position);
        // A fragment the manager restored after recreation is found by tag and shown instead of
        // being added twice.
        Fragment newFragment = fragmentManager.findFragmentByTag(newFragmentTag);

        if (newFragment != null) {
            transaction.show(newFragment);
        } else {
            newFragment = getFragment(position);
            // Adding a fragment that is already added would throw.
            if (!newFragment.isAdded()) {
                transaction.add(getFragmentContainerId(), newFragment, newFragmentTag);
            }
        }

        // commit is asynchronous. Dialogs opened inside the hidden fragment are closed so they do
        // not stay over the new page.
        transaction.commit();
        if (currentFragment != null) {
            dismissChildDialogs(currentFragment);
        }
        currentIndex = position;
    }

    /**
     * Walks the child tree depth first, dismissing each DialogFragment and going down into every
     * other child.
     */
    public final void dismissChildDialogs(Fragment fragment) {
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        childFragmentManager.executePendingTransactions();
        List<Fragment> childFragments = childFragmentManager.getFragments();
        for (Fragment childFragment : childFragments) {
            if (childFragment instanceof DialogFragment) {
                ((DialogFragment) childFragment).dismiss();
            } else {
                dismissChildDialogs(childFragment);
            }
        }
    }

    @Override
    public void attachBaseContext(Context baseContext) {
        // "zh" becomes zh_CN. A value with an underscore such as "pt_BR" is split into language
        // and country, and anything else, such as "en", is used alone. The wrapped context makes
        // resource lookups use this locale.
        Configuration config = baseContext.getResources().getConfiguration();
        String targetLanguage = LocaleManager.getInstance().getLanguage();
        Locale sysLocale;
        if (targetLanguage.equals("zh")) {
            sysLocale = new Locale(targetLanguage, "CN");
        } else if(targetLanguage.contains("_")){
            String[] typeAndCountry = targetLanguage.split("_");
            sysLocale = new Locale(typeAndCountry[0], typeAndCountry[1]);
        } else {
            sysLocale = new Locale(targetLanguage);
        }
        config.setLocale(sysLocale);
        super.attachBaseContext(baseContext.createConfigurationContext(config));
    }
}
