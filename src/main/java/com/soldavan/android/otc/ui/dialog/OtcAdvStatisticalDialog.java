/*
 * Shows a bottom-styled dialog that summarises an order. The creator passes the order number,
 * amount, money and the coin and currency names as string arguments. onCreateView inflates the
 * layout, binds the views, copies those arguments into fields and has initData write them into the
 * text views. onStart sizes the window to wrap its content, tapping the confirm text dismisses the
 * dialog, and show adds the fragment through a transaction the caller supplies. The remaining
 * overrides call the superclass and report lifecycle changes to the analytics helper.
 */
package com.soldavan.android.otc.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

public class OtcAdvStatisticalDialog extends DialogFragment {


    @BindView(R2.id.tv_type)
    public TextView mTvType;
    @BindView(R2.id.tv_order)
    public TextView mTvOrder;
    @BindView(R2.id.tv_number)
    public TextView mTvNumber;
    @BindView(R2.id.tv_amount)
    public TextView mTvAmount;
    @BindView(R2.id.ck_tv_ok)
    public TextView mCkTvOk;
    public Dialog mDialog;
    /**
     * Filled from the arguments bundle in onCreateView; the coin name is upper-cased there.
     */
    public String mOtcCoinName;
    public String mCurrencyName;
    public String mOrderNumber;
    public String mNumber;
    public String mMoney;


    /**
     * Needs both the bound views and the argument fields, so it runs only after ButterKnife.bind
     * and the bundle reads. Example: number "0.5" with coin "btc" shows "0.5 BTC". Money is passed
     * through NumberFormatUtils.formatDecimal with 2 as its first argument, and then the currency
     * name is appended.
     */
    private void initData() {

        mTvOrder.setText(mOrderNumber);
        mTvNumber.setText(mNumber + " " + mOtcCoinName);
        mTvAmount.setText(NumberFormatUtils.formatDecimal(2,mMoney)+ " " + mCurrencyName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The BottomDialog style is set here because setStyle only takes effect if it is called
        // before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title must be removed before the dialog's content is set, which is why this happens
        // in onCreateView. The transparent background lets the layout's own shape show through.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_otc_adv_statistical, null);
        //去除标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //绑定黄油刀
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Callers must supply otcCoinName, because it is upper-cased directly. The other
            // values are stored as given and may be null.
            mOtcCoinName = bundle.getString("otcCoinName").toUpperCase();
            mCurrencyName = bundle.getString("currencyName");
            mOrderNumber = bundle.getString("orderNumber");
            mNumber = bundle.getString("number");
            mMoney = bundle.getString("money");
        }
        initData();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is used embedded rather than as a dialog, hence
        // the check.
        mDialog = getDialog();
        if (mDialog != null) {
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            // Both dimensions wrap the content, replacing whatever window size the style would
            // otherwise give.
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDialog.getWindow().setAttributes(layoutParams);
        }
    }

    @OnClick(R2.id.ck_tv_ok)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * The fragment is added without a back stack entry, so Back does not pop this transaction.
     * commitAllowingStateLoss allows the commit even after state has been saved, and the commit
     * identifier is returned.
     */
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).disallowAddToBackStack();
        return transaction.commitAllowingStateLoss();
    }

    /**
     * This override and the three below it call super first and then notify the analytics helper
     * of hidden, resume, view-created and visibility changes.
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
