/*
 * Shows live markets in tabs: tab 0 holds the favourites fragment and each later tab holds the
 * markets for one quote currency. initWidget reads the launch mode, builds the tab fragments from
 * the active pair names in the database, and registers a listener on MarketDataResponse. Each
 * market snapshot lands in mMarketList and dealMarketData, which regroups it by the part after "_"
 * and pushes each group to its tab. The first snapshot also triggers loading of the user's
 * favourites through MarketPresenter, whose reply marks liked markets and saves them locally. Sort
 * clicks, resume and unhide all fan out to every tab fragment.
 */
package com.soldavan.bitz.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.data.local.database.bean.OnlyVo;
import com.soldavan.android.common.widget.TitleBar;
import com.soldavan.bitz.data.remote.ws.MarketDataResponse;
import com.soldavan.bitz.exchange.activity.SelectPairActivity;
import com.soldavan.bitz.market.adapter.MarketTabPagerAdapter;
import com.soldavan.bitz.market.favorites.OnlyFragment;
import com.soldavan.bitz.market.kline.KLineNewActivity;
import com.soldavan.bitz.market.search.MarketsDetailFragment;
import com.soldavan.bitz.market.search.SearchActivity;
import com.soldavan.bitz.market.widget.Sortlayout;
import com.soldavan.bitz.model.InfoVo;

import app.account.session.UserSession;
import app.account.session.AppConfig;
import app.info.InfoContract;
import app.info.InfoView;
import app.markets.manager.MarketsManager;
import app.util.ActivityStack;
import app.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarketsFragment extends BaseFragment implements TitleBar.OnIconClickListener, InfoView, Sortlayout.OnSortClickListener {
    @BindView(R.id.ll_current_pair)
    public LinearLayout mLlCurrentPair;
    @BindView(R.id.titlebar)
    public TitleBar titlebar;
    @BindView(R.id.tablayout)
    public TabLayout mTabLayout;
    @BindView(R.id.tv_current_pair)
    public TextView mTvCurrentPair;
    @BindView(R.id.sort_layout)
    public Sortlayout mSortlayout;

    @BindView(R.id.markets_viewpager)
    public ViewPager mViewPager;

    public MarketPresenter mMarketPresenter;
    public List<String> mTabList = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, so the pager adapter sees "favorites" first and then
     * the tabs in database order.
     */
    public Map<String, Fragment> mFragmentMap = new LinkedHashMap<>();
    /**
     * Keys are "favorites" plus the tab names from index 1 on. Only those keys receive market data
     * in dealMarketData.
     */
    public Map<String, List<MarketsDetailVo>> mMarketDataMap = new HashMap<>();
    public OnlyFragment onlyFragment;

    public List<MarketsDetailVo> mMarketList = new ArrayList<>();

    /**
     * Guards the once-per-lifetime setup in dealMarketData. onDestroy resets it.
     */
    public Boolean isFirst = true;
    public int mClickType = Constants.FROM_MARKET;

    public MarketsFragment() {
    }

    @Override
    public void onSortClick(int sortType, boolean positive) {
        // onlyFragment is set only when the tab list was non-empty in initWidget, so this check
        // also covers the case of no tabs.
        if (mTabList.size() > 0 && null != onlyFragment) {
            for (int j = 0; j < mTabList.size(); j++) {
                // Index 0 is skipped because its fragment is the OnlyFragment, which is sorted
                // separately below.
                if (j != 0) {
                    ((MarketsDetailFragment) mFragmentMap.get(mTabList.get(j))).sort(sortType, positive);
                }
            }

            onlyFragment.sort(sortType, positive);

        }
    }

    /**
     * 数据处理
     */
    private void dealMarketData() {
        if (mMarketList.size() == 0) {
            return;
        }

        // Every name in mTabList after tab 0 has a list in mMarketDataMap. Those lists are emptied so
        // they hold only the latest snapshot.
        for (int j = 1; j < mTabList.size(); j++) {
            mMarketDataMap.get(mTabList.get(j)).clear();
        }

        //归类显示
        for (MarketsDetailVo m : mMarketList) {
            // The quote currency is the upper-cased part after "_". For example, "eth_btc" goes to
            // the "BTC" tab, and a market whose quote has no tab is dropped.
            String upPair = m.getName().split("_")[1].toUpperCase();

            if (mMarketDataMap.get(upPair) != null) {
                mMarketDataMap.get(upPair).add(m);
            }
        }

        //更新fragment数据
        for (int j = 1; j < mTabList.size(); j++) {
            MarketsDetailFragment fragment = (MarketsDetailFragment) mFragmentMap.get(mTabList.get(j));
            // Every tab gets its list pushed, even an empty one, so tabs with no markets in this
            // snapshot are emptied.
            fragment.updateData(mMarketDataMap.get(mTabList.get(j)));
        }

        if (isFirst && null != mSortlayout) {
            // mSortlayout is null if the view is not bound yet. In that case the first-time setup
            // waits for a later snapshot.
            mSortlayout.resetVolumeArrow();

            // mMarketPresenter is created in initWidget before the market listener is registered,
            // so it exists by the time this runs.
            if (UserSession.getInstance().isLoggedIn()) {
                //获取登录后自选的币列表
                mMarketPresenter.loadOnlyList();
            }
            this.isFirst = false;
        }
        // Runs on every snapshot so that favourites and like marks follow the newest prices.
        refreshOnly();
        refreshOtherOnly();
    }

    private void initTab() {
        MarketTabPagerAdapter adapter = new MarketTabPagerAdapter(getChildFragmentManager(), mFragmentMap, mTabList);
        mViewPager.setAdapter(adapter);
        // Keeps up to six pages alive beside the current one, which avoids recreating tab
        // fragments while swiping.
        mViewPager.setOffscreenPageLimit(Math.min(mTabList.size(), 6));
        mTabLayout.setupWithViewPager(mViewPager);
        // Up to six tabs fit in a fixed row, and more tabs become a scrollable strip.
        mTabLayout.setTabMode(mTabList.size() <= 6 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        mViewPager.setCurrentItem(AppConfig.getInstance().getDefaultPairPost());

    }

    /**
     * pairName is read back only when clickType is Constants.FROM_EXCHANGE.
     */
    public static MarketsFragment newInstance(int clickType,String pairName) {

        Bundle args = new Bundle();
        MarketsFragment fragment = new MarketsFragment();
        args.putInt("clickType", clickType);
        args.putString("pairName", pairName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initWidget(View root) {
        initEvent();

        Bundle bundle = getArguments();
        if (bundle != null) {
            mClickType = bundle.getInt("clickType");
            if (mClickType == Constants.FROM_EXCHANGE) {
                final String pairName = bundle.getString("pairName");
                titlebar.enableBackButton(getActivity());
                mLlCurrentPair.setVisibility(View.VISIBLE);
                // For example, "btc_usdt" is shown as " : BTC/USDT".
                mTvCurrentPair.setText(String.format(" : %s", pairName.replace("_", "/").toUpperCase()));
            }
        }
        mSortlayout.setOnSortClickListener(this);
        //标题
        titlebar.setOnIconClickListener(this);
        titlebar.showSearchIcon();

        mMarketPresenter = new MarketPresenter(this);
        getLifecycle().addObserver(mMarketPresenter);

        //获取Tab列表
        mTabList = BitZDataBase.getInstance().getPairQueueDao().getActiveNames();
        // With no active pairs, no fragments or market listener are set up, so sorting and
        // refreshing do nothing.
        if (null == mTabList || mTabList.size() <= 0) {
            return;
        }

        //添加要显示的Fragment
        onlyFragment = OnlyFragment.newInstance(mClickType);
        // The "favorites" key does not come from mTabList. Tab 0's database name is replaced by
        // the favourites page.
        mMarketDataMap.put("favorites", new ArrayList<MarketsDetailVo>());
        mFragmentMap.put("favorites", onlyFragment);
        for (int i = 1; i < mTabList.size(); i++) {
            mMarketDataMap.put(mTabList.get(i), new ArrayList<MarketsDetailVo>());
            MarketsDetailFragment fragment = MarketsDetailFragment.newInstance(mClickType);
            mFragmentMap.put(mTabList.get(i), fragment);
        }
        initTab();

        //行情初始化
        MarketDataResponse.getInstance().setListener(markets -> {
            this.mMarketList = markets;
            dealMarketData();
        }, getActivity());

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_markets;
    }

    @Override
    public void setPresenter(InfoContract presenter) {

    }

    public void refreshOnly() {
        if (null != onlyFragment) {
            // Favourites are rebuilt from MarketsManager's market list rather than from this
            // fragment's mMarketList.
            onlyFragment.refreshOnlyData(MarketsManager.getInstance().getMarkets());
        }

    }

    public void refreshOtherOnly() {
        if (mTabList.size() > 0) {
            for (int i = 1; i < mTabList.size(); i++) {
                ((MarketsDetailFragment) mFragmentMap.get(mTabList.get(i))).hasLike();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the flag means a re-created view repeats the volume-arrow reset and the
        // favourites download on its first snapshot.
        this.isFirst = true;
        EventBus.getInstance().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOnly();
        refreshOtherOnly();
        ActivityStack.getInstance().track(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Runs the same refresh as onResume, because showing a hidden fragment does not
            // trigger onResume.
            refreshOnly();
            refreshOtherOnly();
            ActivityStack.getInstance().track(getActivity());
        }
    }

    @Override
    public void onOnlyListSuccess(InfoVo infoVo) {
        // The info string holds market names joined by "-", for example "btc_usdt-eth_usdt". An
        // empty value changes nothing.
        if (TextUtils.isEmpty(infoVo.getInfo())) {
            return;
        }

        String[] nameList = infoVo.getInfo().split("-");
        List<String> nameTempList = new ArrayList<>(Arrays.asList(nameList));
        // Only markets already in the latest snapshot can be marked. Names that are not in it are
        // not saved to the local favourites store.
        for (MarketsDetailVo vo : mMarketList) {
            for (int i = 0; i < nameTempList.size(); i++) {
                if (vo.getName().equals(nameTempList.get(i))) {
                    vo.setLikeFlag(true);
                    //更新只选里的数据
                    OnlyVo onlyVo = new OnlyVo(vo.getName());
                    // Each match is written to the local favourites table, which keeps favourites
                    // available to the rest of the app.
                    BitZDataBase.getInstance().getOnlyDao().insertOnly(onlyVo);
                }
            }
        }

        refreshOtherOnly();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从搜索结果直接进入K线
        if (requestCode == Constants.REQUEST_SEARCH_FROM_MARKET && resultCode == Constants.RESULT_SEARCH) {
            MarketsDetailVo detailVo = (MarketsDetailVo) data.getSerializableExtra("marketDetailVo");
            KLineNewActivity.launch(getActivity(), detailVo);
            //从交易页面选择市场直接返回
        } else if (requestCode == Constants.REQUEST_SEARCH_FROM_EXCHANGE && resultCode == Constants.RESULT_SEARCH) {
            MarketsDetailVo detailVo = (MarketsDetailVo) data.getSerializableExtra("marketDetailVo");
            // In exchange mode the fragment is expected to be hosted by SelectPairActivity, which
            // returns the chosen market to its caller.
            SelectPairActivity activity = (SelectPairActivity) getActivity();
            if (null != activity) {
                activity.finishWithResult(detailVo);
            }

        }
    }

    @Override
    public void onIconClick(View v) {
        // The request code records the launch mode, so onActivityResult knows which way to handle
        // the search result.
        int requestCode = mClickType == Constants.FROM_MARKET ? Constants.REQUEST_SEARCH_FROM_MARKET : Constants.REQUEST_SEARCH_FROM_EXCHANGE;
        SearchActivity.startForResult(getActivity(), requestCode);
    }
}
