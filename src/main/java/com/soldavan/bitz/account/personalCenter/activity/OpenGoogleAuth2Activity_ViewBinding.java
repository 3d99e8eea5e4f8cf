/*
 * Butter Knife binding for OpenGoogleAuth2Activity. The constructor looks up each required view in
 * source, assigns it to the activity's fields, and routes clicks on the copy icon and the next
 * button to onViewClicked through debouncing listeners. unbind reverses this once, clearing the
 * fields and the listeners.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class OpenGoogleAuth2Activity_ViewBinding implements Unbinder {
  public OpenGoogleAuth2Activity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  public View copyView;
  public View nextView;

  public OpenGoogleAuth2Activity_ViewBinding(final OpenGoogleAuth2Activity target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw with the field named in the
    // message.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mRbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
    target.mRbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
    target.mRbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);

    // The copy icon is both a bound field and a click source, so it is found once, then cast and
    // given a listener.
    View view = Utils.findRequiredView(source, R.id.iv_copy, "field 'mIvCopy' and method 'onViewClicked'");
    target.mIvCopy = Utils.castView(view, R.id.iv_copy, "field 'mIvCopy'", ImageView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    // The next button is only a click source; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OpenGoogleAuth2Activity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mRbOne = null;
    target.mRbTwo = null;
    target.mRbThree = null;
    target.mTvKey = null;
    target.mIvCopy = null;

    // Removing the listeners drops the references from these views back to the activity.
    copyView.setOnClickListener(null);
    copyView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
