/*
 * Connects the about layout to its activity. It finds the four clickable rows in the source view,
 * stores the rule row in the activity's field, and sends every row's click to onViewClicked
 * through a debouncing listener. The rows are also kept in fields here so unbind can remove their
 * listeners. unbind may run only once; a second call throws.
 */
package com.soldavan.bitz.account.other.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View otcRuleView;

  public View termsUseView;

  public View feeView;

  public View versionView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is missing from the layout, and the quoted
    // text names what needed it.
    view = Utils.findRequiredView(source, R.id.ll_otcrule, "field 'll_otcRule' and method 'onViewClicked'");
    target.ll_otcRule = Utils.castView(view, R.id.ll_otcrule, "field 'll_otcRule'", LinearLayout.class);
    otcRuleView = view;
    // The debouncing listener ignores a tap that comes before the previous one has been reset, so
    // a quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows with no activity field are only found, kept here and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_trems_use, "method 'onViewClicked'");
    termsUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fee, "method 'onViewClicked'");
    feeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target is cleared first, so a second unbind fails fast instead of clearing fields of an
    // activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_otcRule = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the row
    // views no longer keep it reachable.
    otcRuleView.setOnClickListener(null);
    otcRuleView = null;
    termsUseView.setOnClickListener(null);
    termsUseView = null;
    feeView.setOnClickListener(null);
    feeView = null;
    versionView.setOnClickListener(null);
    versionView = null;
  }
}
