/*
 * Binds FilterPop's annotated fields to views found by id in the inflated popup layout;
 * ButterKnife.bind locates this class by name. Each lookup is required and fails when the id is
 * missing or the view has the wrong type. Three clickable views forward to FilterPop.onClick
 * through DebouncingOnClickListener, which drops a click that follows another too closely. unbind
 * clears the fields and listeners and may run only once.
 */
package com.soldavan.android.otc.ui.popwindows;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperEditText;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class FilterPop_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target tells a second unbind call that it has already run.
   */
  public FilterPop target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  public View resultView;
  public View resetView;
  public View closeView;

  @UiThread
  public FilterPop_ViewBinding(FilterPop target, View source) {
    this.target = target;

    target.rcvPayment = Utils.findRequiredViewAsType(source, R.id.rcv_payment, "field 'rcvPayment'", RecyclerView.class);
    target.rcvCoin = Utils.findRequiredViewAsType(source, R.id.rcv_coin, "field 'rcvCoin'", RecyclerView.class);
    target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    target.tvCoinName = Utils.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'tvCoinName'", SuperTextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", SuperEditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", AppCompatCheckBox.class);
    View view;
    // Found as a plain View first so the same reference can both fill btnResult and receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_result, "field 'btnResult' and method 'onClick'");
    target.btnResult = Utils.castView(view, R.id.btn_result, "field 'btnResult'", SuperButton.class);
    resultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHopeTrade = Utils.findRequiredViewAsType(source, R.id.tv_hopeTrade, "field 'tvHopeTrade'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", SuperButton.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    // The close icon has no field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterPop target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPayment = null;
    target.rcvCoin = null;
    target.llBusiness = null;
    target.tvCoinName = null;
    target.etInput = null;
    target.checkBox = null;
    target.btnResult = null;
    target.tvHopeTrade = null;
    target.btnReset = null;
    target.flTop = null;

    // Detaching the listeners drops their references to the target popup.
    resultView.setOnClickListener(null);
    resultView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
