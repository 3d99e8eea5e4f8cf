/*
 * Base fragment that defers loading until its view exists and the user can see it. onViewCreated
 * binds views and argument extras, runs the subclass setup hooks, then marks the fragment prepared
 * and first-time. setUserVisibleHint records visibility and calls onVisible, which calls lazy.
 * lazy runs lazyLoadData once per created view and everyFun on every call that qualifies.
 * Event-bus registration is opt-in through initEvent and is undone in onDestroy.
 */
package com.soldavan.android.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackFragmentAppViewScreen;

import app.event.EventBus;
import app.event.EventMessage;

import me.sauce.injectExtra.BindExtra;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SensorsDataTrackFragmentAppViewScreen
public abstract class BaseLazyFragment extends Fragment {
    /**
     * Set only by setUserVisibleHint and false by default, so lazy does nothing until the hint has
     * been set to true.
     */
    public boolean isVisiable;
    public boolean isPrepare;
    public boolean isFirst;

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            //初始化注解
            BindExtra.inject(this);
        }
        initWidget(view);
        initData();
        // isFirst is reset on every view creation, so lazyLoadData runs again after the view is
        // destroyed and rebuilt. If a true hint arrived before the view existed, this call
        // performs that deferred load.
        isFirst = true;
        isPrepare = true;
        lazy();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisiable = true;
            onVisible();
        } else {
            isVisiable = false;
        }
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }

    public void onVisible() {
        lazy();
    }

    public void initEvent() {
        //注册事件
        if (!EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().register(this);
        }
    }

    public void initWidget(View root) {
    }

    public void initData() {

    }

    public abstract int getLayoutId();

    public abstract void lazyLoadData();

    //子类可以做一些每次可见应该做的事情，会多次执行
    public abstract void everyFun();

    /**
     * Both flags are needed. A true hint before onViewCreated leaves isPrepare false, and a
     * created but unseen page leaves isVisiable false. isFirst is cleared after the first load, so
     * later calls only run everyFun.
     */
    public void lazy() {
        if (isPrepare && isVisiable) {
            if (isFirst) {
                lazyLoadData();
                isFirst = false;
            }
            everyFun();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage != null) {
            onEventComing(eventMessage);
        }
    }

    public void onEventComing(EventMessage eventMessage) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps lazy from loading into a view that no longer exists, until onViewCreated sets the
        // flag again.
        isPrepare = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }
}
