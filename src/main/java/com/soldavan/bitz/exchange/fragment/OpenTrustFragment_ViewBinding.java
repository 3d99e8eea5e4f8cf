/*
 * Binds an OpenTrustFragment to its layout. The constructor finds the order list, the filter label
 * and the cancel-all button in the root view and stores them into the fragment. It also sends taps
 * on the label, the button and two further views to the fragment's onViewClicked. The four tapped
 * views are kept here so that unbind can clear their listeners, and unbind also nulls the three
 * fragment fields and works only once.
 */
package com.soldavan.bitz.exchange.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class OpenTrustFragment_ViewBinding implements Unbinder {
  public OpenTrustFragment target;

  public View viewTextBitKind;

  public View viewBtnCancelAll;

  /**
   * These two views have no fragment field; the references exist only so unbind can detach their
   * listeners.
   */
  public View viewFlStopLimit;

  public View viewFlHistoryEntrust;

  public OpenTrustFragment_ViewBinding(final OpenTrustFragment target, View source) {
    this.target = target;

    View view;
    target.openOrderRecycler = Utils.findRequiredViewAsType(source, R.id.open_order_recycler, "field 'openOrderRecycler'", RecyclerView.class);
    // Throws when the view is missing; the description names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.text_bit_kind, "field 'textBitKind' and method 'onViewClicked'");
    target.textBitKind = Utils.castView(view, R.id.text_bit_kind, "field 'textBitKind'", SuperTextView.class);
    viewTextBitKind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancelall, "field 'mBtnCancelAll' and method 'onViewClicked'");
    target.mBtnCancelAll = Utils.castView(view, R.id.btn_cancelall, "field 'mBtnCancelAll'", Button.class);
    viewBtnCancelAll = view;
    // The debouncing listener drops repeat taps in quick succession before onViewClicked applies
    // the fragment's own check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_stopLimit, "method 'onViewClicked'");
    viewFlStopLimit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_history_entrust, "method 'onViewClicked'");
    viewFlHistoryEntrust = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenTrustFragment target = this.target;
    // Calling unbind twice throws, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openOrderRecycler = null;
    target.textBitKind = null;
    target.mBtnCancelAll = null;

    // Listeners are detached so that views still held by the layout no longer refer to the
    // fragment.
    viewTextBitKind.setOnClickListener(null);
    viewTextBitKind = null;
    viewBtnCancelAll.setOnClickListener(null);
    viewBtnCancelAll = null;
    viewFlStopLimit.setOnClickListener(null);
    viewFlStopLimit = null;
    viewFlHistoryEntrust.setOnClickListener(null);
    viewFlHistoryEntrust = null;
  }
}
