/*
 * Binds CertificationLv2FaceTipsActivity's tip text into tvTips and routes taps on btn_scan,
 * through a debouncing listener, to onClick. unbind clears both once and throws if called again.
 */
package com.soldavan.bitz.account.kyc.lv2.liveness;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class CertificationLv2FaceTipsActivity_ViewBinding implements Unbinder {
  public CertificationLv2FaceTipsActivity target;

  public View viewScan;

  public CertificationLv2FaceTipsActivity_ViewBinding(final CertificationLv2FaceTipsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", SuperTextView.class);
    // The scan button is kept in viewScan only so unbind can remove its listener, since the
    // activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationLv2FaceTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;

    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
