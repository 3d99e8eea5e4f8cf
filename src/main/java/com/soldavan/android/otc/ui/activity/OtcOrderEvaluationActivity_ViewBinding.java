/*
 * Connects OtcOrderEvaluationActivity to its layout: it looks up thirteen views into the
 * activity's fields and gives the submit view a click listener that calls onViewClicked. Each
 * lookup throws if its id is missing or has the wrong type, so a layout mismatch fails as soon as
 * the activity binds. unbind reverses this by nulling every field and detaching the submit
 * listener.
 */
package com.soldavan.android.otc.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcOrderEvaluationActivity_ViewBinding implements Unbinder {
    public OtcOrderEvaluationActivity target;

    public View submitView;

    public OtcOrderEvaluationActivity_ViewBinding(final OtcOrderEvaluationActivity target, View source) {
        this.target = target;

        View view;
        target.mRbPraise = Utils.findRequiredViewAsType(source, R.id.rb_praise, "field 'mRbPraise'", RadioButton.class);
        target.mRbMedium = Utils.findRequiredViewAsType(source, R.id.rb_medium, "field 'mRbMedium'", RadioButton.class);
        target.mRbBade = Utils.findRequiredViewAsType(source, R.id.rb_bade, "field 'mRbBade'", RadioButton.class);
        target.mRgContainer = Utils.findRequiredViewAsType(source, R.id.rg_container, "field 'mRgContainer'", RadioGroup.class);
        target.mCbTrust = Utils.findRequiredViewAsType(source, R.id.cb_trust, "field 'mCbTrust'", CheckBox.class);
        // The submit view is looked up once as a plain View, because it serves both as a field and
        // as a click target.
        view = Utils.findRequiredView(source, R.id.ck_tv_submit, "field 'mCkTvSubmit' and method 'onViewClicked'");
        // The cast checks that the found view is a TextView before it is stored.
        target.mCkTvSubmit = Utils.castView(view, R.id.ck_tv_submit, "field 'mCkTvSubmit'", TextView.class);
        submitView = view;
        // The debouncing listener filters rapid repeat taps, so one tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The title bar views are bound even though no listener is attached to them here.
        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", FrameLayout.class);
        target.mTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.title_bar_center, "field 'mTitleBarCenter'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
        target.mIvTitleSearch = Utils.findRequiredViewAsType(source, R.id.iv_title_search, "field 'mIvTitleSearch'", ImageView.class);
        target.mFlTitleSearch = Utils.findRequiredViewAsType(source, R.id.fl_title_search, "field 'mFlTitleSearch'", FrameLayout.class);
        target.mEdContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mEdContent'", EditText.class);
    }

    @Override
    public void unbind() {
        OtcOrderEvaluationActivity target = this.target;
        // target is read and cleared first, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views the activity holds.
        target.mRbPraise = null;
        target.mRbMedium = null;
        target.mRbBade = null;
        target.mRgContainer = null;
        target.mCbTrust = null;
        target.mCkTvSubmit = null;
        target.mTitleBack = null;
        target.mTitleBarCenter = null;
        target.mTvTitleRight = null;
        target.mIvTitleRight = null;
        target.mIvTitleSearch = null;
        target.mFlTitleSearch = null;
        target.mEdContent = null;

        // Detaching the listener releases the anonymous class that holds the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
