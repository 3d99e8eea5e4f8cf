/*
 * Connects the tab buttons in NavFragment's layout to its fields and click handler. The
 * constructor looks up five required views by id, assigns each one to the matching
 * NavigationButton field, and gives each a debouncing listener that forwards to target.onClick.
 * The views are kept here so that unbind can detach the listeners after it clears the fragment's
 * fields. unbind can succeed only once.
 */
package com.soldavan.bitz;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.NavigationButton;

/**
 * Holds the fragment until unbind and sets it to null there, which marks the bindings as cleared.
 */
public class NavFragment_ViewBinding implements Unbinder {
  public NavFragment target;

  /**
   * Kept so unbind can remove the listeners even after the target's fields have been set to null.
   */
  public View homeView;
  public View marketsView;
  public View exchangeView;
  public View meView;
  public View otcView;

  public NavFragment_ViewBinding(final NavFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.nav_item_home, "field 'mNavHome' and method 'onClick'");
    target.mNavHome = Utils.castView(view, R.id.nav_item_home, "field 'mNavHome'", NavigationButton.class);
    homeView = view;
    // A debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap acts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_market, "field 'mNavMarkets' and method 'onClick'");
    target.mNavMarkets = Utils.castView(view, R.id.nav_item_market, "field 'mNavMarkets'", NavigationButton.class);
    marketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_exchange, "field 'mNavExchange' and method 'onClick'");
    target.mNavExchange = Utils.castView(view, R.id.nav_item_exchange, "field 'mNavExchange'", NavigationButton.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_me, "field 'mNavMe' and method 'onClick'");
    target.mNavMe = Utils.castView(view, R.id.nav_item_me, "field 'mNavMe'", NavigationButton.class);
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The OTC view forwards to onClick as well; onClick sends any NavigationButton to doSelect.
    view = Utils.findRequiredView(source, R.id.nav_item_otc, "field 'mOtc' and method 'onClick'");
    target.mOtc = Utils.castView(view, R.id.nav_item_otc, "field 'mOtc'", NavigationButton.class);
    otcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavFragment target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavHome = null;
    target.mNavMarkets = null;
    target.mNavExchange = null;
    target.mNavMe = null;
    target.mOtc = null;

    // Listeners are removed before the references are dropped, so the views no longer call the old
    // fragment.
    homeView.setOnClickListener(null);
    homeView = null;
    marketsView.setOnClickListener(null);
    marketsView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    meView.setOnClickListener(null);
    meView = null;
    otcView.setOnClickListener(null);
    otcView = null;
  }
}
