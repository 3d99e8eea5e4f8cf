/*
 * Binds the withdrawal screen's views into fields of a WithDrawActivity and sends clicks on six of
 * them to its single onViewClicked handler, which receives the clicked view. The constructor looks
 * up every view in the given source hierarchy and casts it to the declared field type. For each
 * clickable view, it also keeps the view in a field of this object so that unbind can detach the
 * listener later. unbind may run once: afterwards the activity's view fields are null and no click
 * reaches it through these listeners.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.widget.ChooseCoinLayout;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets it to null, and that null is also how
   * a second unbind is detected.
   */
  public WithDrawActivity target;

  /**
   * This field and the other View fields below are kept only so that unbind can remove the click
   * listener set on each view.
   */
  public View viewTitleRight;

  public View viewChooseCoin;

  public View viewSelectCoinAddress;

  public View viewAll;

  public View viewNetFees;

  public View viewWithdraw;

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this description, if the id is absent
    // from source. A layout missing any of these ids therefore fails here instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'title_right' and method 'onViewClicked'");
    // castView throws if the found view is not a SuperTextView, so the field type and the layout
    // element must agree.
    target.title_right = Utils.castView(view, R.id.tv_title_right, "field 'title_right'", SuperTextView.class);
    viewTitleRight = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls onViewClicked once. The anonymous class captures the constructor's
    // target parameter, not the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choosecoin, "field 'choosecoin' and method 'onViewClicked'");
    target.choosecoin = Utils.castView(view, R.id.choosecoin, "field 'choosecoin'", ChooseCoinLayout.class);
    viewChooseCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step with findRequiredViewAsType.
    target.mTvWithdrawAddressNum = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_address_num, "field 'mTvWithdrawAddressNum'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.ck_rl_selectcoinaddress, "field 'mCkRlSelectcoinaddress' and method 'onViewClicked'");
    target.mCkRlSelectcoinaddress = Utils.castView(view, R.id.ck_rl_selectcoinaddress, "field 'mCkRlSelectcoinaddress'", RelativeLayout.class);
    viewSelectCoinAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdMemo = Utils.findRequiredViewAsType(source, R.id.ed_memo, "field 'mEdMemo'", EditText.class);
    target.mEdWhitdrawNumber = Utils.findRequiredViewAsType(source, R.id.ed_whitdraw_number, "field 'mEdWhitdrawNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ck_tv_all, "field 'mCkTvAll' and method 'onViewClicked'");
    target.mCkTvAll = Utils.castView(view, R.id.ck_tv_all, "field 'mCkTvAll'", SuperTextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNetworkfeeNumber = Utils.findRequiredViewAsType(source, R.id.tv_networkfee_number, "field 'mTvNetworkfeeNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ck_rl_netfees, "field 'mCkRlNetfees' and method 'onViewClicked'");
    target.mCkRlNetfees = Utils.castView(view, R.id.ck_rl_netfees, "field 'mCkRlNetfees'", RelativeLayout.class);
    viewNetFees = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdTradepwd = Utils.findRequiredViewAsType(source, R.id.ed_tradepwd, "field 'mEdTradepwd'", EditText.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", FrameLayout.class);
    target.mTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.title_bar_center, "field 'mTitleBarCenter'", TextView.class);
    target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    target.mIvTitleSearch = Utils.findRequiredViewAsType(source, R.id.iv_title_search, "field 'mIvTitleSearch'", ImageView.class);
    target.mFlTitleSearch = Utils.findRequiredViewAsType(source, R.id.fl_title_search, "field 'mFlTitleSearch'", FrameLayout.class);
    target.mTvWithdrawAddressName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_address_name, "field 'mTvWithdrawAddressName'", SuperTextView.class);
    target.mRlMemo = Utils.findRequiredViewAsType(source, R.id.rl_memo, "field 'mRlMemo'", RelativeLayout.class);
    target.mRlWhitdrawNumber = Utils.findRequiredViewAsType(source, R.id.rl_whitdraw_number, "field 'mRlWhitdrawNumber'", RelativeLayout.class);
    target.mRlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'mRlPassword'", RelativeLayout.class);
    target.mTvReciveNubmer = Utils.findRequiredViewAsType(source, R.id.tv_recive_nubmer, "field 'mTvReciveNubmer'", TextView.class);
    target.mTvEntrustChargeNubmer = Utils.findRequiredViewAsType(source, R.id.tv_entrust_charge_nubmer, "field 'mTvEntrustChargeNubmer'", TextView.class);
    // The withdraw button goes through the same debounced onViewClicked as the other clickable
    // views, so a quick double tap on it reaches the handler once.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mBtnWithdraw' and method 'onViewClicked'");
    target.mBtnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'mBtnWithdraw'", Button.class);
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is cleared so that the remaining lines can still
    // reach the activity.
    WithDrawActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means the activity no longer references views of the
    // released layout. Any later use of these fields fails fast with a NullPointerException.
    target.title_right = null;
    target.choosecoin = null;
    target.mTvWithdrawAddressNum = null;
    target.mCkRlSelectcoinaddress = null;
    target.mEdMemo = null;
    target.mEdWhitdrawNumber = null;
    target.mCkTvAll = null;
    target.mTvNetworkfeeNumber = null;
    target.mCkRlNetfees = null;
    target.mEdTradepwd = null;
    target.mTitleBack = null;
    target.mTitleBarCenter = null;
    target.mIvTitleRight = null;
    target.mIvTitleSearch = null;
    target.mFlTitleSearch = null;
    target.mTvWithdrawAddressName = null;
    target.mRlMemo = null;
    target.mRlWhitdrawNumber = null;
    target.mRlPassword = null;
    target.mTvReciveNubmer = null;
    target.mTvEntrustChargeNubmer = null;
    target.mBtnWithdraw = null;
    target.mTvPrompt = null;

    // Listeners must be removed because each anonymous listener holds the activity directly
    // through the captured target, and nulling this.target does not release it.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewChooseCoin.setOnClickListener(null);
    viewChooseCoin = null;
    viewSelectCoinAddress.setOnClickListener(null);
    viewSelectCoinAddress = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewNetFees.setOnClickListener(null);
    viewNetFees = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
  }
}
