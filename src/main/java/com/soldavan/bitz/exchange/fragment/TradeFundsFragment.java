/*
 * Shows the user's available and frozen balances for the two coins of the selected trading pair in
 * two rows, and swaps which coin sits in row one according to the order side. Three LiveData
 * sources drive the display: the selected market and the side, both from the activity-scoped
 * ExchangeVM, and the balance payload from TradeVM. Each observer combines its new value with the
 * current values of the others and calls bindName, bindData or both. bindData shows nothing until
 * bindName has stored mPairName, and it also pushes the parsed balances into TradeVM. onShow
 * starts balance polling for logged-in users and otherwise blanks the values.
 */
package com.soldavan.bitz.exchange.fragment;

import android.arch.lifecycle.ViewModelProviders;

import android.view.View;
import android.widget.TextView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseNFragment;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.exchange.presenter.ExchangeVM;
import com.soldavan.bitz.exchange.presenter.TradeVM;
import com.soldavan.bitz.model.CoinVo;

import app.account.session.UserSession;

import java.math.BigDecimal;

public class TradeFundsFragment extends BaseNFragment {

    /**
     * Row one and row two each have an available and a frozen label/value pair; which coin fills
     * each row depends on the side.
     */
    public SuperTextView mTv_available_name_one;
    public TextView mTv_available_value_one;

    public SuperTextView mTv_freeze_name_one;
    public TextView mTv_freeze_value_one;

    public SuperTextView mTv_available_name_two;
    public TextView mTv_available_value_two;

    public SuperTextView mTv_freeze_name_two;
    public TextView mTv_freeze_value_two;

    public ExchangeVM exchangeVM;
    public TradeVM tradeVM;

    /**
     * Market name in the form first_second, stored by bindName and split on underscore by
     * bindData.
     */
    public String mPairName;

    /**
     * All four values are reset to "0" first, so a coin missing from the payload shows zero rather
     * than a stale amount; a side other than 0 or 1 leaves them at "0".
     */
    private void bindData(Integer entrustType, CoinVo coinVo) {
        if (entrustType == null || coinVo == null || mPairName == null) {
            return;
        }
        //init
        mTv_available_value_one.setText("0");
        mTv_freeze_value_one.setText("0");
        mTv_available_value_two.setText("0");
        mTv_freeze_value_two.setText("0");
        switch (entrustType) {
            case 1:
                // With side 1, the first coin of the pair goes in row one as the quote balance and
                // the second coin goes in row two as the base balance.
                for (CoinVo.InfoBean infoBean : coinVo.getInfo()) {
                    // Parsing through double and stripping trailing zeros turns "1.2500" into
                    // "1.25", and toPlainString avoids exponent notation; a non-numeric value
                    // makes parseDouble throw.
                    BigDecimal overValue = BigDecimal.valueOf(Double.parseDouble(infoBean.getOver())).stripTrailingZeros();
                    BigDecimal lockValue = BigDecimal.valueOf(Double.parseDouble(infoBean.getLock())).stripTrailingZeros();
                    String over = overValue.toPlainString();
                    String lock = lockValue.toPlainString();
                    // Forces "0" for any zero amount, whatever scale stripping leaves, so
                    // "0.00000" displays as "0".
                    if (overValue.doubleValue() == 0) {
                        over = "0";
                    }
                    if (lockValue.doubleValue() == 0) {
                        lock = "0";
                    }
                    // Matching is exact and case-sensitive against the info name, and the split
                    // happens on every iteration.
                    if (mPairName.split("_")[0].equals(infoBean.getName())) {
                        tradeVM.setQuoteBalance(over);
                        mTv_available_value_one.setText(over);
                        mTv_freeze_value_one.setText(lock);
                    } else if (mPairName.split("_")[1].equals(infoBean.getName())) {
                        tradeVM.setBaseBalance(over);
                        mTv_available_value_two.setText(over);
                        mTv_freeze_value_two.setText(lock);
                    }
                }
                break;
            // Side 0 mirrors side 1: the second coin goes in row one as the base balance, and the
            // first coin goes in row two as the quote balance.
            case 0:
                for (CoinVo.InfoBean infoBean : coinVo.getInfo()) {
                    BigDecimal overValue = BigDecimal.valueOf(Double.parseDouble(infoBean.getOver())).stripTrailingZeros();
                    BigDecimal lockValue = BigDecimal.valueOf(Double.parseDouble(infoBean.getLock())).stripTrailingZeros();
                    String over = overValue.toPlainString();
                    String lock = lockValue.toPlainString();
                    if (overValue.doubleValue() == 0) {
                        over = "0";
                    }
                    if (lockValue.doubleValue() == 0) {
                        lock = "0";
                    }
                    if (mPairName.split("_")[1].equals(infoBean.getName())) {
                        tradeVM.setBaseBalance(over);
                        mTv_available_value_one.setText(over);
                        mTv_freeze_value_one.setText(lock);
                    } else if (mPairName.split("_")[0].equals(infoBean.getName())) {
                        tradeVM.setQuoteBalance(over);
                        mTv_available_value_two.setText(over);
                        mTv_freeze_value_two.setText(lock);
                    }
                }
                break;
        }
    }

    /**
     * Stores mPairName before switching, so it is updated even for a side other than 0 or 1, which
     * leaves labels and colours unchanged.
     */
    private void bindName(Integer entrustType, MarketsDetailVo marketsDetailVo) {
        if (entrustType == null || marketsDetailVo == null) {
            return;
        }
        mPairName = marketsDetailVo.getName();
        // The name must contain an underscore, or tempPair[1] throws.
        String tempPair[] = mPairName.split("_");
        switch (entrustType) {
            case 0:
                // Labels are bound by text key with the upper-cased coin, and row one takes
                // up_color for side 0 and down_color for side 1.
                mTv_available_name_one.bindTextKey("avai_pair", tempPair[1].toUpperCase());
                mTv_available_value_one.setTextColor(getResources().getColor(R.color.up_color));
                mTv_freeze_name_one.bindTextKey("frozen_pair", tempPair[1].toUpperCase());
                mTv_freeze_value_one.setTextColor(getResources().getColor(R.color.up_color));
                mTv_available_name_two.bindTextKey("avai_pair", tempPair[0].toUpperCase());
                mTv_available_value_two.setTextColor(getResources().getColor(R.color.down_color));
                mTv_freeze_name_two.bindTextKey("frozen_pair", tempPair[0].toUpperCase());
                mTv_freeze_value_two.setTextColor(getResources().getColor(R.color.down_color));
                break;
            case 1:
                mTv_available_name_one.bindTextKey("avai_pair", tempPair[0].toUpperCase());
                mTv_available_value_one.setTextColor(getResources().getColor(R.color.down_color));
                mTv_freeze_name_one.bindTextKey("frozen_pair", tempPair[0].toUpperCase());
                mTv_freeze_value_one.setTextColor(getResources().getColor(R.color.down_color));
                mTv_available_name_two.bindTextKey("avai_pair", tempPair[1].toUpperCase());
                mTv_available_value_two.setTextColor(getResources().getColor(R.color.up_color));
                mTv_freeze_name_two.bindTextKey("frozen_pair", tempPair[1].toUpperCase());
                mTv_freeze_value_two.setTextColor(getResources().getColor(R.color.up_color));
                break;
        }
    }

    /**
     * "--" marks values as unavailable without a session, which sets it apart from a real zero
     * balance.
     */
    private void setEmpty(){
        mTv_available_value_one.setText("--");
        mTv_freeze_value_one.setText("--");
        mTv_available_value_two.setText("--");
        mTv_freeze_value_two.setText("--");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tradefunds;
    }

    @Override
    public void initWidget(View root) {
        mTv_available_name_one = (SuperTextView) root.findViewById(R.id.tv_available_name_one);
        mTv_available_value_one = (TextView) root.findViewById(R.id.tv_available_value_one);
        mTv_freeze_name_one = (SuperTextView) root.findViewById(R.id.tv_freeze_name_one);
        mTv_freeze_value_one = (TextView) root.findViewById(R.id.tv_freeze_value_one);
        mTv_available_name_two = (SuperTextView) root.findViewById(R.id.tv_available_name_two);
        mTv_available_value_two = (TextView) root.findViewById(R.id.tv_available_value_two);
        mTv_freeze_name_two = (SuperTextView) root.findViewById(R.id.tv_freeze_name_two);
        mTv_freeze_value_two = (TextView) root.findViewById(R.id.tv_freeze_value_two);

        // Both ViewModels are scoped to the activity, so this fragment shares their state with
        // other fragments of the same activity.
        exchangeVM = ViewModelProviders.of(getActivity()).get(ExchangeVM.class);
        tradeVM = ViewModelProviders.of(getActivity()).get(TradeVM.class);
        // When the market changes, the current side is reused to relabel the rows.
        exchangeVM.getSelectedMarket().observe(this, marketsDetailVo -> bindName(exchangeVM.getPositionData().getValue(), marketsDetailVo));
        // When the side changes, the labels are rebound from the current market.
        exchangeVM.getPositionData().observe(this, entrustType -> {
            bindName(entrustType, exchangeVM.getSelectedMarket().getValue());
            // The rows swap with the side, so their values are bound again from the last balances.
            bindData(entrustType, tradeVM.getCoinInfo().getValue());
        });
        // When new balances arrive, they are laid out using whatever side is current.
        tradeVM.getCoinInfo().observe(this, coinVo -> bindData(exchangeVM.getPositionData().getValue(), coinVo));
    }

    @Override
    public void onShow() {
        // Polling is keyed to the exchange's current pair and starts on each show for a logged-in
        // user.
        if (UserSession.getInstance().isLoggedIn()) {
            tradeVM.startBalancePolling(exchangeVM.getCurrentPair());
        } else {
            setEmpty();
        }
    }
}
