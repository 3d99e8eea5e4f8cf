/*
 * Base dialog fragment that shows as a titleless panel at the bottom of the screen. It has a
 * transparent window, full width and a height that follows its content. onCreateView inflates the
 * subclass layout and binds its views. It then calls getBundle, only when arguments exist,
 * followed by initWidget and initData, so subclasses can read their arguments before building
 * widgets. Each resume dismisses the dialog if no user is logged in, and lifecycle events are
 * reported to analytics.
 */
package com.soldavan.android.otc.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.otc.R;

import app.account.session.UserSession;

public abstract class BaseAdvPlaceDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here in onCreate, before the dialog is created, for it to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color 0 is fully transparent, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(getLayout(), null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);

        // Binding runs before the subclass hooks, so their view fields are already set when
        // initWidget uses them.
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        // Without arguments getBundle is skipped, and the subclass fields keep their defaults.
        if (null != arguments) getBundle(arguments);
        initWidget();
        initData();
        return view;
    }

    public abstract int getLayout();

    public void getBundle(Bundle bundle) {
    }

    public void initWidget() {
    }

    public void initData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // This runs in onStart, once the dialog window exists, so the dialog spans the full
            // width and its height fits the content.
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(lp);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // The login check runs on every resume. Dismissing with state loss allowed avoids an
        // exception if the state has already been saved. It is skipped when the fragment has no
        // manager.
        if (!UserSession.getInstance().isLoggedIn()) {
            if (getFragmentManager() != null) {
                dismissAllowingStateLoss();
            }
        }
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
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
