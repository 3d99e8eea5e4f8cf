/*
 * Displays one payment method of the order's counterparty: its name, its account and a QR code
 * image. getInstance packs the order id and payment id into arguments, and initWidget reads them
 * back. initData asks a presenter for the counterparty's payment records; the presenter replies
 * through showOtcOrderDetailsOppositePaymentData, which fills the rows for the matching record and
 * starts the image load, or through showError. Failures set a shared error flag, so the next tap
 * on the QR image repeats the request instead of opening the preview dialog.
 */
package com.soldavan.android.otc.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.model.OtcOrderDetailsOppositePaymentVo;
import com.soldavan.android.otc.presenter.OtcOrderDetailsPaymentPresenter;

import com.bumptech.glide.Glide;
import app.util.ClipboardUtil;
import otc.trade.view.BasePresenter2;
import otc.trade.view.OppositePaymentView;
import app.util2.DialogLauncher;

import java.util.List;

/**
 * 账户僧 付款
 */
public class OtcOrderDetailsPaymentAlipayFragment extends BaseFragment implements
  OppositePaymentView {
  /**
   * Filled by butterknife from the R2 ids. The name text, the account text and the QR image are
   * the click sources handled by onViewClicked.
   */
  @BindView(R2.id.tv_otc_add_payment_name)
  public TextView mTvOtcAddPaymentName;
  @BindView(R2.id.ll_otc_add_payment_name)
  public LinearLayout mLlOtcAddPaymentName;
  @BindView(R2.id.tv_otc_add_payment_account)
  public TextView mTvOtcAddPaymentAccount;
  @BindView(R2.id.ll_otc_add_payment_account)
  public LinearLayout mLlOtcAddPaymentAccount;
  @BindView(R2.id.ck_iv_qr_code)
  public ImageView mCkIvQrCode;
  @BindView(R2.id.iv_waiting)
  public ImageView mIvWaiting;
  @BindView(R2.id.tv_try_again)
  public SuperTextView mTvTryAgain;

  /**
   * mOrderId and mPaymentId come from the arguments. mPayment_id and mQrCodeUrl come from the
   * matched payment record and stay null until a match arrives.
   */
  public String mOrderId, mPaymentId;
  public OtcOrderDetailsPaymentPresenter mDetailsPresenter;
  public String mPayment_id;
  public String mQrCodeUrl;
  /**
   * Set by a failed image load or by showError. While it is true, the next tap on the QR image
   * reloads the data instead of opening the preview.
   */
  public boolean mIsError;

  /**
   * 获取实例化
   */
  public static OtcOrderDetailsPaymentAlipayFragment getInstance(String orderId, int paymentId) {
    // paymentId is stored as an int. initWidget turns it into its decimal string, for example 7
    // becomes "7", so it can be compared with the string ids of the records.
    Bundle args = new Bundle();
    args.putString("orderId", orderId);
    args.putInt("paymentId", paymentId);
    OtcOrderDetailsPaymentAlipayFragment fragment = new OtcOrderDetailsPaymentAlipayFragment();
    fragment.setArguments(args);
    return fragment;
  }

  // 设置二维码
  private void setQcCode() {

    // Disk caching is off, so each load fetches the image again. The same default image serves as
    // the placeholder while loading and as the fallback after a failure.
    RequestOptions requestOptions = new RequestOptions()
      .diskCacheStrategy(DiskCacheStrategy.NONE)
      .placeholder(R.mipmap.otc_qccode_default)
      .error(R.mipmap.otc_qccode_default);

    // The overridden target callbacks switch the spinner and the retry label in step with the
    // image load.
    Glide.with(getActivity()).load(mQrCodeUrl).apply(requestOptions).into(new DrawableImageViewTarget(mCkIvQrCode) {
      @Override
      public void onResourceReady(Drawable drawable,
                                  Transition<? super Drawable> transition) {
        super.onResourceReady(drawable, transition);
        mIvWaiting.setVisibility(View.GONE);
        mTvTryAgain.setVisibility(View.GONE);
        mCkIvQrCode.setImageDrawable(drawable);

      }

      @Override
      public void onLoadFailed(Drawable errorDrawable) {
        // The super call shows the error drawable. Setting the flag turns the next QR tap into a
        // reload.
        super.onLoadFailed(errorDrawable);
        mIvWaiting.setVisibility(View.GONE);
        mTvTryAgain.setVisibility(View.VISIBLE);
        mIsError = true;
      }

      @Override
      public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        mIvWaiting.setVisibility(View.VISIBLE);
        // This cast requires the drawable of mIvWaiting in the layout to be an AnimationDrawable;
        // any other drawable throws a ClassCastException here.
        AnimationDrawable animationDrawable =
          (AnimationDrawable) mIvWaiting.getDrawable();
        animationDrawable.start();
        mTvTryAgain.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_otc_order_detail_alipay;
  }

  @Override
  public void initData() {
    // Relies on mOrderId having already been read from the arguments; otherwise the request is
    // sent with a null order id.
    mDetailsPresenter = new OtcOrderDetailsPaymentPresenter(this);
    mDetailsPresenter.loadOppositePaymentData(null, mOrderId);
  }

  @Override
  public void initWidget(View root) {
    // 获取传递过来的订单id
    mOrderId = getArguments().getString("orderId");
    mPaymentId = String.valueOf(getArguments().getInt("paymentId"));
  }

  @Override
  public void setPresenter(BasePresenter2 presenter) {

  }

  @Override
  public void showError() {
    // Only reveals the retry label and leaves the spinner as it is. The flag makes the next QR tap
    // call the presenter again.
    mIsError = true;
    mTvTryAgain.setVisibility(View.VISIBLE);
  }

  @Override
  public void showOtcOrderDetailsOppositePaymentData(List<OtcOrderDetailsOppositePaymentVo>
                                                       otcOrderDetailsOppositePaymentVos) {
    // Every record is checked, not just the first match. If two records carry the id "7", the
    // later one's text and QR code win, and setQcCode runs twice. If no record matches, the rows
    // stay empty and no image load starts.
    for (OtcOrderDetailsOppositePaymentVo vo : otcOrderDetailsOppositePaymentVos) {
      if (vo.getS_payment_id().equals(mPaymentId)) {
        String name = vo.getName();
        String account = vo.getAccount();
        mQrCodeUrl = vo.getQr_code_url();
        mPayment_id = vo.getS_payment_id();

        mTvOtcAddPaymentName.setText(name);
        mTvOtcAddPaymentAccount.setText(account);
        setQcCode();

      }
    }
  }

  @OnClick({R2.id.tv_otc_add_payment_name, R2.id.tv_otc_add_payment_account,
    R2.id.ck_iv_qr_code})
  public void onViewClicked(View view) {
    Bundle mBundle = new Bundle();
    int i = view.getId();
    if (i == R.id.tv_otc_add_payment_name) {
      // Empty text is skipped, so a tap before any data has arrived leaves the clipboard
      // unchanged.
      if (!mTvOtcAddPaymentName.getText().toString().isEmpty()) {
        ClipboardUtil.copyToClipboard(mTvOtcAddPaymentName.getText().toString());
      }
    } else if (i == R.id.tv_otc_add_payment_account) {
      if (!mTvOtcAddPaymentAccount.getText().toString().isEmpty()) {
        ClipboardUtil.copyToClipboard(mTvOtcAddPaymentAccount.getText().toString());
      }

    } else if (i == R.id.ck_iv_qr_code) { // 重新加载
      // After a failure, a tap clears the flag and repeats the whole data request; success refills
      // the rows and restarts the image load through setQcCode. The return skips the preview.
      if (mIsError) {
        mIsError = false;
        mDetailsPresenter.loadOppositePaymentData(null, mOrderId);
        return;
      }
      // mPayment_id is the id of the matched record, so after a match it equals mPaymentId, and
      // before any match it is null.
      mBundle.putString("qrCodeUrl", mQrCodeUrl);
      mBundle.putString("paymentId", mPayment_id);
      // 二维码预览
      DialogLauncher.showOrderQRCodeDialog((AppCompatActivity) getActivity(), mBundle);
    }
  }

}
