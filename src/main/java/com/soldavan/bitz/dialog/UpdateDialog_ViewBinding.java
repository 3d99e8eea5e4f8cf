/*
 * Connects an UpdateDialog to its layout. It fills the message text and close icon fields, and
 * sends clicks on the close icon and the OK button through a debouncing listener to onViewClicked.
 * unbind clears those fields and listeners, and throws if it is called a second time.
 */
package com.soldavan.bitz.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  public UpdateDialog target;

  public View viewIvClose;

  public View viewBtnOk;

  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.tv_updatemessage = Utils.findRequiredViewAsType(source, R.id.tv_updatemessage, "field 'tv_updatemessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    // The close icon is both a field and a click target, so the single lookup is cast to ImageView
    // for the field and also kept as a View for unbinding.
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // Clearing target on the first call is what makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_updatemessage = null;
    target.iv_close = null;

    // Detaching the listeners drops the views' link back to the dialog, which the anonymous
    // listeners capture.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
