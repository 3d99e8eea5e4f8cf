/*
 * Binds the three text views of OtcMoreCancleDialog. It gives the content text, the close area and
 * the acknowledge button debounced click listeners that all forward to onClick, which branches on
 * the view id. The content text is both a field and a click target. unbind clears the dialog's
 * fields first, then the listeners, and works only once.
 */
package com.soldavan.android.otc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OtcMoreCancleDialog_ViewBinding implements Unbinder {
  public OtcMoreCancleDialog target;

  /**
   * These three views are held so unbind can remove their listeners. The close area and the
   * acknowledge button have no field on the dialog, so this binding holds the only reference to
   * them.
   */
  public View viewTvContent;

  public View viewRlClose;

  public View viewTvKnow;

  public OtcMoreCancleDialog_ViewBinding(OtcMoreCancleDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onClick'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", SuperTextView.class);
    viewTvContent = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", SuperTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The close area is only a click target, so the failure message names just the method.
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    viewRlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onClick'");
    viewTvKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OtcMoreCancleDialog target = this.target;
    // A second unbind throws here instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvRule = null;
    target.mTvTime = null;

    viewTvContent.setOnClickListener(null);
    viewTvContent = null;
    viewRlClose.setOnClickListener(null);
    viewRlClose = null;
    viewTvKnow.setOnClickListener(null);
    viewTvKnow = null;
  }
}
