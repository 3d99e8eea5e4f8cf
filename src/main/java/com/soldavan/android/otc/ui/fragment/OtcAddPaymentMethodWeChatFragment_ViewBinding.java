/*
 * Connects the views of the QR payment form to the fragment's fields, sends two kinds of click to
 * onViewClicked, and undoes all of it on unbind. The constructor looks up each view by id in the
 * inflated layout and casts it to the field's type. It keeps the two clickable views so unbind can
 * detach their listeners. unbind clears the target reference first, so a second call throws
 * instead of running again.
 */
package com.soldavan.android.otc.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OtcAddPaymentMethodWeChatFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null to mark the bindings as cleared.
   */
  public OtcAddPaymentMethodWeChatFragment target;

  /**
   * viewCkLlUp and viewBtToBind are kept only so unbind can remove the listeners set on them.
   */
  public View viewCkLlUp;

  public View viewBtToBind;

  public OtcAddPaymentMethodWeChatFragment_ViewBinding(
      final OtcAddPaymentMethodWeChatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout and the field declarations must agree; the string names the
    // field in that error.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mEdOtcAddPaymentName = Utils.findRequiredViewAsType(source, R.id.ed_otc_add_payment_name, "field 'mEdOtcAddPaymentName'", EditText.class);
    target.mLlOtcAddPaymentName = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_name, "field 'mLlOtcAddPaymentName'", LinearLayout.class);
    target.mEdOtcAddPaymentAccount = Utils.findRequiredViewAsType(source, R.id.ed_otc_add_payment_account, "field 'mEdOtcAddPaymentAccount'", EditText.class);
    target.mLlOtcAddPaymentAccount = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_account, "field 'mLlOtcAddPaymentAccount'", LinearLayout.class);
    target.mEdOtcAddPaymentPwd = Utils.findRequiredViewAsType(source, R.id.ed_otc_add_payment_pwd, "field 'mEdOtcAddPaymentPwd'", EditText.class);
    target.mLlOtcAddPaymentPwd = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_pwd, "field 'mLlOtcAddPaymentPwd'", LinearLayout.class);
    // Clickable views are fetched untyped first so the same view can be cast into its field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.ck_ll_up, "field 'mCkLlUp' and method 'onViewClicked'");
    target.mCkLlUp = Utils.castView(view, R.id.ck_ll_up, "field 'mCkLlUp'", LinearLayout.class);
    viewCkLlUp = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, then forwards to onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_to_bind, "field 'mBtToBind' and method 'onViewClicked'");
    target.mBtToBind = Utils.castView(view, R.id.bt_to_bind, "field 'mBtToBind'", SuperButton.class);
    viewBtToBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are display-only and get no listener.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", SuperTextView.class);
    target.mTvUpPic = Utils.findRequiredViewAsType(source, R.id.tv_up_pic, "field 'mTvUpPic'", TextView.class);
    target.mTvUpQcode = Utils.findRequiredViewAsType(source, R.id.tv_up_qcode, "field 'mTvUpQcode'", SuperTextView.class);
    target.mIvQcCode = Utils.findRequiredViewAsType(source, R.id.iv_qc_code, "field 'mIvQcCode'", ImageView.class);
  }

  /**
   * Nulls every bound field so the fragment holds no views from a destroyed layout, then detaches
   * both listeners; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    OtcAddPaymentMethodWeChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mEdOtcAddPaymentName = null;
    target.mLlOtcAddPaymentName = null;
    target.mEdOtcAddPaymentAccount = null;
    target.mLlOtcAddPaymentAccount = null;
    target.mEdOtcAddPaymentPwd = null;
    target.mLlOtcAddPaymentPwd = null;
    target.mCkLlUp = null;
    target.mBtToBind = null;
    target.mTvType = null;
    target.mTvUpPic = null;
    target.mTvUpQcode = null;
    target.mIvQcCode = null;

    // The listeners call the final target captured in the constructor, so they must be removed to
    // stop clicks reaching the fragment after unbind.
    viewCkLlUp.setOnClickListener(null);
    viewCkLlUp = null;
    viewBtToBind.setOnClickListener(null);
    viewBtToBind = null;
  }
}
