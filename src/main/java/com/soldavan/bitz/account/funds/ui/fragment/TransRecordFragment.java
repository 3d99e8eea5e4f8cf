/*
 * Fragment that lists transfer records in a pull-to-refresh RecyclerView. mType comes from the
 * arguments and decides whether the presenter is asked for record kind 1 or 2. initData runs the
 * first load with an empty coin id, selectCoinRefresh stores a chosen coin and reloads, and
 * onRefresh repeats the load for the stored coin. Results come back through onTransRecordSuccess,
 * which fills the adapter or shows an empty view.
 */
package com.soldavan.bitz.account.funds.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.otc.model.TransRecordVo;
import com.soldavan.bitz.account.funds.adapter.TransRecordRvAdapter;

import app.funds.contract.TransRecordContract;
import app.funds.contract.TransRecordView;

public class TransRecordFragment extends BaseFragment implements TransRecordView,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout mSwipe;

    public String mCoinName;
    public String mCoinDtailName;
    /**
     * Coin id last passed to selectCoinRefresh; onRefresh reuses it.
     */
    public String mS_Coin_id;
    public TransRecordContract mPresenter;
    public TransRecordRvAdapter mAdapter;
    public int mType;//0:充值记录1：提现记录

    /**
     * The values go into the arguments Bundle and are read back in initData rather than being set
     * on fields directly.
     */
    public static TransRecordFragment newInstance(int type, String coinName, String coinDetailName) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putString("coinName", coinName);
        b.putString("coinDetailName", coinDetailName);
        TransRecordFragment fragment = new TransRecordFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing type defaults to 0, which maps to record kind 1 below; any other value
            // maps to kind 2.
            mType = bundle.getInt("type", 0);
            mCoinName = bundle.getString("coinName");
            mCoinDtailName = bundle.getString("coinDetailName");
            // The first load is skipped when setPresenter has not been called yet.
            if (mPresenter != null) {
                if (mType == 0) {
                    mPresenter.loadTransferRecords("", 1);
                } else {
                    mPresenter.loadTransferRecords("", 2);
                }
            }
        }
    }

    @Override
    public void initWidget(View root) {
        mSwipe.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // onTransRecordSuccess fills this adapter, so it relies on initWidget having run.
        mAdapter = new TransRecordRvAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_chargerecord;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh() {
        if (mType == 0) {
            mPresenter.loadTransferRecords(mS_Coin_id, 1);
        } else {
            mPresenter.loadTransferRecords(mS_Coin_id, 2);
        }
    }

    @Override
    public void onTransRecordSuccess(TransRecordVo vo) {
        // The spinner is stopped on every successful result, including loads not started by a
        // swipe.
        if (mSwipe != null && mSwipe.isRefreshing()) {
            mSwipe.setRefreshing(false);
        }
        if (vo.getTransferAssetslogList().size() > 0) {
            mAdapter.setNewData(vo.getTransferAssetslogList());
        } else {
            // Clearing the old rows first lets the empty layout take their place.
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(R.layout.layout_empty_white, mRecyclerView);

        }
    }

    /**
     * @param coinID    币种id
     * @param coinName  币种名称
     * @param coinDName 币种详细名称
     */
    public void selectCoinRefresh(String coinID, String coinName, String coinDName) {
        // The coin is stored before loading so that a later pull-to-refresh repeats the load for
        // this coin.
        mCoinName = coinName;
        mCoinDtailName = coinDName;
        mS_Coin_id = coinID;
        if (mType == 0) {
            mPresenter.loadTransferRecords(coinID, 1);
        } else {
            mPresenter.loadTransferRecords(coinID, 2);
        }

    }

    @Override
    public void setPresenter(TransRecordContract presenter) {
        mPresenter = presenter;
    }
}
