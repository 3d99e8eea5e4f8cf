/*
 * Lists the user's open orders, with a filter drawer, a cancel-all button, a per-row cancel and a
 * tap that opens the order's details. initData wires the views and registers the activity as
 * listener for the drawer, row clicks and row child clicks. It creates a lifecycle-observing
 * presenter and requests the unfiltered list. Results arrive in onOpenTrustSuccess, which refills
 * the one shared orders list in place. Both cancel callbacks show a toast and reload with the
 * filters last stored by onOpenTrustSearch.
 */
package com.soldavan.bitz.account.other.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.bitz.account.widget.SearchDrawerLayout;
import com.soldavan.bitz.exchange.activity.OpenOrderDetailActivity;
import com.soldavan.bitz.exchange.adapter.OpenTrustRvAdapter;
import com.soldavan.bitz.exchange.presenter.OpenTrustPresenter;
import com.soldavan.bitz.model.OrderTrustVo;

import app.trade.order.TrustOrderView;
import app.util.ClickDebouncer;
import app.util.DialogUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OpenTrustActivity extends BaseActivity implements TrustOrderView, SearchDrawerLayout.OnModeOpenTrustListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.btn_cancelall)
    public SuperButton mBtnCancelAll;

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

    public OpenTrustRvAdapter adapter;

    /**
     * The only list the adapter reads. It is cleared and refilled rather than replaced, so
     * notifyDataSetChanged refreshes the rows, and cancel-all receives exactly the rows on screen.
     */
    public List<OrderTrustVo.OrderVo> orders = new ArrayList<>();

    public OpenTrustPresenter presenter;

    /**
     * These defaults are used by reloads after a cancel until the drawer sets real filters: empty
     * coin and date, and type "0".
     */
    public String searchCoin = "";
    public String searchDate = "";
    public String searchType = "0";

    public static void start(Context context) {
        Intent starter = new Intent(context, OpenTrustActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_opentrust;
    }

    @Override
    public void initData() {
        setTitleFormatted("opentrust");
        fl_title_search.setVisibility(View.VISIBLE);
        fl_title_search.setOnClickListener(v -> {
            mDrawerLayout.openDrawer(mSearchLayout);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mSearchLayout.setOnModeOpenTrustListener(this);
        ivTitleSearch.setImageResource(R.mipmap.icon_history_order_screen);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new OpenTrustRvAdapter(R.layout.item_trust_white, orders);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        presenter = new OpenTrustPresenter(this);
        getLifecycle().addObserver(presenter);
        // The first load sends a null type, while a reload before any search sends "0".
        presenter.loadOpenTrust("", "", null, this);
        // Hands the adapter the same orders list it was built with, so later in-place changes stay
        // visible.
        adapter.setNewData(orders);

        mBtnCancelAll.setOnClickListener(v -> {
            // Passes the current orders list, which may be empty.
            presenter.cancelAll(orders, OpenTrustActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    public void onOpenTrustSuccess(List<OrderTrustVo.OrderVo> vos) {
        orders.clear();
        // A non-empty result gives the cancel-all button the main colour with white text. A null
        // or empty result turns it grey and shows the empty layout. Only the look changes, and the
        // click listener stays set.
        if (vos != null && vos.size() > 0) {
            mBtnCancelAll.setBackgroundResource(R.color.main_color);
            mBtnCancelAll.setTextColor(ContextCompat.getColor(this, R.color.white));
            orders.addAll(vos);
        } else {
            mBtnCancelAll.setBackgroundResource(R.drawable.bg_cancelall_grey);
            mBtnCancelAll.setTextColor(ContextCompat.getColor(this, R.color.grey99));
            adapter.setEmptyView(R.layout.layout_empty_white, mRecyclerView);
        }
        // Runs in both branches, because orders was cleared even when nothing new was added.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelTransSuccess() {
        ToastUtil.updateFormattedToast("cancelsuccess");
        presenter.loadOpenTrust(searchCoin, searchDate, searchType, this);
    }

    @Override
    public void onCancelAllSuccess() {
        ToastUtil.updateFormattedToast("cancelsuccess");
        presenter.loadOpenTrust(searchCoin, searchDate, searchType, this);
    }

    @Override
    public void onOpenTrustSearch(String coinName, String searchDate, String searchType) {
        this.searchCoin = coinName;
        this.searchDate = searchDate;
        this.searchType = searchType;
        mDrawerLayout.closeDrawer(mSearchLayout);
        presenter.loadOpenTrust(coinName, searchDate, searchType, this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // A click that isRapidClick reports as too quick after the previous one is ignored.
        if (ClickDebouncer.isRapidClick()) {
            return;
        }
        // The order is read from this list only when the dialog is confirmed, using the position
        // captured at click time.
        final List datas = adapter.getData();
        DialogUtil.createHtmlConfirmDialog(this, "sureCancelTrust", (dialog, which) -> {
            OrderTrustVo.OrderVo orderVo = (OrderTrustVo.OrderVo) datas.get(position);
            presenter.cancelTrust(orderVo.getId(), OpenTrustActivity.this);
        }, null).show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickDebouncer.isRapidClick()) {
            return;
        }
        // The row's position indexes the adapter's data, which is the shared orders list.
        OrderTrustVo.OrderVo orderVo = (OrderTrustVo.OrderVo) adapter.getData().get(position);
        OpenOrderDetailActivity.start(this, orderVo.getId(), "1", 1);
    }


}
