/*
 * Lists a coin's deposit or withdrawal records, chosen by the type argument: 0 for deposits, any
 * other value for withdrawals. initWidget reads the arguments and builds the adapter with that
 * type. ChargeRecordPresenter2, injected through setPresenter, loads records on resume and on
 * pull-to-refresh, and onSuccess hands them to the adapter. Tapping a row opens the matching
 * detail screen for that record's id.
 */
package com.soldavan.bitz.account.funds.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.bitz.account.funds.adapter.ChargeRecordRvAdapter;
import com.soldavan.bitz.account.funds.ui.activity.DepositDetailActi;
import com.soldavan.bitz.account.funds.ui.activity.WithDrawDetailActi;
import com.soldavan.bitz.model.ChargeRecordVo;

import app.funds.contract.ChargeRecordPresenter2;
import app.funds.contract.ChargeRecordView;
import app.util2.ClickThrottle;

import java.util.List;

public class ChargeRecordFragment extends BaseFragment implements ChargeRecordView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public ChargeRecordPresenter2 mPresenter;

    @BindView(R.id.swipe)
    public SwipeRefreshLayout mSwipe;
    public ChargeRecordRvAdapter mAdapter;
    public String mCoinName;
    public String mCoinDtailName;
    public int mType;
    public View mEmptyView;

    /**
     * Packs the arguments that initWidget reads back, so the keys here must match the keys used
     * there.
     */
    public static ChargeRecordFragment newInstance(int type, String coinName, String coinDeatilName) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("coinName", coinName);
        args.putString("coinDetailName", coinDeatilName);
        ChargeRecordFragment fragment = new ChargeRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chargerecord;
    }

    @Override
    public void initWidget(View root) {
        // A fragment created without newInstance has no arguments, so mType stays 0 (deposits) and
        // both names stay null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type", 0);
            mCoinName = arguments.getString("coinName");
            mCoinDtailName = arguments.getString("coinDetailName");
        }

        mSwipe.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built after the arguments are read, so the adapter gets the real type and not the field
        // default.
        mAdapter = new ChargeRecordRvAdapter(mType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Inflated with the list as parent but not attached, so its layout params come from the
        // list; the adapter shows it while its data is empty.
        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_white, mRecyclerView, false);
        mAdapter.setEmptyView(mEmptyView);
    }

    public ChargeRecordFragment() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat taps are dropped, so one record does not open two detail screens.
        if (ClickThrottle.isRapidCall()) {
            return;
        }
        List<ChargeRecordVo.ChargeVo> data = adapter.getData();
        if (mType == 0) {
            DepositDetailActi.start(getActivity(), data.get(position).getId(), mCoinName, mCoinDtailName);
        } else {
            WithDrawDetailActi.startWithCoinDetail(getActivity(), data.get(position).getId(), mCoinName, mCoinDtailName);
        }

    }

    @Override
    public void onRefresh() {
        // Both reloads pass only the coin name; the detail name is used only when a record is
        // opened.
        if (mType == 0) {
            mPresenter.loadDepositRecords(mCoinName);
        } else {
            mPresenter.loadWithdrawRecords(mCoinName);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until setPresenter has run, so a resume before injection loads nothing.
        if (mPresenter != null)
            if (mType == 0) {
                mPresenter.loadDepositRecords(mCoinName);
            } else {
                mPresenter.loadWithdrawRecords(mCoinName);
            }
    }


    @Override
    public void onSuccess(List<ChargeRecordVo.ChargeVo> data) {
        // Stops the spinner only if a pull-to-refresh started it; mSwipe is null again once the
        // view binding's unbind has run.
        if (mSwipe != null && mSwipe.isRefreshing()) {
            mSwipe.setRefreshing(false);
        }
        mAdapter.setNewData(data);
    }

    /**
     * Only stores the new coin; its records load on the next refresh or resume.
     */
    public void selectCoinRefresh(String mCoinName, String coin_name) {
        this.mCoinName = mCoinName;
        this.mCoinDtailName = coin_name;
    }

    @Override
    public void setPresenter(ChargeRecordPresenter2 presenter) {
        this.mPresenter = presenter;
    }

}
