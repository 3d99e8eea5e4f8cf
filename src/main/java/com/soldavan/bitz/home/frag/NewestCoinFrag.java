/*
 * Shows market rows for only the coins named in a list the caller supplies. setCoinIdList stores
 * that list, and initData attaches a RecyclerView and adapter to mNewstList. Each
 * updateNewstCoinData call builds mNewstList from the named coins when it is empty; once it has
 * rows, the call swaps in fresh rows by name and sets their price colour. Tapping a row opens the
 * K-line screen for that market.
 */
package com.soldavan.bitz.home.frag;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.bitz.home.adapter.HomeRvAdapter;
import com.soldavan.bitz.market.kline.KLineNewActivity;

import app.sort.OrderComparator;
import app.util2.ClickThrottle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 新上线的
 */
public class NewestCoinFrag extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;

    @BindView(R.id.home_empty)
    public FrameLayout mEmpty;


    /**
     * Created in initData, so it is null until the view exists; updateNewstCoinData checks for
     * that before notifying.
     */
    public HomeRvAdapter mAdapter;

    /**
     * Names and order values of the coins to show; only updateNewstCoinData reads it.
     */
    public List<MarketsDetailVo> mCoinIdList = new ArrayList<>();
    /**
     * Rows the adapter shows. They are filled on the first load and afterwards replaced in place
     * by name.
     */
    public List<MarketsDetailVo> mNewstList = new ArrayList<>();

    public static NewestCoinFrag newInstance() {
        Bundle args = new Bundle();
        NewestCoinFrag fragment = new NewestCoinFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_recycler;
    }

    @Override
    public void initData() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setItemAnimator(new DefaultItemAnimator());

        // init adapter
        mAdapter = new HomeRvAdapter();
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Later updates change mNewstList in place and then call notifyDataSetChanged, rather than
        // handing the adapter a new list.
        mAdapter.setNewData(mNewstList);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // clear newest coin data
        mNewstList.clear();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that ClickThrottle reports as too rapid are dropped; otherwise the row is read from
        // the adapter's own data at the tapped position.
        if (ClickThrottle.isRapidCall()) return;
        List list = adapter.getData();

        KLineNewActivity.launch(getActivity(), (MarketsDetailVo) list.get(position));
    }


    /**
     * 设置新上线代币列表
     */
    public void setCoinIdList(List<MarketsDetailVo> data) {
        mCoinIdList.clear();
        // Keeps the caller's list itself. An empty or null list makes every later update show the
        // empty view.
        mCoinIdList = data;
    }

    /**
     * 更新新上线的代币数据
     */
    public void updateNewstCoinData(List<MarketsDetailVo> data) {
        // An empty snapshot leaves the rows and views as they are; a null one throws here.
        if (data.size() == 0) {
            return;
        }
        // With no coin list nothing can match, so the empty view is shown and nothing is
        // refreshed.
        if (checkEmptyData(mCoinIdList)) return;
        // Once rows exist, only coins already shown are refreshed. Each incoming row with a
        // matching name replaces the old one at the same index, so the order is kept and no new
        // coin is added.
        if (mNewstList.size() > 0) {
            for (MarketsDetailVo netlist : data) {
                for (int i = 0; i < mNewstList.size(); i++) {
                    // The incoming row gets its colour from the old row's price before it takes
                    // that row's place.
                    if (netlist.getName().equals(mNewstList.get(i).getName())) {
                        // 颜色判定
                        comparePrice(netlist, mNewstList.get(i).getNow_price(), netlist.getNow_price());
                        mNewstList.set(i, netlist);
                    }
                }
            }
        } else {
            // 初次加载页面
            mNewstList.clear();
            // First load. Example: coin list A (order 2), B (order 1) and snapshot B, C, A give
            // [B, A], each with its order value copied; C is dropped.
            for (MarketsDetailVo netlist : data) {
                for (int i = 0; i < mCoinIdList.size(); i++) {
                    if (netlist.getName().equals(mCoinIdList.get(i).getName())) {
                        netlist.setOrderBy(mCoinIdList.get(i).getOrderBy());
                        mNewstList.add(netlist);
                        break;
                    }
                }
            }
            // Ordering uses the order values copied above.
            Collections.sort(mNewstList, new OrderComparator());
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 比较价格
     *
     * @param newstCoin 当前币
     * @param lastPrice 之前的币价
     * @param newPrice  当前币价
     */
    private void comparePrice(MarketsDetailVo newstCoin, String lastPrice, String newPrice) {
        // Double.valueOf throws NumberFormatException for text that is not a number.
        Double last = Double.valueOf(lastPrice);
        Double news = Double.valueOf(newPrice);
        // Gives a negative value when the price rose, zero when it is unchanged and positive when
        // it fell; for example "1.2" then "1.5" gives a negative value.
        int priceStatus = Double.compare(last, news);
        newstCoin.setPriceColor(priceStatus);
    }


    /**
     * 列表为空时显示空视图并返回 true
     */
    private boolean checkEmptyData(List<MarketsDetailVo> mList) {
        if (mList == null || mList.size() == 0) {
            // The null checks let this run before the views are bound or after they are cleared.
            if (mEmpty != null && mRecycler != null) {
                mEmpty.setVisibility(View.VISIBLE);
                mRecycler.setVisibility(View.GONE);
            }
            return true;
        } else {
            if (mRecycler != null && mEmpty != null) {
                // Views switch back only from the empty state, so a list that stays non-empty
                // changes nothing.
                if (mRecycler.getVisibility() == View.GONE && mEmpty.getVisibility() == View.VISIBLE) {
                    mEmpty.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                }
            }
            return false;
        }
    }
}
