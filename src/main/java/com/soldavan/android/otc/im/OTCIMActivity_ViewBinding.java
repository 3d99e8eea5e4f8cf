/*
 * Connects the six annotated view fields of OTCIMActivity to views found by id in a source view,
 * and clears them again on unbind.
 */
package com.soldavan.android.otc.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OTCIMActivity_ViewBinding implements Unbinder {
  public OTCIMActivity target;

  /**
   * Each lookup fails with an error naming the field if the id is missing or the view has the
   * wrong type, so the layout must contain all six views.
   */
  public OTCIMActivity_ViewBinding(OTCIMActivity target, View source) {
    this.target = target;

    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvRight'", SuperTextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", SuperTextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'mTvOrderId'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvOrderVolume = Utils.findRequiredViewAsType(source, R.id.tv_order_volume, "field 'mTvOrderVolume'", TextView.class);
  }

  @Override
  public void unbind() {
    OTCIMActivity target = this.target;
    // A second unbind throws. Target is nulled before the fields, so the binding also drops its
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mTvType = null;
    target.mTvOrderId = null;
    target.mTvOrderNum = null;
    target.mTvOrderPrice = null;
    target.mTvOrderVolume = null;
  }
}
