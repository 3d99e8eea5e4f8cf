/*
 * Connects OtcOrderStatisticalActivity's fields to views in a layout and routes clicks on the five
 * selection rows and the search button into its onViewClicked. The constructor looks up each view
 * by id and assigns it straight into the activity's public fields. For the six clickable views it
 * also keeps its own reference so that unbind can detach their listeners. unbind clears the
 * activity's view fields and those listeners, and a second call throws.
 */
package com.soldavan.android.otc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcOrderStatisticalActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets this to null, and that is how a repeated
     * unbind is detected.
     */
    public OtcOrderStatisticalActivity target;

    /**
     * Kept only so that unbind can remove the click listener from each clickable view.
     */
    public View tradTypeView;
    public View seleCurrencyView;
    public View paymentCurrencyView;
    public View startTimeView;
    public View endTimeView;
    public View toSearchView;

    public OtcOrderStatisticalActivity_ViewBinding(final OtcOrderStatisticalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field if the id is absent or
        // the view is not of the given class, so a layout change shows up at binding time.
        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", FrameLayout.class);
        target.mTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.title_bar_center, "field 'mTitleBarCenter'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
        target.mIvTitleSearch = Utils.findRequiredViewAsType(source, R.id.iv_title_search, "field 'mIvTitleSearch'", ImageView.class);
        target.mFlTitleSearch = Utils.findRequiredViewAsType(source, R.id.fl_title_search, "field 'mFlTitleSearch'", FrameLayout.class);
        target.mTvTradType = Utils.findRequiredViewAsType(source, R.id.tv_trad_type, "field 'mTvTradType'", TextView.class);
        // Clickable views are first looked up as plain Views and then cast separately, and the
        // same View object receives the listener. The description string names both the field and
        // onViewClicked for the error message.
        view = Utils.findRequiredView(source, R.id.ck_ll_trad_type, "field 'mCkLlTradType' and method 'onViewClicked'");
        target.mCkLlTradType = Utils.castView(view, R.id.ck_ll_trad_type, "field 'mCkLlTradType'", LinearLayout.class);
        tradTypeView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
        // handled, then forwards the view to onViewClicked, which tells the rows apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSeleCurrency = Utils.findRequiredViewAsType(source, R.id.tv_sele_currency, "field 'mTvSeleCurrency'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ck_ll_sele_currency, "field 'mCkLlSeleCurrency' and method 'onViewClicked'");
        target.mCkLlSeleCurrency = Utils.castView(view, R.id.ck_ll_sele_currency, "field 'mCkLlSeleCurrency'", LinearLayout.class);
        seleCurrencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPaymentCurrency = Utils.findRequiredViewAsType(source, R.id.tv_payment_currency, "field 'mTvPaymentCurrency'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ck_ll_payment_currency, "field 'mCkLlPaymentCurrency' and method 'onViewClicked'");
        target.mCkLlPaymentCurrency = Utils.castView(view, R.id.ck_ll_payment_currency, "field 'mCkLlPaymentCurrency'", LinearLayout.class);
        paymentCurrencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ck_ll_start_time, "field 'mCkLlStartTime' and method 'onViewClicked'");
        target.mCkLlStartTime = Utils.castView(view, R.id.ck_ll_start_time, "field 'mCkLlStartTime'", LinearLayout.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ck_ll_end_time, "field 'mCkLlEndTime' and method 'onViewClicked'");
        target.mCkLlEndTime = Utils.castView(view, R.id.ck_ll_end_time, "field 'mCkLlEndTime'", LinearLayout.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search button is held in a Button field but is wired the same way as the rows.
        view = Utils.findRequiredView(source, R.id.bt_to_search, "field 'mBtToSearch' and method 'onViewClicked'");
        target.mBtToSearch = Utils.castView(view, R.id.bt_to_search, "field 'mBtToSearch'", Button.class);
        toSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OtcOrderStatisticalActivity target = this.target;
        // Copying the target to a local and nulling the field first makes a second unbind fail at
        // once with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity must not use these views after unbind.
        target.mTitleBack = null;
        target.mTitleBarCenter = null;
        target.mTvTitleRight = null;
        target.mIvTitleRight = null;
        target.mIvTitleSearch = null;
        target.mFlTitleSearch = null;
        target.mTvTradType = null;
        target.mCkLlTradType = null;
        target.mTvSeleCurrency = null;
        target.mCkLlSeleCurrency = null;
        target.mTvPaymentCurrency = null;
        target.mCkLlPaymentCurrency = null;
        target.mTvStartTime = null;
        target.mCkLlStartTime = null;
        target.mTvEndTime = null;
        target.mCkLlEndTime = null;
        target.mBtToSearch = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the released activity.
        tradTypeView.setOnClickListener(null);
        tradTypeView = null;
        seleCurrencyView.setOnClickListener(null);
        seleCurrencyView = null;
        paymentCurrencyView.setOnClickListener(null);
        paymentCurrencyView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        toSearchView.setOnClickListener(null);
        toSearchView = null;
    }
}
