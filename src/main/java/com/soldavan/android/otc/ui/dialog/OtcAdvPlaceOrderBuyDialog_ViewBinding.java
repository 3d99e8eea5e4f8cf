/*
 * Wires the buy dialog's fields to views in its inflated layout and routes clicks to
 * onViewClicked, following the ButterKnife binding pattern. The constructor looks up each id with
 * the required-view helpers, which throw with the quoted field description if a view is missing.
 * Four clickable views get a DebouncingOnClickListener: the "all" text, the close button, the
 * confirm button and the close frame. They are also kept in fields so unbind can detach their
 * listeners. unbind clears target first and then nulls every bound field on the dialog, so it can
 * run only once.
 */
package com.soldavan.android.otc.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.ExtendedEditText;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OtcAdvPlaceOrderBuyDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  public OtcAdvPlaceOrderBuyDialog target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  public View viewAll;

  public View viewClose;

  public View viewOk;

  public View viewCkFlClose;

  public OtcAdvPlaceOrderBuyDialog_ViewBinding(OtcAdvPlaceOrderBuyDialog target, View source) {
    this.target = target;

    View view;
    target.mTvOtcAdvDetailType = Utils.findRequiredViewAsType(source, R.id.tv_otc_adv_detail_type, "field 'mTvOtcAdvDetailType'", SuperTextView.class);
    target.mTvOtcAdvDetailCionName = Utils.findRequiredViewAsType(source, R.id.tv_otc_adv_detail_cion_name, "field 'mTvOtcAdvDetailCionName'", SuperTextView.class);
    target.mTvOtcDetailPutTime = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_put_time, "field 'mTvOtcDetailPutTime'", SuperTextView.class);
    target.mTvOtcDetailPutTimeNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_put_time_num, "field 'mTvOtcDetailPutTimeNum'", SuperTextView.class);
    target.mTvOtcDetailLimit = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_limit, "field 'mTvOtcDetailLimit'", SuperTextView.class);
    target.mTvOtcDetailLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_limit_num, "field 'mTvOtcDetailLimitNum'", SuperTextView.class);
    target.mTvOtcDetailVolume = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_volume, "field 'mTvOtcDetailVolume'", SuperTextView.class);
    target.mTvOtcDetailVolumeNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_dealed_num, "field 'mTvOtcDetailVolumeNum'", SuperTextView.class);
    target.mTvOtcDetailPayment = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_payment, "field 'mTvOtcDetailPayment'", SuperTextView.class);
    target.mRlvPaymentWayList = Utils.findRequiredViewAsType(source, R.id.rlv_payment_way_list, "field 'mRlvPaymentWayList'", RecyclerView.class);
    target.mTvOtcDetailPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_price_title, "field 'mTvOtcDetailPriceTitle'", SuperTextView.class);
    target.mTvOtcDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_price, "field 'mTvOtcDetailPrice'", SuperTextView.class);
    target.mEdOtcDetailCurrency = Utils.findRequiredViewAsType(source, R.id.ed_otc_detail_currency, "field 'mEdOtcDetailCurrency'", ExtendedEditText.class);
    target.mEdOtcDetailCoin = Utils.findRequiredViewAsType(source, R.id.ed_otc_detail_coin, "field 'mEdOtcDetailCoin'", ExtendedEditText.class);
    target.mTvOtcDetailCurrency = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_currency, "field 'mTvOtcDetailCurrency'", SuperTextView.class);
    target.mTvOtcDetailCoin = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_coin, "field 'mTvOtcDetailCoin'", SuperTextView.class);
    // The plain view is looked up first and cast separately, because it is needed both as the
    // typed field and as the click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_otc_adv_detail_all, "field 'mTvOtcAdvDetailAll' and method 'onViewClicked'");
    target.mTvOtcAdvDetailAll = Utils.castView(view, R.id.tv_otc_adv_detail_all, "field 'mTvOtcAdvDetailAll'", SuperTextView.class);
    viewAll = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread message, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_to_close, "field 'mBtToClose' and method 'onViewClicked'");
    target.mBtToClose = Utils.castView(view, R.id.bt_to_close, "field 'mBtToClose'", SuperButton.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm button. Its click leads to validation and order creation in the dialog.
    view = Utils.findRequiredView(source, R.id.bt_to_ok, "field 'mBtToOk' and method 'onViewClicked'");
    target.mBtToOk = Utils.castView(view, R.id.bt_to_ok, "field 'mBtToOk'", SuperButton.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
    target.mTvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'mTvRefreshTime'", SuperTextView.class);
    // The close frame shares onViewClicked with the close button, and both dismiss the dialog.
    view = Utils.findRequiredView(source, R.id.ck_fl_close, "field 'mCkFlClose' and method 'onViewClicked'");
    target.mCkFlClose = Utils.castView(view, R.id.ck_fl_close, "field 'mCkFlClose'", FrameLayout.class);
    viewCkFlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtcAdvPlaceOrderBuyDialog target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the dialog is null, so dialog code must not touch these
    // views once the bindings are cleared.
    target.mTvOtcAdvDetailType = null;
    target.mTvOtcAdvDetailCionName = null;
    target.mTvOtcDetailPutTime = null;
    target.mTvOtcDetailPutTimeNum = null;
    target.mTvOtcDetailLimit = null;
    target.mTvOtcDetailLimitNum = null;
    target.mTvOtcDetailVolume = null;
    target.mTvOtcDetailVolumeNum = null;
    target.mTvOtcDetailPayment = null;
    target.mRlvPaymentWayList = null;
    target.mTvOtcDetailPriceTitle = null;
    target.mTvOtcDetailPrice = null;
    target.mEdOtcDetailCurrency = null;
    target.mEdOtcDetailCoin = null;
    target.mTvOtcDetailCurrency = null;
    target.mTvOtcDetailCoin = null;
    target.mTvOtcAdvDetailAll = null;
    target.mBtToClose = null;
    target.mBtToOk = null;
    target.mRlLoading = null;
    target.mTvRefreshTime = null;
    target.mCkFlClose = null;

    // Listeners are removed so these views no longer hold references into this binding and the
    // dialog.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewCkFlClose.setOnClickListener(null);
    viewCkFlClose = null;
  }
}
