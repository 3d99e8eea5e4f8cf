/*
 * Shows the latest trades for the selected market in a list. Widget setup attaches an adapter over
 * mList and follows the activity's ExchangeVM so the column headers are relabelled for each
 * market. It also registers mDealListener with the OrderDataResponse singleton and asks it to
 * refresh; each pushed list then replaces mList's contents until onDestroyView removes the
 * listener. A tap on the market-history label is passed to the tab-change listener that the owner
 * sets.
 */
package com.soldavan.bitz.exchange.fragment;

import android.arch.lifecycle.ViewModelProviders;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.data.remote.ws.OrderDataResponse;
import com.soldavan.bitz.exchange.adapter.MarketHistoryRvAdapter;
import com.soldavan.bitz.exchange.presenter.ExchangeVM;
import com.soldavan.bitz.model.NewstDealVo;

import websocket.data.RealtimeDataSource;

import java.util.ArrayList;
import java.util.List;

public class NewestDealFragment extends BaseFragment {

  @BindView(R.id.recycler)
  public RecyclerView mRecycler;
  @BindView(R.id.tv_price)
  public SuperTextView mTvPrice;
  @BindView(R.id.tv_number)
  public SuperTextView mTvNumber;
  @BindView(R.id.ll_markethistory)
  public SuperTextView ll_markethistory;

  /**
   * Shared with the adapter by reference, so it is cleared and refilled in place rather than
   * replaced.
   */
  public List<NewstDealVo> mList = new ArrayList<>();
  public MarketHistoryRvAdapter mAdapter;
  /**
   * Held in a field so that the same instance is passed to both setListener and removeListener.
   */
  public RealtimeDataSource.DataListener<List<NewstDealVo>> mDealListener = this::refreshNewTradeData;

  public static NewestDealFragment newInstance() {
    return new NewestDealFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.frag_newdeal;
  }

  @Override
  public void initData() {

  }

  public void changePair(MarketsDetailVo marketsDetailVo) {
    // Parses the pair's price precision; the result is not used
    Integer.valueOf(marketsDetailVo.getPrice_float());
    // The name must contain an underscore: "eth_btc" gives ETH for the amount header and BTC for
    // the price header.
    String[] str = marketsDetailVo.getName().split("_");
    mTvNumber.bindTextKey("dealnumberwithpair", str[0].toUpperCase());
    mTvPrice.bindTextKey("pricewithpair", str[1].toUpperCase());
  }

  @Override
  public void initWidget(View view) {
    mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    mAdapter = new MarketHistoryRvAdapter();
    mRecycler.setAdapter(mAdapter);
    mAdapter.setNewData(mList);

    // The view model is scoped to the activity, so every fragment that asks the same activity sees
    // the same selection.
    ViewModelProviders.of(getActivity()).get(ExchangeVM.class).getSelectedMarket()
        .observe(this,
            this::changePair);

    OrderDataResponse.getInstance().setListener(mDealListener);
    ll_markethistory.setOnClickListener(v -> {
      if (mListener != null) {
        mListener.onChangeTab();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    // Called after setListener so that data produced by the refresh has a listener to reach.
    OrderDataResponse.getInstance().refreshData();
  }

  public void refreshNewTradeData(List<NewstDealVo> list) {
    mList.clear();
    mList.addAll(list);
    // Skips the notify when no adapter exists yet; mList is still updated and is picked up once
    // the adapter is set.
    if (null != mAdapter) {
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onDestroyView() {
    // The singleton outlives this view; detach it so it no longer refers to this fragment.
    OrderDataResponse.getInstance().removeListener(mDealListener);
    super.onDestroyView();
  }

  /**
   * May stay null; the click handler checks it before use.
   */
  public BuySellNewFragment.OnChangeTabClickListener mListener;

  public void setOnChangeTabClickListener(BuySellNewFragment.OnChangeTabClickListener l) {
    mListener = l;
  }

}
