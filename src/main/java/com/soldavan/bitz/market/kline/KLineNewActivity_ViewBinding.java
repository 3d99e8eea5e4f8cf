/*
 * Binds KLineNewActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields and attaches click listeners that all forward to onViewClicked.
 * Clickable views are also kept here, so unbind can detach their listeners and clear the
 * activity's fields, after which the binder cannot be used again.
 */
package com.soldavan.bitz.market.kline;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;

/**
 * The activity's annotated view fields stay null until this constructor has run against the
 * inflated root view.
 */
public class KLineNewActivity_ViewBinding implements Unbinder {
    public KLineNewActivity target;
    /**
     * Click targets are kept apart from the activity fields; title_back and the full-screen view
     * have no activity field, so these are their only references.
     */
    public View viewTitleRight;
    public View viewBuy;
    public View viewSell;
    public View viewSelectDateTime;
    public View viewSelectIndex;
    public View viewTitleBack;
    public View viewFullScreenMagnify;

    public KLineNewActivity_ViewBinding(KLineNewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description when the id is missing or of
        // another type, so a layout mismatch shows up at bind time rather than at first use.
        target.mTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.title_bar_center, "field 'mTitleBarCenter'", TextView.class);
        // Views that are both a field and a click target are fetched once and then cast, so the
        // same instance gets both the field and the listener.
        View view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvLike' and method 'onViewClicked'");
        target.mIvLike = Utils.castView(view, R.id.iv_title_right, "field 'mIvLike'", ImageView.class);
        viewTitleRight = view;
        // DebouncingOnClickListener ignores rapid repeat clicks across all its instances, so a
        // quick double tap cannot, for example, finish the screen twice or open two popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
        target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", SuperButton.class);
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sell, "field 'mBtnSell' and method 'onViewClicked'");
        target.mBtnSell = Utils.castView(view, R.id.btn_sell, "field 'mBtnSell'", SuperButton.class);
        viewSell = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnSelectDateTime = Utils.findRequiredViewAsType(source, R.id.btn_select_date_time, "field 'btnSelectDateTime'", SuperTextView.class);
        target.imgTime = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'imgTime'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_date_time, "field 'rlSelectDateTime' and method 'onViewClicked'");
        target.rlSelectDateTime = Utils.castView(view, R.id.rl_select_date_time, "field 'rlSelectDateTime'", RelativeLayout.class);
        viewSelectDateTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgIndex = Utils.findRequiredViewAsType(source, R.id.img_index, "field 'imgIndex'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_index, "field 'rlSelectIndex' and method 'onViewClicked'");
        target.rlSelectIndex = Utils.castView(view, R.id.rl_select_index, "field 'rlSelectIndex'", RelativeLayout.class);
        viewSelectIndex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for clicks only; the activity declares no field for this id.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_full_screen_magnify, "method 'onViewClicked'");
        viewFullScreenMagnify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before anything else, so a second unbind throws instead of touching
        // views that were already released.
        KLineNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBarCenter = null;
        target.mIvLike = null;
        target.mTablayout = null;
        target.mBtnBuy = null;
        target.mBtnSell = null;
        target.btnSelectDateTime = null;
        target.imgTime = null;
        target.rlSelectDateTime = null;
        target.imgIndex = null;
        target.rlSelectIndex = null;

        // Listeners are detached from the stored views so those views no longer reach the activity
        // after unbinding.
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewSell.setOnClickListener(null);
        viewSell = null;
        viewSelectDateTime.setOnClickListener(null);
        viewSelectDateTime = null;
        viewSelectIndex.setOnClickListener(null);
        viewSelectIndex = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewFullScreenMagnify.setOnClickListener(null);
        viewFullScreenMagnify = null;
    }
}
