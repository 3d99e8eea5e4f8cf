/*
 * Maintenance notice fragment. onCreateView reads a "msg" string and a "data" JSON from the
 * arguments, takes start_time and end_time from that JSON, and initData shows the message and both
 * times. The dialog cannot be closed by back or by an outside tap. The OK button closes it only
 * after the version list request returns a result. Both show overloads commit with state loss
 * allowed, and every lifecycle hook is forwarded to analytics.
 */
package com.soldavan.bitz.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.data.local.database.bean.SettingVersion;
import com.soldavan.android.common.widget.superView.SuperButton;

import app.net.rx.SimpleObserver;
import app.i18n.StringResolver;
import app.net.api2.ApiServices;
import app.util.DateUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName MaintenanceDialog
 * @Description 维护公告
 */
public class MaintenanceDialog extends DialogFragment {

    @BindView(R.id.iv)
    public ImageView mIv;
    @BindView(R.id.tv_msg)
    public TextView mTvMsg;
    @BindView(R.id.tv_Time)
    public TextView mTvTime;
    @BindView(R.id.btn_ok)
    public SuperButton mBtnOk;
    public String type;
    public String mData;
    /**
     * Set in onStart from getDialog() and used only there to resize the window.
     */
    public Dialog mDialog;
    public String mStart_time;
    public String mEnd_time;
    public String mTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window features are requested before the layout is inflated and bound.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps are ignored; the back key is handled by the key listener below.
        getDialog().setCanceledOnTouchOutside(false);
        View rootView = inflater.inflate(R.layout.dialog_maintenance, null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        // initData needs mTitle and both times. If there is no bundle, or the JSON fails to parse,
        // these fields stay null.
        if (bundle != null) {
            mTitle = bundle.getString("msg");
            mData = bundle.getString("data");
            try {
                // start_time and end_time are read as strings here and parsed later with
                // Long.valueOf, so they must be present and numeric.
                JSONObject jsonObject = new JSONObject(mData);
                mStart_time = jsonObject.optString("start_time");
                mEnd_time = jsonObject.optString("end_time");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The listener returns true for KEYCODE_BACK on both key down and key up, consuming it so
        // back never closes the dialog. Other keys return false and pass through.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        initData();
        return rootView;
    }

    private void initData() {
        // Every double quote is removed from the message, so a value of "\"Upgrade\"" is shown as
        // Upgrade.
        mTvMsg.setText(mTitle.replace("\"", ""));
        // Times are in seconds and are multiplied by 1000 into milliseconds before formatting; for
        // example start_time "60" becomes 60000. The text is start label plus start time, a
        // newline, then end label plus end time.
        mTvTime.setText(StringResolver.translate("otc_startTime") + DateUtil.formatTimestamp(Long.valueOf(mStart_time) * 1000) +
                "\n" + StringResolver.translate("otc_endTime") + DateUtil.formatTimestamp(Long.valueOf(mEnd_time) * 1000));
    }

    @Override
    public void onStart() {
        super.onStart();
        mDialog = getDialog();

        if (mDialog != null) {
            // Sizing is applied in onStart, after super.onStart, when the dialog's window exists;
            // both dimensions wrap the content.
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mDialog.getWindow().setAttributes(params);
        }
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // The result list is ignored. dismiss is reached only from onResult, so the dialog stays
        // open until the request delivers a result.
        ApiServices.apiService.getInitialVersionList()
                .subscribe(new SimpleObserver<List<SettingVersion>>() {
                    @Override
                    public void onResult(List<SettingVersion> versions) {
                        dismiss();
                    }
                });
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Adds the fragment without a back-stack entry and commits with state loss allowed, so the
        // call works even after the host has saved its state. It returns the commit id.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).disallowAddToBackStack();
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // First commits a removal of this same fragment, then shows it through DialogFragment's
        // normal path. Any exception is printed and swallowed, so the caller gets no sign that
        // showing failed.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this).commitAllowingStateLoss();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This override and the three below each call super first, then report the lifecycle event to
     * SensorsDataAutoTrackHelper.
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
