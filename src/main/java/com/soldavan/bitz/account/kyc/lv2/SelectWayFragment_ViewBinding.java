/*
 * Wires SelectWayFragment to its layout. The constructor looks up the liveness and video buttons
 * in source, stores the liveness one in the fragment's field, and routes taps on both through
 * debouncing listeners to onViewClicked. unbind reverses this once, clearing the field and both
 * listeners.
 */
package com.soldavan.bitz.account.kyc.lv2;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class SelectWayFragment_ViewBinding implements Unbinder {
  public SelectWayFragment target;

  public View viewSelectLiveness;

  public View viewSelectVideo;

  public SelectWayFragment_ViewBinding(final SelectWayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so both buttons must exist in the
    // layout even when one is later hidden.
    view = Utils.findRequiredView(source, R.id.bt_select_liveness, "field 'btSelectLiveness' and method 'onViewClicked'");
    target.btSelectLiveness = Utils.castView(view, R.id.bt_select_liveness, "field 'btSelectLiveness'", FrameLayout.class);
    viewSelectLiveness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_select_video, "method 'onViewClicked'");
    viewSelectVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectWayFragment target = this.target;
    // A second unbind call fails here, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSelectLiveness = null;

    viewSelectLiveness.setOnClickListener(null);
    viewSelectLiveness = null;
    viewSelectVideo.setOnClickListener(null);
    viewSelectVideo = null;
  }
}
