/*
 * Connects an OtcSearchDialog to its inflated layout: it looks up the list and the cancel text,
 * stores them in the dialog's fields and routes clicks on both to onViewClicked; unbind undoes all
 * of this, and it can run only once.
 */
package com.soldavan.android.otc.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcSearchDialog_ViewBinding implements Unbinder {
  public OtcSearchDialog target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  public View view2131428152;

  public View view2131428312;

  @UiThread
  public OtcSearchDialog_ViewBinding(final OtcSearchDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the view; the description string names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.rlv_otc_search, "field 'mRlvOtcSearch' and method 'onViewClicked'");
    target.mRlvOtcSearch = Utils.castView(view, R.id.rlv_otc_search, "field 'mRlvOtcSearch'", RecyclerView.class);
    view2131428152 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding them to the
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131428312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    OtcSearchDialog target = this.target;
    // A second unbind fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvOtcSearch = null;
    target.mTvCancel = null;

    view2131428152.setOnClickListener(null);
    view2131428152 = null;
    view2131428312.setOnClickListener(null);
    view2131428312 = null;
  }
}
