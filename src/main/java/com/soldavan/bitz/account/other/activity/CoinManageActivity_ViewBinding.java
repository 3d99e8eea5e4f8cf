/*
 * Binds the funds-management layout to its activity. The six title-bar views are each found and
 * cast in one step. The seven menu rows are found, cast, stored in both the activity and a field
 * here, and given a debouncing listener that passes the tapped view to onViewClicked. unbind
 * undoes this once: it clears target, nulls every activity field, then removes each row's listener
 * and forgets the row. A second call throws.
 */
package com.soldavan.bitz.account.other.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class CoinManageActivity_ViewBinding implements Unbinder {
  public CoinManageActivity target;

  /**
   * Row views are held here apart from the activity's fields, so unbind can still reach them after
   * it has nulled those fields.
   */
  public View addressView;

  public View rechargeRecordView;

  public View withdrawRecordView;

  public View historyEntrustView;

  public View distributionRecordView;

  public View currentEntrustView;

  public View clinchRecordView;

  public CoinManageActivity_ViewBinding(final CoinManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view is not of the
    // given class, and the quoted text names the field.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", FrameLayout.class);
    target.mTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.title_bar_center, "field 'mTitleBarCenter'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    target.mIvTitleSearch = Utils.findRequiredViewAsType(source, R.id.iv_title_search, "field 'mIvTitleSearch'", ImageView.class);
    target.mFlTitleSearch = Utils.findRequiredViewAsType(source, R.id.fl_title_search, "field 'mFlTitleSearch'", FrameLayout.class);
    // Rows take two steps, find then cast, because the untyped view is also needed here for the
    // listener and the field.
    view = Utils.findRequiredView(source, R.id.ll_mention_money_address, "field 'mLlMentionMoneyAddress' and method 'onViewClicked'");
    target.mLlMentionMoneyAddress = Utils.castView(view, R.id.ll_mention_money_address, "field 'mLlMentionMoneyAddress'", LinearLayout.class);
    addressView = view;
    // Each listener passes on the view it was given, so onViewClicked can switch on its id. Every
    // row below follows the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order of binding makes no difference, since each row is matched by its own id.
    view = Utils.findRequiredView(source, R.id.ll_recharge_money_record, "field 'mLlRechargeMoneyRecord' and method 'onViewClicked'");
    target.mLlRechargeMoneyRecord = Utils.castView(view, R.id.ll_recharge_money_record, "field 'mLlRechargeMoneyRecord'", LinearLayout.class);
    rechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mention_money_record, "field 'mLlMentionMoneyRecord' and method 'onViewClicked'");
    target.mLlMentionMoneyRecord = Utils.castView(view, R.id.ll_mention_money_record, "field 'mLlMentionMoneyRecord'", LinearLayout.class);
    withdrawRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the history order row; its id is one of the cases in the activity's switch.
    view = Utils.findRequiredView(source, R.id.ll_history_entrust_record, "field 'mLlHistoryEntrustRecord' and method 'onViewClicked'");
    target.mLlHistoryEntrustRecord = Utils.castView(view, R.id.ll_history_entrust_record, "field 'mLlHistoryEntrustRecord'", LinearLayout.class);
    historyEntrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mention_distribution_records, "field 'mLlMentionDistributionRecords' and method 'onViewClicked'");
    target.mLlMentionDistributionRecords = Utils.castView(view, R.id.ll_mention_distribution_records, "field 'mLlMentionDistributionRecords'", LinearLayout.class);
    distributionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_current_entrust, "field 'mLlCurrentEntrust' and method 'onViewClicked'");
    target.mLlCurrentEntrust = Utils.castView(view, R.id.ll_current_entrust, "field 'mLlCurrentEntrust'", LinearLayout.class);
    currentEntrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last row bound; if any earlier lookup threw, this constructor stops there and no later rows
    // get listeners.
    view = Utils.findRequiredView(source, R.id.ll_clinch_record, "field 'mLlClinchRecord' and method 'onViewClicked'");
    target.mLlClinchRecord = Utils.castView(view, R.id.ll_clinch_record, "field 'mLlClinchRecord'", LinearLayout.class);
    clinchRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoinManageActivity target = this.target;
    // target is read into a local first, so its fields can still be nulled after this.target is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding the layout after unbind.
    target.mTitleBack = null;
    target.mTitleBarCenter = null;
    target.mTvTitleRight = null;
    target.mIvTitleRight = null;
    target.mIvTitleSearch = null;
    target.mFlTitleSearch = null;
    target.mLlMentionMoneyAddress = null;
    target.mLlRechargeMoneyRecord = null;
    target.mLlMentionMoneyRecord = null;
    target.mLlHistoryEntrustRecord = null;
    target.mLlMentionDistributionRecords = null;
    target.mLlCurrentEntrust = null;
    target.mLlClinchRecord = null;

    // Listeners are removed through the row views held here, not through the activity fields just
    // cleared.
    addressView.setOnClickListener(null);
    addressView = null;
    rechargeRecordView.setOnClickListener(null);
    rechargeRecordView = null;
    withdrawRecordView.setOnClickListener(null);
    withdrawRecordView = null;
    historyEntrustView.setOnClickListener(null);
    historyEntrustView = null;
    distributionRecordView.setOnClickListener(null);
    distributionRecordView = null;
    currentEntrustView.setOnClickListener(null);
    currentEntrustView = null;
    clinchRecordView.setOnClickListener(null);
    clinchRecordView = null;
  }
}
