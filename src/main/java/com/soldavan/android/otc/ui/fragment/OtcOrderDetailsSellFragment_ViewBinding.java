/*
 * Connects OtcOrderDetailsSellFragment to its layout through Butter Knife. The constructor looks
 * up thirty-seven views by id, checks each against a type, and assigns it to a fragment field. The
 * types include OTCNormalItemView, SuperTextView, RecyclerView, several layouts, radio controls, a
 * CheckBox, a ScrollView, an ImageView and a PraiseView. Four of these views also get a debouncing
 * click listener that forwards to the fragment's onViewClicked, and they are kept here so unbind
 * can detach those listeners. unbind nulls every bound field and throws if it is called a second
 * time.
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

public class OtcOrderDetailsSellFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, and the null value marks the
   * bindings as cleared.
   */
  public OtcOrderDetailsSellFragment target;

  /**
   * The four clickable views: buyer/seller type, trading tips, and the white and blue check views.
   * They are held so their listeners can be removed in unbind.
   */
  public View buyerSellerTypeView;
  public View tradingTipsView;
  public View whiteView;
  public View blueView;

  public OtcOrderDetailsSellFragment_ViewBinding(final OtcOrderDetailsSellFragment target,
      View source) {
    // The fragment must declare a field for every id below, and the layout must contain each id. A
    // missing view makes the lookup throw an exception that names the field.
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one call, so a layout element
    // of the wrong class fails here, during binding, rather than later when it is used.
    target.mTvOtcOrderDetailOrderIdNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_detail_order_id_num, "field 'mTvOtcOrderDetailOrderIdNum'", OTCNormalItemView.class);
    target.mTvOtcOrderDetailUnitPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_detail_unit_price_num, "field 'mTvOtcOrderDetailUnitPriceNum'", OTCNormalItemView.class);
    target.mTvOtcOrderDetailNumberNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_detail_number_num, "field 'mTvOtcOrderDetailNumberNum'", OTCNormalItemView.class);
    target.mTvOtcOrderDetailPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_detail_price_num, "field 'mTvOtcOrderDetailPriceNum'", OTCNormalItemView.class);
    target.mVbTvOtcOrderBuyerSellerMsg = Utils.findRequiredViewAsType(source, R.id.vb_tv_otc_order_buyer_seller_msg, "field 'mVbTvOtcOrderBuyerSellerMsg'", OTCNormalItemView.class);
    target.mVbTvOtcOrderPaymentWay = Utils.findRequiredViewAsType(source, R.id.vb_tv_otc_order_payment_way, "field 'mVbTvOtcOrderPaymentWay'", OTCNormalItemView.class);
    target.mVbTvOtcOrderPaymentTime = Utils.findRequiredViewAsType(source, R.id.vb_tv_otc_order_payment_time, "field 'mVbTvOtcOrderPaymentTime'", OTCNormalItemView.class);
    // Clickable views are found first as plain Views so the same reference can be cast for the
    // field and also kept for the listener. The description names both the field and
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_otc_order_detail_buyer_seller_type, "field 'mTvOtcOrderDetailBuyerSellerType' and method 'onViewClicked'");
    target.mTvOtcOrderDetailBuyerSellerType = Utils.castView(view, R.id.tv_otc_order_detail_buyer_seller_type, "field 'mTvOtcOrderDetailBuyerSellerType'", OTCNormalItemView.class);
    buyerSellerTypeView = view;
    // Every accepted tap on these four views goes to one shared onViewClicked, which must tell
    // them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvOtcOrderNickname = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_nickname, "field 'mTvOtcOrderNickname'", OTCNormalItemView.class);
    target.mTvOtcOrderPayTimer = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_pay_timer, "field 'mTvOtcOrderPayTimer'", OTCNormalItemView.class);
    target.mTvOtcOrderCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_complete_num, "field 'mTvOtcOrderCompleteNum'", OTCNormalItemView.class);
    target.mTvOtcOrderRateNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_rate_num, "field 'mTvOtcOrderRateNum'", OTCNormalItemView.class);
    target.mTvAuthenticationMsg = Utils.findRequiredViewAsType(source, R.id.tv_authentication_msg, "field 'mTvAuthenticationMsg'", SuperTextView.class);
    target.mShowLlBuyerSellerType = Utils.findRequiredViewAsType(source, R.id.show_ll_buyer_seller_type, "field 'mShowLlBuyerSellerType'", LinearLayout.class);
    target.mVbLlBuyerSeller = Utils.findRequiredViewAsType(source, R.id.vb_ll_buyer_seller, "field 'mVbLlBuyerSeller'", LinearLayout.class);
    // Bound as a RecyclerView; no adapter or layout manager is set here.
    target.mRlvMinePaymentWayList = Utils.findRequiredViewAsType(source, R.id.rlv_mine_payment_way_list, "field 'mRlvMinePaymentWayList'", RecyclerView.class);
    target.mVbLlPayment1 = Utils.findRequiredViewAsType(source, R.id.vb_ll_payment_1, "field 'mVbLlPayment1'", RelativeLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mVbLlPaymentSwitch = Utils.findRequiredViewAsType(source, R.id.vb_ll_payment_switch, "field 'mVbLlPaymentSwitch'", LinearLayout.class);
    // The trading tips item is clickable, while mShowTvTradingTips and mVbLlTradingTips are bound
    // only as plain fields.
    view = Utils.findRequiredView(source, R.id.oi_trading_tips, "field 'mOiTradingTips' and method 'onViewClicked'");
    target.mOiTradingTips = Utils.castView(view, R.id.oi_trading_tips, "field 'mOiTradingTips'", OTCNormalItemView.class);
    tradingTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mShowTvTradingTips = Utils.findRequiredViewAsType(source, R.id.show_tv_trading_tips, "field 'mShowTvTradingTips'", SuperTextView.class);
    target.mVbLlTradingTips = Utils.findRequiredViewAsType(source, R.id.vb_ll_trading_tips, "field 'mVbLlTradingTips'", LinearLayout.class);
    // mRbGood and mRbBad are bound as RadioButtons, but mRbEvaluation is the RadioGroup, so the
    // rb_ prefix does not tell which type a field has.
    target.mRbGood = Utils.findRequiredViewAsType(source, R.id.rb_good, "field 'mRbGood'", RadioButton.class);
    target.mRbBad = Utils.findRequiredViewAsType(source, R.id.rb_bad, "field 'mRbBad'", RadioButton.class);
    target.mRbEvaluation = Utils.findRequiredViewAsType(source, R.id.rb_evaluation, "field 'mRbEvaluation'", RadioGroup.class);
    target.mVbOiEvaluation = Utils.findRequiredViewAsType(source, R.id.vb_oi_evaluation, "field 'mVbOiEvaluation'", OTCNormalItemView.class);
    // mCbTrust is a CheckBox, and the OTCNormalItemView after it is bound separately.
    target.mCbTrust = Utils.findRequiredViewAsType(source, R.id.cb_trust, "field 'mCbTrust'", CheckBox.class);
    target.mVbOiTrust = Utils.findRequiredViewAsType(source, R.id.vb_oi_trust, "field 'mVbOiTrust'", OTCNormalItemView.class);
    target.mSvContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'mSvContainer'", ScrollView.class);
    target.mIvOrderType = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'mIvOrderType'", ImageView.class);
    target.mOiOrderType = Utils.findRequiredViewAsType(source, R.id.oi_order_type, "field 'mOiOrderType'", OTCNormalItemView.class);
    target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvOrderType'", SuperTextView.class);
    // The white and blue views are SuperTextViews that respond to clicks like the two item views
    // above.
    view = Utils.findRequiredView(source, R.id.ck_tv_order_detail_white, "field 'mCkTvOrderDetailWhite' and method 'onViewClicked'");
    target.mCkTvOrderDetailWhite = Utils.castView(view, R.id.ck_tv_order_detail_white, "field 'mCkTvOrderDetailWhite'", SuperTextView.class);
    whiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_tv_order_detail_blue, "field 'mCkTvOrderDetailBlue' and method 'onViewClicked'");
    target.mCkTvOrderDetailBlue = Utils.castView(view, R.id.ck_tv_order_detail_blue, "field 'mCkTvOrderDetailBlue'", SuperTextView.class);
    blueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The views from here to the end are plain fields with no listener.
    target.mCkLlOrder1 = Utils.findRequiredViewAsType(source, R.id.ck_ll_order_1, "field 'mCkLlOrder1'", LinearLayout.class);
    target.mLlBtContainer = Utils.findRequiredViewAsType(source, R.id.ll_bt_container, "field 'mLlBtContainer'", LinearLayout.class);
    target.mPvPraise = Utils.findRequiredViewAsType(source, R.id.pv_praise, "field 'mPvPraise'", PraiseView.class);
  }

  @Override
  public void unbind() {
    OtcOrderDetailsSellFragment target = this.target;
    // Without this check, a second call would reach the four listener fields below after they have
    // already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A field added to the constructor needs a
    // matching line here, or the fragment keeps a reference to the old view.
    target.mTvOtcOrderDetailOrderIdNum = null;
    target.mTvOtcOrderDetailUnitPriceNum = null;
    target.mTvOtcOrderDetailNumberNum = null;
    target.mTvOtcOrderDetailPriceNum = null;
    target.mVbTvOtcOrderBuyerSellerMsg = null;
    target.mVbTvOtcOrderPaymentWay = null;
    target.mVbTvOtcOrderPaymentTime = null;
    target.mTvOtcOrderDetailBuyerSellerType = null;
    target.mTvOtcOrderNickname = null;
    target.mTvOtcOrderPayTimer = null;
    target.mTvOtcOrderCompleteNum = null;
    target.mTvOtcOrderRateNum = null;
    target.mTvAuthenticationMsg = null;
    target.mShowLlBuyerSellerType = null;
    target.mVbLlBuyerSeller = null;
    target.mRlvMinePaymentWayList = null;
    target.mVbLlPayment1 = null;
    target.mFlContent = null;
    target.mVbLlPaymentSwitch = null;
    target.mOiTradingTips = null;
    target.mShowTvTradingTips = null;
    target.mVbLlTradingTips = null;
    target.mRbGood = null;
    target.mRbBad = null;
    target.mRbEvaluation = null;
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
    target.mPvPraise = null;

    // Listeners are removed from the four saved views before those references are dropped, so the
    // views no longer point back at the fragment through the anonymous listeners.
    buyerSellerTypeView.setOnClickListener(null);
    buyerSellerTypeView = null;
    tradingTipsView.setOnClickListener(null);
    tradingTipsView = null;
    whiteView.setOnClickListener(null);
    whiteView = null;
    blueView.setOnClickListener(null);
    blueView = null;
  }
}
