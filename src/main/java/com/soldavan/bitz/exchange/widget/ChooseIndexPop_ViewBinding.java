/*
 * Wires up the ChooseIndexPop views. It finds each required view in the source layout, stores the
 * six TextViews in the popup's fields, and routes every option's click to onViewClicked through a
 * debouncing listener. The view references are kept so that unbind can later detach the listeners
 * and clear both its own fields and the popup's. unbind may run only once, and a null target marks
 * that it already has.
 */
package com.soldavan.bitz.exchange.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class ChooseIndexPop_ViewBinding implements Unbinder {
  public ChooseIndexPop target;

  public View maView;
  public View emaView;
  public View bollView;
  public View volView;
  public View macdView;
  public View kdjView;
  public View concealView;
  public View goneView;

  public ChooseIndexPop_ViewBinding(ChooseIndexPop target, View source) {
    this.target = target;


    // findRequiredView throws if the id is absent from the source, naming the field and method in
    // its message, so every listed id must exist in the layout.
    View ma = Utils.findRequiredView(source, R.id.tv_ma, "field 'tvMa' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is assigned to the popup's
    // field.
    target.tvMa = Utils.castView(ma, R.id.tv_ma, "field 'tvMa'", TextView.class);
    maView = ma;
    // Clicks reach onViewClicked through DebouncingOnClickListener, which suppresses rapid
    // repeated clicks.
    ma.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View ema = Utils.findRequiredView(source, R.id.tv_ema, "field 'tvEma' and method 'onViewClicked'");
    target.tvEma = Utils.castView(ema, R.id.tv_ema, "field 'tvEma'", TextView.class);
    emaView = ema;
    ema.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View boll = Utils.findRequiredView(source, R.id.tv_boll, "field 'tvBoll' and method 'onViewClicked'");
    target.tvBoll = Utils.castView(boll, R.id.tv_boll, "field 'tvBoll'", TextView.class);
    bollView = boll;
    boll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View vol = Utils.findRequiredView(source, R.id.tv_vol, "field 'tvVol' and method 'onViewClicked'");
    target.tvVol = Utils.castView(vol, R.id.tv_vol, "field 'tvVol'", TextView.class);
    volView = vol;
    vol.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View macd = Utils.findRequiredView(source, R.id.tv_macd, "field 'tvMacd' and method 'onViewClicked'");
    target.tvMacd = Utils.castView(macd, R.id.tv_macd, "field 'tvMacd'", TextView.class);
    macdView = macd;
    macd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View kdj = Utils.findRequiredView(source, R.id.tv_kdj, "field 'tvKdj' and method 'onViewClicked'");
    target.tvKdj = Utils.castView(kdj, R.id.tv_kdj, "field 'tvKdj'", TextView.class);
    kdjView = kdj;
    kdj.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The popup has no field for tv_conceal or tv_gone, so only the view is kept here for
    // unbinding.
    View conceal = Utils.findRequiredView(source, R.id.tv_conceal, "method 'onViewClicked'");
    concealView = conceal;
    conceal.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View gone = Utils.findRequiredView(source, R.id.tv_gone, "method 'onViewClicked'");
    goneView = gone;
    gone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseIndexPop target = this.target;
    // A null target means bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Clearing these fields drops the popup's references to the bound TextViews.
    target.tvMa = null;
    target.tvEma = null;
    target.tvBoll = null;
    target.tvVol = null;
    target.tvMacd = null;
    target.tvKdj = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the popup.
    maView.setOnClickListener(null);
    maView = null;
    emaView.setOnClickListener(null);
    emaView = null;
    bollView.setOnClickListener(null);
    bollView = null;
    volView.setOnClickListener(null);
    volView = null;
    macdView.setOnClickListener(null);
    macdView = null;
    kdjView.setOnClickListener(null);
    kdjView = null;
    concealView.setOnClickListener(null);
    concealView = null;
    goneView.setOnClickListener(null);
    goneView = null;
  }
}
