/*
 * Connects an OtcOrderQRCodeDialog to its inflated layout. The constructor looks up each required
 * view by id, stores it in the dialog's fields and wires both clickable views to the dialog's
 * onViewClicked, and unbind reverses all of it.
 */
package com.soldavan.android.otc.ui.dialog;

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

public class OtcOrderQRCodeDialog_ViewBinding implements Unbinder {
  public OtcOrderQRCodeDialog target;

  /**
   * Kept so that unbind can clear the click listener it set.
   */
  public View savePicView;

  public View ckLlView;

  @UiThread
  public OtcOrderQRCodeDialog_ViewBinding(final OtcOrderQRCodeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that message.
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_pic, "field 'mTvSavePic' and method 'onViewClicked'");
    target.mTvSavePic = Utils.castView(view, R.id.tv_save_pic, "field 'mTvSavePic'", TextView.class);
    savePicView = view;
    // The debouncing listener drops clicks that arrive in quick succession, then hands the view to
    // onViewClicked, which reads its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.ck_ll, "field 'mCkLl' and method 'onViewClicked'");
    target.mCkLl = Utils.castView(view, R.id.ck_ll, "field 'mCkLl'", LinearLayout.class);
    ckLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtcOrderQRCodeDialog target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrCode = null;
    target.mTvSavePic = null;
    target.mTvTips = null;
    target.mCkLl = null;

    savePicView.setOnClickListener(null);
    savePicView = null;
    ckLlView.setOnClickListener(null);
    ckLlView = null;
  }
}
