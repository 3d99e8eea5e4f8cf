/*
 * Wires an ExchangeFragment to its layout: the constructor finds the pair selector, the tab layout
 * and the like icon in the given root view and stores them into the fragment's fields. It also
 * sends taps on the pair selector, the like icon and the kline icon to the fragment's
 * onViewClicked. The tapped views are kept in this object's own fields so that unbind can later
 * detach their listeners, and unbind works only once.
 */
package com.soldavan.bitz.exchange.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class ExchangeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  public ExchangeFragment target;

  public View viewTvSelectPair;

  public View viewIvLike;

  /**
   * Kept only so its listener can be cleared; the fragment has no field for this icon.
   */
  public View viewIvTokline;

  public ExchangeFragment_ViewBinding(final ExchangeFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the view is missing from the layout; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_selectPair, "field 'mTvSelectCoin' and method 'onViewClicked'");
    target.mTvSelectCoin = Utils.castView(view, R.id.tv_selectPair, "field 'mTvSelectCoin'", TextView.class);
    viewTvSelectPair = view;
    // All three views share one handler on the fragment, which receives the tapped view; the
    // debouncing listener drops repeat taps in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.exchange_tablayout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onViewClicked'");
    target.mIvLike = Utils.castView(view, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    viewIvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tokline, "method 'onViewClicked'");
    viewIvTokline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeFragment target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelectCoin = null;
    target.mTabLayout = null;
    target.mIvLike = null;

    // Listeners are removed as well as fields, so views still held by the layout no longer refer
    // to the fragment.
    viewTvSelectPair.setOnClickListener(null);
    viewTvSelectPair = null;
    viewIvLike.setOnClickListener(null);
    viewIvLike = null;
    viewIvTokline.setOnClickListener(null);
    viewIvTokline = null;
  }
}
