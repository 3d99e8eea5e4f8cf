/*
 * Binds TransferActivity's ten view fields to views under the given root. Clicks on fl_trans,
 * tv_all and btn_confirm go to the one onViewClicked handler, which tells them apart by view id.
 * Each listener is a DebouncingOnClickListener, so rapid repeat taps on a button are dropped. The
 * three click views have no fields on the activity, so they are kept here, and unbind uses them to
 * remove the listeners after nulling the activity's fields. A second unbind throws
 * IllegalStateException.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class TransferActivity_ViewBinding implements Unbinder {
  public TransferActivity target;

  public View transView;

  public View allView;

  public View confirmView;

  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCoinName1 = Utils.findRequiredViewAsType(source, R.id.tv_coinname1, "field 'mTvCoinName1'", TextView.class);
    target.mTvCoinName2 = Utils.findRequiredViewAsType(source, R.id.tv_coinname2, "field 'mTvCoinName2'", TextView.class);
    target.mTvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'mTvValue1'", TextView.class);
    target.mTvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'mTvValue2'", TextView.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'mTvWarning'", SuperTextView.class);
    target.mBtcBibi = Utils.findRequiredViewAsType(source, R.id.btn_bibi, "field 'mBtcBibi'", SuperButton.class);
    target.mBtnOtc = Utils.findRequiredViewAsType(source, R.id.btn_otc, "field 'mBtnOtc'", SuperButton.class);
    target.mDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mDesc1'", SuperTextView.class);
    target.mDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mDesc2'", SuperTextView.class);
    // The local view is reused for each click target, so each one is saved to its field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.fl_trans, "method 'onViewClicked'");
    transView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each confirm click that passes the activity's checks starts a transfer request, so repeat
    // taps here are the ones the debouncing suppresses.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The activity's fields are nulled before the listeners are detached, and both steps rely on the
   * fields set in the constructor.
   */
  @Override
  public void unbind() {
    TransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCoinName1 = null;
    target.mTvCoinName2 = null;
    target.mTvValue1 = null;
    target.mTvValue2 = null;
    target.mEtNum = null;
    target.mTvWarning = null;
    target.mBtcBibi = null;
    target.mBtnOtc = null;
    target.mDesc1 = null;
    target.mDesc2 = null;

    // Detaching each listener drops the reference to the activity that the anonymous listeners
    // hold through the final target parameter.
    transView.setOnClickListener(null);
    transView = null;
    allView.setOnClickListener(null);
    allView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
