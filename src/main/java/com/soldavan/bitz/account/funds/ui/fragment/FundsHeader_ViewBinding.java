/*
 * Connects a FundsHeader to its inflated layout. The constructor looks up six views and stores
 * them in the header's fields, and routes three clickable views to the header's single
 * onViewClicked handler through debounced listeners. unbind reverses this by nulling the header's
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.soldavan.bitz.account.funds.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class FundsHeader_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  public FundsHeader target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  public View viewChargeRecord;

  public View viewHideShowSmallBalance;

  public View viewSetting;

  public FundsHeader_ViewBinding(final FundsHeader target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each result is copied into its own field before the
    // next lookup overwrites it.
    View view;
    // A required lookup throws, naming the field, if the id is missing or the view has another
    // type, so a layout change fails here at bind time.
    target.tvTotalBtc = Utils.findRequiredViewAsType(source, R.id.tv_total_btc, "field 'tvTotalBtc'", TextView.class);
    target.tvBtc = Utils.findRequiredViewAsType(source, R.id.tv_btc, "field 'tvBtc'", SuperTextView.class);
    target.tvTotalBtctousd = Utils.findRequiredViewAsType(source, R.id.tv_total_btctousd, "field 'tvTotalBtctousd'", SuperTextView.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    target.tvHideShowBal = Utils.findRequiredViewAsType(source, R.id.tv_hideshowbal, "field 'tvHideShowBal'", SuperTextView.class);
    target.etSearchcoin = Utils.findRequiredViewAsType(source, R.id.et_searchcoin, "field 'etSearchcoin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.charge_record, "method 'onViewClicked'");
    viewChargeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The header receives the clicked view itself, which is how one handler can tell the three
        // views apart.
        target.onViewClicked(p0);
      }
    });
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
    FundsHeader target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalBtc = null;
    target.tvBtc = null;
    target.tvTotalBtctousd = null;
    target.ivEye = null;
    target.tvHideShowBal = null;
    target.etSearchcoin = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // header.
    viewChargeRecord.setOnClickListener(null);
    viewChargeRecord = null;
    viewHideShowSmallBalance.setOnClickListener(null);
    viewHideShowSmallBalance = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
