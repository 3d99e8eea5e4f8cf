/*
 * Shows the user's OTC balances in an expandable list with a summary header, and filters that list
 * by a small-balance threshold and a name search. OTCFundsPresenter loads the data on every resume
 * and on pull-to-refresh. It reports back through onOTCFundsSuccess, which refills
 * mAllBalanceList, and through onOTCHeaderSuccess, which updates the header. Three lists are
 * shared state: the full list, the threshold subset built by dealShowList, and the search subset
 * built by search. Each reload and each header callback rebuilds these in a fixed order and hands
 * one of them to the adapter. Taps on the transfer, buy and sell rows either start another screen
 * or return a result to the host activity.
 */
package com.soldavan.android.otc.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.model.BalanceVo;
import com.soldavan.android.otc.model.OtcValuaVo;
import com.soldavan.android.otc.presenter.OTCFundsPresenter;
import com.soldavan.android.otc.ui.OTCFundsHeader;

import app.account.session.AppConfig;
import app.util.ToastUtil;
import app.otc.ui.adapter.FundsAdapter;
import otc.trade.view.FundsPresenter2;
import otc.trade.view.FundsView;

import java.util.ArrayList;
import java.util.List;

public class OTCFundsFragment extends BaseFragment
        implements
        OTCFundsHeader.FundsHeaderListener,
        SwipeRefreshLayout.OnRefreshListener, FundsAdapter.OnFundsChildClickListener, FundsView {

    @BindView(R2.id.expandlv)
    public ExpandableListView mExpandLv;
    @BindView(R2.id.funds_swipe)
    public SwipeRefreshLayout funds_swipe;

    /**
     * Every balance from the last successful load, in the order the presenter returned them. The
     * other two lists only ever hold entries taken from this one.
     */
    public List<BalanceVo.InfoBean> mAllBalanceList = new ArrayList<>();
    /**
     * Entries of mAllBalanceList that meet the mSmall threshold, rebuilt by dealShowList. This is
     * the adapter's source when mHideSmallBalance is true.
     */
    public List<BalanceVo.InfoBean> mShowBalanceList = new ArrayList<>();
    /**
     * Entries whose name matches mSearchKey, taken from whichever list the hide flag selects.
     * Rebuilt on every non-empty search.
     */
    public List<BalanceVo.InfoBean> mSearchList = new ArrayList<>();
    public FundsAdapter mAdapter;
    public OTCFundsHeader mHeader;
    /**
     * Saved back through AppConfig.setShowHighNum in onHideSmallBalanceClick, so the choice
     * carries over to a new fragment.
     */
    public Boolean mHideSmallBalance = AppConfig.getInstance().isShowHighNum();//是否隐藏小额资产
    // 设置资产是否可见
    // false--不可见 true--可见
    public Boolean mShowBalance = true;
    public BalanceVo mBalanceVo;
    public OtcValuaVo mOtcValuaVo;
    /**
     * Threshold compared with each entry's getBtc value. It is parsed once from the stored setting
     * and replaced by onSmallBalNumber.
     */
    public Double mSmall = Double.valueOf(AppConfig.getInstance().getSmallNum());  //自定义小额
    /**
     * Kept so that reloads and threshold or hide changes can reapply the last search.
     */
    public String mSearchKey = "";

    public OTCFundsPresenter mPresemter;

    public static OTCFundsFragment newInstance() {
        OTCFundsFragment fragment = new OTCFundsFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_funds;
    }

    @Override
    public void initData() {
        // onResume and onRefresh both call this presenter, so it must exist before either runs.
        mPresemter = new OTCFundsPresenter(this, getActivity());
        getLifecycle().addObserver(mPresemter);
    }

    @Override
    public void initWidget(View root) {
        funds_swipe.setOnRefreshListener(this);
        // The spinner starts on and is switched off by either presenter callback.
        funds_swipe.setRefreshing(true);

        mAdapter = new FundsAdapter(getActivity());


        mExpandLv.setAdapter(mAdapter);

        /**
         * 添加header
         */
        mHeader = new OTCFundsHeader(getActivity());
        mHeader.setOnFundsHeaderListener(this);
        mExpandLv.addHeaderView(mHeader);
        /**
         * 设置子项点击监听
         */
        mAdapter.setOnFundsChildClickListener(this);

        // 展开一组时收起其他组
        mExpandLv.setOnGroupExpandListener(groupPosition -> {
            // Iterates up to the full list's size, which covers any filtered list being shown
            // because those are subsets. For example, expanding group 2 collapses groups 0, 1 and
            // 3 onward.
            for (int i = 0; i < mAllBalanceList.size(); i++) {
                if (i != groupPosition) {
                    mExpandLv.collapseGroup(i);
                }
            }
        });
        // The stored flag is true when balances are hidden, so it is inverted here.
        // onOTCFundsSuccess applies the same inversion through dealShowHide.
        if (AppConfig.getInstance().isShowHideBal()) {
            mShowBalance = false;
        } else {
            mShowBalance = true;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the transfer activity started below shows
        // fresh balances.
        mPresemter.loadData();
    }

    /**
     * Header验证显示隐藏
     */
    public void dealShowHide(boolean isshowhide) {
        //显示隐藏余额
        mShowBalance = isshowhide;
        // Either view may be null if this is called before initWidget has built it; the check then
        // skips that update.
        if (mHeader != null) {
            mHeader.updateBalance(mOtcValuaVo, mShowBalance);
        }
        if (mAdapter != null) {
            mAdapter.setBalanceVisible(isshowhide);
        }
    }

    /**
     * Only swaps the adapter source and ignores mSearchKey. Callers that need the name filter call
     * search afterwards.
     */
    public void dealShowHideSmallBalance(boolean mHideSmallBalance) {
        if (mHideSmallBalance) {
            mAdapter.setData(mShowBalanceList);
        } else {
            mAdapter.setData(mAllBalanceList);
        }

    }

    /**
     * Rebuilds mShowBalanceList but does not touch the adapter. Callers choose what to display
     * afterwards.
     */
    public void dealShowList() {
        try {
            mShowBalanceList.clear();
            for (int i = 0; i < mAllBalanceList.size(); i++) {
                double mCon = Double.valueOf(mAllBalanceList.get(i).getBtc());
                // A zero threshold is strict and a non-zero one is inclusive. With mSmall 0, a
                // balance of "0" is dropped; with mSmall 0.001, a balance of "0.001" is kept.
                if (mSmall.doubleValue() == 0) {
                    if (mCon > mSmall) {
                        mShowBalanceList.add(mAllBalanceList.get(i));
                    }
                } else {
                    if (mCon >= mSmall) {
                        mShowBalanceList.add(mAllBalanceList.get(i));
                    }
                }
            }
        } catch (NumberFormatException e) {
            ToastUtil.updateFormattedToast("unknowerror");
        }


    }

    /**
     * 按币种名称过滤列表
     */
    private void search(String key) {
        // An empty key restores the unsearched list chosen by the hide flag.
        if (key.isEmpty()) {
            dealShowHideSmallBalance(mHideSmallBalance);
        } else {
            mSearchList.clear();
            if (mHideSmallBalance) {
                for (int i = 0; i < mShowBalanceList.size(); i++) {
                    // The key is lowercased but the name is not. Key "BTC" becomes "btc", which
                    // matches a name containing "btc" but not one containing "BTC".
                    if (mShowBalanceList.get(i).getName().contains(key.toLowerCase())) {
                        mSearchList.add(mShowBalanceList.get(i));
                    }
                }
            } else {
                for (int i = 0; i < mAllBalanceList.size(); i++) {
                    if (mAllBalanceList.get(i).getName().contains(key.toLowerCase())) {
                        mSearchList.add(mAllBalanceList.get(i));
                    }
                }
            }
            mAdapter.setData(mSearchList);
        }

    }

    /**
     * Header搜索回调
     */
    @Override
    public void onSearchKey(String key) {
        mSearchKey = key;
        search(mSearchKey);
    }

    /**
     * Header小额数值回调
     */
    @Override
    public void onSmallBalNumber(String smallBalNumber) {
        // On a parse failure mSmall keeps its previous value. The list below is still rebuilt with
        // that value.
        try {
            mSmall = Double.valueOf(smallBalNumber);
        } catch (NumberFormatException e) {
            ToastUtil.showToastWithView(e.getMessage());
        }
        dealShowList();
        // When small balances are not hidden, the adapter shows the full list, which the threshold
        // does not change. Only the hidden case needs refiltering.
        if (mHideSmallBalance) {
            search(mSearchKey);
        }
    }

    /**
     * Header隐藏小额资产回调
     */
    @Override
    public void onHideSmallBalanceClick(boolean isHide) {
        AppConfig.getInstance().setShowHighNum(isHide);
        mHideSmallBalance = isHide;
        // The source is swapped first and search then narrows it. With an empty key, search just
        // repeats the same swap.
        dealShowHideSmallBalance(mHideSmallBalance);
        search(mSearchKey);
    }

    /**
     * @param viewId   点击的控件id
     */
    @Override
    public void onFundsChildClick(int viewId, String coinId, String coinName) {
        // Transfer starts an activity through an action string built from the app's package name.
        // It passes the coin name, the coin id and transType 1.
        if (viewId == R.id.ll_transfer) {
            Intent intent = new Intent();
            intent.putExtra("coinName", coinName);
            intent.putExtra("coinId", coinId);
            intent.putExtra("transType", 1);
            intent.setAction(getActivity().getPackageName() + ".funds.ui.activity.TransferActivity");
            startActivity(intent);
        } else if (viewId == R.id.ll_buy) {
            // Buy and sell open no screen. They return RESULT_OK to the host activity with isBuy
            // and the OTC coin id looked up in the local database from coinId, then finish that
            // activity.
            if (getActivity() != null) {
                Intent intent = new Intent();
                intent.putExtra("isBuy", true);
                intent.putExtra("otcCoinId", BitZDataBase.getInstance().getOtcCoinListDao().getOtcCoinIdBySCoinId(coinId));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

        } else if (viewId == R.id.ll_sell) {
            if (getActivity() != null) {
                Intent intent = new Intent();
                intent.putExtra("isBuy", false);
                intent.putExtra("otcCoinId", BitZDataBase.getInstance().getOtcCoinListDao().getOtcCoinIdBySCoinId(coinId));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

        }
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        mPresemter.loadData();
    }

    @Override
    public void onOTCFundsSuccess(List<BalanceVo.InfoBean> mBalanceVo) {
        if (null != funds_swipe && funds_swipe.isRefreshing()) {
            //数据获取成功,停止刷新
            funds_swipe.setRefreshing(false);
        }
        // The cleared list is refilled from the newly loaded entries.
        mAllBalanceList.clear();
        // Applies the stored visibility setting to the header and adapter before the lists are
        // rebuilt.
        dealShowHide(!AppConfig.getInstance().isShowHideBal());
        if (mAllBalanceList.size() > 0) {
            for (int i = 0; i < mAllBalanceList.size(); i++) {
                mAllBalanceList.set(i, mBalanceVo.get(i));
            }
        } else {
            mAllBalanceList.addAll(mBalanceVo);
        }
        // The order matters: threshold list first, then the adapter source chosen by the hide
        // flag, then the search narrows it. The adapter ends up showing all three filters
        // combined.
        dealShowList();
        dealShowHideSmallBalance(mHideSmallBalance);

        search(mSearchKey);
        mAdapter.setBalanceVisible(mShowBalance);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOTCFundsError(String message) {
        // An error only stops the spinner. The lists and adapter keep the previously loaded data.
        if (null != funds_swipe && funds_swipe.isRefreshing()) {
            funds_swipe.setRefreshing(false);
        }
    }

    /**
     * The header values are kept in mOtcValuaVo so that dealShowHide can redraw the header when
     * visibility changes.
     */
    @Override
    public void onOTCHeaderSuccess(OtcValuaVo mOtcVo) {
        // 更新header数据
        mOtcValuaVo = mOtcVo;
        if (mHeader != null) {
            mHeader.updateBalance(mOtcValuaVo, mShowBalance);
        }
    }

    @Override
    public void setPresenter(FundsPresenter2 presenter) {

    }

}
