/*
 * Connects PointDeepPop to its content view. The constructor finds each of the four option views
 * in source, stores it into the matching tv_point field, and routes its clicks to onViewClicked
 * through a DebouncingOnClickListener. The views are also kept here so that unbind can detach
 * those listeners. unbind clears the target's fields and these references, and may run only once.
 */
package com.soldavan.bitz.exchange.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class PointDeepPop_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public PointDeepPop target;

  public View point1View;

  public View point2View;

  public View point3View;

  public View point4View;

  public PointDeepPop_ViewBinding(PointDeepPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_point1, "field 'tv_point1' and method 'onViewClicked'");
    target.tv_point1 = Utils.castView(view, R.id.tv_point1, "field 'tv_point1'", SuperTextView.class);
    point1View = view;
    // The debouncing listener collapses clicks that arrive in quick succession into a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point2, "field 'tv_point2' and method 'onViewClicked'");
    target.tv_point2 = Utils.castView(view, R.id.tv_point2, "field 'tv_point2'", SuperTextView.class);
    point2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point3, "field 'tv_point3' and method 'onViewClicked'");
    target.tv_point3 = Utils.castView(view, R.id.tv_point3, "field 'tv_point3'", SuperTextView.class);
    point3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point4, "field 'tv_point4' and method 'onViewClicked'");
    target.tv_point4 = Utils.castView(view, R.id.tv_point4, "field 'tv_point4'", SuperTextView.class);
    point4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PointDeepPop target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_point1 = null;
    target.tv_point2 = null;
    target.tv_point3 = null;
    target.tv_point4 = null;

    // Detaching the listeners stops option views from calling back into the popup after unbinding.
    point1View.setOnClickListener(null);
    point1View = null;
    point2View.setOnClickListener(null);
    point2View = null;
    point3View.setOnClickListener(null);
    point3View = null;
    point4View.setOnClickListener(null);
    point4View = null;
  }
}
