/*
 * Looks up the views an OtcHomeCurrencyDialog needs in its inflated layout and stores them in the
 * dialog's fields. Clicks on the currency list and on the OK button are sent to the dialog's
 * onViewClicked. The constructor does all of the binding in one pass. unbind reverses it and can
 * succeed only once for each binding object.
 */
package com.soldavan.android.otc.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcHomeCurrencyDialog_ViewBinding implements Unbinder {
  public OtcHomeCurrencyDialog target;

  /**
   * This view and viewCkBtOk are kept here so unbind can still detach their listeners after it has
   * nulled the dialog's fields.
   */
  public View viewRlvOtcCurrency;

  public View viewCkBtOk;

  public OtcHomeCurrencyDialog_ViewBinding(OtcHomeCurrencyDialog target, View source) {
    this.target = target;

    View view;
    // The coin list gets a field but no click listener. A missing or wrongly typed view makes the
    // lookup throw, so the field is never left null.
    target.mRlvOtcCoin = Utils.findRequiredViewAsType(source, R.id.rlv_otc_coin, "field 'mRlvOtcCoin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlv_otc_currency, "field 'mRlvOtcCurrency' and method 'onViewClicked'");
    target.mRlvOtcCurrency = Utils.castView(view, R.id.rlv_otc_currency, "field 'mRlvOtcCurrency'", RecyclerView.class);
    viewRlvOtcCurrency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_bt_ok, "field 'mCkBtOk' and method 'onViewClicked'");
    target.mCkBtOk = Utils.castView(view, R.id.ck_bt_ok, "field 'mCkBtOk'", Button.class);
    viewCkBtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OtcHomeCurrencyDialog target = this.target;
    // A second call finds target already cleared and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvOtcCoin = null;
    target.mRlvOtcCurrency = null;
    target.mCkBtOk = null;

    viewRlvOtcCurrency.setOnClickListener(null);
    viewRlvOtcCurrency = null;
    viewCkBtOk.setOnClickListener(null);
    viewCkBtOk = null;
  }
}
