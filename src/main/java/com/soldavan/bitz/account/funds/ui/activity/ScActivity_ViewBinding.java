/*
 * Binds ScActivity's scanner view to mQRCodeView and gives the title's right-hand view a
 * debouncing click listener that calls onViewClicked with no arguments. unbind clears the field,
 * removes the listener and throws if the binding was already released.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.bitmy.exchange.R;

public class ScActivity_ViewBinding implements Unbinder {
  public ScActivity target;

  public View rightTitleView;

  public ScActivity_ViewBinding(ScActivity target, View source) {
    this.target = target;

    View view;
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;

    // The title view has no activity field, so this holder is the only handle for removing its
    // listener.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
