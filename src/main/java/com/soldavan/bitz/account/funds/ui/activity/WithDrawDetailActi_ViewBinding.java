/*
 * Binds the detail activity's views into its public fields and routes taps on btn_one and btn_two
 * to onViewClicked. The constructor resolves each id in the given source view, and unbind reverses
 * all of it. findRequiredView and findRequiredViewAsType throw if an id is missing or the view has
 * the wrong type, so the layout must contain every id listed here.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class WithDrawDetailActi_ViewBinding implements Unbinder {
  public WithDrawDetailActi target;

  /**
   * The two button views are kept here, apart from the target fields, so unbind can still detach
   * their listeners after those fields are nulled.
   */
  public View btnOneView;

  public View btnTwoView;

  public WithDrawDetailActi_ViewBinding(final WithDrawDetailActi target, View source) {
    this.target = target;

    target.ivCoinicon = Utils.findRequiredViewAsType(source, R.id.iv_coinicon, "field 'ivCoinicon'", ImageView.class);
    target.tvCoinname = Utils.findRequiredViewAsType(source, R.id.tv_coinname, "field 'tvCoinname'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", SuperTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTxid = Utils.findRequiredViewAsType(source, R.id.tv_txid, "field 'tvTxid'", TextView.class);
    target.llTxid = Utils.findRequiredViewAsType(source, R.id.ll_txid, "field 'llTxid'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNeedReview = Utils.findRequiredViewAsType(source, R.id.tv_needReview, "field 'tvNeedReview'", SuperTextView.class);
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'll_button'", LinearLayout.class);
    View view;
    // The button is looked up once as a plain View so it can both be cast into the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btn_one' and method 'onViewClicked'");
    target.btn_one = Utils.castView(view, R.id.btn_one, "field 'btn_one'", SuperButton.class);
    btnOneView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession,
    // then forwards the tapped view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btn_two' and method 'onViewClicked'");
    target.btn_two = Utils.castView(view, R.id.btn_two, "field 'btn_two'", SuperButton.class);
    btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNetworkfee = Utils.findRequiredViewAsType(source, R.id.ll_networkfee, "field 'mLlNetworkfee'", LinearLayout.class);
    target.mTvNetworkfeeNum = Utils.findRequiredViewAsType(source, R.id.tv_networkfee_num, "field 'mTvNetworkfeeNum'", TextView.class);
  }

  @Override
  public void unbind() {
    WithDrawDetailActi target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above, even if the work below
    // were interrupted.
    this.target = null;

    target.ivCoinicon = null;
    target.tvCoinname = null;
    target.tvNum = null;
    target.tvStatus = null;
    target.tvAddress = null;
    target.tvTxid = null;
    target.llTxid = null;
    target.tvTime = null;
    target.tvNeedReview = null;
    target.ll_button = null;
    target.btn_one = null;
    target.btn_two = null;
    target.mLlNetworkfee = null;
    target.mTvNetworkfeeNum = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
  }
}
