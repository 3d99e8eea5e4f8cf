/*
 * Shows the user's favourite pairs, rebuilt from each live market push. Each push is filtered
 * against the favourites stored in the local database, sorted with the last chosen order, and
 * handed to the adapter. Tapping a star deletes that favourite from the database, clears its like
 * flag in saved search history, drops the row, syncs the remaining list to the server through
 * OnlyPresenter, and asks the parent MarketsFragment to refresh. Tapping a row opens the K-line
 * screen or returns the pair to SelectPairActivity, depending on clickType.
 */
package com.soldavan.bitz.market.favorites;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.info.add.AddOnlyContract;
import app.info.add.AddOnlyView;
import app.sort.Change24Comparator;
import app.sort.DayMoneyComparator;
import app.sort.NameComparator;
import app.util.ClickDebouncer;
import app.util.SharedPrefsHelper;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.data.local.database.bean.OnlyVo;
import com.soldavan.bitz.data.remote.ws.MarketDataResponse;
import com.soldavan.bitz.exchange.activity.SelectPairActivity;
import com.soldavan.bitz.market.MarketsFragment;
import com.soldavan.bitz.market.adapter.OnlyRvAdapter;
import com.soldavan.bitz.market.kline.KLineNewActivity;
import com.soldavan.bitz.widget.PriceComparator;

import websocket.data.RealtimeDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <b>功能描述：</b>自选列表，实现AddOnlyView接口<br>
 * 逻辑：点击星标删除自选。
 */
public class OnlyFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, AddOnlyView {

    @BindView(R.id.recycler)
    public RecyclerView mRecycler;

    public OnlyRvAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. refreshOnlyData and the star handler change it in place,
     * so adapter positions and list indexes stay the same.
     */
    public List<MarketsDetailVo> mOnlyList = new ArrayList<>();
    public OnlyPresenter mPresenter;

    /**
     * Direction and type are remembered by sort(), so each refresh keeps the last chosen order.
     * Type 2, the default, sorts by day volume.
     */
    public Boolean mSortFlag = false;//排序顺序
    public int mClickType = Constants.FROM_MARKET;
    public int mSortType = 2;//排序类型


    /**
     * clickType decides what a row tap does. Constants.FROM_MARKET opens the K-line screen; any
     * other value returns the pair to SelectPairActivity.
     */
    public static OnlyFragment newInstance(int clickType){
        Bundle args = new Bundle();
        args.putInt("clickType",clickType);
        OnlyFragment fragment = new OnlyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_marketsdetail;
    }

    @Override
    public void initData() {
        mClickType = getArguments().getInt("clickType");
        // Registers for live market pushes on the shared MarketDataResponse. onDestroyView removes
        // this same listener so pushes stop reaching the destroyed view's list.
        MarketDataResponse.getInstance().setListener(mMarketListener);
    }

    public RealtimeDataSource.DataListener<List<MarketsDetailVo>> mMarketListener = responsePosition -> {
        refreshOnlyData(responsePosition);
    };

    @Override
    public void onDestroyView() {
        MarketDataResponse.getInstance().removeListener(mMarketListener);
        super.onDestroyView();
    }

    @Override
    public void initWidget(View root) {
        mPresenter = new OnlyPresenter(this);
        getLifecycle().addObserver(mPresenter);

        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));//布局管理
        mRecycler.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new OnlyRvAdapter(mOnlyList);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setNewData(mOnlyList);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);

        // Shown while mOnlyList is empty, for example before the first push or after the last
        // favourite is removed.
        mAdapter.setEmptyView(R.layout.layout_empty_white, mRecycler);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        // Each step reads pos before the removal below, so all of them target the same pair. The
        // server sync runs after removal, so it sends the shortened list.
        BitZDataBase.getInstance().getOnlyDao().deleteOnly(new OnlyVo(mOnlyList.get(pos).getName()));
        updateSearchHistory(mOnlyList.get(pos));//更新搜索提示列表
        mOnlyList.remove(pos);
        mAdapter.notifyDataSetChanged();//刷新界面
        updateServerOnly();//同步自选到服务器

        // 更新添加自选
        MarketsFragment marketsFragment = (MarketsFragment) getParentFragment();
        // Requires the parent fragment to be a MarketsFragment, which then refreshes its other
        // tabs so their stars match the removed favourite.
        marketsFragment.refreshOtherOnly();
    }

    private void updateSearchHistory(MarketsDetailVo vo) {
        // Clears the like flag on every saved search entry with the same pair name, then writes
        // the whole list back.
        SharedPrefsHelper sphsRecords = new SharedPrefsHelper(getActivity(), "searchPlaceholder");
        List<MarketsDetailVo> searchRecords = sphsRecords.loadList("searchHistory");
        for (MarketsDetailVo vod : searchRecords){
            if (vod.getName().equals(vo.getName())){
                vod.setLikeFlag(false);
            }
        }
        sphsRecords.saveList("searchHistory", searchRecords);
    }

    //点击列表行，进入K线页或币币界面
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // 检测快速点击
        if (ClickDebouncer.isRapidClick())
            return;

        // The adapter's data is mOnlyList, so pos indexes the sorted favourites.
        List<MarketsDetailVo> datas = adapter.getData();
        if(mClickType == Constants.FROM_MARKET) {
            KLineNewActivity.launch(getActivity(), datas.get(pos));
        } else {
            // Any click type other than FROM_MARKET expects the host to be SelectPairActivity.
            // With no activity attached, the tap does nothing.
            SelectPairActivity activity = (SelectPairActivity) getActivity();
            if(activity != null) {
                activity.finishWithResult(datas.get(pos));
            }
        }
    }

    public void refreshOnlyData(List<MarketsDetailVo> markets){
        mOnlyList.clear();

        List<OnlyVo> onlyVoList  = BitZDataBase.getInstance().getOnlyDao().findAll();
        // Keeps the market order of pairs whose name matches a stored favourite. Markets [a, b, c]
        // with favourites {c, a} give [a, c] before sorting; a pair stored twice is added twice.
        for (int i = 0; i < markets.size() ; i++){//根据本地自选刷新数据
            for (int j = 0; j < onlyVoList.size(); j++) {
                if (markets.get(i).getName().equals(onlyVoList.get(j).getPairName())) {//如果数据库中有，则添加到自选
                    mOnlyList.add(markets.get(i));
                }
            }
        }

        // If a push arrives before initWidget creates the adapter, the list is filled but is not
        // sorted or shown until the next push.
        if (mOnlyList == null || mAdapter == null) {
            return;
        }

        sort(mSortType, mSortFlag);
        mAdapter.setNewData(mOnlyList);
    }//刷新自选数据

    // 以下关于添加自选的接口
    @Override
    public void setPresenter(AddOnlyContract presenter) {

    }

    @Override
    public void onAddOnlySuccess() {}

    /**
     * Sorts mOnlyList in place: 0 by name, 1 by price, 2 by day volume, 3 by 24-hour change, each
     * comparator taking the direction flag. Any other type leaves the order unchanged but is still
     * remembered.
     */
    public void sort(int sortType, Boolean sortFlag) {
        mSortFlag = sortFlag;
        mSortType = sortType;
        switch (sortType) {
            case 0:
                Collections.sort(mOnlyList, new NameComparator(sortFlag));
                break;
            case 1:
                Collections.sort(mOnlyList, new PriceComparator(sortFlag));
                break;
            case 2:
                Collections.sort(mOnlyList, new DayMoneyComparator(sortFlag));
                break;
            case 3:
                Collections.sort(mOnlyList, new Change24Comparator(sortFlag));
                break;
        }
        if(mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Each pair name gets a trailing dash, so [btc_usdt, eth_usdt] becomes "btc_usdt-eth_usdt-".
     * An empty list sends an empty string.
     */
    public void updateServerOnly() {
        String[] addOnly = new String[mOnlyList.size()];
        StringBuilder onlyStrings = new StringBuilder();

        for (int i =0 ;i< mOnlyList.size();i++){
            addOnly[i] = mOnlyList.get(i).getName()+"-";
            onlyStrings.append(addOnly[i]);
        }
        mPresenter.saveOnlyList(onlyStrings.toString());
    }

}
