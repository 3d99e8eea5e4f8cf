/*
 * Binds CertificationLv2HandCardTipsActivity to its layout: the constructor finds the title bar by
 * id and sends clicks on the scan button to the activity's onClick, and unbind later clears both.
 * unbind may run once, after the constructor.
 */
package com.soldavan.bitz.account.kyc.lv2.liveness;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.CommonTitleBar;

public class CertificationLv2HandCardTipsActivity_ViewBinding implements Unbinder {
  public CertificationLv2HandCardTipsActivity target;

  /**
   * Kept only so unbind can detach the listener, because the scan button is not stored in any
   * field of the activity.
   */
  public View btnScanView;

  public CertificationLv2HandCardTipsActivity_ViewBinding(
      final CertificationLv2HandCardTipsActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationLv2HandCardTipsActivity target = this.target;
    // A second call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;

    btnScanView.setOnClickListener(null);
    btnScanView = null;
  }
}
