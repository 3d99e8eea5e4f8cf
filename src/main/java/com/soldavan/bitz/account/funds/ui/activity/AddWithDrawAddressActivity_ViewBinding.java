/*
 * Connects AddWithDrawAddressActivity to its layout: the constructor finds the required views,
 * stores them in the activity's fields and sends clicks on the coin chooser, scan button and add
 * button to onViewClicked. unbind reverses this by clearing the fields and removing the listeners,
 * and it may run only once, because a second call throws.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.ChooseCoinLayout;

public class AddWithDrawAddressActivity_ViewBinding implements Unbinder {
  public AddWithDrawAddressActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  public View viewChooseCoin;

  public View viewBesom;

  public View viewBtnAdd;

  @UiThread
  public AddWithDrawAddressActivity_ViewBinding(final AddWithDrawAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing from the layout, and the description text names the
    // field in that error.
    target.mEtNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'mEtNote'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEdTradepwd = Utils.findRequiredViewAsType(source, R.id.ed_tradepwd, "field 'mEdTradepwd'", EditText.class);
    // The chooser view is both a bound field and a click source, so it is looked up once, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.ck_cc_choosecoin, "field 'mCkCcChoosecoin' and method 'onViewClicked'");
    target.mCkCcChoosecoin = Utils.castView(view, R.id.ck_cc_choosecoin, "field 'mCkCcChoosecoin'", ChooseCoinLayout.class);
    viewChooseCoin = view;
    // The debouncing listener ignores rapid repeat clicks, which limits double submissions from
    // the add button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_besom, "method 'onViewClicked'");
    viewBesom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_btn_add, "method 'onViewClicked'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWithDrawAddressActivity target = this.target;
    // A cleared target means unbind already ran; calling it again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from the layout.
    target.mEtNote = null;
    target.mEtAddress = null;
    target.mEdTradepwd = null;
    target.mCkCcChoosecoin = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    viewChooseCoin.setOnClickListener(null);
    viewChooseCoin = null;
    viewBesom.setOnClickListener(null);
    viewBesom = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
