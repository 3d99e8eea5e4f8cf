/*
 * Links DepositDetailActi's layout views to its public fields and sends taps on its two buttons to
 * onViewClicked. The buttons have no fields in the activity, so this binding keeps them itself in
 * order to remove their listeners in unbind, which can run only once.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class DepositDetailActi_ViewBinding implements Unbinder {
  public DepositDetailActi target;

  /**
   * The two button views are kept here only so unbind can remove their listeners.
   */
  public View copyTxidView;

  public View watchBrowserView;

  public DepositDetailActi_ViewBinding(final DepositDetailActi target, View source) {
    this.target = target;

    View view;
    target.ivCoinicon = Utils.findRequiredViewAsType(source, R.id.iv_coinicon, "field 'ivCoinicon'", ImageView.class);
    target.tvCoinname = Utils.findRequiredViewAsType(source, R.id.tv_coinname, "field 'tvCoinname'", TextView.class);
    target.tvCoindetailname = Utils.findRequiredViewAsType(source, R.id.tv_coindetailname, "field 'tvCoindetailname'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", SuperTextView.class);
    target.tvSurenum = Utils.findRequiredViewAsType(source, R.id.tv_surenum, "field 'tvSurenum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTxid = Utils.findRequiredViewAsType(source, R.id.tv_txid, "field 'tvTxid'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The description names only the method because this button fills no field in the activity; it
    // is found but not cast.
    view = Utils.findRequiredView(source, R.id.btn_copytxid, "method 'onViewClicked'");
    copyTxidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_watchblockbrower, "method 'onViewClicked'");
    watchBrowserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DepositDetailActi target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoinicon = null;
    target.tvCoinname = null;
    target.tvCoindetailname = null;
    target.tvNum = null;
    target.tvStatus = null;
    target.tvSurenum = null;
    target.tvAddress = null;
    target.tvTxid = null;
    target.tvTime = null;

    copyTxidView.setOnClickListener(null);
    copyTxidView = null;
    watchBrowserView.setOnClickListener(null);
    watchBrowserView = null;
  }
}
