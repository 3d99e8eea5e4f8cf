/*
 * Builds a ranked list of up to ten gaining or losing markets from one market list. The type
 * argument picks the list: 0 shows gainers and any other value shows losers. Both update methods
 * share mMarketList, the adapter and the empty view, and initData calls both. Each update sorts
 * the given list in place and keeps rows from its first ten whose 24-hour change is positive or
 * negative. It then sets price colours against the previous snapshot, refreshes the adapter and
 * saves a new snapshot.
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

import app.sort.Change24Comparator;
import app.util2.ClickThrottle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpDownCoinFrag extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;

    @BindView(R.id.home_empty)
    public FrameLayout mEmpty;

    /**
     * Holds the last list passed to an update method, which is the caller's list rather than a
     * copy, so sorting here reorders it for the caller too.
     */
    public List<MarketsDetailVo> mMarketList = new ArrayList<>();

    public List<MarketsDetailVo> mGrinerList = new ArrayList<>();
    public List<MarketsDetailVo> mLoserList = new ArrayList<>();
    /**
     * Copies of the rows last shown, null until the first non-empty update; the next update uses
     * them for price colours.
     */
    public List<MarketsDetailVo> mOldGrinerList;
    public List<MarketsDetailVo> mOldLoserList;
    public HomeRvAdapter mAdapter;

    public static UpDownCoinFrag newInstance(int type) {
        Bundle args = new Bundle();
        // initData reads this to choose the list, and updateLoserList reads it to decide whether
        // to touch the empty view.
        args.putInt("type", type);
        UpDownCoinFrag fragment = new UpDownCoinFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_recycler;
    }

    @Override
    public void initData() {
        int type = getArguments().getInt("type");
        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setItemAnimator(new DefaultItemAnimator());

        // init adapter
        mAdapter = new HomeRvAdapter();
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        if (type == 0) {
            mAdapter.setNewData(mGrinerList);
        } else {
            mAdapter.setNewData(mLoserList);
        }
        // The empty view starts visible. After the two calls below, the final visibility follows
        // the gainer list on tab 0 and the loser list otherwise.
        mEmpty.setVisibility(View.VISIBLE);
        mRecycler.setVisibility(View.GONE);
        // Replays a list stored before the view existed; while mMarketList is still the initial
        // empty list, both calls return at once.
        updateGrinerList(mMarketList);
        updateLoserList(mMarketList);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isRapidCall()) return;
        List list = adapter.getData();
        KLineNewActivity.launch(getActivity(), (MarketsDetailVo) list.get(position));
    }


    /**
     * 更新涨幅榜的市场交易对
     */
    public void updateGrinerList(List<MarketsDetailVo> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        mMarketList = list;
        // updateLoserList sorts the same list again with the other flag, so after both calls the
        // caller's list is left in loser order.
        Collections.sort(mMarketList, new Change24Comparator(false));
        mGrinerList.clear();
        // 最多取前10个
        for (int i = 0; i < (mMarketList.size() < 10 ? mMarketList.size() : 10); i++) {
            if (mMarketList.get(i).getFloat_24() > 0) {
                mGrinerList.add(mMarketList.get(i));
            }
        }
        // Price colours are set only when the previous snapshot has the same size. Each row is
        // compared with the same coin's row in it.
        if (mOldGrinerList != null && mOldGrinerList.size() > 0 && mGrinerList.size() > 0) {
            if (mOldGrinerList.size() == mGrinerList.size()) {
                for (int i = 0; i < (mGrinerList.size() < 10 ? mGrinerList.size() : 10); i++) {
                    for (MarketsDetailVo old : mOldGrinerList) {
                        if (old.getName().equals(mGrinerList.get(i).getName())) {
                            comparePrice(mMarketList.get(i), old.getNow_price(), mGrinerList.get(i).getNow_price());
                        }
                    }
                    // Row i is set to mMarketList's entry at index i whether or not an old entry
                    // matched by name.
                    mGrinerList.set(i, mMarketList.get(i));
                }
            }
        }
        // Sets the shared empty view from the gainer list on either tab. An empty list returns
        // here before notifying, so mOldGrinerList keeps the previous snapshot.
        if (checkEmptyData(mGrinerList)) return;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // The copy keeps the snapshot unchanged when mGrinerList is cleared and refilled next
        // time.
        mOldGrinerList = new ArrayList<>(mGrinerList);
    }


    /**
     * 更新跌幅榜的市场交易对
     */
    public void updateLoserList(List<MarketsDetailVo> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        mMarketList = list;
        // The list is sorted again with the opposite flag before the first ten with a negative
        // change are taken.
        Collections.sort(mMarketList, new Change24Comparator(true));
        mLoserList.clear();
        // 最多取前10个
        for (int i = 0; i < (mMarketList.size() < 10 ? mMarketList.size() : 10); i++) {
            if (mMarketList.get(i).getFloat_24() < 0) {
                mLoserList.add(mMarketList.get(i));
            }
        }
        if (mOldLoserList != null && mOldLoserList.size() > 0 && mLoserList.size() > 0) {
            if (mOldLoserList.size() == mLoserList.size()) {
                for (int i = 0; i < (mLoserList.size() < 10 ? mLoserList.size() : 10); i++) {
                    for (MarketsDetailVo old : mOldLoserList) {
                        if (old.getName().equals(mLoserList.get(i).getName())) {
                            comparePrice(mMarketList.get(i), old.getNow_price(), mLoserList.get(i).getNow_price());
                        }
                    }
                    mLoserList.set(i, mMarketList.get(i));
                }
            }
        }
        // On the gainer tab an empty loser list only ends the update and leaves the views alone;
        // on other tabs checkEmptyData sets visibility from the loser list. In both cases an empty
        // list skips the refresh and keeps the old snapshot.
        if (getArguments().getInt("type") == 0 ? mLoserList.isEmpty() : checkEmptyData(mLoserList)) return;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mOldLoserList = new ArrayList<>(mLoserList);
    }

    private void comparePrice(MarketsDetailVo upDownCoin, String lastPrice, String newPrice) {
        Double last = Double.valueOf(lastPrice);
        Double news = Double.valueOf(newPrice);
        // Negative when the price rose, zero when equal, positive when it fell; non-numeric text
        // makes Double.valueOf throw NumberFormatException.
        int priceStatus = Double.compare(last, news);
        upDownCoin.setPriceColor(priceStatus);
    }

    /**
     * 列表为空时显示空视图并返回 true
     */
    private boolean checkEmptyData(List<MarketsDetailVo> mList) {
        if (mList == null || mList.size() == 0) {
            if (mEmpty != null && mRecycler != null) {
                mEmpty.setVisibility(View.VISIBLE);
                mRecycler.setVisibility(View.GONE);
            }
            return true;
        } else {
            // Whenever the views are bound, a non-empty list sets visibility here, so back-to-back
            // gainer and loser updates can each switch the views.
            if (mRecycler != null && mEmpty != null) {
                mEmpty.setVisibility(View.GONE);
                mRecycler.setVisibility(View.VISIBLE);
            }
            return false;
        }
    }
}
