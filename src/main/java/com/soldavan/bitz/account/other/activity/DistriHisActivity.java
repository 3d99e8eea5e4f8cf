/*
 * Shows the user's distribution records in a list, with a side drawer for filtering them. initData
 * sets up the title search button so it opens the drawer, registers the activity as the drawer's
 * search listener and attaches an adapter over an empty list. It then creates a presenter that
 * observes the activity lifecycle and asks it for the unfiltered records. The presenter answers
 * through showDistribution. A search from the drawer stores the filter, closes the drawer and asks
 * again, sending the coin name in lower case.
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

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.account.other.adapter.DistriRvAdapter;
import com.soldavan.bitz.account.other.presenter.DistriHisPresenter;
import com.soldavan.bitz.account.widget.SearchDrawerLayout;
import com.soldavan.bitz.model.DistriVo;

import app.account.DistriView;

import java.util.ArrayList;
import java.util.List;

public class DistriHisActivity extends BaseActivity implements DistriView, SearchDrawerLayout.OnModeDistriHisListener {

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

    public DistriRvAdapter adapter;

    public List<DistriVo.DistriBean> distriBeans = new ArrayList<>();

    public DistriHisPresenter presenter;
    /**
     * Starts empty, so the first load sends no filter. onDistriSearch replaces it with the
     * drawer's latest choice.
     */
    public String searchFilter = "";

    public static void start(Context context) {
        Intent starter = new Intent(context, DistriHisActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        setTitleFormatted("distributeRecord");
        fl_title_search.setVisibility(View.VISIBLE);
        fl_title_search.setOnClickListener(v -> {
            mDrawerLayout.openDrawer(mSearchLayout);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mSearchLayout.setOnModeDistriHisListener(this);
        ivTitleSearch.setImageResource(R.mipmap.icon_history_order_screen);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts over distriBeans, which stays empty here. Each result reaches the
        // adapter later through setNewData.
        adapter = new DistriRvAdapter(this, distriBeans, 8);
        mRecyclerView.setAdapter(adapter);
        presenter = new DistriHisPresenter(this, this);
        // The presenter is created and observing the lifecycle before the first load is requested
        // on the next line.
        getLifecycle().addObserver(presenter);
        presenter.loadDistribution("", searchFilter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_distri;
    }

    @Override
    public void showDistribution(DistriVo vo) {
        // A null or empty data list clears the adapter and shows the white empty layout instead.
        // The vo argument itself must not be null, because getData is called on it directly.
        if (vo.getData()!=null && vo.getData().size()>0) {
            adapter.setNewData(vo.getData());
        } else {
            adapter.setNewData(null);
            adapter.setEmptyView(R.layout.layout_empty_white, mRecyclerView);
        }
    }

    @Override
    public void onDistriSearch(String coinName, String searchFilter) {
        this.searchFilter = searchFilter;
        mDrawerLayout.closeDrawer(mSearchLayout);
        // The coin name is lower-cased before the request, so "BTC" from the drawer is sent as
        // "btc". It must not be null, or toLowerCase throws.
        presenter.loadDistribution(coinName.toLowerCase(), searchFilter);
    }
}
