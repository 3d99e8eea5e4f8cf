/*
 * Shows the counterparty's WeChat payment details for one order: name and account text, which copy
 * to the clipboard on tap, and a QR code image loaded from a URL with Glide. getInstance stores
 * the ids in the arguments, initWidget reads them, and initData starts the presenter's load; the
 * matching entry then sets the text, keeps the QR URL and id, and starts the image load. Failure
 * state is shared through mIsError: a failed data or image load sets it and shows the retry view,
 * and the QR click handler reads and clears it.
 */
package com.soldavan.android.otc.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import app.util2.DialogLauncher;
import otc.trade.view.BasePresenter2;
import otc.trade.view.OppositePaymentView;

import java.util.List;

public class OtcOrderDetailsPaymentWeChatFragment extends BaseFragment implements OppositePaymentView {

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

    public String mOrderId;

    public static OtcOrderDetailsPaymentWeChatFragment getInstance(String mOrderId, int mPaymentId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", mOrderId);
        bundle.putInt("paymentId", mPaymentId);
        OtcOrderDetailsPaymentWeChatFragment instance = new OtcOrderDetailsPaymentWeChatFragment();
        instance.setArguments(bundle);
        return instance;
    }


    /**
     * Text form of the int payment id from the arguments, e.g. 3 becomes "3", used to find the
     * matching list entry.
     */
    public String mPaymentId;
    public OtcOrderDetailsPaymentPresenter mDetailsPresenter;
    /**
     * QR image URL and payment id of the matched entry; both stay null until a match arrives and
     * are handed to the QR dialog.
     */
    public String mQrCodeUrl;
    public String mPayment_id;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc_order_detail_wechat;
    }

    @Override
    public void initData() {
        mDetailsPresenter = new OtcOrderDetailsPaymentPresenter(this);
        mDetailsPresenter.loadOppositePaymentData(null, mOrderId);
    }

    @Override
    public void setPresenter(BasePresenter2 presenter) {

    }

    @Override
    public void showError() {
        // Flags the data load as failed and shows the retry view, so the QR click handler takes
        // its reload branch.
        mIsError = true;
        mTvTryAgain.setVisibility(View.VISIBLE);
    }

    @Override
    public void initWidget(View root) {
        mOrderId = getArguments().getString("orderId");
        mPaymentId = String.valueOf(getArguments().getInt("paymentId"));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R2.id.tv_otc_add_payment_name, R2.id.tv_otc_add_payment_account, R2.id.ck_iv_qr_code})
    public void onViewClicked(View view) {
        // The bundle is filled only in the QR branch, where it carries the URL and id to the
        // dialog.
        Bundle bundle = new Bundle();
        int id = view.getId();
        if (id == R.id.tv_otc_add_payment_name) {
            if (!mTvOtcAddPaymentName.getText().toString().isEmpty())
                ClipboardUtil.copyToClipboard(mTvOtcAddPaymentName.getText().toString());
        } else if (id == R.id.tv_otc_add_payment_account) {
            if (!mTvOtcAddPaymentAccount.getText().toString().isEmpty())
                ClipboardUtil.copyToClipboard(mTvOtcAddPaymentAccount.getText().toString());
        } else if (id == R.id.ck_iv_qr_code) {
            // After a failed load, a tap on the QR code retries instead of opening it
            if (mIsError) {
                mIsError = false;
                mDetailsPresenter.loadOppositePaymentData(null, mOrderId);
            } else {
                bundle.putString("qrCodeUrl", mQrCodeUrl);
                bundle.putString("paymentId", mPayment_id); //交易方支付方式
                // Casts the host to AppCompatActivity, so this fragment must be hosted by one.
                DialogLauncher.showOrderQRCodeDialog((AppCompatActivity) getActivity(), bundle);
            }
        }
    }

    @Override
    public void showOtcOrderDetailsOppositePaymentData(List<OtcOrderDetailsOppositePaymentVo> dataList) {
        for (OtcOrderDetailsOppositePaymentVo data : dataList) {
            // Needs non-null payment ids; with duplicate ids each match restarts the image load
            // and the last entry's values remain.
            if (data.getS_payment_id().equals(mPaymentId)) {
                String accountName = data.getName();
                String account = data.getAccount();
                mQrCodeUrl = data.getQr_code_url();
                mPayment_id = data.getS_payment_id();
                mTvOtcAddPaymentName.setText(accountName);
                mTvOtcAddPaymentAccount.setText(account);
                setQcCode();

            }
        }
    }

    /**
     * Set by showError or a failed image load, cleared when a QR tap starts a reload; read only by
     * onViewClicked.
     */
    public boolean mIsError;

    /**
     * Loads mQrCodeUrl into the QR image view; the default QR drawable is shown while loading and
     * stays in place if the load fails.
     */
    private void setQcCode() {
        Glide.with(getActivity())
                .load(mQrCodeUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.otc_qccode_default).error(R.mipmap.otc_qccode_default))
                .into(new DrawableImageViewTarget(mCkIvQrCode) {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        // A successful load hides both the spinner and the retry view.
                        mIvWaiting.setVisibility(View.GONE);
                        mTvTryAgain.setVisibility(View.GONE);
                        mCkIvQrCode.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On failure the default image remains, the retry view appears and the
                        // flag makes the next QR tap reload the data.
                        mIvWaiting.setVisibility(View.GONE);
                        mTvTryAgain.setVisibility(View.VISIBLE);
                        mIsError = true;
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        mIvWaiting.setVisibility(View.VISIBLE);
                        // The waiting view's drawable must be an AnimationDrawable, or this cast
                        // throws.
                        AnimationDrawable drawable = (AnimationDrawable) mIvWaiting.getDrawable();
                        drawable.start();
                        mTvTryAgain.setVisibility(View.GONE);
                    }

                });
    }

}
