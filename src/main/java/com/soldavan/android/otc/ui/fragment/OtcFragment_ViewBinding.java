/*
 * Connects OtcFragment's fields to the views of its inflated layout and sends clicks on rg_choose,
 * ck_iv_filtrate, ck_iv_order and ck_iv_ad to onViewClicked. The constructor does every lookup.
 * unbind undoes it by nulling the fragment's view fields and removing the four click listeners. It
 * may be called only once.
 */
package com.soldavan.android.otc.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperRadioButton;
import com.soldavan.android.otc.R;

public class OtcFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the bindings as already released.
     */
    public OtcFragment target;

    /**
     * Views that get click listeners are kept as fields so unbind can remove those listeners
     * later.
     */
    public View rgChooseView;

    public OtcFragment_ViewBinding(OtcFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted text names the field in that error.
        target.mRbBuy = Utils.findRequiredViewAsType(source, R.id.rb_buy, "field 'mRbBuy'", SuperRadioButton.class);
        target.mRbSell = Utils.findRequiredViewAsType(source, R.id.rb_sell, "field 'mRbSell'", SuperRadioButton.class);
        // rg_choose is both a bound field and a click target, so it is looked up once and then
        // cast to RadioGroup.
        View rgChooseView = Utils.findRequiredView(source, R.id.rg_choose, "field 'mRgChoose' and method 'onViewClicked'");
        target.mRgChoose = Utils.castView(rgChooseView, R.id.rg_choose, "field 'mRgChoose'", RadioGroup.class);
        this.rgChooseView = rgChooseView;
        // The debouncing listener ignores further taps on any debounced view until the main thread
        // has handled the current one.
        rgChooseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mMarketsViewpager = Utils.findRequiredViewAsType(source, R.id.markets_viewpager, "field 'mMarketsViewpager'", ViewPager.class);
        target.mTvTitleOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_title_order_num, "field 'mTvTitleOrderNum'", TextView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        View filtrateView = Utils.findRequiredView(source, R.id.ck_iv_filtrate, "method 'onViewClicked'");
        this.filtrateView = filtrateView;
        filtrateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View orderView = Utils.findRequiredView(source, R.id.ck_iv_order, "method 'onViewClicked'");
        this.orderView = orderView;
        orderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View adView = Utils.findRequiredView(source, R.id.ck_iv_ad, "method 'onViewClicked'");
        this.adView = adView;
        adView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Declared after the constructor but assigned inside it, in the same way as rgChooseView.
     */
    public View filtrateView;

    public View orderView;

    public View adView;


    @Override
    public void unbind() {
        OtcFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRbBuy = null;
        target.mRbSell = null;
        target.mRgChoose = null;
        target.mTabLayout = null;
        target.mMarketsViewpager = null;
        target.mTvTitleOrderNum = null;
        target.flContent = null;

        // Listeners are removed so these views stop referencing the fragment once it is unbound.
        rgChooseView.setOnClickListener(null);
        rgChooseView = null;
        filtrateView.setOnClickListener(null);
        filtrateView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        adView.setOnClickListener(null);
        adView = null;

    }
}
