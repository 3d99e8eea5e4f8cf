package com.soldavan.bitz.account.other.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.funds.widget.FundsCircleLayout;
import com.soldavan.bitz.account.widget.AccountLinearLayout;

/**
 * Looks up each bound view on AccountFragment, assigns its field, and routes every listed click to
 * onViewClicked. unbind undoes both.
 */
public class AccountFragment_ViewBinding implements Unbinder {
    public AccountFragment target;

    /**
     * These references exist so unbind can detach listeners, including for ids such as al_setting
     * that have no field on the fragment.
     */
    public View hideBalanceView;
    public View unloginView;
    public View personInfoView;
    public View settingView;
    public View verifyView;
    public View aboutView;
    public View coinView;
    public View otcAccountView;
    public View bibiView;
    public View headView;
    public View intraFieldView;
    public View otcView;
    public View chatListView;
    public View userInfoView;

    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_hideBalance, "field 'mIvEye' and method 'onViewClicked'");
        target.mIvEye = Utils.castView(view, R.id.iv_hideBalance, "field 'mIvEye'", ImageView.class);
        hideBalanceView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled. Fragment-side checks such as isFastDoubleClick add to this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are only cast. The call throws if the view is not of the
        // given class.
        target.mTvTotalBtc = Utils.findRequiredViewAsType(source, R.id.tv_total_btc, "field 'mTvTotalBtc'", TextView.class);
        target.mTvTotalValua = Utils.findRequiredViewAsType(source, R.id.tv_total_valua, "field 'mTvTotalValua'", SuperTextView.class);
        target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvUserId'", TextView.class);
        target.mTvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'mTvUid'", TextView.class);
        target.mUnlogin_hide1 = Utils.findRequiredViewAsType(source, R.id.unlogin_hide1, "field 'mUnlogin_hide1'", RelativeLayout.class);
        target.mUnlogin_hide2 = Utils.findRequiredViewAsType(source, R.id.unlogin_hide2, "field 'mUnlogin_hide2'", RelativeLayout.class);
        target.mUnlogin_hide3 = Utils.findRequiredViewAsType(source, R.id.unlogin_hide3, "field 'mUnlogin_hide3'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_unlogin, "field 'mLlUnlogin' and method 'onViewClicked'");
        target.mLlUnlogin = Utils.castView(view, R.id.ll_unlogin, "field 'mLlUnlogin'", LinearLayout.class);
        unloginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvCoinbtc = Utils.findRequiredViewAsType(source, R.id.tv_coinbtc, "field 'mTvCoinbtc'", TextView.class);
        target.mTvCoinvalua = Utils.findRequiredViewAsType(source, R.id.tv_coinvalua, "field 'mTvCoinvalua'", SuperTextView.class);
        target.mTvOtcbtc = Utils.findRequiredViewAsType(source, R.id.tv_otcbtc, "field 'mTvOtcbtc'", TextView.class);
        target.mTvOtcvalua = Utils.findRequiredViewAsType(source, R.id.tv_otcvalua, "field 'mTvOtcvalua'", SuperTextView.class);
        target.mCircleFunds = Utils.findRequiredViewAsType(source, R.id.funds_circle, "field 'mCircleFunds'", FundsCircleLayout.class);
        view = Utils.findRequiredView(source, R.id.al_verify, "field 'mAlVartify' and method 'onViewClicked'");
        target.mAlVartify = Utils.castView(view, R.id.al_verify, "field 'mAlVartify'", AccountLinearLayout.class);
        verifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.al_intra_field, "field 'mAlIntraField' and method 'onViewClicked'");
        target.mAlIntraField = Utils.castView(view, R.id.al_intra_field, "field 'mAlIntraField'", AccountLinearLayout.class);
        intraFieldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_otc, "field 'mAlOtc' and method 'onViewClicked'");
        target.mAlOtc = Utils.castView(view, R.id.al_otc, "field 'mAlOtc'", AccountLinearLayout.class);
        otcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
        target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLl_allCoin = Utils.findRequiredViewAsType(source, R.id.ll_allCoin, "field 'mLl_allCoin'", LinearLayout.class);
        // Ids listed only in @OnClick get no field; they are kept here just for unbind.
        view = Utils.findRequiredView(source, R.id.al_setting, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_about, "method 'onViewClicked'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_personInfo, "method 'onViewClicked'");
        personInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coin, "method 'onViewClicked'");
        coinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_otc, "method 'onViewClicked'");
        otcAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bibi, "method 'onViewClicked'");
        bibiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_chatlist, "method 'onViewClicked'");
        chatListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The ids wired in this constructor must match the @OnClick list in AccountFragment. An id
        // added there without a block here never delivers its click.
        view = Utils.findRequiredView(source, R.id.ll_userInfo, "method 'onViewClicked'");
        userInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AccountFragment target = this.target;
        // A second unbind throws instead of silently passing. target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any fragment code that touches these fields, such as a late presenter
        // callback, gets a NullPointerException.
        target.mIvEye = null;
        target.mTvTotalBtc = null;
        target.mTvTotalValua = null;
        target.mTvUserId = null;
        target.mTvUid = null;
        target.mUnlogin_hide1 = null;
        target.mUnlogin_hide2 = null;
        target.mUnlogin_hide3 = null;
        target.mLlUnlogin = null;
        target.mTvCoinbtc = null;
        target.mTvCoinvalua = null;
        target.mTvOtcbtc = null;
        target.mTvOtcvalua = null;
        target.mCircleFunds = null;
        target.mAlVartify = null;
        target.tvDot = null;
        target.mAlIntraField = null;
        target.mAlOtc = null;
        target.mIvHead = null;
        target.mLl_allCoin = null;

        // Each listener captures target, so clearing it keeps the views from holding the fragment
        // after unbind.
        hideBalanceView.setOnClickListener(null);
        hideBalanceView = null;
        unloginView.setOnClickListener(null);
        unloginView = null;
        verifyView.setOnClickListener(null);
        verifyView = null;
        intraFieldView.setOnClickListener(null);
        intraFieldView = null;
        otcView.setOnClickListener(null);
        otcView = null;
        headView.setOnClickListener(null);
        headView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        personInfoView.setOnClickListener(null);
        personInfoView = null;
        coinView.setOnClickListener(null);
        coinView = null;
        otcAccountView.setOnClickListener(null);
        otcAccountView = null;
        bibiView.setOnClickListener(null);
        bibiView = null;
        chatListView.setOnClickListener(null);
        chatListView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;
    }
}
