/*
 * Shows up to fifteen bid and fifteen ask levels of an order book as rows in two vertical
 * containers, refreshing them whenever depth data arrives. initWidget builds a fixed set of row
 * views once and then registers a listener with the shared depth source, and onDestroy removes it.
 * Each update sorts both sides, aggregates them with the scale values read from the fragment
 * arguments, and binds row i to level i, sizing its background from the running amount against the
 * total of the shown levels.
 */
package com.soldavan.bitz.market.kline;

import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.bitz.data.remote.ws.DepthDataResponse;
import com.soldavan.bitz.exchange.widget.AmountPriceLayout;
import com.soldavan.bitz.exchange.widget.PriceAmountLayout;
import com.soldavan.bitz.model.BuySellVo;

import app.util.DisplayUtil;
import app.trade.sort.OrderSortComparator;
import app.util2.OrderBookAggregator2;
import app.util2.OrderBookUtils;
import websocket.data.RealtimeDataSource;

import java.util.Collections;
import java.util.List;

import me.sauce.InjectExtra;

public class KLineOrderFragment extends BaseFragment {

  @BindView(R.id.ll_buy_container) public LinearLayout mLlBuyContainer;
  @BindView(R.id.ll_sell_container) public LinearLayout mLlSellContainer;
  @InjectExtra("priceFloat") public int priceFloat;
  @InjectExtra("numberFloat") public int numberFloat;
  public KLineOrderFragment() {
  }
  /**
   * Both strings go through Integer.parseInt, so non-numeric text throws NumberFormatException;
   * the ints are stored under the same keys the InjectExtra fields read back.
   */
  public static KLineOrderFragment newInstance( String priceFloat, String numberFloat) {
    Bundle args = new Bundle();
    KLineOrderFragment fragment = new KLineOrderFragment();
    args.putInt("priceFloat", Integer.parseInt(priceFloat));
    args.putInt("numberFloat", Integer.parseInt(numberFloat));
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void initWidget(View root) {
    // 24 dp converted to pixels for the screen density; every row on both sides shares this one
    // params object.
    int itemHeight = DisplayUtil.dipToPx(getActivity(), 24);

    FrameLayout.LayoutParams itemViewParams =
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemHeight);

    // Exactly 15 rows per side are created here, and bindData depends on that count when it caps
    // visible levels at 15 and casts children by index.
    for (int i = 0; i < 15; i++) //row
    {
      AmountPriceLayout layoutBuy = new AmountPriceLayout(getActivity());
      PriceAmountLayout layoutSell = new PriceAmountLayout(getActivity());
      layoutBuy.setLayoutParams(itemViewParams);
      layoutBuy.applyUpColor();
      layoutSell.setLayoutParams(itemViewParams);
      layoutSell.showDownColor();
      mLlBuyContainer.addView(layoutBuy);
      mLlSellContainer.addView(layoutSell);
    }
    // Registered only after the rows are added, since each callback indexes into and casts these
    // children.
    DepthDataResponse.getInstance().setListener(mDepthListener, getActivity());
  }

  @Override public void onDestroy() {
    super.onDestroy();

    // Pairs with the registration in initWidget; without it the singleton keeps holding this
    // listener after the fragment is destroyed.
    DepthDataResponse.getInstance().removeListener(mDepthListener);
  }

  public RealtimeDataSource.DataListener<BuySellVo> mDepthListener = new RealtimeDataSource.DataListener<BuySellVo>() {
    @Override public void onDataChanged(BuySellVo buySellVo) {
      bindData(buySellVo,priceFloat,priceFloat,numberFloat);
    }
  };

  public void bindData(BuySellVo buy, int currencyUnitScalePrice, int currencyUnitScale,
      int targetUnitScale) {
    // The containers are null before view binding and after unbind, so updates arriving then are
    // dropped.
    if ((mLlBuyContainer == null) || (mLlSellContainer == null)) {
      return;
    }

    if (buy == null) return;

    // Sorting reorders the lists inside the received object in place, with opposite flags for the
    // two sides.
    Collections.sort(buy.getBuy(), new OrderSortComparator(false));
    Collections.sort(buy.getSell(), new OrderSortComparator(true));

    List<BuySellVo.BuySellBean> bids = OrderBookAggregator2
        .aggregateOrderBook(buy.getBuy(), 0, currencyUnitScale,
            targetUnitScale);

    // Rows from size up to 15 are hidden until a later update fills them again.
    int size = Math.min(bids.size(), 15);
    // total amount of the shown levels and the running sum per row
    double amt = 0;
    double sbAmount = 0;
    for (int i = 0; i < size; i++) {
      amt += parseAmount(bids.get(i).getN());
    }
    for (int i = 0; i < size; i++) {
      sbAmount += parseAmount(bids.get(i).getN());
      AmountPriceLayout layoutWarp = (AmountPriceLayout) mLlBuyContainer.getChildAt(i);
      layoutWarp.setVisibility(View.VISIBLE);
      layoutWarp.bindData(bids.get(i));
      // For shown amounts 2, 3 and 5 the total is 10 and the running sums are 2, 5 and 10, so the
      // last visible row always receives equal values.
      layoutWarp.setBgWidthByRatio(amt, sbAmount);
    }
    // INVISIBLE rather than GONE keeps the unused rows' space, so the container height stays the
    // same between updates.
    for (int i = size; i < mLlBuyContainer.getChildCount(); i++) {
      mLlBuyContainer.getChildAt(i).setVisibility(View.INVISIBLE);
    }

    // Asks go through a different aggregator that returns price and amount as string pairs instead
    // of bean objects.
    List<Pair<String, String>> sellPriceAndA = OrderBookUtils.Companion
        .aggregateOrderBook(buy.getSell(), 1, currencyUnitScale, targetUnitScale);

    size = Math.min(sellPriceAndA.size(), 15);
    amt = 0;
    sbAmount = 0;
    for (int i = 0; i < size; i++) {
      amt += parseAmount(sellPriceAndA.get(i).second);
    }
    for (int i = 0; i < size; i++) {
      sbAmount += parseAmount(sellPriceAndA.get(i).second);
      PriceAmountLayout layoutWarpSell = (PriceAmountLayout) mLlSellContainer.getChildAt(i);
      layoutWarpSell.setVisibility(View.VISIBLE);
      layoutWarpSell.setPriceAmount(sellPriceAndA.get(i));
      layoutWarpSell.setLeftBgWidth(amt, sbAmount);
    }
    for (int i = size; i < mLlSellContainer.getChildCount(); i++) {
      mLlSellContainer.getChildAt(i).setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Aggregated amounts may be shortened to thousands with a "k", e.g. "123.4k" is 123400.
   */
  private static double parseAmount(String amount) {
    // Only a trailing "k" is handled; any other non-numeric text makes parseDouble throw
    // NumberFormatException.
    return amount.endsWith("k") ? Double.parseDouble(amount.substring(0, amount.length() - 1)) * 1000
        : Double.parseDouble(amount);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_klineorder;
  }

}
