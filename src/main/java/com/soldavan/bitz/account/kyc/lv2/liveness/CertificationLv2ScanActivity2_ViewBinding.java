/*
 * Binds the title bar and camera view of CertificationLv2ScanActivity2 to its fields by id, and
 * unbind sets them back to null. The constructor throws if either id is missing from source or
 * points to a view of the wrong type.
 */
package com.soldavan.bitz.account.kyc.lv2.liveness;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.cjt2325.cameralibrary.view.CardCameraView;
import com.soldavan.android.common.widget.CommonTitleBar;

public class CertificationLv2ScanActivity2_ViewBinding implements Unbinder {
  public CertificationLv2ScanActivity2 target;

  public CertificationLv2ScanActivity2_ViewBinding(CertificationLv2ScanActivity2 target,
      View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.cardCameraView = Utils.findRequiredViewAsType(source, R.id.jCameraView, "field 'cardCameraView'", CardCameraView.class);
  }

  @Override
  public void unbind() {
    CertificationLv2ScanActivity2 target = this.target;
    // Stops a second unbind, which would otherwise find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.cardCameraView = null;
  }
}
