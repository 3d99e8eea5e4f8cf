/*
 * Wires CertificationLv2TipsActivity to its layout. Six views are found by id and stored in the
 * activity's fields, and the scan button is also given a click listener that forwards to onClick.
 * unbind reverses this by clearing the fields and detaching the listener, and it throws if called
 * a second time.
 */
package com.soldavan.bitz.account.kyc.lv2.liveness;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class CertificationLv2TipsActivity_ViewBinding implements Unbinder {
  public CertificationLv2TipsActivity target;

  /**
   * The raw button view, kept so unbind can detach the listener after target.btnScan has been
   * cleared.
   */
  public View btnScanView;

  public CertificationLv2TipsActivity_ViewBinding(final CertificationLv2TipsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", SuperTextView.class);
    target.ivPleScan = Utils.findRequiredViewAsType(source, R.id.iv_ple_scan, "field 'ivPleScan'", ImageView.class);
    target.ivStandard = Utils.findRequiredViewAsType(source, R.id.iv_standard, "field 'ivStandard'", ImageView.class);
    target.ivFrameDeletion = Utils.findRequiredViewAsType(source, R.id.iv_frame_deletion, "field 'ivFrameDeletion'", ImageView.class);
    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
    target.ivIntenseLight = Utils.findRequiredViewAsType(source, R.id.iv_intense_light, "field 'ivIntenseLight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onClick'");
    // Casts the view already found rather than searching again, and throws if the view at btn_scan
    // is not a SuperButton.
    target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", SuperButton.class);
    btnScanView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run
    // requestPermissions twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationLv2TipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.ivPleScan = null;
    target.ivStandard = null;
    target.ivFrameDeletion = null;
    target.ivBlur = null;
    target.ivIntenseLight = null;
    target.btnScan = null;

    btnScanView.setOnClickListener(null);
    btnScanView = null;
  }
}
