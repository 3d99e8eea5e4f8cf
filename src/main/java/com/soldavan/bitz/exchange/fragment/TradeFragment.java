/*
 * Drives an exchange order form in which the user enters a price, an amount and a total for buying
 * or selling the selected pair, then submits the order. Both view models come from the activity,
 * so market, side (position 0 buys, 1 sells) and deal mode are shared with whatever else uses
 * them. Each widget edit is written into a TradeVM LiveData and followed by recalculateFields,
 * with 0, 1 or 2 telling which field the edit came from. The LiveData observers write a value back
 * to a widget only when its text differs. Depth updates can prefill the price with the top bid or
 * ask while priceFlag is set. Submission goes through TradeVM.submitOrder, and the deviation and
 * order-params streams open dialogs that submit again once the user confirms.
 */
package com.soldavan.bitz.exchange.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.base.BaseNFragment;
import com.soldavan.android.common.base.MessageDialog;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.data.local.database.bean.PairInfoVo;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.data.remote.ws.DepthDataResponse;
import com.soldavan.bitz.dialog.TradeConfirmAgainDialog;
import com.soldavan.bitz.exchange.SelectModePopu;
import com.soldavan.bitz.exchange.presenter.ExchangeVM;
import com.soldavan.bitz.exchange.presenter.TradeVM;
import com.soldavan.bitz.exchange.widget.MoneyLayout;
import com.soldavan.bitz.exchange.widget.NumLayout;
import com.soldavan.bitz.exchange.widget.PriceLayout;
import com.soldavan.bitz.model.BuySellVo;

import app.account.session.UserSession;
import app.util.KeyboardUtil;
import app.i18n.StringResolver;
import app.util2.PercentFormatter;

import java.util.List;

/**
 * Hosts must create it through newInstance and may register a tab-change callback through
 * setOnChangeTabClickListener.
 */
public class TradeFragment extends BaseNFragment {

    @BindView(R.id.layout_price)
    public PriceLayout price_layout;
    @BindView(R.id.num_layout)
    public NumLayout num_layout;
    @BindView(R.id.money_layout)
    public MoneyLayout money_layout;
    @BindView(R.id.tv_maxcanBuy)
    public TextView tvMaxCanBuy;

    @BindView(R.id.btn_trade)
    public SuperButton btnTrade;
    /**
     * Stays null until a host sets it, so the market-history click does nothing without one.
     */
    public BuySellNewFragment.OnChangeTabClickListener mListener;
    @BindView(R.id.tv_currentPrice)
    public TextView tvCurrentPrice;
    /**
     * Percentage shortcuts; each box's tag string is passed to fillByPercent as the share to fill.
     */
    @BindViews({R.id.cb_25, R.id.cb_50, R.id.cb_75, R.id.cb_100})
    public List<CheckBox> cbList;
    @BindView(R.id.tv_price_valuation)
    public TextView tvPriceValuation;

    @BindView(R.id.tv_depth_price_title)
    public SuperTextView mTvDelePriceName;
    @BindView(R.id.tv_depth_amount_title)
    public SuperTextView mTvDeleNumName;

    //deal mode
    @BindView(R.id.bt_select_deal_mode)
    public SuperTextView btSelectDealMode;
    @BindView(R.id.tv_market_price)
    public TextView tvMarketPrice;
    @BindView(R.id.ib_tips_limit_order)
    public ImageButton ibTipsLimitOrder;
    @BindView(R.id.price_stop_limit)
    public PriceLayout price_stop_limit;
    @BindView(R.id.tv_valuation_stop_limit)
    public SuperTextView tvValuationStopLimit;

    /**
     * When true, the next depth update may overwrite the price with the best price for the current
     * side. A pair change sets it, and so does switching to limit mode when no best price is
     * cached; a successful prefill clears it.
     */
    public boolean priceFlag = true;

    public TradeVM tradeVM;
    public ExchangeVM exchangeVM;
    public SelectModePopu selectModePopu;
    /**
     * Best ask and best bid from the last depth update taken while priceFlag was set. An empty
     * string means none has been seen since the last pair change.
     */
    public String sellFirst = "";
    public String buyFirst = "";
    /**
     * Built on the first tip-button click and reused on later clicks.
     */
    public MessageDialog stopLimitTip;

    public TradeFragment() {
    }

    public static TradeFragment newInstance() {
        Bundle args = new Bundle();
        TradeFragment fragment = new TradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_trade;
    }

    @Override
    public void initData() {
        // Using the activity as scope makes every fragment of the same activity get these same two
        // instances.
        tradeVM = ViewModelProviders.of(getActivity()).get(TradeVM.class);
        exchangeVM = ViewModelProviders.of(getActivity()).get(ExchangeVM.class);

        exchangeVM.getSelectedMarket().observe(this, this::changePair);
        exchangeVM.getPositionData().observe(this, this::changeType);

        // Pushes the pair's decimal settings into every input, so price, stop price and money use
        // price_float and the amount uses number_float.
        exchangeVM.getPairInfo().observe(this, new Observer<PairInfoVo>() {
            @Override
            public void onChanged(@Nullable PairInfoVo marketsDetailVo) {
                price_layout.setPriceFloat(marketsDetailVo.getPrice_float());
                num_layout.setNumberFloat(marketsDetailVo.getNumber_float());
                money_layout.setPriceFloat(marketsDetailVo.getPrice_float());
                price_stop_limit.setPriceFloat(marketsDetailVo.getPrice_float());
            }
        });


        tradeVM.getPrice().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // The check stops a price that came from the widget's own listener from being
                // written back. If s is null, equals returns false and null is passed on to
                // setPrice.
                if (!price_layout.getPrice().equals(s)) {
                    price_layout.setPrice(s);
                    // This recalculation passes 1 no matter which field changed, and it reads the
                    // decimal settings from the selected market rather than from pair info.
                    tradeVM.recalculateFields(1,
                            exchangeVM.getSelectedMarket().getValue().getPrice_float(),
                            exchangeVM.getSelectedMarket().getValue().getNumber_float());
                    tvPriceValuation.setText(exchangeVM.getValuaText(s));
                    tradeVM.refreshMaxText(exchangeVM.getSelectedMarket().getValue().getNumber_float(),
                            exchangeVM.getPositionData().getValue());
                }

                SensorsDataAutoTrackHelper.trackTabHost(s);
            }
        });
        tradeVM.getAmount().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // The recalculation runs before the amount widget shows the new value. The false
                // argument is passed on to NumLayout as given.
                if (!num_layout.getNumber().equals(s)) {
                    tradeVM.recalculateFields(1,
                            exchangeVM.getSelectedMarket().getValue().getPrice_float(),
                            exchangeVM.getSelectedMarket().getValue().getNumber_float());
                    num_layout.setNumber(s, false);
                }
                SensorsDataAutoTrackHelper.trackTabHost(s);
            }
        });
        tradeVM.getTotal().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (!money_layout.getMoney().equals(s)) {
                    tradeVM.recalculateFields(1,
                            exchangeVM.getSelectedMarket().getValue().getPrice_float(),
                            exchangeVM.getSelectedMarket().getValue().getNumber_float());
                    money_layout.setMoney(s);
                }
                SensorsDataAutoTrackHelper.trackTabHost(s);
            }
        });
        tradeVM.getMaxText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                tvMaxCanBuy.setText(s);
                SensorsDataAutoTrackHelper.trackTabHost(s);
            }
        });


        // Typing a price updates the LiveData first, then the max-affordable text, then the
        // dependent fields (source 0), and finally the valuation line under the price.
        price_layout.setOnPriceChangeListener(new PriceLayout.OnPriceChangeListener() {
            @Override
            public void onPriceChanged(String price) {
                tradeVM.getPrice().setValue(price);
                tradeVM.refreshMaxText(exchangeVM.getSelectedMarket().getValue().getNumber_float(),
                        exchangeVM.getPositionData().getValue());
                tradeVM.recalculateFields(0,
                        exchangeVM.getSelectedMarket().getValue().getPrice_float(),
                        exchangeVM.getSelectedMarket().getValue().getNumber_float());
                tvPriceValuation.setText(exchangeVM.getValuaText(price));

                SensorsDataAutoTrackHelper.trackTabHost(price);
            }
        });
        // An amount edit triggers recalculation with source 1. The checkbox flag from the widget
        // is not passed on.
        num_layout.setOnNumChangeListener(new NumLayout.OnNumChangeListener() {
            @Override
            public void onNumChanged(String num, Boolean isClearCheckBox) {
                tradeVM.getAmount().setValue(num);
                tradeVM.recalculateFields(1,
                        exchangeVM.getSelectedMarket().getValue().getPrice_float(),
                        exchangeVM.getSelectedMarket().getValue().getNumber_float());
            }
        });
        // A total edit triggers recalculation with source 2, so the VM can work back from the
        // total.
        money_layout.setOnMoneyChangeListener(new MoneyLayout.OnMoneyChangeListener() {
            @Override
            public void onMoneyChanged(String money) {
                tradeVM.getTotal().setValue(money);
                tradeVM.recalculateFields(2,
                        exchangeVM.getSelectedMarket().getValue().getPrice_float(),
                        exchangeVM.getSelectedMarket().getValue().getNumber_float());

                SensorsDataAutoTrackHelper.trackTabHost(money);
            }
        });
        // The stop price is stored apart from the price, amount and total and takes no part in
        // recalculateFields. Only its own valuation text changes.
        price_stop_limit.setOnPriceChangeListener(new PriceLayout.OnPriceChangeListener() {
            @Override
            public void onPriceChanged(String price) {
                tradeVM.setStopPrice(price);
                tvValuationStopLimit.setText(exchangeVM.getValuaText(price));

                SensorsDataAutoTrackHelper.trackTabHost(price);
            }
        });

        // Each emitted deviation opens a confirmation dialog, titled for buying when position is 0
        // and otherwise for selling, with the value formatted as a percent. Confirming submits
        // again with the third argument false, where the trade button passes true.
        tradeVM.getDeviation().observe(this, new android.arch.lifecycle.Observer<Double>() {
            @Override
            public void onChanged(@Nullable Double s) {
                TradeConfirmAgainDialog dialog = TradeConfirmAgainDialog.newInstance();
                dialog.setType(exchangeVM.getPositionData().getValue() == 0, PercentFormatter.formatPercent(s));
                dialog.show(getActivity());
                dialog.setOnSureClickListener(() -> {
                    dialog.disMiss();
                    tradeVM.submitOrder(exchangeVM.getSelectedMarket().getValue(),
                            exchangeVM.getPositionData().getValue(),
                            false, exchangeVM.getPosition(), tvCurrentPrice.getText().toString());
                });

            }
        });

        // params holds four strings: deal type, up-or-down tip type, stop price and minimum stop
        // price. The first two go through Integer.valueOf, which throws NumberFormatException for
        // non-integer text.
        tradeVM.getOrderParams().observe(this, params -> {
            showStopLimitTip(Integer.valueOf(params[0]), Integer.valueOf(params[1]), params[2], params[3]);
        });

        // Registered with the activity. The listener receives every order-book update for the
        // selected pair.
        DepthDataResponse.getInstance().setListener(new DepthDataResponse.DataListener<BuySellVo>() {
            @Override
            public void onDataChanged(BuySellVo data) {
                // The caches are refreshed only while priceFlag is set, so once a prefill happens,
                // later updates leave sellFirst and buyFirst alone. For example, when selling with
                // a first bid of "100", the price posts "100" and the flag clears. Both caches are
                // still filled in that same pass, because the flag is tested only once, at the
                // top.
                if (priceFlag) {
                    sellFirst = "";
                    buyFirst = "";
                    if (data.getBuy().size() > 0) {
                        buyFirst = data.getBuy().get(0).getP();
                        //当前为卖出，事先设置对应价格
                        if (exchangeVM.getPositionData().getValue() != null &&
                                exchangeVM.getPositionData().getValue() == 1) {
                            // postValue delivers the value on the main thread, so this works
                            // whatever thread calls the listener.
                            tradeVM.getPrice().postValue(buyFirst);
                            priceFlag = false;
                        }
                    }
                    if (data.getSell().size() > 0) {
                        // The ask is taken from the last entry of the sell list, while the bid is
                        // the first entry of the buy list.
                        sellFirst = data.getSell().get(data.getSell().size() - 1).getP();
                        //当前为买入，事先设置对应价格
                        if (exchangeVM.getPositionData().getValue() != null &&
                                exchangeVM.getPositionData().getValue() == 0) {
                            tradeVM.getPrice().postValue(sellFirst);
                            priceFlag = false;
                        }
                    }
                }
            }
        }, getActivity());

    }

    /**
     * 显示下单提示框
     *
     * @param dealType    成交类型，0 为买入，否则为卖出
     * @param operateType 1 为上涨提示，否则为下跌提示
     */
    private void showStopLimitTip(int dealType, int operateType, String stopPrice, String minStopPrice) {
        // The label is the upper-cased text before the first underscore, so "btc_usdt" gives
        // "BTC".
        String pair = exchangeVM.getCurrentPair();
        String label = pair.split("_")[0].toUpperCase();
        String tip;
        // Four tip texts are possible, one for each pair of buy or sell and up or down. All four
        // take the same three arguments.
        if (dealType == 0) {
            if (operateType == 1) {
                tip = StringResolver.translate("exchange_stopLimitDeal_buyUpTip", stopPrice, minStopPrice, label);
            } else {
                tip = StringResolver.translate("exchange_stopLimitDeal_buyDownTip", stopPrice, minStopPrice, label);
            }
        } else {
            if (operateType == 1) {
                tip = StringResolver.translate("exchange_stopLimitDeal_sellUpTip", stopPrice, minStopPrice, label);
            } else {
                tip = StringResolver.translate("exchange_stopLimitDeal_sellDownTip", stopPrice, minStopPrice, label);
            }
        }

        new MessageDialog.Builder(getActivity())
                .setMessageText(tip)
                .hideTitle()
                .setRightButtonText("ok")
                .setLeftButtonText("Cancel")
                .setOkListener((dialog, button) -> {
                    // Confirming submits with deal mode 2 (stop-limit) and the dealType from
                    // params, not the current position or mode.
                    tradeVM.submitOrder(exchangeVM.getSelectedMarket().getValue(),
                            dealType, false, 2, tvCurrentPrice.getText().toString());
                    dialog.dismiss();
                })
                .setCancelListener((dialog, button) -> dialog.dismiss())
                .build()
                .show(getChildFragmentManager());
    }

    @OnCheckedChanged({R.id.cb_100, R.id.cb_75, R.id.cb_50, R.id.cb_25})
    public void onCheckedChanged(CompoundButton button, boolean buttonView) {
        // Logged-out users cannot use the shortcuts. The box is unchecked again and no amount is
        // filled.
        if (!UserSession.getInstance().isLoggedIn()) {
            button.setChecked(false);
            return;
        }
        clearCheckBox();
        KeyboardUtil.hideKeyboard(getActivity());
        // Only a checked event fills the amount. Uncheck events end after clearing the boxes and
        // hiding the keyboard.
        if (buttonView) {
            for (CheckBox item : cbList) {
                if (button == item) {
                    item.setChecked(true);
                }
            }
            // The tag of the pressed box is the percentage string. Side and amount decimals come
            // from the shared view model.
            tradeVM.fillByPercent((String) button.getTag(),
                    exchangeVM.getPositionData().getValue(),
                    exchangeVM.getSelectedMarket().getValue().getNumber_float());
        }
    }

    @OnClick({R.id.ll_markethistory, R.id.btn_trade, R.id.ib_tips_limit_order, R.id.bt_select_deal_mode})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_markethistory:
                if (mListener != null) {
                    mListener.onChangeTab();
                }

                break;
            case R.id.bt_select_deal_mode:
                // The mode popup is created once. Its selection calls changeDealMode.
                if (selectModePopu == null) {
                    selectModePopu = new SelectModePopu(getActivity());
                    selectModePopu.setOnModeClickListener(this::changeDealMode);
                }
                selectModePopu.showAsDropDown(v);

                break;

            case R.id.btn_trade:
                // The first submission passes true and the current deal mode. Deviation
                // confirmations later resubmit with false.
                tradeVM.submitOrder(exchangeVM.getSelectedMarket().getValue(),
                        exchangeVM.getPositionData().getValue(),
                        true, exchangeVM.getPosition(), tvCurrentPrice.getText().toString());
                break;

            case R.id.ib_tips_limit_order:
                if (null == stopLimitTip) {
                    stopLimitTip = new MessageDialog.Builder(this)
                            .setTitle("exchange_stopLimitTipTitle")
                            .setMessageText("exchange_stopLimitTip")
                            .setRightButtonText("exchange_stopLimitTipMore")
                            .setOkListener((dialog, button) -> dialog.dismiss())
                            .build();
                }
                stopLimitTip.show(getChildFragmentManager());
                break;
            default:
                break;
        }
        // Runs after every click, including ids that reach the default branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Re-arms the prefill and empties the caches, so the first depth update for the new pair sets
     * the price again.
     */
    private void changePair(MarketsDetailVo pair) {
        priceFlag = true;
        sellFirst = "";
        buyFirst = "";
        resetTradeButton();

        pair.getPrice_float();
        pair.getNumber_float();
        // The name must contain an underscore. Index 1 (quote) labels the price column and index 0
        // (base) labels the amount column, and a name without "_" makes index 1 throw.
        String name = pair.getName();
        money_layout.setPairName(name);
        mTvDelePriceName.bindTextKey("pricewithpair2", name.split("_")[1].toUpperCase());
        mTvDeleNumName.bindTextKey("numberwithpair2", name.split("_")[0].toUpperCase());
        price_stop_limit.setHintPairName(name);
        price_layout.setHintPairName(name);
        num_layout.setHintPairName(name);
    }

    /**
     * A null side is ignored. Any non-null value rebuilds the button.
     */
    private void changeType(Integer type) {
        if (null != type) {
            resetTradeButton();
        }
    }

    @Override
    public void onShow() {
        resetTradeButton();
    }

    /**
     * Does nothing until the button is bound. An empty token shows the login look. If side or
     * market is still missing, only the text colour is set.
     */
    private void resetTradeButton() {
        if (btnTrade != null) {
            if (UserSession.getInstance().getToken().isEmpty()) {
                setBtnTradeUnLogin();
                return;
            }
            btnTrade.setTextColor(getResources().getColor(R.color.white));
            if (exchangeVM.getPositionData().getValue() == null ||
                    exchangeVM.getSelectedMarket().getValue() == null) {
                return;
            }
            String exchangePair = exchangeVM.getSelectedMarket().getValue().getName();
            Integer type = exchangeVM.getPositionData().getValue();
            // Only 0 (buy, up colour) and 1 (sell, down colour) change text and background. Any
            // other value leaves them as they were.
            switch (type) {
                case 0:
                    btnTrade.bindTextKey("buy_amount", exchangePair.split("_")[0].toUpperCase());
                    btnTrade.setBackgroundColor(getResources().getColor(R.color.up_color));
                    break;
                case 1:
                    btnTrade.bindTextKey("sell_amount", exchangePair.split("_")[0].toUpperCase());
                    btnTrade.setBackgroundColor(getResources().getColor(R.color.down_color));
                    break;
            }
        }
    }


    public void setOnChangeTabClickListener(BuySellNewFragment.OnChangeTabClickListener listener) {
        this.mListener = listener;

    }

    private void clearCheckBox() {
        for (CheckBox box : cbList) {
            box.setChecked(false);
        }
    }

    /**
     * Stores the mode in ExchangeVM before changing the layout, since both submitOrder calls that
     * read the mode take it from there.
     */
    private void changeDealMode(int mode) {
        exchangeVM.setPosition(mode);
        switch (mode) {
            //限价
            case 0:
                btSelectDealMode.bindTextKey("title_limit_order");
                price_layout.setVisibility(View.VISIBLE);
                tvPriceValuation.setVisibility(View.VISIBLE);
                tvMarketPrice.setVisibility(View.GONE);
                ibTipsLimitOrder.setVisibility(View.GONE);
                price_stop_limit.setVisibility(View.GONE);
                tvValuationStopLimit.setVisibility(View.GONE);
                money_layout.setVisibility(View.VISIBLE);
                money_layout.setMoney("");
                // The amount and price are cleared, then the cached best price for the side is
                // posted, or priceFlag is set again so the next depth update supplies one. For
                // example, when buying with sellFirst "100", "" and then "100" are posted.
                // postValue keeps only the latest pending value, so the empty price may never be
                // seen.
                tradeVM.getAmount().postValue("");
                tradeVM.getPrice().postValue("");
                if (exchangeVM.getPositionData().getValue() == 0) {
                    if (TextUtils.isEmpty(sellFirst)) {
                        priceFlag = true;
                    } else {
                        tradeVM.getPrice().postValue(sellFirst);
                    }
                } else {
                    if (TextUtils.isEmpty(buyFirst)) {
                        priceFlag = true;
                    } else {
                        tradeVM.getPrice().postValue(buyFirst);
                    }
                }

                break;
            //市价
            case 1:
                // Market orders hide the price and total inputs and show the market-price label
                // instead. Only the amount is cleared.
                btSelectDealMode.bindTextKey("title_market_order");
                price_layout.setVisibility(View.GONE);
                tvPriceValuation.setVisibility(View.GONE);
                tvMarketPrice.setVisibility(View.VISIBLE);
                ibTipsLimitOrder.setVisibility(View.GONE);
                price_stop_limit.setVisibility(View.GONE);
                tvValuationStopLimit.setVisibility(View.GONE);
                money_layout.setVisibility(View.GONE);
                tradeVM.getAmount().postValue("");
                break;
            //限价(止损限价)
            case 2:
                // Stop-limit shows the stop-price field, its valuation text and the tip button.
                // Price, amount, total and stop price are all cleared, and the stop price is
                // cleared in both the VM and the widget.
                btSelectDealMode.bindTextKey("title_stop_limit_order");
                price_layout.setVisibility(View.VISIBLE);
                tvPriceValuation.setVisibility(View.VISIBLE);
                tvMarketPrice.setVisibility(View.GONE);
                ibTipsLimitOrder.setVisibility(View.VISIBLE);
                price_stop_limit.setVisibility(View.VISIBLE);
                tvValuationStopLimit.setVisibility(View.VISIBLE);
                money_layout.setVisibility(View.VISIBLE);
                tradeVM.getAmount().postValue("");
                tradeVM.getPrice().postValue("");
                tradeVM.setStopPrice("");
                money_layout.setMoney("");
                price_stop_limit.setPrice("");
                tvValuationStopLimit.setText(exchangeVM.getValuaText(""));
                break;
            default:
                break;
        }
    }

    /**
     * Used when no token is present. Besides the login text and colours, it clears the total by
     * passing null to the money widget.
     */
    private void setBtnTradeUnLogin() {
        if (btnTrade != null) {
            btnTrade.bindTextKey("LoginTitle");
            btnTrade.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            btnTrade.setBackgroundColor(getResources().getColor(R.color.main_color));
            money_layout.setMoney(null);
        }
    }
}
