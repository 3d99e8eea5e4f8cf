/*
 * Shows a list of coin fee rows. The rows come from the local coin table, or from the presenter's
 * showCoinFee callback when that table is empty. initWidget creates the presenter, list and
 * adapter that initData then uses, so initWidget must run first. search points the adapter at a
 * filtered subset kept in mSearchData, and setAllData points it back at the full mData list.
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
import com.soldavan.bitz.exchange.adapter.CoinFeeAdapter;

import app.account.FeeView;
import app.account.FeeContract;

import java.util.ArrayList;
import java.util.List;

public class CoinFeeFragment extends BaseFragment  implements FeeView{

    @BindView(R.id.recycler_fee)
    public RecyclerView recyclerFee;

    public CoinFeeAdapter mAdapter;
    /**
     * Full, unfiltered rows; this class only appends to it and never clears it.
     */
    public List<CoinTable> mData = new ArrayList<>();
    public FeePresenter mPresenter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_fee_bit;
    }

    @Override
    public void initData() {
        // A non-empty database result is shown directly; a null or empty one falls back to asking
        // the presenter.
        List<CoinTable> list = BitZDataBase.getInstance().getCoinDao().getAllCoins();
        if (list!=null && list.size() >0){
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }else {
            mPresenter.loadCoinFees();
        }
    }

    @Override
    public void initWidget(View view) {
        mPresenter = new FeePresenter(this);
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);

        recyclerFee.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.bg_rate_item_divider));
        recyclerFee.addItemDecoration(divider);
        mAdapter = new CoinFeeAdapter(mData);
        recyclerFee.setAdapter(mAdapter);
        mAdapter.setNewData(mData);
    }

    /**
     * Reused by every search and cleared first, so matches for an earlier key don't linger.
     */
    public List<CoinTable> mSearchData = new ArrayList<>();
    public void search(String key){
        mSearchData.clear();
        for (CoinTable vo:mData){
            // Only the key is lowercased, so "ETH" becomes "eth" and matches a name "eth_btc" but
            // not "ETH_BTC". An empty key matches every row; a null key throws.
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
    public void setPresenter(FeeContract presenter) {

    }

    @Override
    public void showDealFee(List<PairInfoVo> vos) {

    }

    @Override
    public void showCoinFee(List<CoinTable> coinTables) {
        // Appends instead of replacing, so rows already in mData stay; null or empty input leaves
        // the list untouched.
        if (coinTables!=null && coinTables.size()>0){
            mData.addAll(coinTables);
            mAdapter.notifyDataSetChanged();
        }
    }
}
