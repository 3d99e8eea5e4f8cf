/*
 * Lists the user's historical orders page by page, with a drawer for filtering. The query state in
 * the fields (side flag, coin pair, start time, deal type and page) is reset from the launch pair
 * by resetQueryParams. It is then sent to a HistoryTrustPresenter on the first load, on each
 * load-more and after each drawer search. Results come back through showTrustOrders, which
 * replaces the list on page 1, appends otherwise and advances page; tapping a row opens
 * OpenOrderDetailActivity for that order.
 */
package com.soldavan.bitz.exchange.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.account.widget.SearchDrawerLayout;
import com.soldavan.bitz.exchange.adapter.OrderHistoryRvAdapter;
import com.soldavan.bitz.exchange.presenter.HistoryTrustPresenter;
import com.soldavan.bitz.model.OrderTrustVo;

import app.util.ClickDebouncer;
import app.ui.CustomLoadMoreView;
import app.trade.order.TrustOrderListView;

import java.util.ArrayList;
import java.util.List;

public class OrderHisActivity extends BaseActivity implements TrustOrderListView,
    BaseQuickAdapter.OnItemClickListener, SearchDrawerLayout.OnModeDealHisListener {

    @BindView(R.id.iv_title_search)
    public ImageView ivTitleSearch;
    @BindView(R.id.fl_title_search)
    public FrameLayout fl_title_search;
    @BindView(R.id.orderhis_drawerlayout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.rv_order_history)
    public RecyclerView mRecyclerView;
    @BindView(R.id.search_layout)
    public SearchDrawerLayout mSearchLayout;
    public OrderHistoryRvAdapter adapter;
    public List<OrderTrustVo.OrderVo> orderList = new ArrayList<>();
    public HistoryTrustPresenter presenter;
    public String pairName;
    /**
     * page is the next page to request; it starts at 1 and is advanced by showTrustOrders after
     * every response, including empty ones.
     */
    public int page = 1;
    public static int PAGE_SIZE = 10;

    public String flag = null;
    public String coinFrom = "";
    public String coinTo = "";
    /**
     * Start time in seconds: now minus 30 days of 86,400 seconds each, so 1,700,000,000 becomes
     * 1,697,408,000.
     */
    public String startTime = String.valueOf(System.currentTimeMillis() / 1000 - 30 * 24 * 60 * 60);
    public int dealType;
    //是黑色主题0，还是白色主题1
    public int colorTheme;

    /**
     * 重设查询参数(重置后 如果有其他查询条件 在后面设置）
     */
    public final void resetQueryParams() {
        coinFrom = "";
        coinTo = "";
        flag = null;
        page = 1;
        // After a reset dealType is 2, not the field's initial 0, and this is the value the first
        // load sends.
        dealType = 2;
        // The pair must look like "btc_usdt", giving coinFrom "btc" and coinTo "usdt"; a non-empty
        // name without "_" makes ss[1] throw.
        if (!TextUtils.isEmpty(pairName)) {
            String[] ss = pairName.split("_");
            coinFrom = ss[0];
            coinTo = ss[1];
        }

        startTime = String.valueOf(System.currentTimeMillis() / 1000 - 30 * 24 * 60 * 60);
    }


    public static void start(Context context, String pairName, int colorTheme) {
        Intent intent = new Intent(context, OrderHisActivity.class);
        intent.putExtra("mPairName", pairName);
        intent.putExtra("colorTheme", colorTheme);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // colorTheme is set here, before the layout is inflated, because initWidget and
        // showTrustOrders choose item and empty layouts from it.
        colorTheme = getIntent().getIntExtra("colorTheme", 0);
        if (colorTheme == 0) {
            return R.layout.activity_order_history;
        } else {
            return R.layout.activity_orderhis_white;
        }

    }

    @Override
    public void initData() {
        // resetQueryParams needs the pairName read in initWidget, and the load-more listener needs
        // the adapter created there.
        resetQueryParams();
        mSearchLayout.setDefaultPairName(pairName);
        presenter = new HistoryTrustPresenter(this);
        getLifecycle().addObserver(presenter);
        presenter.loadHistoryOrders(flag, coinFrom, coinTo, startTime, PAGE_SIZE, page, dealType);
        // The lambda reads the fields at each load-more, so it follows whatever filters and page
        // the last search or response left behind.
        adapter.setOnLoadMoreListener(() -> {
            presenter.loadHistoryOrders(flag, coinFrom, coinTo, startTime, PAGE_SIZE, page, dealType);
        },mRecyclerView);
    }

    @Override
    public void initWidget() {
        setTitleFormatted("order_title_history");
        pairName = getIntent().getStringExtra("mPairName");
        fl_title_search.setVisibility(View.VISIBLE);
        ivTitleSearch.setImageResource(R.mipmap.icon_history_order_screen);
        fl_title_search.setOnClickListener(v -> {
            mDrawerLayout.openDrawer(mSearchLayout);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        int layoutId;
        if (colorTheme == 0){//黑色主题
            layoutId = R.layout.item_trust_dark;
        }else {
            layoutId = R.layout.item_trust_white;
        }
        // showTrustOrders edits orderList in place and then notifies the adapter, so this list is
        // what the adapter displays.
        adapter = new OrderHistoryRvAdapter(layoutId, orderList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(orderList);
        adapter.setOnItemClickListener(this);
        mSearchLayout.setOnModeDealHisListener(this);
    }

    @Override
    public void showTrustOrders(List<OrderTrustVo.OrderVo> orderVoList) {
        // Page 1 means a fresh query, so old rows are dropped before the new ones are added.
        if (page == 1) {
            orderList.clear();
        }
        // An empty page tells the adapter that no more data exists, which stops further load-more
        // calls until a new query starts.
        if (orderVoList.size() > 0) {
            orderList.addAll(orderVoList);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        adapter.notifyDataSetChanged();
        // The empty view is shown only when the first page comes back empty.
        if (page == 1 && orderVoList.size() == 0) {
            if (colorTheme == 0){//黑色主题
                adapter.setEmptyView(R.layout.layout_empty_black, mRecyclerView);
            }else {//白色主题
                adapter.setEmptyView(R.layout.layout_empty_white,mRecyclerView);
            }
        }
        // The increment comes last so the page == 1 checks above see the page this response
        // answers.
        page++;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat taps are ignored so that one tap opens one detail screen.
        if (ClickDebouncer.isRapidClick()){return;}
        OrderTrustVo.OrderVo orderVo = (OrderTrustVo.OrderVo) adapter.getData().get(position);
        // Type "2" and the current theme are passed on, and the detail screen forwards the type to
        // its presenter.
        OpenOrderDetailActivity.start(OrderHisActivity.this, orderVo.getId(), "2", colorTheme);
    }

    @Override
    public void onDealSearch(String startTime, String endTime, String pairName, String type, int selectPosition) {
        // Resetting page makes the response replace the list rather than append to it, and lets
        // load-more resume from page 2.
        page = 1;
        mDrawerLayout.closeDrawer(mSearchLayout);
        coinFrom = endTime;
        coinTo = pairName;
        flag = type;
        this.startTime = startTime;
        this.dealType = selectPosition;
        presenter.loadHistoryOrders(flag, coinFrom, coinTo, startTime, PAGE_SIZE, page, dealType);
    }
}
