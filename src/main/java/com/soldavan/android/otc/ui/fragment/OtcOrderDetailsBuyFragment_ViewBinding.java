/*
 * Connects an OtcOrderDetailsBuyFragment to its inflated layout through the butterknife library.
 * The constructor looks up each required view in the source hierarchy by resource id and stores it
 * in the matching fragment field. For eleven of those views it also installs a debouncing click
 * listener that forwards to the fragment's single onViewClicked method. Those eleven views are
 * also kept in this object's own fields, so that unbind can detach their listeners. The
 * constructor must run after the layout exists and before the fragment reads any bound field.
 * Calling unbind a second time throws an exception.
 */
package com.soldavan.android.otc.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.widget.OTCNormalItemView;
import com.soldavan.android.otc.widget.PraiseView;

public class OtcOrderDetailsBuyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  public OtcOrderDetailsBuyFragment target;

  /**
   * Each clickable view is also kept here as a plain View reference, apart from the fragment's
   * typed fields. unbind nulls those typed fields first and still needs these references
   * afterwards to clear the click listeners.
   */
  public View viewBuyerSellerType;

  public View viewPayment1;

  public View viewPayment2;

  public View viewPaymentSwitch;

  public View viewTradingTips;

  public View viewShowTradingTips;

  public View viewEvaluation;

  public View viewTrust;

  public View viewOrderDetailWhite;

  public View viewOrderDetailBlue;

  public View viewOrder1;

  /**
   * source is the root of the inflated layout. Every lookup below is a required one: a missing id,
   * or a view of the wrong class, makes the library throw an exception that includes the quoted
   * field description, so a fragment field is never left silently null.
   */
  public OtcOrderDetailsBuyFragment_ViewBinding(final OtcOrderDetailsBuyFragment target,
      View source) {
    this.target = target;

    // A scratch reference reused for each clickable view. The view is found untyped first, so the
    // same object can be cast into the fragment field, remembered in a View field of this class,
    // and given a listener.
    View view;
    target.mTvOtcOrderDetailOrderIdNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_detail_order_id_num, "field 'mTvOtcOrderDetailOrderIdNum'", OTCNormalItemView.class);
    target.mTvOtcOrderDetailUnitPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_detail_unit_price_num, "field 'mTvOtcOrderDetailUnitPriceNum'", OTCNormalItemView.class);
    target.mTvOtcOrderDetailNumberNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_detail_number_num, "field 'mTvOtcOrderDetailNumberNum'", OTCNormalItemView.class);
    target.mTvOtcOrderDetailPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_detail_price_num, "field 'mTvOtcOrderDetailPriceNum'", OTCNormalItemView.class);
    target.mVbTvOtcOrderBuyerSellerMsg = Utils.findRequiredViewAsType(source, R.id.vb_tv_otc_order_buyer_seller_msg, "field 'mVbTvOtcOrderBuyerSellerMsg'", OTCNormalItemView.class);
    target.mVbTvOtcOrderPaymentWay = Utils.findRequiredViewAsType(source, R.id.vb_tv_otc_order_payment_way, "field 'mVbTvOtcOrderPaymentWay'", OTCNormalItemView.class);
    target.mVbTvOtcOrderPaymentTime = Utils.findRequiredViewAsType(source, R.id.vb_tv_otc_order_payment_time, "field 'mVbTvOtcOrderPaymentTime'", OTCNormalItemView.class);
    // Lookup and cast are split because this view also needs a click listener. The description
    // names both the field and the method, so a failure message points at whichever one the layout
    // no longer satisfies.
    view = Utils.findRequiredView(source, R.id.tv_otc_order_detail_buyer_seller_type, "field 'mTvOtcOrderDetailBuyerSellerType' and method 'onViewClicked'");
    target.mTvOtcOrderDetailBuyerSellerType = Utils.castView(view, R.id.tv_otc_order_detail_buyer_seller_type, "field 'mTvOtcOrderDetailBuyerSellerType'", OTCNormalItemView.class);
    viewBuyerSellerType = view;
    // The debouncing listener ignores clicks that arrive in quick succession and passes the
    // clicked view to the fragment. All eleven listeners call the same onViewClicked, so that
    // method must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOtcOrderNickname = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_nickname, "field 'mTvOtcOrderNickname'", OTCNormalItemView.class);
    target.mTvOtcOrderPutcoinTimer = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_putcoin_timer, "field 'mTvOtcOrderPutcoinTimer'", OTCNormalItemView.class);
    target.mTvOtcOrderCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_complete_num, "field 'mTvOtcOrderCompleteNum'", OTCNormalItemView.class);
    target.mTvOtcOrderRateNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_rate_num, "field 'mTvOtcOrderRateNum'", OTCNormalItemView.class);
    target.mTvAuthenticationMsg = Utils.findRequiredViewAsType(source, R.id.tv_authentication_msg, "field 'mTvAuthenticationMsg'", SuperTextView.class);
    target.mVbLlBuyerSeller = Utils.findRequiredViewAsType(source, R.id.vb_ll_buyer_seller, "field 'mVbLlBuyerSeller'", LinearLayout.class);
    target.mRlvMinePaymentWayList = Utils.findRequiredViewAsType(source, R.id.rlv_mine_payment_way_list, "field 'mRlvMinePaymentWayList'", RecyclerView.class);
    // This payment row is cast to RelativeLayout, while the second payment row below is an
    // OTCNormalItemView. Each cast class must match the tag used in the layout, or binding throws.
    view = Utils.findRequiredView(source, R.id.vb_ll_payment_1, "field 'mVbLlPayment1' and method 'onViewClicked'");
    target.mVbLlPayment1 = Utils.castView(view, R.id.vb_ll_payment_1, "field 'mVbLlPayment1'", RelativeLayout.class);
    viewPayment1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vb_ll_payment_2, "field 'mVbLlPayment2' and method 'onViewClicked'");
    target.mVbLlPayment2 = Utils.castView(view, R.id.vb_ll_payment_2, "field 'mVbLlPayment2'", OTCNormalItemView.class);
    viewPayment2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mFlContent gets no listener; it is bound only so the fragment can reach that container.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    // The payment switch row, the trading-tips item and the visible trading-tips text each forward
    // clicks in the same way. mVbLlTradingTips, between them, is bound without a listener.
    view = Utils.findRequiredView(source, R.id.vb_ll_payment_switch, "field 'mVbLlPaymentSwitch' and method 'onViewClicked'");
    target.mVbLlPaymentSwitch = Utils.castView(view, R.id.vb_ll_payment_switch, "field 'mVbLlPaymentSwitch'", LinearLayout.class);
    viewPaymentSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oi_trading_tips, "field 'mOiTradingTips' and method 'onViewClicked'");
    target.mOiTradingTips = Utils.castView(view, R.id.oi_trading_tips, "field 'mOiTradingTips'", OTCNormalItemView.class);
    viewTradingTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_tv_trading_tips, "field 'mShowTvTradingTips' and method 'onViewClicked'");
    target.mShowTvTradingTips = Utils.castView(view, R.id.show_tv_trading_tips, "field 'mShowTvTradingTips'", SuperTextView.class);
    viewShowTradingTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVbLlTradingTips = Utils.findRequiredViewAsType(source, R.id.vb_ll_trading_tips, "field 'mVbLlTradingTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vb_oi_evaluation, "field 'mVbOiEvaluation' and method 'onViewClicked'");
    target.mVbOiEvaluation = Utils.castView(view, R.id.vb_oi_evaluation, "field 'mVbOiEvaluation'", OTCNormalItemView.class);
    viewEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The trust checkbox itself gets no listener. Only the surrounding trust item at vb_oi_trust,
    // bound next, reacts to clicks.
    target.mCbTrust = Utils.findRequiredViewAsType(source, R.id.cb_trust, "field 'mCbTrust'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.vb_oi_trust, "field 'mVbOiTrust' and method 'onViewClicked'");
    target.mVbOiTrust = Utils.castView(view, R.id.vb_oi_trust, "field 'mVbOiTrust'", OTCNormalItemView.class);
    viewTrust = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain bindings without listeners: the scroll container and the three order-type views (an
    // image, an item view and a text view).
    target.mSvContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'mSvContainer'", ScrollView.class);
    target.mIvOrderType = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'mIvOrderType'", ImageView.class);
    target.mOiOrderType = Utils.findRequiredViewAsType(source, R.id.oi_order_type, "field 'mOiOrderType'", OTCNormalItemView.class);
    target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvOrderType'", SuperTextView.class);
    // The white and blue order-detail texts and the order row are the last three click sources.
    // Their View fields are the last three that unbind clears.
    view = Utils.findRequiredView(source, R.id.ck_tv_order_detail_white, "field 'mCkTvOrderDetailWhite' and method 'onViewClicked'");
    target.mCkTvOrderDetailWhite = Utils.castView(view, R.id.ck_tv_order_detail_white, "field 'mCkTvOrderDetailWhite'", SuperTextView.class);
    viewOrderDetailWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_tv_order_detail_blue, "field 'mCkTvOrderDetailBlue' and method 'onViewClicked'");
    target.mCkTvOrderDetailBlue = Utils.castView(view, R.id.ck_tv_order_detail_blue, "field 'mCkTvOrderDetailBlue'", SuperTextView.class);
    viewOrderDetailBlue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_ll_order_1, "field 'mCkLlOrder1' and method 'onViewClicked'");
    target.mCkLlOrder1 = Utils.castView(view, R.id.ck_ll_order_1, "field 'mCkLlOrder1'", LinearLayout.class);
    viewOrder1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining bindings get no listeners: the button container, the buyer/seller type row,
    // the good and bad radio buttons with their group, and the praise view.
    target.mLlBtContainer = Utils.findRequiredViewAsType(source, R.id.ll_bt_container, "field 'mLlBtContainer'", LinearLayout.class);
    target.mShowLlBuyerSellerType = Utils.findRequiredViewAsType(source, R.id.show_ll_buyer_seller_type, "field 'mShowLlBuyerSellerType'", LinearLayout.class);
    target.mRbGood = Utils.findRequiredViewAsType(source, R.id.rb_good, "field 'mRbGood'", RadioButton.class);
    target.mRbBad = Utils.findRequiredViewAsType(source, R.id.rb_bad, "field 'mRbBad'", RadioButton.class);
    target.mRbEvaluation = Utils.findRequiredViewAsType(source, R.id.rb_evaluation, "field 'mRbEvaluation'", RadioGroup.class);
    target.mPvPraise = Utils.findRequiredViewAsType(source, R.id.pv_praise, "field 'mPvPraise'", PraiseView.class);
  }

  /**
   * The target is copied to a local and the field is cleared before any other step. A second call
   * therefore hits the null check and throws, instead of running the clearing again on stale
   * state.
   */
  @Override
  public void unbind() {
    OtcOrderDetailsBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment field that the constructor set, so the discarded view tree is no
    // longer referenced from the fragment, which may outlive it. When a binding is added to or
    // removed from the constructor, the same field must be added here or removed.
    target.mTvOtcOrderDetailOrderIdNum = null;
    target.mTvOtcOrderDetailUnitPriceNum = null;
    target.mTvOtcOrderDetailNumberNum = null;
    target.mTvOtcOrderDetailPriceNum = null;
    target.mVbTvOtcOrderBuyerSellerMsg = null;
    target.mVbTvOtcOrderPaymentWay = null;
    target.mVbTvOtcOrderPaymentTime = null;
    target.mTvOtcOrderDetailBuyerSellerType = null;
    target.mTvOtcOrderNickname = null;
    target.mTvOtcOrderPutcoinTimer = null;
    target.mTvOtcOrderCompleteNum = null;
    target.mTvOtcOrderRateNum = null;
    target.mTvAuthenticationMsg = null;
    target.mVbLlBuyerSeller = null;
    target.mRlvMinePaymentWayList = null;
    target.mVbLlPayment1 = null;
    target.mVbLlPayment2 = null;
    target.mFlContent = null;
    target.mVbLlPaymentSwitch = null;
    target.mOiTradingTips = null;
    target.mShowTvTradingTips = null;
    target.mVbLlTradingTips = null;
    target.mVbOiEvaluation = null;
    target.mCbTrust = null;
    target.mVbOiTrust = null;
    target.mSvContainer = null;
    target.mIvOrderType = null;
    target.mOiOrderType = null;
    target.mTvOrderType = null;
    target.mCkTvOrderDetailWhite = null;
    target.mCkTvOrderDetailBlue = null;
    target.mCkLlOrder1 = null;
    target.mLlBtContainer = null;
    target.mShowLlBuyerSellerType = null;
    target.mRbGood = null;
    target.mRbBad = null;
    target.mRbEvaluation = null;
    target.mPvPraise = null;

    // Each anonymous listener holds the fragment, so detaching it drops the reference from the
    // view to the fragment. These View fields are all set by the constructor before it returns, so
    // they are non-null here unless changed from outside this class.
    viewBuyerSellerType.setOnClickListener(null);
    viewBuyerSellerType = null;
    viewPayment1.setOnClickListener(null);
    viewPayment1 = null;
    viewPayment2.setOnClickListener(null);
    viewPayment2 = null;
    viewPaymentSwitch.setOnClickListener(null);
    viewPaymentSwitch = null;
    viewTradingTips.setOnClickListener(null);
    viewTradingTips = null;
    viewShowTradingTips.setOnClickListener(null);
    viewShowTradingTips = null;
    viewEvaluation.setOnClickListener(null);
    viewEvaluation = null;
    viewTrust.setOnClickListener(null);
    viewTrust = null;
    viewOrderDetailWhite.setOnClickListener(null);
    viewOrderDetailWhite = null;
    viewOrderDetailBlue.setOnClickListener(null);
    viewOrderDetailBlue = null;
    viewOrder1.setOnClickListener(null);
    viewOrder1 = null;
  }
}
