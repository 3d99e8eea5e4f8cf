/*
 * Connects Otc24HLimitDialog to its layout. The constructor fills the content and time fields and
 * sends taps on the close and acknowledge views to onClick through debouncing listeners. unbind
 * clears the fields and both listeners, and throws if it is called twice.
 */
package com.soldavan.android.otc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class Otc24HLimitDialog_ViewBinding implements Unbinder {
  public Otc24HLimitDialog target;

  /**
   * The close view is stored because it has no field on the dialog, and unbind needs it to remove
   * its listener.
   */
  public View rlCloseView;

  /**
   * The acknowledge view is stored for the same reason as the close view.
   */
  public View tvKnowView;

  public Otc24HLimitDialog_ViewBinding(final Otc24HLimitDialog target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", SuperTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // These click-only views are required, so a layout without them throws here along with the
    // method name.
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onClick'");
    tvKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Otc24HLimitDialog target = this.target;
    // A second unbind fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvTime = null;

    // Removing the listeners drops the views' references to the dialog through the anonymous
    // listeners.
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
