/*
 * Shows a list of market pairs in a RecyclerView whose adapter shares the fragment's own
 * mMarketsList. Callers keep the list fresh through updateData, which merges rows by equality,
 * recomputes the price-change colour, refreshes the favourite and new flags, and then applies the
 * last sort again. Tapping a row either opens the chart screen or returns the pair to the hosting
 * SelectPairActivity, depending on the clickType argument. Tapping a row's child view toggles the
 * pair as a favourite in the search history preferences, the local DAO and the server through the
 * presenter, and then asks the parent MarketsFragment to refresh. initData must run before any
 * favourite toggle, because that work uses the presenter created there.
 */
package com.soldavan.bitz.market.search;

import android.support.v7.widget.DefaultItemAnimator;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.data.local.database.bean.OnlyVo;
import com.soldavan.android.common.data.local.database.bean.PairInfoVo;
import com.soldavan.bitz.exchange.activity.SelectPairActivity;
import com.soldavan.bitz.market.MarketsFragment;
import com.soldavan.bitz.market.adapter.MarketsDetailRvAdapter;
import com.soldavan.bitz.market.favorites.OnlyPresenter;
import com.soldavan.bitz.market.kline.KLineNewActivity;
import com.soldavan.bitz.widget.PriceComparator;

import app.database.dao.OnlyDao;
import app.database.dao.PairInfoDao;
import app.util.ClickDebouncer;
import app.util.ClipboardUtil;
import app.util.SharedPrefsHelper;
import app.locale.LocaleManager;
import app.info.add.AddOnlyContract;
import app.info.add.AddOnlyView;
import app.sort.Change24Comparator;
import app.sort.DayMoneyComparator;
import app.sort.NameComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarketsDetailFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, AddOnlyView {

    @BindView(R.id.recycler)
    public RecyclerView mRecycler;

    /**
     * Built in initWidget, so it stays null until then; hasLike and sort check for null so
     * updateData can be called earlier without failing.
     */
    public MarketsDetailRvAdapter mAdapter;

    /**
     * This same instance is handed to the adapter, so sorting or changing it in place and then
     * calling notifyDataSetChanged updates the screen; replacing the reference would cut it off
     * from the adapter.
     */
    public List<MarketsDetailVo> mMarketsList = new ArrayList<>();

    public OnlyPresenter mPresenter;
    public OnlyDao mOnlyDao;
    public PairInfoDao mPairInfoDao;

    /**
     * The last sort direction and type are kept so updateData can apply the same order again; the
     * default type 2 selects DayMoneyComparator.
     */
    public Boolean mSortFlag = false;
    public int mSortType = 2;  // 排序
    public int mClickType = Constants.FROM_MARKET;  // 点击type


    /**
     * The clickType stored here is read back in initData, so the fragment must be created through
     * this method or getArguments() returns null there.
     */
    public static MarketsDetailFragment newInstance(int clickType) {
        MarketsDetailFragment fragment = new MarketsDetailFragment();

        Bundle args = new Bundle();
        args.putInt("clickType", clickType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_marketsdetail;
    }


    /**
     * Loads the saved search-history list, sets the like flag on every entry whose name equals
     * bean's name, and writes the whole list back.
     */
    private void updateSearchHistory(MarketsDetailVo bean, boolean like) {
        SharedPrefsHelper helper = new SharedPrefsHelper(getActivity(), "searchPlaceholder");
        List<MarketsDetailVo> searchHistoryList = helper.loadList("searchHistory");
        for (MarketsDetailVo item : searchHistoryList) {
            if (item.getName().equals(bean.getName())) {
                item.setLikeFlag(like);
            }
        }
        helper.saveList("searchHistory", searchHistoryList);
    }

    /**
     * List.contains calls item.equals on each OnlyVo and PairInfoVo element, so whether a row
     * counts as liked or new depends on how MarketsDetailVo.equals treats those types. Every row
     * is overwritten, so a row with no match is reset to false.
     */
    public void hasLike() {
        if (mAdapter == null) {
            return;
        }
        List<OnlyVo> likeList = mOnlyDao.findAll();
        List<PairInfoVo> newList = mPairInfoDao.findPairInfoList();
        for (MarketsDetailVo item : mMarketsList) {
            boolean isLike = likeList.contains(item);
            item.setLikeFlag(isLike);

            boolean isNew = newList.contains(item);
            item.setIs_new(isNew);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        mClickType = getArguments().getInt("clickType");

        mPresenter = new OnlyPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle.
        getLifecycle().addObserver(mPresenter);
        mOnlyDao = BitZDataBase.getInstance().getOnlyDao();
        mPairInfoDao = BitZDataBase.getInstance().getPairInfoDao();
    }

    @Override
    public void initWidget(View rootView) {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        String local = LocaleManager.getInstance().getLanguage();
        // The adapter gets the shared list, and setNewData is then given the same instance.
        mAdapter = new MarketsDetailRvAdapter(mMarketsList,local);

        mRecycler.setAdapter(mAdapter);
        mAdapter.setNewData(mMarketsList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setEmptyView(R.layout.layout_empty_white, mRecycler);
    }

    /**
     * Flips the tapped row's like flag and mirrors the change to search history and the local DAO,
     * with the row matched by name. Only after that does it push to the server and tell the parent
     * to refresh.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (mMarketsList.get(position).getLikeFlag()) {
            mMarketsList.get(position).setLikeFlag(false);
            updateSearchHistory(mMarketsList.get(position), false);
            BitZDataBase.getInstance().getOnlyDao().deleteOnly(new OnlyVo(mMarketsList.get(position).getName()));

        } else {
            mMarketsList.get(position).setLikeFlag(true);
            updateSearchHistory(mMarketsList.get(position), true);
            BitZDataBase.getInstance().getOnlyDao().insertOnly(new OnlyVo(mMarketsList.get(position).getName()));
        }
        mAdapter.notifyDataSetChanged();
        updateServerOnly();

        // getParentFragment is null when the fragment is not nested, and the refresh is skipped in
        // that case; any other parent type fails the cast.
        MarketsFragment fragment = (MarketsFragment) getParentFragment();
        if (fragment != null) {
            fragment.refreshOnly();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A repeat tap that arrives too quickly is ignored, so two screens are not opened.
        if(ClickDebouncer.isRapidClick()){
            return;
        }

        List<MarketsDetailVo> list = adapter.getData();

        // 市场点进去
        if(mClickType == Constants.FROM_MARKET){
            KLineNewActivity.launch(getActivity(),list.get(position));
        }else{
            // 选择币种
            SelectPairActivity act = (SelectPairActivity)getActivity();
            if(act != null){
                act.finishWithResult(list.get(position));
            }
        }
    }

    @Override
    public void setPresenter(AddOnlyContract presenter) {

    }

    /**
     * Type 0 sorts by name, 1 by price, 2 by day money and 3 by 24-hour change, each in the
     * direction set by flag; for example, sort(3, true) uses Change24Comparator(true). Any other
     * type leaves the order unchanged but is still stored and still triggers a redraw.
     */
    public void sort(int sortType, Boolean flag) {
        mSortFlag = flag;
        mSortType = sortType;
        switch (sortType) {
            case 0:
                Collections.sort(mMarketsList, new NameComparator(flag));
                break;
            case 1:
                Collections.sort(mMarketsList, new PriceComparator(flag));
                break;
            case 2:
                Collections.sort(mMarketsList, new DayMoneyComparator(flag));
                break;
            case 3:
                Collections.sort(mMarketsList, new Change24Comparator(flag));
                break;
            default:
                break;
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sorts the caller's list in place with the same mapping as sort, and also records type and
     * flag as current, but it neither touches mMarketsList nor notifies the adapter.
     */
    public void sortNewData(List<MarketsDetailVo> marketsList, int sortType,Boolean flag){
        mSortFlag = flag;

        mSortType = sortType;
        switch (sortType) {
            case 0:
                Collections.sort(marketsList, new NameComparator(flag));
                break;
            case 1:
                Collections.sort(marketsList, new PriceComparator(flag));
                break;
            case 2:
                Collections.sort(marketsList, new DayMoneyComparator(flag));
                break;
            case 3:
                Collections.sort(marketsList, new Change24Comparator(flag));
                break;
            default:
                break;
        }
    }

    /**
     * Merges incoming rows into mMarketsList by equality: an unknown row is appended, and a known
     * row replaces the old one at the same index. A duplicate in the incoming list simply replaces
     * the earlier copy.
     */
    public void updateData(List<MarketsDetailVo> list) {
        for (MarketsDetailVo item : list) {
            int index = mMarketsList.indexOf(item);
            if (index == -1) {
                mMarketsList.add(item);
                continue;
            }
            // priceColor is Double.compare(old, new). For example, old "1.5" and new "2.0" give
            // -1, equal prices give 0, and a drop gives 1. A price that is not numeric makes
            // parseDouble throw.
            item.setPriceColor(Double.compare(Double.parseDouble((mMarketsList.get(index).getNow_price())), Double.parseDouble(item.getNow_price())));
            // Inserting at index shifts the old row to index + 1, and that row is removed next, so
            // the list size is unchanged.
            mMarketsList.add(index, item);
            mMarketsList.remove(index + 1);
        }
        // The incoming objects do not carry the flags that were set on the rows they replaced, so
        // the favourite and new flags are recomputed before sorting.
        hasLike();
        sort(mSortType, mSortFlag);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    // region 保存收藏到服务器
    @Override
    public void onAddOnlySuccess() {

    }

    /**
     * Sends the joined pair-name string to the server through the presenter; onAddOnlySuccess is
     * the callback and does nothing.
     */
    public void updateServerOnly() {
        String pairNames = ClipboardUtil.joinPairNames();
        mPresenter.saveOnlyList(pairNames);
    }
}
