/*
 * Connects OpenOrderDetailActivity's thirteen view fields to the views of its inflated content.
 * The constructor looks each one up by id and casts it to the field's type, and unbind clears them
 * again. Both the dark and the white detail layouts must contain all of these ids, because a
 * required lookup fails when one is missing. unbind may be called only once per binding.
 */
package com.soldavan.bitz.exchange.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.exchange.widget.RoundProgressBar;

public class OpenOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * target is the activity whose fields are filled; unbind sets it to null, and that null is what
   * marks the binding as released.
   */
  public OpenOrderDetailActivity target;

  public OpenOrderDetailActivity_ViewBinding(OpenOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup's description string names the field and appears in the error raised when that
    // id is absent or holds a view of another type.
    target.textBitName = Utils.findRequiredViewAsType(source, R.id.text_bit_name, "field 'textBitName'", TextView.class);
    target.itemOrderPercent = Utils.findRequiredViewAsType(source, R.id.item_order_percent, "field 'itemOrderPercent'", RoundProgressBar.class);
    target.textDealStatus = Utils.findRequiredViewAsType(source, R.id.text_deal_status, "field 'textDealStatus'", SuperTextView.class);
    target.textEntrustTime = Utils.findRequiredViewAsType(source, R.id.text_entrust_time, "field 'textEntrustTime'", TextView.class);
    target.textEntrustOrientation = Utils.findRequiredViewAsType(source, R.id.text_entrust_orientation, "field 'textEntrustOrientation'", TextView.class);
    target.textEntrustAverage = Utils.findRequiredViewAsType(source, R.id.text_entrust_average, "field 'textEntrustAverage'", TextView.class);
    target.textEntrustNum = Utils.findRequiredViewAsType(source, R.id.text_entrust_num, "field 'textEntrustNum'", TextView.class);
    target.textEntrustDealAmount = Utils.findRequiredViewAsType(source, R.id.text_entrust_deal_amount, "field 'textEntrustDealAmount'", TextView.class);
    target.dividerLineEntrust = Utils.findRequiredViewAsType(source, R.id.divider_line_entrust, "field 'dividerLineEntrust'", TextView.class);
    target.textEntrustTotalAmount = Utils.findRequiredViewAsType(source, R.id.text_entrust_total_amount, "field 'textEntrustTotalAmount'", TextView.class);
    target.textEntrustCharge = Utils.findRequiredViewAsType(source, R.id.text_entrust_charge, "field 'textEntrustCharge'", TextView.class);
    target.textEntrustAmount = Utils.findRequiredViewAsType(source, R.id.text_entrust_amount, "field 'textEntrustAmount'", TextView.class);
    target.llEntrustRecord = Utils.findRequiredViewAsType(source, R.id.ll_entrust_record, "field 'llEntrustRecord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenOrderDetailActivity target = this.target;
    // A second unbind throws here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the activity's references to its views, so any later access from the activity
    // reads null.
    target.textBitName = null;
    target.itemOrderPercent = null;
    target.textDealStatus = null;
    target.textEntrustTime = null;
    target.textEntrustOrientation = null;
    target.textEntrustAverage = null;
    target.textEntrustNum = null;
    target.textEntrustDealAmount = null;
    target.dividerLineEntrust = null;
    target.textEntrustTotalAmount = null;
    target.textEntrustCharge = null;
    target.textEntrustAmount = null;
    target.llEntrustRecord = null;
  }
}
