/*
 * Lists trade history and lets a side drawer filter it. initData builds the list and the
 * presenter, registers the presenter as a lifecycle observer, and makes a first load with empty
 * symbol, direction and order type and a start time seven days back. Each drawer search stores new
 * filters, closes the drawer and loads again. The presenter then calls showDealHistory, which
 * fills the list or shows an empty view.
 */
package com.soldavan.bitz.account.other.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.account.DealView;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.account.other.adapter.DealHisRvAdapter;
import com.soldavan.bitz.account.other.presenter.DealHisPresenter;
import com.soldavan.bitz.account.widget.SearchDrawerLayout;
import com.soldavan.bitz.model.DealHisVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交历史
 */
public class DealHisActivity extends BaseActivity implements DealView, SearchDrawerLayout.OnModeDealHisListener {

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.fl_title_search)
    public FrameLayout fl_title_search;
    @BindView(R.id.iv_title_search)
    public ImageView ivTitleSearch;
    @BindView(R.id.drawer)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.layout_search)
    public SearchDrawerLayout mSearchLayout;

    public DealHisRvAdapter adapter;

    /**
     * Empty list handed to the adapter at setup; later results reach the adapter through
     * setNewData.
     */
    public List<DealHisVo.DealHisBean> dealHisList = new ArrayList<>();

    public DealHisPresenter presenter;

    /**
     * Filters start empty and are replaced by each drawer search, so they persist between
     * searches.
     */
    public String symbol = "";
    // Default search window: the last 7 days, in seconds
    public String startTime = String.valueOf((System.currentTimeMillis() / 1000) - 604800);
    public String direction = "";
    public String orderType = "";


    public static void start(Context context) {
        Intent intent = new Intent(context, DealHisActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setTitleFormatted("order_record");
        fl_title_search.setVisibility(View.VISIBLE);
        // Opens the drawer on tap, and the tap is recorded with the analytics library.
        fl_title_search.setOnClickListener(view -> {
            mDrawerLayout.openDrawer(mSearchLayout);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mSearchLayout.setOnModeDealHisListener(this);
        ivTitleSearch.setImageResource(R.mipmap.icon_history_order_screen);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DealHisRvAdapter(this, dealHisList, 8);
        mRecyclerView.setAdapter(adapter);
        presenter = new DealHisPresenter(this, this);
        // The presenter is registered as an observer before the first load, so it gets this
        // activity's lifecycle events from the start.
        getLifecycle().addObserver(presenter);
        presenter.loadDealHistory(symbol, direction, orderType, startTime, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealhis;
    }


    @Override
    public void onDealSearch(String time, String direction, String orderType, String symbol, int kind) {
        // Direction and order type are lowercased, so a drawer value of "BUY" is sent as "buy";
        // symbol and time are kept as given. Both strings must be non-null.
        this.direction = direction.toLowerCase();
        this.orderType = orderType.toLowerCase();
        this.symbol = symbol;
        this.startTime = time;
        // The drawer is closed before the reload starts, so the list is visible while results
        // arrive.
        mDrawerLayout.closeDrawer(mSearchLayout);
        presenter.loadDealHistory(this.symbol, this.direction, this.orderType, this.startTime, "");

    }

    @Override
    public void showDealHistory(DealHisVo obj) {
        // A null and an empty data list are treated alike. For example, a reply with zero records
        // clears the rows and shows the empty layout.
        if (obj.getData() != null && obj.getData().size() > 0) {
            adapter.setNewData(obj.getData());
        } else {
            adapter.setNewData(null);
            // Set on each empty result, with the recycler view as its parent.
            adapter.setEmptyView(R.layout.layout_empty_white, mRecyclerView);
        }
    }
}
