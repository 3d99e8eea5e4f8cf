/*
 * Lists trading-pair fee rows taken from the local pair info table, or from the presenter's
 * showDealFee callback if that table is empty. The list, adapter and presenter are built in
 * initWidget and first used in initData, which fixes that call order. search gives the adapter a
 * filtered subset in mSearchData, and setAllData gives it the full mData again.
 */
package com.soldavan.bitz.account.other.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.CoinTable;
import com.soldavan.android.common.data.local.database.bean.PairInfoVo;
import com.soldavan.bitz.account.other.presenter.FeePresenter;
import com.soldavan.bitz.exchange.adapter.DealFeeAdapter;

import app.account.FeeView;
import app.account.FeeContract;

import java.util.ArrayList;
import java.util.List;

public class DealFeeFragment extends BaseFragment  implements FeeView{
    @BindView(R.id.recycler_fee)
    public RecyclerView recyclerFee;

    public DealFeeAdapter mAdapter;
    /**
     * Complete pair rows; only appended to here, never cleared.
     */
    public List<PairInfoVo> mData = new ArrayList<>();
    public FeePresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fee_deal;
    }

    @Override
    public void initData() {
        // When the table has rows they are shown at once; when it returns null or nothing, the
        // presenter is asked instead.
        List<PairInfoVo> list = BitZDataBase.getInstance().getPairInfoDao().findAll();
        if (list != null && list.size() > 0){
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }else {
            mPresenter.loadDealFees();
        }
    }

    @Override
    public void initWidget(View view) {
        mPresenter = new FeePresenter(this);
        // The presenter is added as an observer so it receives this fragment's lifecycle events.
        getLifecycle().addObserver(mPresenter);

        recyclerFee.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.bg_rate_item_divider));
        recyclerFee.addItemDecoration(divider);
        mAdapter = new DealFeeAdapter(mData);
        recyclerFee.setAdapter(mAdapter);
        mAdapter.setNewData(mData);
    }

    /**
     * Cleared at the start of every search so only matches for the current key remain.
     */
    public List<PairInfoVo> mSearchData = new ArrayList<>();
    public void search(String key){
        mSearchData.clear();
        for (PairInfoVo vo:mData){
            // The key alone is lowercased, so a key of "BTC" matches a name containing "btc" but
            // not one containing "BTC". An empty key keeps every row, and a null key throws.
            if (vo.getName().contains(key.toLowerCase())){
                mSearchData.add(vo);
            }
        }
        mAdapter.setNewData(mSearchData);
    }

    public void setAllData(){
        mAdapter.setNewData(mData);
    }

    @Override
    public void showCoinFee(List<CoinTable> coinTables) {

    }

    @Override
    public void showDealFee(List<PairInfoVo> vos) {
        // Adds to whatever mData already holds; null or empty input changes nothing.
        if (vos!=null && vos.size() >0){
            mData.addAll(vos);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(FeeContract presenter) {

    }
}
