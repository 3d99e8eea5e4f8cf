/*
 * Bottom-sheet style dialog for placing a sell order against one OTC advertisement, identified by
 * the "adId" bundle argument. initData starts an ad-detail load through OtcAdvDetailPresenter and
 * a 60-second countdown that reloads the ad each time it expires; onResume also reloads when a
 * user is logged in. Each load ends in showDealDealData, which fills the labels, computes the sell
 * caps and rebuilds the payment-method list. While one of the two amount fields has focus, its
 * text watcher keeps the other field in sync and updates precisionMoney. The confirm button
 * validates input and calls createSellOrder, and success opens the order details screen and
 * dismisses the dialog.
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

import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.widget.CustomLinearLayoutManager;
import com.soldavan.android.common.widget.ExtendedEditText;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.adapter.OtcSelfPaymentItemRecyclerAdapter;
import com.soldavan.android.otc.model.OtcAdvDealOrderToBuyVo;
import com.soldavan.android.otc.model.OtcAdvDealOrderToSellVo;
import com.soldavan.android.otc.model.OtcAdvDealVo;
import com.soldavan.android.otc.model.OtcPaymentSustainVo;
import com.soldavan.android.otc.presenter.OtcAdvDetailPresenter;
import com.soldavan.android.otc.ui.activity.OtcOrderDetailsActivity;

import app.account.session.UserSession;
import app.event.EventBus;
import app.util.MathUtils;
import app.util.NumberFormatUtil;
import app.util.ToastUtil;
import app.util.DialogUtil;
import app.util.NumberFormatUtils;
import app.util.DateUtil;
import app.i18n.StringResolver;
import otc.trade.view.OrderGenerateView;
import otc.trade.view.BasePresenter2;
import order.dialog.listener.AddPaymentClickListener;
import order.dialog.listener.DismissClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * otc我要卖dialog
 */
public class OtcAdvPlaceOrderSellDialog extends BaseAdvPlaceDialog implements OrderGenerateView, View.OnFocusChangeListener {

    /**
     * Views bound by ButterKnife from the layout returned by getLayout; they can be used only
     * after binding, which happens before initData and initWidget run.
     */
    @BindView(R2.id.tv_otc_adv_detail_type)
    public SuperTextView mTvOtcAdvDetailType;
    @BindView(R2.id.tv_otc_adv_detail_cion_name)
    public SuperTextView mTvOtcAdvDetailCionName;
    @BindView(R2.id.tv_otc_adv_detail_all)
    public SuperTextView mTvOtcAdvDetailAll;
    @BindView(R2.id.tv_otc_detail_currency)
    public SuperTextView mTvOtcDetailCurrency;
    @BindView(R2.id.ed_otc_detail_currency)
    public ExtendedEditText mEdOtcDetailCurrency;
    @BindView(R2.id.tv_otc_detail_coin)
    public SuperTextView mTvOtcDetailCoin;
    @BindView(R2.id.ed_otc_detail_coin)
    public ExtendedEditText mEdOtcDetailCoin;
    @BindView(R2.id.tv_otc_detail_price_title)
    public SuperTextView mTvOtcDetailPriceTitle;
    @BindView(R2.id.tv_otc_detail_price)
    public SuperTextView mTvOtcDetailPrice;
    @BindView(R2.id.tv_otc_detail_payment)
    public SuperTextView mTvOtcDetailPayment;
    @BindView(R2.id.rlv_self_payment_way_list)
    public RecyclerView mRlvPaymentWayList;
    @BindView(R2.id.rlv_mine_payment_way_list)
    public RecyclerView mRlvMinePaymentWayList;
    @BindView(R2.id.tv_otc_detail_limit)
    public SuperTextView mTvOtcDetailLimit;
    @BindView(R2.id.tv_otc_detail_limit_num)
    public SuperTextView mTvOtcDetailLimitNum;
    @BindView(R2.id.tv_otc_detail_volume)
    public SuperTextView mTvOtcDetailVolume;
    @BindView(R2.id.tv_otc_detail_volume_num)
    public SuperTextView mTvOtcDetailVolumeNum;
    @BindView(R2.id.tv_refresh_time)
    public SuperTextView mTvRefreshTime;
    @BindView(R2.id.tv_otc_detail_put_time)
    public SuperTextView mTvOtcDetailPutTime;
    @BindView(R2.id.tv_otc_detail_put_time_num)
    public SuperTextView mTvOtcDetailPutTimeNum;
    @BindView(R2.id.tv_otc_order_detail_marketable_assets)
    public SuperTextView mTvOtcOrderDetailMarketableAssets;

    @BindView(R2.id.bt_to_close)
    public SuperButton mBtToClose;
    @BindView(R2.id.bt_to_ok)
    public SuperButton mBtToOk;
    @BindView(R2.id.ck_fl_close)
    public FrameLayout mCkFlClose;
    @BindView(R2.id.rl_loading)
    public RelativeLayout mRlLoading;

    /**
     * Created in initData and registered as a lifecycle observer; onResume and the click handlers
     * dereference it without checks.
     */
    public OtcAdvDetailPresenter mDetailPresenter;
    /**
     * Holds the payment methods the ad accepts, each flagged as bound (existing) and selected; its
     * data is replaced on every detail load.
     */
    public OtcSelfPaymentItemRecyclerAdapter mSelfPaymentAdapter;
    public String mCoinName;
    public String mMinAmount;
    public String mMaxAmount;
    public String mNoDealNum;
    public String mOverNum;
    /**
     * Fiat values at 2 decimals, computed in showDealDealData as price times the unfilled coin
     * volume, the ad maximum and the user's sellable coin balance.
     */
    public String mMaxAmountBuyCurrency;
    public String mMaxNoDealNumBuyCurrency;
    public String mOverNumBuyCurrency;
    /**
     * Double copies of the amounts above, used only for the comparisons that choose the smallest
     * sell cap.
     */
    public double mDMaxNoDealNumBuyCurrency;
    public double mDMaxAmount;
    public double mDOverNumBuyCurrency;
    public String mCurrentPrice;
    public String mMaxBuyCoin;
    public String mAdId;

    public boolean needRefresh = false;

    /**
     * Fiat amount sent with the order. When it is derived from a coin amount it keeps 8 decimals,
     * while the visible fiat field is cut to 2.
     */
    public String precisionMoney;
    /**
     * Refresh timer. onFinish restarts it, so it runs until onDestroyView cancels it.
     */
    public CountDownTimer mEndOrderTime;
    public String mAverageTime;


    @Override
    public int getLayout() {
        return R.layout.dialog_otc_adv_place_order_sell;
    }

    /**
     * Reads the ad id used for every detail load and order request.
     */
    @Override
    public void getBundle(Bundle bundle) {
        mAdId = bundle.getString("adId");
        mAverageTime = bundle.getString("averageTime");

    }


    /**
     * Left empty; the presenter is built directly in initData.
     */
    @Override
    public void setPresenter(BasePresenter2 presenter) {
    }

    @Override
    public void initData() {

        mDetailPresenter = new OtcAdvDetailPresenter(this);
        // Registering as an observer ties the presenter to this dialog's lifecycle events.
        getLifecycle().addObserver(mDetailPresenter);
        mDetailPresenter.loadAdvDetail(null, mAdId);
        // The loading overlay stays visible until showDealDealData or showError hides it.
        mRlLoading.setVisibility(View.VISIBLE);

        // Runs for 60000 ms and ticks every 1000 ms. With 59000 ms left, the label shows "59".
        mEndOrderTime = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvRefreshTime.bindTextKey("time_refresh", String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mDetailPresenter.loadAdvDetail(null, mAdId);
                mRlLoading.setVisibility(View.VISIBLE);
                // Restarting from inside onFinish makes the reload repeat every minute.
                if (null != mEndOrderTime) {
                    mEndOrderTime.start();
                }

            }
        };
        mEndOrderTime.start();

    }


    @Override
    public void initWidget() {
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
        // Scrolling is off and the list is horizontal, so all payment chips sit in one fixed row.
        customLinearLayoutManager.setScrollEnabled(false);
        customLinearLayoutManager.setOrientation(CustomLinearLayoutManager.HORIZONTAL);
        mRlvMinePaymentWayList.setLayoutManager(customLinearLayoutManager);
        // Starts with no data; showDealDealData fills it once the ad has loaded.
        mSelfPaymentAdapter = new OtcSelfPaymentItemRecyclerAdapter(null);
        mRlvMinePaymentWayList.setEnabled(false);
        mRlvMinePaymentWayList.setAdapter(mSelfPaymentAdapter);
        mSelfPaymentAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<String> selfPaymentList = new ArrayList<>();
            boolean existing = mSelfPaymentAdapter.getData().get(position).isExisting();
            String s_payment_id = mSelfPaymentAdapter.getData().get(position).getS_payment_id();
            String paymentName = BitZDataBase.getInstance().getOtcPaymentDao().findNameById(s_payment_id);
            // A bound method toggles its selected flag. The confirm button later sends only the
            // selected ids.
            if (existing) {
                if (mSelfPaymentAdapter.getData().get(position).isSelected()) {
                    mSelfPaymentAdapter.getData().get(position).setSelected(false);
                } else {
                    mSelfPaymentAdapter.getData().get(position).setSelected(true);
                }
                mSelfPaymentAdapter.notifyDataSetChanged();
            } else {
                // Unbound method: known stored names are swapped for translated titles. Any other
                // name is shown as stored. The user is then asked to bind the method.
                switch (paymentName) {
                    case "\u652f\u4ed8\u5b9d":
                        paymentName = StringResolver.translate("pay_id_1_title");
                        break;
                    case "\u5fae\u4fe1":
                        paymentName = StringResolver.translate("pay_id_2_title");
                        break;
                    case "\u94f6\u884c\u8f6c\u8d26":
                        paymentName = StringResolver.translate("pay_id_3_title");
                        break;
                    case "\u897f\u8054\u6c47\u6b3e":
                        paymentName = StringResolver.translate("pay_id_4_title");
                        break;
                }
                String finalPaymentName = paymentName;
                // The positive listener gets this dialog and the tapped payment id, and the
                // negative one gets only the dialog.
                DialogUtil.createTitledConfirmDialog(getActivity(),
                                StringResolver.translate("bind_alert_title", finalPaymentName),
                                StringResolver.translate("bind_payment_btn"),
                                StringResolver.translate("CancelItem"),
                                new AddPaymentClickListener(OtcAdvPlaceOrderSellDialog.this, s_payment_id),
                                new DismissClickListener(OtcAdvPlaceOrderSellDialog.this))
                        .show();
            }
        });
        // Both amount fields stay disabled until showDealDealData enables them, so no amount can
        // be entered before a price is known.
        mEdOtcDetailCoin.setEnabled(false);
        mEdOtcDetailCurrency.setEnabled(false);
    }

    @OnClick({R2.id.ck_fl_close, R2.id.tv_otc_adv_detail_all, R2.id.bt_to_close, R2.id.bt_to_ok})
    public void onViewClicked(View view) {
        // Both texts are read before branching; only the confirm branch uses them.
        String coinText = mEdOtcDetailCoin.getText().toString().trim();
        String currencyText = mEdOtcDetailCurrency.getText().toString().trim();
        int id = view.getId();
        if (id == R.id.tv_otc_adv_detail_all) {
            // Watchers and focus are cleared first so that the setText calls below do not fire the
            // sync watchers and overwrite the values chosen here.
            mEdOtcDetailCurrency.clearTextWatchers();
            mEdOtcDetailCoin.clearTextWatchers();
            mEdOtcDetailCurrency.clearFocus();
            mEdOtcDetailCoin.clearFocus();
            // Picks the smallest of three caps, and later matching branches overwrite earlier
            // ones. Example: price 7, unfilled 100 (700 fiat), ad max 500, balance 50 (350 fiat).
            // The first branch sets 500 fiat and about 71.43 coin. The third then sets 350 fiat,
            // 50 coin and precisionMoney 350.
            if (mDMaxNoDealNumBuyCurrency > mDMaxAmount) {
                mMaxBuyCoin = MathUtils.divide(mMaxAmount, mCurrentPrice, 8);
                mEdOtcDetailCurrency.setText(mMaxAmount);
                precisionMoney = mMaxAmount;
                mEdOtcDetailCoin.setText(mMaxBuyCoin);
            }
            if (mDMaxNoDealNumBuyCurrency < mDMaxAmount) {
                mEdOtcDetailCurrency.setText(mMaxNoDealNumBuyCurrency);
                precisionMoney = MathUtils.multiply(mCurrentPrice, mNoDealNum, 8);
                mEdOtcDetailCoin.setText(mNoDealNum);
            }
            if (mDOverNumBuyCurrency < mDMaxAmount && mDOverNumBuyCurrency < mDMaxNoDealNumBuyCurrency) {
                mEdOtcDetailCurrency.setText(mOverNumBuyCurrency);
                precisionMoney = MathUtils.multiply(mCurrentPrice, mOverNum, 8);
                mEdOtcDetailCoin.setText(mOverNum);
            }
        } else if (id == R.id.bt_to_close) {
            dismiss();
        } else if (id == R.id.bt_to_ok) {
            // Only methods marked selected are sent, and only bound ones can be selected.
            List<String> selfPaymentList = new ArrayList<>();
            for (OtcPaymentSustainVo bean : mSelfPaymentAdapter.getData()) {
                if (bean.isSelected()) {
                    selfPaymentList.add(bean.getS_payment_id());
                }
            }

            if (tradInput(currencyText, coinText, selfPaymentList)) {
                // List.toString gives "[a, b]", and stripping the brackets leaves ids separated by
                // a comma and a space.
                String listString = selfPaymentList.toString().replaceAll("\\[", "")
                        .replaceAll("\\]", "");
                // The loading overlay is hidden again by showGenerateOrderSell or showError.
                mRlLoading.setVisibility(View.VISIBLE);
                mDetailPresenter.createSellOrder(getActivity(), mAdId, currencyText, coinText, listString,
                        precisionMoney);
            }
        } else if (id == R.id.ck_fl_close) {
            dismiss();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the focused field carries a watcher, so an edit updates the other field without
        // that field's watcher writing back. Every focus gain adds a new watcher, and focus loss
        // clears all of them.
        int id = v.getId();
        if (id == R.id.ed_otc_detail_coin) {
            if (hasFocus) {
                mEdOtcDetailCoin.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String toString = s.toString();
                        if (TextUtils.isEmpty(toString)) {
                            mEdOtcDetailCurrency.setText("");
                        } else {
                            // Fiat equals price times coin at 8 decimals, stored unrounded in
                            // precisionMoney and shown cut to 2 decimals. Example: price 7.5 and
                            // coin 1.333 give 9.9975, shown as 9.99.
                            String multiply = MathUtils.multiply(mCurrentPrice, toString, 8);
                            precisionMoney = multiply;
                            String prceseMultiply = NumberFormatUtil.formatDoubleDown(2, Double.valueOf(multiply));
                            mEdOtcDetailCurrency.setText(prceseMultiply);
                        }
                        // 保留8位小数
                        int index = toString.indexOf(".");
                        // Returns early when there is no dot (-1) or the text starts with one (0).
                        if (index <= 0) {
                            return;
                        }
                        // Removes the ninth decimal digit. Example: "0.123456789" has its dot at 1
                        // and 9 decimals, so index 10 is deleted, giving "0.12345678". The edit
                        // fires this watcher again, which recomputes the fiat field from the
                        // trimmed text.
                        if (toString.length() - index - 1 > 8) {
                            s.delete(index + 9, index + 10);
                        }
                    }
                });
            } else {
                mEdOtcDetailCoin.clearTextWatchers();
            }
        } else if (id == R.id.ed_otc_detail_currency) {
            if (hasFocus) {
                mEdOtcDetailCurrency.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        final String toString = s.toString();
                        if (TextUtils.isEmpty(toString)) {
                            mEdOtcDetailCoin.setText("");
                        } else {
                            // Typed fiat goes straight into precisionMoney, and the coin field
                            // gets fiat divided by price at 8 decimals, written without exponent
                            // notation.
                            precisionMoney = toString;
                            BigDecimal bigDecimal = MathUtils.divideDecimal(toString, mCurrentPrice, 8);
                            mEdOtcDetailCoin.setText(bigDecimal.toPlainString());
                        }
                        // 保留2位小数
                        int index = toString.indexOf(".");
                        if (index <= 0) {
                            return;
                        }
                        // Keeps at most 2 decimals. Example: "12.345" has its dot at 2, so index 5
                        // is deleted, giving "12.34" and re-running the watcher.
                        if (toString.length() - index - 1 > 2) {
                            s.delete(index + 3, index + 4);
                        }
                    }
                });
            } else {
                mEdOtcDetailCurrency.clearTextWatchers();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //登录时刷新界面
        if (UserSession.getInstance().isLoggedIn()) {
            needRefresh = false;
            mDetailPresenter.loadAdvDetail(null, mAdId);
            mRlLoading.setVisibility(View.VISIBLE);
            if (mEndOrderTime != null) {
                mEndOrderTime.cancel();
                mEndOrderTime.start();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so that onTick and onFinish do not touch views or start loads after the
        // view is gone.
        if (mEndOrderTime != null) {
            mEndOrderTime.cancel();
        }
    }

    @Override
    public void showDealDealData(OtcAdvDealVo otcAdvDealVo) {
        mEdOtcDetailCoin.setEnabled(true);
        mEdOtcDetailCurrency.setEnabled(true);
        mRlLoading.setVisibility(View.GONE);
        OtcAdvDealVo.AdInfoBean adInfo = otcAdvDealVo.getAdInfo();
        List<String> otcPayments = adInfo.getS_payment_id();
        List<OtcAdvDealVo.SelfPaymentBean> adPayments = otcAdvDealVo.getAdList();
        List<OtcPaymentSustainVo> paymentBeans = new ArrayList<>();
        List<OtcPaymentSustainVo> tempPayment = new ArrayList<>();
        // One entry is built per payment id the ad accepts.
        for (int i = 0; i < otcPayments.size(); i++) {
            OtcPaymentSustainVo otcPayment = new OtcPaymentSustainVo(otcPayments.get(i));
            paymentBeans.add(otcPayment);
        }
        for (OtcPaymentSustainVo bean : paymentBeans) {
            for (OtcAdvDealVo.SelfPaymentBean selfPayment : adPayments) {
                // An entry is marked existing when its id also appears in the self-payment list
                // returned with the ad.
                if (bean.getS_payment_id().equals(selfPayment.getS_payment_id())) {
                    bean.setExisting(true);
                }
            }
        }
        // Together with the next loop, this is a stable reorder with bound methods first. Example:
        // ids [1, 2, 3] with only 2 bound become [2, 1, 3].
        for (OtcPaymentSustainVo bean : paymentBeans) {
            if (bean.isExisting()) {
                tempPayment.add(bean);
            }
        }
        for (OtcPaymentSustainVo bean : paymentBeans) {
            if (!bean.isExisting()) {
                tempPayment.add(bean);
            }
        }

        mCoinName = adInfo.getOtcCoinName().toUpperCase();
        String currencyName = adInfo.getCurrencyn().toUpperCase();
        mMinAmount = adInfo.getMin_amount();
        mMaxAmount = adInfo.getMax_amount();
        mNoDealNum = adInfo.getNo_deal_num();
        mCurrentPrice = otcAdvDealVo.getAdInfo().getActivity_price();
        mTvOtcDetailPrice.setText(NumberFormatUtils.addThousandsSeparators(mCurrentPrice) + " " + currencyName);//当前价格
        mTvOtcAdvDetailType.setBackgroundResource(R.color.item_entrust_price_up);
        mTvOtcAdvDetailType.bindTextKey("order_sell");
        mTvOtcAdvDetailCionName.setText(mCoinName);

        String s = NumberFormatUtils.addThousandsSeparators(mMinAmount) + " ~ " + NumberFormatUtils.addThousandsSeparators(mMaxAmount) + " " + currencyName;
        mTvOtcDetailLimitNum.setText(s);
        String limits = NumberFormatUtils.addThousandsSeparators(mNoDealNum) + " " + mCoinName;
        mTvOtcDetailVolumeNum.setText(limits);
        // Every bound method starts selected, except ones the user deselected before a reload.
        // Unbound ones cannot be selected and instead offer binding when tapped.
        List<String> deselectedIds = new ArrayList<>();
        // The old adapter data has to be read before setNewData replaces it, or earlier
        // deselections would be lost.
        for (OtcPaymentSustainVo old : mSelfPaymentAdapter.getData()) {
            if (old.isExisting() && !old.isSelected()) {
                deselectedIds.add(old.getS_payment_id());
            }
        }
        for (OtcPaymentSustainVo bean : tempPayment) {
            if (bean.isExisting()) {
                bean.setSelected(!deselectedIds.contains(bean.getS_payment_id()));
            }
        }
        mSelfPaymentAdapter.setNewData(tempPayment);//我的付款方式适配器信息
        mTvOtcDetailCurrency.setText(currencyName);
        mTvOtcDetailCoin.setText(mCoinName);
        // Focus listeners are attached only after a price has loaded, because the watchers they
        // install divide and multiply by mCurrentPrice.
        mEdOtcDetailCoin.setOnFocusChangeListener(this);
        mEdOtcDetailCurrency.setOnFocusChangeListener(this);
        String averageTime = DateUtil.formatDuration(String.valueOf(otcAdvDealVo.getAdInfo().getAvg_payment_time()));
        mTvOtcDetailPutTimeNum.setText(averageTime);
        mBtToOk.setText(StringResolver.translate("otc_sell") + " " + mCoinName);
        mOverNum = adInfo.getOver_num();
        // The sellable balance is normalised to 8 decimals before it is shown and used in the cap
        // math.
        mOverNum = NumberFormatUtils.toEightDecimals(mOverNum);
        mTvOtcOrderDetailMarketableAssets.setText(": " + NumberFormatUtils.addThousandsSeparators(mOverNum) + " " + mCoinName);
        // Each coin amount is converted to fiat at 2 decimals and parsed to double for the
        // comparisons below and in onViewClicked.
        mMaxNoDealNumBuyCurrency = MathUtils.multiply(mCurrentPrice, mNoDealNum, 2);
        mMaxAmountBuyCurrency = MathUtils.multiply(mCurrentPrice, mMaxAmount, 2);
        mOverNumBuyCurrency = MathUtils.multiply(mCurrentPrice, mOverNum, 2);
        mDMaxNoDealNumBuyCurrency = Double.valueOf(mMaxNoDealNumBuyCurrency);
        mDMaxAmount = Double.valueOf(mMaxAmount);
        mDOverNumBuyCurrency = Double.valueOf(mOverNumBuyCurrency);

        // Uses the same smallest-cap choice as the "all" click, but only fills the hint text
        // through the "max_cansell" key, not the field values.
        if (mDMaxNoDealNumBuyCurrency > mDMaxAmount) {
            mMaxBuyCoin = MathUtils.divide(mMaxAmount, mCurrentPrice, 8);
            mEdOtcDetailCurrency.bindTextKey("max_cansell", NumberFormatUtils.addThousandsSeparators(mMaxAmount));//计价币输入框默认最大
            mEdOtcDetailCoin.bindTextKey("max_cansell", NumberFormatUtils.addThousandsSeparators(mMaxBuyCoin));//币种输入框默认最大
        }
        if (mDMaxNoDealNumBuyCurrency < mDMaxAmount) {
            mEdOtcDetailCurrency.bindTextKey("max_cansell", NumberFormatUtils.addThousandsSeparators(mMaxNoDealNumBuyCurrency));//计价币输入框默认最大
            mEdOtcDetailCoin.bindTextKey("max_cansell", NumberFormatUtils.addThousandsSeparators(mNoDealNum));//币种输入框默认最大
        }
        if (mDOverNumBuyCurrency < mDMaxAmount && mDOverNumBuyCurrency < mDMaxNoDealNumBuyCurrency) {
            mEdOtcDetailCurrency.bindTextKey("max_cansell", NumberFormatUtils.addThousandsSeparators(mOverNumBuyCurrency));//计价币输入框默认最大
            mEdOtcDetailCoin.bindTextKey("max_cansell", NumberFormatUtils.addThousandsSeparators(mOverNum));//币种输入框默认最大
        }


    }

    /**
     * Validation runs in order: non-empty fiat, at least one selected payment method, then the
     * fiat amount within the ad's min and max. Example: min 100, max 500 and input 50 show the
     * minimum toast with "100.00" and return false.
     */
    private boolean tradInput(String currency, String coin, List<String> selfPaymentList) {

        if (TextUtils.isEmpty(currency)) {

            ToastUtil.updateFormattedToast("otc_exchange_errortip1");

            return false;
        }
        // Both limits are parsed before the payment check, so they must be numeric strings once a
        // load has finished.
        final Double minMoney = Double.valueOf(mMinAmount);
        final Double maxMoney = Double.valueOf(mMaxAmount);
        if (selfPaymentList.isEmpty()) {

            ToastUtil.updateFormattedToast("otc_exchange_select_pay");

            return false;
        }

        if (!TextUtils.isEmpty(currency)) {
            Double dCurrency = Double.valueOf(currency);
            if (dCurrency < minMoney) {
                ToastUtil.updateFormattedToast("otc_exchange_amount_minV2", String.format("%.2f", minMoney));
                return false;
            }
            if (dCurrency > maxMoney) {
                ToastUtil.updateFormattedToast("otc_exchange_amount_maxV2", String.format("%.2f", maxMoney));
                return false;
            }
        } else if (!TextUtils.isEmpty(coin)) {
            Double dCoin = Double.valueOf(currency);
            if (TextUtils.isEmpty(mOverNum)) {
                Double dOverNum = Double.valueOf(mOverNum);
                if (dCoin > dOverNum) {
                    ToastUtil.showToastWithView(StringResolver.translate("maxAmountTip") + dOverNum);
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void showGenerateOrderSell(OtcAdvDealOrderToSellVo otcAdvDealOrderToSellVo) {
        // On success the overlay is hidden and order details open for the returned order id. The
        // integer event 10000025 is posted on the app event bus before the dialog closes.
        mRlLoading.setVisibility(View.GONE);
        //转订单详情界面
        OtcOrderDetailsActivity.start(getActivity(), otcAdvDealOrderToSellVo.getOrder_id());
        EventBus.getInstance().post(10000025);
        dismiss();

    }

    /**
     * Left empty; this dialog only creates sell orders.
     */
    @Override
    public void showGenerateOrderBuy(OtcAdvDealOrderToBuyVo otcAdvDealOrderToBuyVo) {

    }

    @Override
    public void showError() {
        // Only the overlay is hidden. Fields, caps and the timer stay as they were, so the next
        // timer expiry retries the load.
        mRlLoading.setVisibility(View.GONE);
    }
}
