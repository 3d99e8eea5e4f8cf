/*
 * Base fragment that tracks whether it is really on screen by combining three flags: its view is
 * prepared, it is neither hidden nor deselected, and its parent fragment is visible. Hidden
 * changes, visibility hints, pause and resume all end in onShow or onHidden. These push the
 * parent-visible flag down to each child BaseNFragment, and from there through nested fragments.
 * isDataBind chooses between data binding and ButterKnife for the view, and initEvent registration
 * lasts until onDestroyView.
 */
package com.soldavan.android.common.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackFragmentAppViewScreen;

import app.event.EventBus;
import app.event.EventMessage;

import java.util.List;

import me.sauce.injectExtra.BindExtra;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SensorsDataTrackFragmentAppViewScreen
public abstract class BaseNFragment<T extends ViewDataBinding> extends Fragment {
    /**
     * False while an enclosing BaseNFragment is hidden. Only the parent's setPFragVisible changes
     * it.
     */
    public boolean isPFragVisible = true;
    public boolean isPrepared = false;
    public boolean isVisible = true;
    public T viewDatabinding;

    public Unbinder unbinder;

    public boolean isDataBind() {
        return false;
    }

    public void initEvent() {
        if (!EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().register(this);
        }
    }

    /**
     * Needs an attached activity, since the width comes from its display.
     */
    public int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);//当前分辨率
        int mCurrentwidth = dm.widthPixels;
        return mCurrentwidth;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        // With data binding, unbinder stays null. Otherwise viewDatabinding stays null.
        if (isDataBind()) {
            viewDatabinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            root = viewDatabinding.getRoot();
        } else {
            root = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, root);
        }
        return root;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;

        if (getArguments() != null) {
            //初始化注解
            BindExtra.inject(this);
        }
        // The setup hooks run only while the fragment is attached, but isPrepared is set either
        // way.
        if (getActivity() != null) {
            initWidget(view);
            initData();
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public void initWidget(View root) {
    }

    public void initData() {

    }

    public abstract int getLayoutId();

    /**
     * Example: a child whose own isVisible is true still reports false while its parent is hidden,
     * because the parent's onHidden set its isPFragVisible to false.
     */
    public boolean isRealVisible() {
        return isPrepared && isPFragVisible && isVisible;
    }

    /**
     * An override of onShow or onHidden must call super, or nested fragments stop being updated.
     */
    public void onShow() {
        setPFragVisible(true);
    }

    public void onHidden() {
        setPFragVisible(false);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (isVisible) {
            onShow();
        } else {
            onHidden();
        }
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Before the view exists the hint is only recorded.
        if (isPrepared) {
            if (isVisible) {
                onShow();
            } else {
                onHidden();
            }
        }
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }

    /**
     * Each child's onShow or onHidden repeats this for its own children, so one call reaches the
     * whole nested tree. Other fragment types are skipped and are not walked into.
     */
    public void setPFragVisible(boolean visible) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseNFragment) {
                BaseNFragment baseFragment = (BaseNFragment) fragment;
                baseFragment.isPFragVisible = visible;
                if (visible) {
                    baseFragment.onShow();
                } else {
                    baseFragment.onHidden();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume report hiding and showing only for a fragment that is not hidden.
        if (isVisible) {
            onHidden();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        if (isVisible) {
            onShow();
        }
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        if (unbinder != null)
            unbinder.unbind();
        // Registration from initEvent ends with the view, not with the fragment.
        EventBus.getInstance().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage != null) {
            onEventComing(eventMessage);
        }
    }

    public void onEventComing(EventMessage eventMessage) {

    }
}
