/*
 * Base fragment. onCreateView inflates getLayoutId; onViewCreated then binds views, injects
 * arguments when present, calls initWidget and initData in that order, and reports the view to the
 * analytics helper. Event delivery is opt-in through initEvent and removed in onDestroy; refresh
 * is an empty hook.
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

import app.logging.Logger;
import app.event.EventBus;
import app.event.EventMessage;

import org.greenrobot.eventbus.Subscribe;

import me.sauce.injectExtra.BindExtra;

import org.greenrobot.eventbus.ThreadMode;

@SensorsDataTrackFragmentAppViewScreen
public abstract class BaseFragment extends Fragment

{

    public abstract int getLayoutId();

    public void initData() {
    }

    public void initWidget(View root) {
    }

    public void refresh() {
    }

    public BaseFragment() {
    }


    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


    // 获取整体View
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Logger.log(getTag()+"---->onCreateView");
        // attachToRoot is false: container only supplies layout params, and the fragment manager
        // attaches the view.
        return inflater.inflate(getLayoutId(), container, false);
    }






    @Override
    @SensorsDataInstrumented
    public void onViewCreated( View view, Bundle savedInstanceState) {
        Logger.log(getTag()+"---->onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        // Argument injection runs only when a Bundle was set.
        if(this.getArguments()!=null)
            BindExtra.inject(this);

        initWidget(view);

        initData();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**********************EventBus事件相关*******************************/
    public  void initEvent(){
        if(!EventBus.getInstance().isRegistered(this)){
            EventBus.getInstance().register(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage == null) return;
        onEventComing(eventMessage);
    }

    public  void onEventComing(EventMessage eventMessage) {
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {

        super.onResume();
        Logger.log(getTag() + "---->onResume");

        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onDestroy() {
        // This runs whether or not initEvent registered the fragment.
        super.onDestroy();
        // unregister event bust
        EventBus.getInstance().unregister(this);
    }


}
