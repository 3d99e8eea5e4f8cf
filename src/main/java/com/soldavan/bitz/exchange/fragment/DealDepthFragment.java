/*
 * Shows the order book for the selected market, with buy and sell depth lists, plus the latest
 * price and its valuation. A market change from ExchangeVM goes through changePair, which clears
 * the lists and sets the labels and the price and amount decimals. Listeners registered with
 * DepthDataResponse and OrderDataResponse then push depth snapshots into bindDepth and trades into
 * bindNewestPrice. Tapping a depth row posts its price to TradeVM. Two popups change the
 * aggregation decimals and which side of the book is visible.
 */
package com.soldavan.bitz.exchange.fragment;

import android.arch.lifecycle.ViewModelProviders;

import android.support.v4.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.data.remote.ws.DepthDataResponse;
import com.soldavan.bitz.data.remote.ws.OrderDataResponse;
import com.soldavan.bitz.exchange.presenter.ExchangeVM;
import com.soldavan.bitz.exchange.presenter.TradeVM;
import com.soldavan.bitz.exchange.widget.DepthListView;
import com.soldavan.bitz.exchange.widget.PointDeepPop;
import com.soldavan.bitz.exchange.widget.ShowTypePop;
import com.soldavan.bitz.model.BuySellVo;

import app.util.NumberFormatUtil;
import app.trade.sort.OrderSortComparator;
import app.util2.OrderBookUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class DealDepthFragment extends BaseFragment {
    @BindView(R.id.tv_nowPointDeep)
    public SuperTextView tv_nowPointDeep;
    @BindView(R.id.tv_currentPrice)
    public TextView mTvCurrentPrice;
    @BindView(R.id.tv_currentValua)
    public SuperTextView mTvCurrentValua;
    @BindView(R.id.tv_showType)
    public SuperTextView mTvShowType;
    @BindView(R.id.ll_sale_container)
    public DepthListView llSaleContainer;
    @BindView(R.id.ll_buy_container)
    public DepthListView llBuyContainer;
    @BindView(R.id.ll_new_deal)
    public LinearLayout llNewDeal;
    @BindView(R.id.tv_depth_price_title)
    public SuperTextView mTvDelePriceName;
    @BindView(R.id.tv_depth_amount_title)
    public SuperTextView mTvDeleNumName;

    /**
     * Both popups are created on first use and reused after that.
     */
    public PointDeepPop deepPop;
    public ShowTypePop showTypePop;

    /**
     * Holds the price decimals used both to aggregate the book in mergeDeep and to set up the
     * lists. It comes from the market's price_float and can be overridden from the decimals popup.
     */
    public int depth;
    public int numberFloat;
    /**
     * Holds the previous trade price, used to colour the next one. It is reset to null on a pair
     * change, so the first price after a switch keeps the neutral colour.
     */
    public BigDecimal mLastNowPrice;
    public MarketsDetailVo marketsDetailVo;
    public TradeVM tradeVM;
    public ExchangeVM exchangeVM;

    private void bindDepth(BuySellVo depthData) {
        // Type 0 is the buy side and type 1 the sell side, matching setType in initData. A missing
        // side gives null, which is passed on to updateDepth as in the reset in changePair.
        List<Pair<String, String>> buy1 = mergeDeep(depthData.getBuy(), 0);
        List<Pair<String, String>> sale = mergeDeep(depthData.getSell(), 1);

        // The larger row count of the two lists is passed on, so the single range covers whatever
        // either list can show.
        int deepSize = Math.max(llSaleContainer.getItemCount(), llBuyContainer.getItemCount());
        // shared scale for both sides of the book
        double range = OrderBookUtils.Companion.maxVolume(buy1, sale, deepSize);

        llSaleContainer.updateDepth(sale, range);
        llBuyContainer.updateDepth(buy1, range);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_trade_right;
    }

    @Override
    public void initData() {
        super.initData();

        // The view models are scoped to the activity, so this fragment shares their state with
        // sibling fragments such as ExchangeFragment.
        exchangeVM = ViewModelProviders.of(getActivity()).get(ExchangeVM.class);
        tradeVM = ViewModelProviders.of(getActivity()).get(TradeVM.class);

        llBuyContainer.setType(0);
        llSaleContainer.setType(1);
        // Posting defers the depth listener until the buy list's view has been attached, so
        // bindDepth is not reached before the lists are in place.
        llBuyContainer.post(() -> DepthDataResponse.getInstance().setListener(this::bindDepth, getActivity()));

        // A sell row fills the trade price only while ExchangeVM reports position 0. A buy row
        // fills it every time.
        llSaleContainer.setOnItemClickListener(s -> {
            if (exchangeVM.getPosition() == 0) {
                tradeVM.getPrice().postValue(s);
            }
            SensorsDataAutoTrackHelper.trackTabHost(s);
        });
        llBuyContainer.setOnItemClickListener(s -> {
            tradeVM.getPrice().postValue(s);
            SensorsDataAutoTrackHelper.trackTabHost(s);
        });
        // Only the first entry's price is used, and an empty list is ignored.
        OrderDataResponse.getInstance().setListener(s -> {
            if (s.size() > 0) bindNewestPrice(s.get(0).getP());
        }, getActivity());

        exchangeVM.getSelectedMarket().observe(this, this::changePair);

    }

    /**
     * Runs for every market selection, including the first. The isAdded guard keeps it from using
     * resources when the fragment is detached.
     */
    private void changePair(MarketsDetailVo marketsDetailVo) {
        if (!isAdded()) return;
        // Null data with range 0 empties both lists until the next snapshot for the new pair
        // arrives.
        llSaleContainer.updateDepth(null, 0);
        llBuyContainer.updateDepth(null, 0);
        mTvCurrentPrice.setText("--");
        mTvCurrentValua.bindTextKey("valua", "--");
        mTvCurrentPrice.setTextColor(getResources().getColor(R.color.whitebe));
        this.marketsDetailVo = marketsDetailVo;

        tv_nowPointDeep.bindTextKey("decimals_pair", marketsDetailVo.getPrice_float());
        // The name is expected to contain an underscore: the part after it labels prices and the
        // part before it labels amounts. For example, "eth_btc" gives a price title of BTC and an
        // amount title of ETH.
        mTvDelePriceName.bindTextKey("pricewithpair2",
                marketsDetailVo.getName().split("_")[1].toUpperCase());
        mTvDeleNumName.bindTextKey("numberwithpair2",
                marketsDetailVo.getName().split("_")[0].toUpperCase());

        mLastNowPrice = null;

        // Integer.valueOf throws NumberFormatException if price_float or number_float is not an
        // integer string.
        depth = Integer.valueOf(marketsDetailVo.getPrice_float());
        numberFloat = Integer.valueOf(marketsDetailVo.getNumber_float());
        llBuyContainer.setDepth(depth);
        llSaleContainer.setDepth(depth);

        refreshRate(marketsDetailVo.getValua(), marketsDetailVo.getNow_price());

        mTvCurrentPrice.setText(marketsDetailVo.getNow_price());
        mTvCurrentValua.bindTextKey("valua", marketsDetailVo.getValua());
    }

    /**
     * The caller's list is sorted in place before aggregation to the current depth and numberFloat
     * decimals. A null list returns null.
     */
    private List<Pair<String, String>> mergeDeep(List<BuySellVo.BuySellBean> list, int type) {
        if (list == null) return null;
        Collections.sort(list, new OrderSortComparator(false));
        return OrderBookUtils.Companion.aggregateOrderBook(list, type, depth, numberFloat);
    }

    /**
     * Pushes valua divided by now_price to ExchangeVM, kept to 16 decimals with half-up rounding.
     * For example, valua "700" and now_price "0.05" give 14000. A zero price returns early, which
     * avoids division by zero and leaves the previous valuation in place.
     */
    private void refreshRate(String vo, String now_price) {
        BigDecimal balanceValue, priceValue;
        balanceValue = new BigDecimal(vo);
        priceValue = new BigDecimal(now_price);

        if (priceValue.doubleValue() == 0) return;
        BigDecimal bigDecimal = balanceValue.divide(priceValue, 16,
                BigDecimal.ROUND_HALF_UP);

        exchangeVM.setValuation(bigDecimal);

    }

    @OnClick({R.id.tv_nowPointDeep, R.id.tv_showType})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The arrow flips up while a popup is open, and each popup's dismiss listener flips it
        // back down.
        switch (v.getId()) {
            case R.id.tv_nowPointDeep: {
                tv_nowPointDeep.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.tri_up, 0);
                showDeepPopup();
                break;
            }
            case R.id.tv_showType: {
                mTvShowType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.tri_up, 0);
                showTypePopup();
                break;
            }
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showDeepPopup() {
        if (deepPop == null) {
            deepPop = new PointDeepPop(getActivity());
            // A new decimals value changes only the lists' depth setting and the label. The next
            // depth snapshot is aggregated with it through mergeDeep.
            deepPop.setOnPointSelectedListener(decimals -> {
                depth = decimals;
                llBuyContainer.setDepth(depth);
                llSaleContainer.setDepth(depth);
                tv_nowPointDeep.bindTextKey("decimals_pair", "" + decimals);
            });
            deepPop.setOnDismissListener(() -> tv_nowPointDeep.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.tri_down, 0));

        }
        // The popup opens only once a market is known. It is offered that market's price decimals.
        if (marketsDetailVo != null) {
            deepPop.setDecimals(Integer.parseInt(marketsDetailVo.getPrice_float()));
            deepPop.togglePopup(tv_nowPointDeep);
        }
    }

    private void showTypePopup() {
        if (showTypePop == null) {
            showTypePop = new ShowTypePop(getActivity());
            // Type 0 shows both sides, 1 only buys and 2 only sells. Both lists re-add their
            // layout listener whatever the choice.
            showTypePop.setOnTypeSelectedListener(type -> {
                switch (type) {
                    case 0: {
                        mTvShowType.bindTextKey("show_Default");
                        llBuyContainer.setVisibility(View.VISIBLE);
                        llSaleContainer.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 1: {
                        mTvShowType.bindTextKey("show_buy");
                        llBuyContainer.setVisibility(View.VISIBLE);
                        llSaleContainer.setVisibility(View.GONE);
                        break;
                    }
                    case 2: {
                        mTvShowType.bindTextKey("show_sell");
                        llBuyContainer.setVisibility(View.GONE);
                        llSaleContainer.setVisibility(View.VISIBLE);
                        break;
                    }
                    default:
                        break;
                }
                llBuyContainer.addLayoutListener();
                llSaleContainer.addLayoutListener();
            });
            showTypePop.setOnDismissListener(() -> mTvShowType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.tri_down, 0));
        }
        showTypePop.toggle(mTvShowType);
    }

    /**
     * The guards cover a detached fragment and views already cleared by the binding's unbind.
     */
    public void bindNewestPrice(String price) {
        if (!isAdded()) {
            return;
        }
        if (mTvCurrentPrice == null) return;
        BigDecimal newestPrice = new BigDecimal(price);
        if (mLastNowPrice != null) {
            // BigDecimal.compareTo returns exactly -1, 0 or 1 and ignores scale, so "1.0" against
            // "1.00" counts as unchanged. For example, a last price of 10.5 and a new one of 10.6
            // give -1, the up colour.
            switch (mLastNowPrice.compareTo(newestPrice)) {
                case -1:
                    // price went up
                    mTvCurrentPrice.setTextColor(getResources().getColor(R.color.up_color));
                    break;
                case 0:
                    // unchanged
                    mTvCurrentPrice.setTextColor(getResources().getColor(R.color.whitebe));
                    break;
                case 1:
                    // price went down
                    mTvCurrentPrice.setTextColor(getResources().getColor(R.color.down_color));
                    break;
            }
        }
        mLastNowPrice = newestPrice;

        // Before any market is selected, only the colour and the stored price change.
        if (marketsDetailVo != null) {
            String text = NumberFormatUtil.formatDoubleDown(
                    Integer.valueOf(marketsDetailVo.getPrice_float()),
                    mLastNowPrice.doubleValue()
            );
            mTvCurrentPrice.setText(text);
            mTvCurrentValua.bindTextKey("valua", exchangeVM.calcValua(price));
        }
    }

}
