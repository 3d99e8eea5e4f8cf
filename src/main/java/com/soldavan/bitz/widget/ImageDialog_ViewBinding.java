/*
 * Binds ImageDialog's three annotated view fields from a source view and routes clicks on the two
 * image views to onViewClicked. unbind reverses this, nulling the fields and detaching the click
 * listeners. It works once: a second call throws.
 */
package com.soldavan.bitz.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class ImageDialog_ViewBinding implements Unbinder {
  public ImageDialog target;

  public View ivRecommendView;
  public View ivDelAdsView;

  public ImageDialog_ViewBinding(ImageDialog target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run, as
    // the ImageDialog constructor does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ImageDialog_ViewBinding(final ImageDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend' and method 'onViewClicked'");
    target.ivRecommend = Utils.castView(view, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    ivRecommendView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_ads, "field 'ivDelAds' and method 'onViewClicked'");
    target.ivDelAds = Utils.castView(view, R.id.iv_del_ads, "field 'ivDelAds'", ImageView.class);
    ivDelAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipsPicDialog = Utils.findRequiredViewAsType(source, R.id.tips_pic_dialog, "field 'tipsPicDialog'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageDialog target = this.target;
    // Clearing target first is what makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecommend = null;
    target.ivDelAds = null;
    target.tipsPicDialog = null;

    ivRecommendView.setOnClickListener(null);
    ivRecommendView = null;
    ivDelAdsView.setOnClickListener(null);
    ivDelAdsView = null;
  }
}
