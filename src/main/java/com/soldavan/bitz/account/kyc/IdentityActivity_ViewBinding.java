/*
 * Connects IdentityActivity's fields to the views in its inflated layout and forwards taps on six
 * of them to onViewClicked. The constructor looks up each view by id, casts it to the field's type
 * and assigns it into the activity. For the six tappable views it also keeps its own reference, so
 * unbind can detach their listeners. unbind may run only once: it clears the target, nulls every
 * bound field and removes every listener.
 */
package com.soldavan.bitz.account.kyc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class IdentityActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    public IdentityActivity target;

    /**
     * Own references to the six views that got click listeners. unbind nulls the activity's fields
     * before it removes the listeners, so it needs these.
     */
    public View rlLv1View;
    public View tvLv1BtnView;
    public View rlLv2View;
    public View tvLv2BtnView;
    public View rlLv3View;
    public View tvLv3BtnView;

    public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
        this.target = target;

        View view;
        // Tappable views use findRequiredView and then castView, so the same View fills the field
        // and receives the listener. The description string names both uses and appears in the
        // exception ButterKnife throws when the id is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.rl_lv1, "field 'rlLv1' and method 'onViewClicked'");
        target.rlLv1 = Utils.castView(view, R.id.rl_lv1, "field 'rlLv1'", RelativeLayout.class);
        rlLv1View = view;
        // Each listener is a debouncing ButterKnife listener that passes the tapped view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Display-only views are fetched and cast in one call and get no listener.
        target.ivLv1 = Utils.findRequiredViewAsType(source, R.id.iv_lv1, "field 'ivLv1'", ImageView.class);
        target.tvLv1 = Utils.findRequiredViewAsType(source, R.id.tv_lv1, "field 'tvLv1'", SuperTextView.class);
        target.tvLv1Tip = Utils.findRequiredViewAsType(source, R.id.tv_lv1_tip, "field 'tvLv1Tip'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_lv1_btn, "field 'tvLv1Btn' and method 'onViewClicked'");
        target.tvLv1Btn = Utils.castView(view, R.id.tv_lv1_btn, "field 'tvLv1Btn'", SuperTextView.class);
        tvLv1BtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_lv2, "field 'rlLv2' and method 'onViewClicked'");
        target.rlLv2 = Utils.castView(view, R.id.rl_lv2, "field 'rlLv2'", RelativeLayout.class);
        rlLv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivLv2 = Utils.findRequiredViewAsType(source, R.id.iv_lv2, "field 'ivLv2'", ImageView.class);
        target.tvLv2 = Utils.findRequiredViewAsType(source, R.id.tv_lv2, "field 'tvLv2'", SuperTextView.class);
        target.tvLv2Tip = Utils.findRequiredViewAsType(source, R.id.tv_lv2_tip, "field 'tvLv2Tip'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_lv2_btn, "field 'tvLv2Btn' and method 'onViewClicked'");
        target.tvLv2Btn = Utils.castView(view, R.id.tv_lv2_btn, "field 'tvLv2Btn'", SuperTextView.class);
        tvLv2BtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The error row and its text are bound here so the rendering methods can toggle the row
        // and fill in the rejection reason.
        target.llLv2Error = Utils.findRequiredViewAsType(source, R.id.ll_lv2_error, "field 'llLv2Error'", LinearLayout.class);
        target.tvLv2Error = Utils.findRequiredViewAsType(source, R.id.tv_lv2_error, "field 'tvLv2Error'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_lv3, "field 'rlLv3' and method 'onViewClicked'");
        target.rlLv3 = Utils.castView(view, R.id.rl_lv3, "field 'rlLv3'", RelativeLayout.class);
        rlLv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivLv3 = Utils.findRequiredViewAsType(source, R.id.iv_lv3, "field 'ivLv3'", ImageView.class);
        target.tvLv3 = Utils.findRequiredViewAsType(source, R.id.tv_lv3, "field 'tvLv3'", SuperTextView.class);
        target.tvLv3Tip = Utils.findRequiredViewAsType(source, R.id.tv_lv3_tip, "field 'tvLv3Tip'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_lv3_btn, "field 'tvLv3Btn' and method 'onViewClicked'");
        target.tvLv3Btn = Utils.castView(view, R.id.tv_lv3_btn, "field 'tvLv3Btn'", SuperTextView.class);
        tvLv3BtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llLv3Error = Utils.findRequiredViewAsType(source, R.id.ll_lv3_error, "field 'llLv3Error'", LinearLayout.class);
        target.tvLv3Error = Utils.findRequiredViewAsType(source, R.id.tv_lv3_error, "field 'tvLv3Error'", SuperTextView.class);
        // tvLeague is bound last, after the tier-three views, even though tier two's styling uses
        // it; no lookup depends on another, so the order has no effect.
        target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        IdentityActivity target = this.target;
        // A second call fails at once instead of quietly clearing state that is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the activity drops its view references.
        target.rlLv1 = null;
        target.ivLv1 = null;
        target.tvLv1 = null;
        target.tvLv1Tip = null;
        target.tvLv1Btn = null;
        target.rlLv2 = null;
        target.ivLv2 = null;
        target.tvLv2 = null;
        target.tvLv2Tip = null;
        target.tvLv2Btn = null;
        target.llLv2Error = null;
        target.tvLv2Error = null;
        target.rlLv3 = null;
        target.ivLv3 = null;
        target.tvLv3 = null;
        target.tvLv3Tip = null;
        target.tvLv3Btn = null;
        target.llLv3Error = null;
        target.tvLv3Error = null;
        target.tvLeague = null;

        // Removing each listener drops the anonymous class that holds the activity, and then the
        // saved view reference is released.
        rlLv1View.setOnClickListener(null);
        rlLv1View = null;
        tvLv1BtnView.setOnClickListener(null);
        tvLv1BtnView = null;
        rlLv2View.setOnClickListener(null);
        rlLv2View = null;
        tvLv2BtnView.setOnClickListener(null);
        tvLv2BtnView = null;
        rlLv3View.setOnClickListener(null);
        rlLv3View = null;
        tvLv3BtnView.setOnClickListener(null);
        tvLv3BtnView = null;
    }
}
