/*
 * Binds the trade screen's views into a TradeFragment and sends their clicks and check changes to
 * its handlers, then undoes this on unbind. The constructor finds each view by id under the given
 * root, casts it and stores it on the target. Interactive views get a listener that forwards to
 * target.onClick or target.onCheckedChanged, and the raw views are also kept in this object's own
 * fields so unbind can detach those listeners later. unbind is meant to run once after
 * construction: it clears the target's fields and every listener, and a second call throws.
 */
package com.soldavan.bitz.exchange.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.exchange.widget.MoneyLayout;
import com.soldavan.bitz.exchange.widget.NumLayout;
import com.soldavan.bitz.exchange.widget.PriceLayout;

public class TradeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards is the marker that bindings were already cleared.
   */
  public TradeFragment target;

  /**
   * Raw view kept only so unbind can remove its listener; the other *View fields follow the same
   * pattern.
   */
  public View btSelectDealModeView;

  public View ibTipsLimitOrderView;

  public View btnTradeView;

  public View cb25View;

  public View cb50View;

  public View cb75View;

  public View cb100View;

  public View llMarketHistoryView;

  public TradeFragment_ViewBinding(final TradeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string is
    // used in that exception's message.
    view = Utils.findRequiredView(source, R.id.bt_select_deal_mode, "field 'btSelectDealMode' and method 'onClick'");
    target.btSelectDealMode = Utils.castView(view, R.id.bt_select_deal_mode, "field 'btSelectDealMode'", SuperTextView.class);
    btSelectDealModeView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession before
    // passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // One onClick receives every bound button's clicks, so the handler must tell the sources
        // apart by the clicked view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_tips_limit_order, "field 'ibTipsLimitOrder' and method 'onClick'");
    target.ibTipsLimitOrder = Utils.castView(view, R.id.ib_tips_limit_order, "field 'ibTipsLimitOrder'", ImageButton.class);
    ibTipsLimitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no listener use the combined find-and-cast call, and no raw reference is kept
    // because unbind has nothing to detach.
    target.price_layout = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'price_layout'", PriceLayout.class);
    target.num_layout = Utils.findRequiredViewAsType(source, R.id.num_layout, "field 'num_layout'", NumLayout.class);
    target.money_layout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'money_layout'", MoneyLayout.class);
    target.mTvDelePriceName = Utils.findRequiredViewAsType(source, R.id.tv_depth_price_title, "field 'mTvDelePriceName'", SuperTextView.class);
    target.mTvDeleNumName = Utils.findRequiredViewAsType(source, R.id.tv_depth_amount_title, "field 'mTvDeleNumName'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_trade, "field 'btnTrade' and method 'onClick'");
    target.btnTrade = Utils.castView(view, R.id.btn_trade, "field 'btnTrade'", SuperButton.class);
    btnTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.price_stop_limit = Utils.findRequiredViewAsType(source, R.id.price_stop_limit, "field 'price_stop_limit'", PriceLayout.class);
    target.tvValuationStopLimit = Utils.findRequiredViewAsType(source, R.id.tv_valuation_stop_limit, "field 'tvValuationStopLimit'", SuperTextView.class);
    target.tvPriceValuation = Utils.findRequiredViewAsType(source, R.id.tv_price_valuation, "field 'tvPriceValuation'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_currentPrice, "field 'tvCurrentPrice'", TextView.class);
    target.tvMaxCanBuy = Utils.findRequiredViewAsType(source, R.id.tv_maxcanBuy, "field 'tvMaxCanBuy'", TextView.class);
    // This checkbox is bound only for its method, so the lookup stores no target field, and the
    // view is cast to CompoundButton to accept a check-change listener.
    view = Utils.findRequiredView(source, R.id.cb_25, "method 'onCheckedChanged'");
    cb25View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @SensorsDataInstrumented
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
        // The analytics call runs after the fragment's handler returns, so it records the toggle
        // whether or not the handler changed other boxes.
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_50, "method 'onCheckedChanged'");
    cb50View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @SensorsDataInstrumented
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_75, "method 'onCheckedChanged'");
    cb75View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @SensorsDataInstrumented
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_100, "method 'onCheckedChanged'");
    cb100View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @SensorsDataInstrumented
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
      }
    });
    // The market history row only needs a click handler and has no field on the target.
    view = Utils.findRequiredView(source, R.id.ll_markethistory, "method 'onClick'");
    llMarketHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The list is built from the same four ids as the listeners above, in the order 25, 50, 75,
    // 100, so index 0 is cb_25 and index 3 is cb_100; each lookup throws if its view is missing,
    // so no null reaches the filter and the list has four entries.
    target.cbList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cb_25, "field 'cbList'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_50, "field 'cbList'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_75, "field 'cbList'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_100, "field 'cbList'", CheckBox.class));
  }

  @Override
  public void unbind() {
    TradeFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a repeated call hits the guard above.
    this.target = null;

    target.btSelectDealMode = null;
    target.ibTipsLimitOrder = null;
    target.price_layout = null;
    target.num_layout = null;
    target.money_layout = null;
    target.mTvDelePriceName = null;
    target.mTvDeleNumName = null;
    target.btnTrade = null;
    target.tvMarketPrice = null;
    target.price_stop_limit = null;
    target.tvValuationStopLimit = null;
    target.tvPriceValuation = null;
    target.tvCurrentPrice = null;
    target.tvMaxCanBuy = null;
    target.cbList = null;

    // Listeners are detached so these views stop calling into a fragment whose fields have just
    // been nulled.
    btSelectDealModeView.setOnClickListener(null);
    btSelectDealModeView = null;
    ibTipsLimitOrderView.setOnClickListener(null);
    ibTipsLimitOrderView = null;
    btnTradeView.setOnClickListener(null);
    btnTradeView = null;
    ((CompoundButton) cb25View).setOnCheckedChangeListener(null);
    cb25View = null;
    ((CompoundButton) cb50View).setOnCheckedChangeListener(null);
    cb50View = null;
    ((CompoundButton) cb75View).setOnCheckedChangeListener(null);
    cb75View = null;
    ((CompoundButton) cb100View).setOnCheckedChangeListener(null);
    cb100View = null;
    llMarketHistoryView.setOnClickListener(null);
    llMarketHistoryView = null;
  }
}
