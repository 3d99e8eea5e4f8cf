/*
 * Connects the WeChat fragment to its layout: the constructor finds seven views by id, writes them
 * into the fragment's fields, and makes taps on the name, account and QR code views call
 * onViewClicked. Those three clickable views are kept here so unbind can detach their listeners;
 * the waiting image and retry view are bound without listeners. unbind clears all seven fields and
 * the listeners, and may run only once.
 */
package com.soldavan.android.otc.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OtcOrderDetailsPaymentWeChatFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; null after unbind, which makes any later unbind throw.
   */
  public OtcOrderDetailsPaymentWeChatFragment target;

  public View nameView;

  public View accountView;

  public View qrCodeView;

  /**
   * Must be built on the UI thread; each lookup fails when the id is absent or the view has the
   * wrong type, so the layout must hold all seven views.
   */
  @UiThread
  public OtcOrderDetailsPaymentWeChatFragment_ViewBinding(
      final OtcOrderDetailsPaymentWeChatFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_name, "field 'mTvOtcAddPaymentName' and method 'onViewClicked'");
    target.mTvOtcAddPaymentName = Utils.castView(view, R.id.tv_otc_add_payment_name, "field 'mTvOtcAddPaymentName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlOtcAddPaymentName = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_name, "field 'mLlOtcAddPaymentName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_account, "field 'mTvOtcAddPaymentAccount' and method 'onViewClicked'");
    target.mTvOtcAddPaymentAccount = Utils.castView(view, R.id.tv_otc_add_payment_account, "field 'mTvOtcAddPaymentAccount'", TextView.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlOtcAddPaymentAccount = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_account, "field 'mLlOtcAddPaymentAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ck_iv_qr_code, "field 'mCkIvQrCode' and method 'onViewClicked'");
    target.mCkIvQrCode = Utils.castView(view, R.id.ck_iv_qr_code, "field 'mCkIvQrCode'", ImageView.class);
    qrCodeView = view;
    // A tap on the QR image reaches onViewClicked, which either reloads the data or opens the QR
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvWaiting = Utils.findRequiredViewAsType(source, R.id.iv_waiting, "field 'mIvWaiting'", ImageView.class);
    // The cast requires the retry view in the layout to be a SuperTextView.
    target.mTvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'mTvTryAgain'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtcOrderDetailsPaymentWeChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOtcAddPaymentName = null;
    target.mLlOtcAddPaymentName = null;
    target.mTvOtcAddPaymentAccount = null;
    target.mLlOtcAddPaymentAccount = null;
    target.mCkIvQrCode = null;
    target.mIvWaiting = null;
    target.mTvTryAgain = null;

    // Clearing the listeners after the fields stops the three views from calling into the fragment
    // once it is unbound.
    nameView.setOnClickListener(null);
    nameView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}
