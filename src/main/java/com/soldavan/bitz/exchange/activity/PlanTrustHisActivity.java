/*
 * Shows the user's stop-limit plan orders, with a filter drawer, cancellation after a confirmation
 * and live prices. initData wires the drawer, the list and a StopLimitHisPresenter, then asks for
 * the first load. showPlanTrusts replaces the whole list each time. The last search filters are
 * kept in fields so that, after a cancellation succeeds, onPlansCancelled reloads with the same
 * query. A market data listener registered in onResume writes incoming prices into the matching
 * plans, and onDestroy removes it.
 */
package com.soldavan.bitz.exchange.activity;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.bitz.account.widget.SearchDrawerLayout;
import com.soldavan.bitz.data.remote.ws.MarketDataResponse;
import com.soldavan.bitz.exchange.adapter.PlanTrustHisRvAdapter;
import com.soldavan.bitz.exchange.presenter.StopLimitHisPresenter;
import com.soldavan.bitz.model.PlanTrustVo;

import app.util.ToastUtil;
import app.util.DialogUtil;
import app.util.PlaceholderUtil;
import app.util.ClickDebouncer;
import app.trade.order.PlanTrustView;

import java.util.ArrayList;
import java.util.List;

public class PlanTrustHisActivity extends BaseActivity implements PlanTrustView,
    SearchDrawerLayout.OnModePlanTrustHisListener, BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.drawer)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.layout_search)
    public SearchDrawerLayout mSearchLayout;
    @BindView(R.id.fl_title_search)
    public FrameLayout fl_title_search;
    @BindView(R.id.iv_title_search)
    public ImageView ivTitleSearch;
    public PlanTrustHisRvAdapter adapter;
    public List<PlanTrustVo.PlanTrustBean> planTrustList = new ArrayList<>();
    public StopLimitHisPresenter presenter;
    /**
     * These fields hold the last search so the reload after a cancellation repeats it; status "0"
     * and type 0 match the first load.
     */
    public String startDate = "", endDate = "", status = "0";
    public int type = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, PlanTrustHisActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stoplimithis;
    }

    @Override
    public void initData() {
        setTitleFormatted("title_stop_limit_order");
        fl_title_search.setVisibility(View.VISIBLE);
        fl_title_search.setOnClickListener(v -> {
            mDrawerLayout.openDrawer(mSearchLayout);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mSearchLayout.setOnModePlanTrustHisListener(this);
        ivTitleSearch.setImageResource(R.mipmap.icon_history_order_screen);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new PlanTrustHisRvAdapter(R.layout.item_plantrust, planTrustList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        presenter = new StopLimitHisPresenter(this);
        getLifecycle().addObserver(presenter);
        // The first load sends empty dates together with the initial status and type.
        presenter.loadPlanTrusts("", "", status, type, this);
        adapter.setNewData(planTrustList);
    }


    @Override
    public void showPlanTrusts(List<PlanTrustVo.PlanTrustBean> planTrustVos) {
        // Every response replaces the list rather than appending to it, since this screen has no
        // paging.
        planTrustList.clear();
        if (planTrustVos != null && planTrustVos.size() > 0) {
            planTrustList.addAll(planTrustVos);
        } else {
            // There is a single empty layout here, matching the single layout this screen uses.
            adapter.setEmptyView(R.layout.layout_empty_black, mRecyclerView);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onPlanTrustSearch(String startDate, String endDate, String coinFrom, String coinTo, int position,
                                  String status) {
        this.startDate = endDate;
        this.endDate = coinFrom;
        this.status = coinTo;
        // No condition chosen (null) asks for every status, as the first load does with 0.
        this.type = status == null ? 0 : Integer.valueOf(status);
        mDrawerLayout.closeDrawer(mSearchLayout);

        // The query is sent straight from the drawer's values, which were also stored above for
        // later reloads.
        presenter.loadPlanTrusts(endDate, coinFrom, coinTo, type, this);
    }

    @Override
    public void onPlansCancelled() {
        // The result is shown first, then the list is reloaded with the stored filters so the
        // cancelled plan's new state appears.
        ToastUtil.updateFormattedToast("cancelsuccess");
        presenter.loadPlanTrusts(startDate, endDate, status, type, this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Debounced so that one tap opens one confirmation dialog.
        if (ClickDebouncer.isRapidClick()) {
            return;
        }
        // The position is taken at tap time, but the plan's id is read from the adapter data only
        // when the user confirms, so the cancel targets whatever sits at that position then.
        List<PlanTrustVo.PlanTrustBean> data = adapter.getData();
        DialogUtil.createHtmlConfirmDialog(this, "sureCancelTrust",
            (dialog, which) -> presenter.cancelPlans(data.get(position).getId(), PlanTrustHisActivity.this), null).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing clears this listener on pause; only onDestroy passes null.
        MarketDataResponse.getInstance().setIntactMarketDataListener(new MarketDataResponse.IntactMarketDataListener() {
            @Override
            public void onDataChange(List<MarketsDetailVo> data) {
                runOnUiThread(() -> {
                // Prices are matched by the pair name "from_to". The inner loop stops at the first
                // matching plan, so each market entry updates at most one plan.
                if (data.size() > 0 && planTrustList.size() > 0) {
                    for (MarketsDetailVo vo : data) {
                        for (PlanTrustVo.PlanTrustBean bean : planTrustList) {
                            if ((bean.getCoin_from() + "_" + bean.getCoin_to()).equals(vo.getName())) {
                                bean.setNewst_price(vo.getNow_price());
                                PlaceholderUtil.ignore("break-------");
                                break;
                            }
                        }
                    }
                    // One refresh after all market entries are processed, and only when both lists
                    // are non-empty. The market data arrives on the socket's thread; the list is
                    // patched and redrawn on the main thread.
                    adapter.notifyDataSetChanged();
                }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes the listener set in onResume, so market updates no longer touch
        // this activity's list.
        MarketDataResponse.getInstance().setIntactMarketDataListener(null);
    }
}
