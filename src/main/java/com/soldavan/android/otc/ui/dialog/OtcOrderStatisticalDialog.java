/*
 * Shows a summary built from seven string arguments: a type and coin name, a start and end time,
 * and a number and an amount of money with its currency. onCreate sets the dialog style,
 * onCreateView binds the views, reads the arguments and calls initData to fill four text views,
 * and onStart sizes the window to its content. The OK view dismisses the dialog, and lifecycle
 * callbacks are also reported to an analytics helper.
 */
package com.soldavan.android.otc.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;

import app.util.NumberFormatUtils;

/**
 * @description: 统计弹框
 */
public class OtcOrderStatisticalDialog extends DialogFragment {

    public Dialog mDialog;
    @BindView(R2.id.tv_type)
    public TextView mTvType;
    @BindView(R2.id.tv_time)
    public TextView mTvTime;
    @BindView(R2.id.tv_number)
    public TextView mTvNumber;
    @BindView(R2.id.tv_amount)
    public TextView mTvAmount;
    @BindView(R2.id.ck_tv_ok)
    public TextView mCkTvOk;
    /**
     * All seven fields are filled from the arguments in onCreateView and read only by initData.
     */
    public String mTypeName;
    public String mOtcCoinName;
    public String mCurrencyName;
    public String mStartTime;
    public String mEndTime;
    public String mNumber;
    public String mMoney;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle must run before the dialog is created, which is why it is called here and not
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//完全透明
        View view = inflater.inflate(R.layout.dialog_otc_order_statistical, null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        ButterKnife.bind(this, view);

        // Missing arguments leave these fields null, and string concatenation in initData then
        // shows each one as the text null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTypeName = bundle.getString("typeName");
            mOtcCoinName = bundle.getString("otcCoinName");
            mCurrencyName = bundle.getString("currencyName");
            mStartTime = bundle.getString("startTime");
            mEndTime = bundle.getString("endTime");
            mNumber = bundle.getString("number");
            mMoney = bundle.getString("money");
        }

        initData();

        return view;
    }

    private void initData() {
        // Each text joins the raw argument strings: a number of "12" with coin name "ABC" shows
        // "12 ABC", and times "09:00" and "18:00" show "09:00 - 18:00".
        mTvType.setText(mTypeName + " " + mOtcCoinName);
        mTvTime.setText(mStartTime + " - " + mEndTime);
        mTvNumber.setText(mNumber + " " + mOtcCoinName);
        // Only the money string goes through NumberFormatUtils.formatDecimal, with 2, before the
        // currency name is appended, and the other values are shown as given.
        mTvAmount.setText(NumberFormatUtils.formatDecimal(2, mMoney) + " " + mCurrencyName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // WRAP_CONTENT in both directions sizes the window to the layout, unlike the full-screen
        // QR code dialog.
        mDialog = getDialog();
        if (null != mDialog) {
            //设置宽度
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDialog.getWindow().setAttributes(params);
        }
    }

    @OnClick(R2.id.ck_tv_ok)
    public void onViewClicked() {
        // The OK view is the only bound action, and it just dismisses the dialog.
        dismiss();
    }

    /**
     * Uses the same commit path as the QR code dialog: an open transition, no back stack, and
     * state loss allowed so that a late show does not throw.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).disallowAddToBackStack();
        int bindFragmentId = transaction.commitAllowingStateLoss();
        return bindFragmentId;
    }

    /**
     * This override and the three below each call super first and then report the event to the
     * analytics helper.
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
