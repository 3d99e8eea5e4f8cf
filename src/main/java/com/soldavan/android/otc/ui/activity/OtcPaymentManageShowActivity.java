/*
 * Lists payment methods loaded from the local database and marks those the user already has, using
 * the user's own list that the presenter fetches on every onResume. showSelfPaymentMethod sets an
 * existing flag on each local entry by matching s_payment_id and hands the list to the adapter. A
 * tap then opens OtcAddPaymentMethodActivity in "mine" mode for a flagged entry and in "otc" mode
 * otherwise. paymentList must be loaded in initWidget before the first result arrives.
 */
package com.soldavan.android.otc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcPaymentVo;
import com.soldavan.android.common.widget.CustomLinearLayoutManager;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.adapter.OtcMineSelfPaymentItemRecyclerAdapter;
import com.soldavan.android.otc.model.OtcAdvDealVo;
import com.soldavan.android.otc.presenter.OtcPaymentManageShowPresenter;

import otc.trade.view.SelfPaymentView;

import java.util.List;

/**
 * 收付款方式列表管理
 */
public class OtcPaymentManageShowActivity extends BaseActivity implements SelfPaymentView,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.rlv_list)
    public RecyclerView mRlvList;
    public OtcMineSelfPaymentItemRecyclerAdapter adapter;
    /**
     * Loaded in initWidget; its items are the objects the adapter shows, and their flags are
     * rewritten on each refresh.
     */
    public List<OtcPaymentVo> paymentList; // 本地资源
    /**
     * Latest list from the presenter, read only by the matching loop.
     */
    public List<OtcAdvDealVo.SelfPaymentBean> selfPaymentList;

    public OtcPaymentManageShowPresenter presenter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, OtcPaymentManageShowActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.otc_payment_manage_show;
    }

    public final void initRecyclerView() {
        // Scrolling is switched off in the layout manager and the RecyclerView is disabled. The
        // adapter starts with no data until showSelfPaymentMethod calls setNewData.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(this);
        manager.setScrollEnabled(false);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRlvList.setLayoutManager(manager);
        adapter = new OtcMineSelfPaymentItemRecyclerAdapter(null);
        mRlvList.setEnabled(false);
        mRlvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        presenter = new OtcPaymentManageShowPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initWidget() {
        registerEventBus();
        setTitleFormatted("otc_paymentAccount");
        // Reads every stored entry. This must happen before any showSelfPaymentMethod call,
        // because that method iterates this list.
        paymentList = BitZDataBase.getInstance().getOtcPaymentDao().loadAll();
        initRecyclerView();
    }

    @Override
    public void showError() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 获取类型id
        String payment_id = this.adapter.getItem(position).getS_payment_id();
        // 根据类型id判断是否包含在内
        if (this.adapter.getItem(position).isExisting()) {
            // The item is read by position from this.adapter, not from the parameter. Both modes
            // pass the same s_payment_id.
            OtcAddPaymentMethodActivity.launch(this, "mine", payment_id);
        } else {
            OtcAddPaymentMethodActivity.launch(this, "otc", payment_id);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the user's methods each time the screen returns, so the flags reflect changes
        // made on the add screen.
        presenter.loadSelfPaymentMethods();
    }

    @Override
    public void showSelfPaymentMethod(List<OtcAdvDealVo.SelfPaymentBean> selfPaymentBeans) {
        this.selfPaymentList = selfPaymentBeans;

        // Matches by s_payment_id, with every local entry checked against every user entry. Flags
        // are cleared and set again here on each refresh, and they persist on the shared paymentList
        // objects.
        for (OtcPaymentVo vo : paymentList) {
            vo.setExisting(false);
            for (OtcAdvDealVo.SelfPaymentBean bean : selfPaymentList) {
                if (vo.getS_payment_id().equals(bean.getS_payment_id())) {
                    vo.setExisting(true);
                }
            }
        }
        // setNewData receives the same list instance on every refresh.
        adapter.setNewData(paymentList);
    }
}
