/*
 * Connects DealDepthFragment's fields to views found in the layout it is given. Clicks on the
 * decimals and show-type views are routed to the fragment's onClick. unbind clears those fields
 * and detaches the click listeners, and it may run only once per binding.
 */
package com.soldavan.bitz.exchange.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.exchange.widget.DepthListView;

public class DealDepthFragment_ViewBinding implements Unbinder {
  public DealDepthFragment target;

  /**
   * These two clickable views are kept so that unbind can remove their listeners after the
   * fragment's fields have been nulled.
   */
  public View nowPointDeepView;
  public View showTypeView;

  public DealDepthFragment_ViewBinding(final DealDepthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // goes into the error message.
    view = Utils.findRequiredView(source, R.id.tv_nowPointDeep, "field 'tv_nowPointDeep' and method 'onClick'");
    target.tv_nowPointDeep = Utils.castView(view, R.id.tv_nowPointDeep, "field 'tv_nowPointDeep'", SuperTextView.class);
    nowPointDeepView = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks that arrive before the first
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_currentPrice, "field 'mTvCurrentPrice'", TextView.class);
    target.mTvCurrentValua = Utils.findRequiredViewAsType(source, R.id.tv_currentValua, "field 'mTvCurrentValua'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_showType, "field 'mTvShowType' and method 'onClick'");
    target.mTvShowType = Utils.castView(view, R.id.tv_showType, "field 'mTvShowType'", SuperTextView.class);
    showTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSaleContainer = Utils.findRequiredViewAsType(source, R.id.ll_sale_container, "field 'llSaleContainer'", DepthListView.class);
    target.llBuyContainer = Utils.findRequiredViewAsType(source, R.id.ll_buy_container, "field 'llBuyContainer'", DepthListView.class);
    target.llNewDeal = Utils.findRequiredViewAsType(source, R.id.ll_new_deal, "field 'llNewDeal'", LinearLayout.class);
    target.mTvDelePriceName = Utils.findRequiredViewAsType(source, R.id.tv_depth_price_title, "field 'mTvDelePriceName'", SuperTextView.class);
    target.mTvDeleNumName = Utils.findRequiredViewAsType(source, R.id.tv_depth_amount_title, "field 'mTvDeleNumName'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    DealDepthFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, callbacks such as bindNewestPrice that check for null views will
    // return early.
    target.tv_nowPointDeep = null;
    target.mTvCurrentPrice = null;
    target.mTvCurrentValua = null;
    target.mTvShowType = null;
    target.llSaleContainer = null;
    target.llBuyContainer = null;
    target.llNewDeal = null;
    target.mTvDelePriceName = null;
    target.mTvDeleNumName = null;

    nowPointDeepView.setOnClickListener(null);
    nowPointDeepView = null;
    showTypeView.setOnClickListener(null);
    showTypeView = null;
  }
}
