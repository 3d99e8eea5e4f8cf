/*
 * ButterKnife binding for OTCFundsHeader. The constructor looks up each annotated view in source
 * by id and stores it in the header's field. It gives the record, toggle and setting views
 * debouncing click listeners that all call onViewClicked, which tells them apart by id. This class
 * keeps the three clickable views so unbind can remove their listeners and drop every reference.
 */
package com.soldavan.android.otc.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OTCFundsHeader_ViewBinding implements Unbinder {
  public OTCFundsHeader target;

  public View viewChargeRecord;

  public View viewHideShowSmallBalance;

  public View viewSetting;

  public OTCFundsHeader_ViewBinding(final OTCFundsHeader target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type; the quoted text names the field
    // or method in that message.
    target.tvTotalBtc = Utils.findRequiredViewAsType(source, R.id.tv_total_btc, "field 'tvTotalBtc'", SuperTextView.class);
    target.tvBtc = Utils.findRequiredViewAsType(source, R.id.tv_btc, "field 'tvBtc'", SuperTextView.class);
    target.tvTotalBtctousd = Utils.findRequiredViewAsType(source, R.id.tv_total_btctousd, "field 'tvTotalBtctousd'", SuperTextView.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    target.tvHideShowBal = Utils.findRequiredViewAsType(source, R.id.tv_hideshowbal, "field 'tvHideShowBal'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.charge_record, "field 'transRecord' and method 'onViewClicked'");
    target.transRecord = Utils.castView(view, R.id.charge_record, "field 'transRecord'", SuperTextView.class);
    viewChargeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchcoin = Utils.findRequiredViewAsType(source, R.id.et_searchcoin, "field 'etSearchcoin'", EditText.class);
    // The toggle and setting views have no field in the header, so only this class keeps them, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_hideshowsmallbalance, "method 'onViewClicked'");
    viewHideShowSmallBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OTCFundsHeader target = this.target;
    // Unbinding works once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalBtc = null;
    target.tvBtc = null;
    target.tvTotalBtctousd = null;
    target.ivEye = null;
    target.tvHideShowBal = null;
    target.transRecord = null;
    target.etSearchcoin = null;

    // Removing the listeners stops the views from holding the header through the anonymous
    // classes.
    viewChargeRecord.setOnClickListener(null);
    viewChargeRecord = null;
    viewHideShowSmallBalance.setOnClickListener(null);
    viewHideShowSmallBalance = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
