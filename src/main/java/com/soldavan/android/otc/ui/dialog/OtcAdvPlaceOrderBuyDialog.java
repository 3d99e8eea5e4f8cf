/*
 * Shows a dialog for buying coin from one OTC ad. It loads the ad through OtcAdvDetailPresenter,
 * fills the labels and limits in showDealDealData, lets the user type either a fiat or a coin
 * amount, and submits a buy order. initData creates the presenter, starts the first load and
 * starts a 60-second timer that reloads the ad each time it runs out. The two amount fields stay
 * disabled until data arrives, and their watchers exist only while a field has focus, so only the
 * focused field recalculates the other. The price, the limits and precisionMoney are shared state:
 * loading and the watchers write them, and submitting reads them.
 */
package com.soldavan.android.otc.ui.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavan.android.common.widget.CustomLinearLayoutManager;
import com.soldavan.android.common.widget.ExtendedEditText;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.adapter.OtcPaymentItemRecyclerAdapter;
import com.soldavan.android.otc.model.OtcAdvDealOrderToBuyVo;
import com.soldavan.android.otc.model.OtcAdvDealOrderToSellVo;
import com.soldavan.android.otc.model.OtcAdvDealVo;
import com.soldavan.android.otc.presenter.OtcAdvDetailPresenter;
import com.soldavan.android.otc.ui.activity.OtcOrderDetailsActivity;

import app.event.EventBus;
import app.i18n.StringResolver;
import app.util.DateUtil;
import app.util.MathUtils;
import app.util.NumberFormatUtil;
import app.util.NumberFormatUtils;
import app.util.ToastUtil;
import otc.trade.view.BasePresenter2;
import otc.trade.view.OrderGeneratePresenter;
import otc.trade.view.OrderGenerateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 买下单
 */
public class OtcAdvPlaceOrderBuyDialog extends BaseAdvPlaceDialog implements OrderGenerateView, View.OnFocusChangeListener {

    @BindView(R2.id.tv_otc_adv_detail_type)
    public SuperTextView mTvOtcAdvDetailType;
    @BindView(R2.id.tv_otc_adv_detail_cion_name)
    public SuperTextView mTvOtcAdvDetailCionName;
    @BindView(R2.id.tv_otc_detail_put_time)
    public SuperTextView mTvOtcDetailPutTime;
    @BindView(R2.id.tv_otc_detail_put_time_num)
    public SuperTextView mTvOtcDetailPutTimeNum;
    @BindView(R2.id.tv_otc_detail_limit)
    public SuperTextView mTvOtcDetailLimit;
    @BindView(R2.id.tv_otc_detail_limit_num)
    public SuperTextView mTvOtcDetailLimitNum;
    @BindView(R2.id.tv_otc_detail_volume)
    public SuperTextView mTvOtcDetailVolume;
    @BindView(R2.id.tv_otc_detail_dealed_num)
    public SuperTextView mTvOtcDetailVolumeNum;
    @BindView(R2.id.tv_otc_detail_payment)
    public SuperTextView mTvOtcDetailPayment;
    @BindView(R2.id.rlv_payment_way_list)
    public RecyclerView mRlvPaymentWayList;
    @BindView(R2.id.tv_otc_detail_price_title)
    public SuperTextView mTvOtcDetailPriceTitle;
    @BindView(R2.id.tv_otc_detail_price)
    public SuperTextView mTvOtcDetailPrice;
    @BindView(R2.id.ed_otc_detail_currency)
    public ExtendedEditText mEdOtcDetailCurrency;
    @BindView(R2.id.ed_otc_detail_coin)
    public ExtendedEditText mEdOtcDetailCoin;
    @BindView(R2.id.tv_otc_detail_currency)
    public SuperTextView mTvOtcDetailCurrency;
    @BindView(R2.id.tv_otc_detail_coin)
    public SuperTextView mTvOtcDetailCoin;
    @BindView(R2.id.tv_otc_adv_detail_all)
    public SuperTextView mTvOtcAdvDetailAll;
    @BindView(R2.id.bt_to_close)
    public SuperButton mBtToClose;
    @BindView(R2.id.bt_to_ok)
    public SuperButton mBtToOk;
    @BindView(R2.id.rl_loading)
    public RelativeLayout mRlLoading;
    @BindView(R2.id.tv_refresh_time)
    public SuperTextView mTvRefreshTime;
    @BindView(R2.id.ck_fl_close)
    public FrameLayout mCkFlClose;


    public OtcPaymentItemRecyclerAdapter mAdapter;
    public String mAdId;


    /**
     * Per-order fiat limits from the ad, kept as strings. tradInput parses them to check the typed
     * fiat amount, and mMaxAmount also caps the "all" fill and the hint.
     */
    public String mMinAmount;
    public String mMaxAmount;

    /**
     * Coin still open on the ad. mDMaxNoDealNumBuyCurrency holds its fiat value (price × this, at
     * 2 decimals) so it can be compared with mDMaxAmount to pick the smaller cap.
     */
    public String mNoDealNum;
    public double mDMaxNoDealNumBuyCurrency;

    public double mDMaxAmount;


    /**
     * Ad price in fiat per coin. Both watchers use it to convert between the two fields, and it is
     * null until the first load returns.
     */
    public String mCurrentPrice;


    /**
     * Reload timer. It restarts itself in onFinish, so it keeps running until onDestroyView
     * cancels it.
     */
    public CountDownTimer mEndOrderTime;


    public String mMaxAmountBuyCurrency;
    public String mMaxNoDealNumBuyCurrency;
    public String mAverageTime;
    public OtcAdvDetailPresenter mDetailPresenter;

    /**
     * Coin amount matching the per-order fiat cap, i.e. mMaxAmount / price at 8 decimals, used
     * when that cap is the smaller limit.
     */
    public String mMaxBuyCoin;
    public String precisionMoney;
    /**
     * Payment ids passed in the arguments. When null or empty, showDealDealData shows the ad's own
     * payment ids instead.
     */
    public List<String> pamentList = new ArrayList<>();


    @Override
    public void getBundle(Bundle args) {
        // Arguments are read by key: "adId" selects the ad to load, and "payments" is cast
        // unchecked to a string list and may be absent.
        mAdId = args.getString("adId");
        mAverageTime = args.getString("averageTime");
        pamentList = (List<String>) args.getSerializable("payments");
    }


    @Override
    public int getLayout() {
        return R.layout.dialog_otc_adv_place_order_buy;
    }


    @Override
    public void initData() {
        mDetailPresenter = new OtcAdvDetailPresenter(this);
        // The presenter is registered as a lifecycle observer so it follows the dialog's
        // lifecycle. The loading overlay stays up until showDealDealData or showError hides it.
        getLifecycle().addObserver(mDetailPresenter);
        mDetailPresenter.loadAdvDetail(null, mAdId);
        mRlLoading.setVisibility(View.VISIBLE);
        // Ticks every second for 60 seconds, and the label shows whole seconds left: 59999 ms
        // gives 59.
        mEndOrderTime = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvRefreshTime.bindTextKey("time_refresh",millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
              // On expiry the ad is reloaded and the timer restarted, so the price and limits
              // refresh every minute while the dialog is open.
              mDetailPresenter.loadAdvDetail(null, mAdId);
              mRlLoading.setVisibility(View.VISIBLE);
              if (mEndOrderTime != null) {
                  mEndOrderTime.start();
              }
            }
        };
        mEndOrderTime.start();
    }

    @Override
    public void initWidget() {

        // Payment icons are laid out in one horizontal row that does not scroll and is disabled.
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
        customLinearLayoutManager.setScrollEnabled(false);
        customLinearLayoutManager.setOrientation(CustomLinearLayoutManager.HORIZONTAL);

        mRlvPaymentWayList.setLayoutManager(customLinearLayoutManager);
        mAdapter = new OtcPaymentItemRecyclerAdapter(null);
        mRlvPaymentWayList.setEnabled(false);
        mRlvPaymentWayList.setAdapter(mAdapter);

        // Both amount fields stay disabled until showDealDealData has set the price, because the
        // watchers multiply and divide by it.
        mEdOtcDetailCoin.setEnabled(false);
        mEdOtcDetailCurrency.setEnabled(false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops onTick and onFinish from touching views or reloading after the
        // view is gone.
        if (mEndOrderTime != null) {
            mEndOrderTime.cancel();
        }
    }

    @OnClick({R2.id.ck_fl_close, R2.id.tv_otc_adv_detail_all, R2.id.bt_to_close, R2.id.bt_to_ok})
    public void onViewClicked(View view) {
        String fir = mEdOtcDetailCurrency.getText().toString().trim();
        String sec = mEdOtcDetailCoin.getText().toString().trim();
        int viewId = view.getId();


        if (viewId == R.id.tv_otc_adv_detail_all) {
            // Watchers and focus are dropped before setText, so filling the fields does not run
            // the conversion watchers and overwrite precisionMoney.
            mEdOtcDetailCurrency.clearTextWatchers();
            mEdOtcDetailCoin.clearTextWatchers();
            mEdOtcDetailCurrency.clearFocus();
            mEdOtcDetailCoin.clearFocus();
            //全部
                if (mDMaxNoDealNumBuyCurrency > mDMaxAmount) {
                    mMaxBuyCoin = MathUtils.divide(mMaxAmount, mCurrentPrice, 8);
                    precisionMoney = mMaxAmount;
                    mEdOtcDetailCurrency.setText(mMaxAmount);
                    mEdOtcDetailCoin.setText(mMaxBuyCoin);
                } else {
                    // In this branch precisionMoney keeps 8 decimals while the field shows the
                    // 2-decimal value.
                    precisionMoney = MathUtils.multiply(mCurrentPrice, mNoDealNum, 8);
                    mEdOtcDetailCurrency.setText(mMaxNoDealNumBuyCurrency);
                    mEdOtcDetailCoin.setText(mNoDealNum);
                }
        }else if (viewId == R.id.bt_to_close || viewId == R.id.ck_fl_close) {
            dismiss();
        } else if (viewId == R.id.bt_to_ok) {
            //确认买
            if (tradInput(fir, sec)) {
                mRlLoading.setVisibility(View.VISIBLE);
                // precisionMoney is set by the input watchers and the "all" button: the raw fiat
                // text, or price x coin at scale 8.
                mDetailPresenter.createBuyOrder(getActivity(), mAdId, fir, sec, precisionMoney);

            }
        }
    }


    @Override
    public void showDealDealData(OtcAdvDealVo data) {
        mRlLoading.setVisibility(View.GONE);

        mEdOtcDetailCoin.setEnabled(true);
        mEdOtcDetailCurrency.setEnabled(true);
        //币种
        OtcAdvDealVo.AdInfoBean adInfo = data.getAdInfo();

        // Names are upper-cased for display in the labels and the confirm button.
        String otcCoinName = adInfo.getOtcCoinName().toUpperCase();
        //货币名
        String currencyn = adInfo.getCurrencyn().toUpperCase();

        //最小交易额
        mMinAmount = adInfo.getMin_amount();
        mMaxAmount = adInfo.getMax_amount();
        mNoDealNum = adInfo.getNo_deal_num();

        mCurrentPrice = data.getAdInfo().getActivity_price();
        //设置价格
        mTvOtcDetailPrice.setText(NumberFormatUtils.addThousandsSeparators(mCurrentPrice) + " " + currencyn);


        // The type badge is always styled and labelled as a buy.
        mTvOtcAdvDetailType.setBackgroundResource(R.color.item_entrust_price_down);
        mTvOtcAdvDetailType.bindTextKey("order_buy");

        mTvOtcAdvDetailCionName.setText(otcCoinName);
        //限制数量

        mTvOtcDetailLimitNum.setText(NumberFormatUtils.addThousandsSeparators(mMinAmount) +
                " ~ " + NumberFormatUtils.addThousandsSeparators(mMaxAmount) + " " + currencyn);
        mTvOtcDetailVolumeNum.setText(NumberFormatUtils.addThousandsSeparators(mNoDealNum) + " " + otcCoinName);

        //设置付款方式
        if (pamentList == null || pamentList.size() == 0){
            mAdapter.setNewData(adInfo.getS_payment_id());
        }else {
            mAdapter.setNewData(pamentList);
        }
        mTvOtcDetailCurrency.setText(currencyn);
        mTvOtcDetailCoin.setText(otcCoinName);

        mEdOtcDetailCoin.setOnFocusChangeListener(this);
        mEdOtcDetailCurrency.setOnFocusChangeListener(this);

        mTvOtcDetailPutTimeNum.setText(DateUtil.formatDuration(String.valueOf(data.getAdInfo().getAvg_put_coin_time())));

        mBtToOk.setText(StringResolver.translate("otc_buy") + " " + otcCoinName);

        //币兑换成法币的数量
        mMaxNoDealNumBuyCurrency = MathUtils.multiply(mCurrentPrice, mNoDealNum, 2);
        mMaxAmountBuyCurrency = MathUtils.multiply(mCurrentPrice, mMaxAmount, 2);

        // Parsed to double only for the comparison below, which picks the limit shown as the "max
        // can buy" hint in both fields, as the "all" button does.
        mDMaxNoDealNumBuyCurrency = Double.valueOf(mMaxNoDealNumBuyCurrency);

        mDMaxAmount = Double.valueOf(mMaxAmount);

        if (mDMaxNoDealNumBuyCurrency > mDMaxAmount) {
            mMaxBuyCoin = MathUtils.divide(mMaxAmount, mCurrentPrice, 8);
            mEdOtcDetailCurrency.bindTextKey("max_canbuy",NumberFormatUtils.addThousandsSeparators(mMaxAmount));
            mEdOtcDetailCoin.bindTextKey("max_canbuy",NumberFormatUtils.addThousandsSeparators(mMaxBuyCoin));
        } else {
            mEdOtcDetailCurrency.bindTextKey("max_canbuy",NumberFormatUtils.addThousandsSeparators(mMaxNoDealNumBuyCurrency));
            mEdOtcDetailCoin.bindTextKey("max_canbuy",NumberFormatUtils.addThousandsSeparators(mNoDealNum));
        }

    }

    @Override
    public void showError() {
        // Only hides the overlay, so the fields keep their last values.
        mRlLoading.setVisibility(View.GONE);
    }

    @Override
    public void showGenerateOrderBuy(OtcAdvDealOrderToBuyVo data) {
        // On success this opens the order detail screen for the new order id, posts an event code
        // on the shared bus, and closes the dialog.
        mRlLoading.setVisibility(View.GONE);
        OtcOrderDetailsActivity.start(getActivity(),data.getOrder_id());
        EventBus.getInstance().post(10000025);
        dismiss();
    }

    @Override
    public void setPresenter(BasePresenter2 presenter) {

    }

    /**
     * Sell results are not handled in this buy dialog.
     */
    @Override
    public void showGenerateOrderSell(OtcAdvDealOrderToSellVo data) {

    }


    @Override
    public void onFocusChange(View view, boolean b) {
        int i = view.getId();
        if (i == R.id.ed_otc_detail_coin) {
            if (b) {
                mEdOtcDetailCoin.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String string = editable.toString();
                        if (TextUtils.isEmpty(string)) {
                            mEdOtcDetailCurrency.setText("");
                        } else {
                            //动态计算价格
                            precisionMoney = MathUtils.multiply(mCurrentPrice, string, 8);
                            mEdOtcDetailCurrency.setText(NumberFormatUtil.formatDoubleDown(2, Double.valueOf(precisionMoney)));
                        }

                        // Caps coin input at 8 decimals. For "1.123456789", pointIndex is 1 and
                        // digits is 9, so delete(10, 11) removes the last "9". The delete runs
                        // this watcher again, which recomputes fiat and trims once more if needed.
                        // Text without a point, or starting with one, is left as is.
                        int pointIndex = string.indexOf(".");
                        if (pointIndex <= 0)
                            return;
                        int digits = string.length() - pointIndex - 1;
                        if (digits > 8) {
                            editable.delete(pointIndex + 8 + 1, pointIndex + 8 + 2);
                        }
                    }
                });
            } else {
                mEdOtcDetailCoin.clearTextWatchers();
            }
        } else if (i == R.id.ed_otc_detail_currency) {
            if (b) {
                mEdOtcDetailCurrency.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String string = editable.toString();
                        if (TextUtils.isEmpty(string)) {
                            mEdOtcDetailCoin.setText("");
                        } else {
                            //法币数量
                            precisionMoney = string;
                            mEdOtcDetailCoin.setText(MathUtils.divide(string, mCurrentPrice, 8));

                        }

                        // Same trim as the coin field but at 2 decimals: "10.505" loses its final
                        // "5".
                        int pointIndex = string.indexOf(".");
                        if (pointIndex <= 0) return;
                        int digits = string.length() - pointIndex - 1;
                        if (digits > 2) {
                            editable.delete(pointIndex + 2 + 1, pointIndex + 2 + 2);
                        }
                    }
                });
            } else {
                mEdOtcDetailCurrency.clearTextWatchers();
            }
        }
    }


    /**
     * 是否可以进行交易
     *
     * @param et_currency
     * @param et_coin
     * @return true 可以
     */
    private boolean tradInput(String et_currency, String et_coin) {

        if (TextUtils.isEmpty(et_currency)) {
            ToastUtil.showFormattedToast("otc_exchange_errortip1");
            return false;

        } else {
            if (!TextUtils.isEmpty(et_currency)) {
                Double mDMinAmount = Double.valueOf(mMinAmount);
                Double mDMaxAmount = Double.valueOf(mMaxAmount);
                Double paiid = Double.valueOf(et_currency);
                if (paiid < mDMinAmount) {
                    ToastUtil.showFormattedToast("otc_exchange_amount_minV2", String.format("%.2f", mDMinAmount));
                    return false;
                } else if (paiid > mDMaxAmount) {
                    ToastUtil.showFormattedToast("otc_exchange_amount_maxV2", String.format("%.2f", mDMaxAmount));
                    return false;
                }
            }

        }
        return true;

    }
}
