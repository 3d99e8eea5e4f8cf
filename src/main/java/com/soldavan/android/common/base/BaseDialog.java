/*
 * Base dialog fragment. onCreateView takes the fragment's dialog, removes its title, makes its
 * background transparent, allows cancel on outside touch, inflates getLayout, binds views and then
 * calls init, so subclasses get a ready view in init. The hidden flag is saved under
 * STATE_SAVE_IS_HIDDEN and reapplied in onCreate. The show variants and dismiss catch failures and
 * fall back to state-loss commits, and several lifecycle calls are forwarded to the analytics
 * helper.
 */
package com.soldavan.android.common.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.logging.Logger;

public  abstract  class  BaseDialog extends DialogFragment {

    public static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    public Unbinder unbinder;
    /**
     * dialog and window stay null until onCreateView runs, so canTouchOutCancel does nothing
     * before then.
     */
    public Dialog dialog;
    public Window window;

    public  View rootView;

    public abstract int getLayout() ;
    public abstract void init() ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //设置retainInstance这只在fragement上   当横竖屏的时候fragment不gone
                setRetainInstance(true);
        super.onCreate(savedInstanceState);
        // Reapplies the flag written by onSaveInstanceState; with no fragment manager the
        // transaction is skipped.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);

            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager == null) return;
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commitAllowingStateLoss();
        }
    }

    public void canCancel(boolean f){
        this.setCancelable(f);
    }

    public void canTouchOutCancel(boolean f){
     if(dialog!=null)
        dialog.setCanceledOnTouchOutside(f);
    }

    @Override
    public void dismiss() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialog = getDialog();
        window = dialog.getWindow();
        // requestWindowFeature must come before the dialog's content is set, which happens after
        // this view is returned.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        // Inflating with a null parent drops the layout_ attributes of the layout root.
        rootView = inflater.inflate(getLayout(), null);
        unbinder = ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // If the normal show throws, the dialog is added with state loss allowed and a null tag,
        // so the given tag is lost.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            Logger.error("Dialog show state error");
            e.printStackTrace();
            manager.beginTransaction().add(BaseDialog.this, null).commitAllowingStateLoss();
        }
    }
    public void show(FragmentManager manager) {

        // Returns early when the dialog is already visible, so repeated calls do not add it again.
        if(this.isVisible()) return;
        try {
            super.show(manager, null);
        } catch (Exception e) {
            Logger.error("Dialog show state error");
            e.printStackTrace();
            manager.beginTransaction().add(BaseDialog.this, null).commitAllowingStateLoss();
        }
    }
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Stays -1 when the fallback runs, because that commit's id is not kept.
        int id = -1;
        try {
            id = super.show(transaction, tag);
        } catch (Exception e) {
            Logger.error("Dialog show state error");
            e.printStackTrace();
            transaction.add(BaseDialog.this, null).commitAllowingStateLoss();
        }
        return id;
    }

    /**
     * Each of these overrides calls super first and then reports the event to the analytics
     * helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
