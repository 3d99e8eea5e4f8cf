/*
 * Connects OtcHomeContainerFragment's fields to the views of its layout: a swipe refresh layout,
 * reference price, available and frozen text views, a list, login controls and an arrow image.
 * Clicks on ck_tv_otc_reference_price, ck_rl_otc_home_head and tv_otc_login go through debounced
 * listeners to the fragment's onViewClicked. unbind nulls every bound field, removes those three
 * listeners and throws if it is called a second time.
 */
package com.soldavan.android.otc.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OtcHomeContainerFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value is how a repeated unbind is detected.
     */
    public OtcHomeContainerFragment target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    public View referencePriceView;

    public View homeHeadView;

    public View loginView;


    public OtcHomeContainerFragment_ViewBinding(OtcHomeContainerFragment target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from the layout or the view has a
        // different class. The quoted text names the field in the error.
        target.mSrlOtcHome = Utils.findRequiredViewAsType(source, R.id.srl_otc_home, "field 'mSrlOtcHome'", SwipeRefreshLayout.class);
        target.mTvOtcReference = Utils.findRequiredViewAsType(source, R.id.tv_otc_reference, "field 'mTvOtcReference'", SuperTextView.class);
        // The reference price view is both a field and a click target, so it is found once, cast
        // to SuperTextView and then given a listener.
        View referencePriceView = Utils.findRequiredView(source, R.id.ck_tv_otc_reference_price, "field 'mCkTvOtcReferencePrice' and method 'onViewClicked'");
        target.mCkTvOtcReferencePrice = Utils.castView(referencePriceView, R.id.ck_tv_otc_reference_price, "field 'mCkTvOtcReferencePrice'", SuperTextView.class);
        this.referencePriceView = referencePriceView;
        // Debounced: while the main thread is still handling one debounced tap, taps on any
        // debounced view are ignored.
        referencePriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvOtcAvailable = Utils.findRequiredViewAsType(source, R.id.tv_otc_available, "field 'mTvOtcAvailable'", SuperTextView.class);
        target.mTvOtcAvailableNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_available_num, "field 'mTvOtcAvailableNum'", SuperTextView.class);
        target.mTvOtcFreeze = Utils.findRequiredViewAsType(source, R.id.tv_otc_freeze, "field 'mTvOtcFreeze'", SuperTextView.class);
        target.mTvOtcFreezeNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_freeze_num, "field 'mTvOtcFreezeNum'", SuperTextView.class);
        // The head row is bound as a RelativeLayout and also routes its clicks to onViewClicked.
        View homeHeadView = Utils.findRequiredView(source, R.id.ck_rl_otc_home_head, "field 'mCkRlOtcHomeHead' and method 'onViewClicked'");
        target.mCkRlOtcHomeHead = Utils.castView(homeHeadView, R.id.ck_rl_otc_home_head, "field 'mCkRlOtcHomeHead'", RelativeLayout.class);
        this.homeHeadView = homeHeadView;
        homeHeadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlvOtcHomeList = Utils.findRequiredViewAsType(source, R.id.rlv_otc_home_list, "field 'mRlvOtcHomeList'", RecyclerView.class);
        target.mLlOtcAvailable = Utils.findRequiredViewAsType(source, R.id.ll_otc_available, "field 'mLlOtcAvailable'", LinearLayout.class);
        // The login text is bound as a field and its clicks also go to onViewClicked.
        View loginView = Utils.findRequiredView(source, R.id.tv_otc_login, "field 'mTvOtcLogin' and method 'onViewClicked'");
        target.mTvOtcLogin = Utils.castView(loginView, R.id.tv_otc_login, "field 'mTvOtcLogin'", SuperTextView.class);
        this.loginView = loginView;
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivLeftArrow = Utils.findRequiredViewAsType(source, R.id.iv_leftArrow, "field 'ivLeftArrow'", ImageView.class);
        // mLlOtcLogin is bound as a RelativeLayout even though its name uses the Ll prefix.
        target.mLlOtcLogin = Utils.findRequiredViewAsType(source, R.id.ll_otc_login, "field 'mLlOtcLogin'", RelativeLayout.class);
    }


    @Override
    public void unbind() {
        OtcHomeContainerFragment target = this.target;
        // Throws on a second call, because the first call has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every view field stops the fragment from holding views after they are released.
        target.mSrlOtcHome = null;
        target.mTvOtcReference = null;
        target.mCkTvOtcReferencePrice = null;
        target.mTvOtcAvailable = null;
        target.mTvOtcAvailableNum = null;
        target.mTvOtcFreeze = null;
        target.mTvOtcFreezeNum = null;
        target.mCkRlOtcHomeHead = null;
        target.mRlvOtcHomeList = null;
        target.mLlOtcAvailable = null;
        target.mTvOtcLogin = null;
        target.ivLeftArrow = null;
        target.mLlOtcLogin = null;

        // Removing the listeners breaks the link from these views back to the fragment before the
        // references are dropped.
        referencePriceView.setOnClickListener(null);
        referencePriceView = null;
        homeHeadView.setOnClickListener(null);
        homeHeadView = null;
        loginView.setOnClickListener(null);
        loginView = null;

    }
}
