/*
 * Shows one sell advertisement's details in a list header and pages through the orders placed
 * against it, filtered by a status string. getInstance packs the ad fields into arguments, and
 * initWidget reads them back and builds the order list with its header and the horizontal payment
 * row. initData then creates the presenter, which loads page mPager for mStatus and mAdId and
 * answers through showOtcOrderListData, showError and the put-coin, cancel and password callbacks.
 * mPager is shared state: each reload sets it to 1 and each delivered page increments it, so
 * load-more asks for the following page.
 */
package com.soldavan.android.otc.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.widget.CustomLinearLayoutManager;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.adapter.OtcAdvManagerDetailAdapter;
import com.soldavan.android.otc.adapter.OtcPaymentItemRecyclerAdapter;
import com.soldavan.android.otc.model.OtcAdvDealVo;
import com.soldavan.android.otc.model.OtcOrderVo;
import com.soldavan.android.otc.model.OtcVo;
import com.soldavan.android.otc.presenter.OtcAdvManagerDetailPresenter;
import com.soldavan.android.otc.ui.activity.OtcOrderDetailsActivity;
import com.soldavan.android.otc.ui.popwindows.OtcOrderStatusMenuPopupWindow;

import app.util.DialogUtil;
import app.event.EventMessage;
import app.ui.CustomLoadMoreView;
import app.i18n.StringResolver;
import otc.trade.view.BasePresenter2;
import otc.trade.view.OrderListView;
import app.util2.DialogLauncher;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述:otc中广告管理详情中的卖广告管理
 */
public class OtcAdvManagerDetailSellFragment extends BaseFragment implements OrderListView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    @BindView(R2.id.rlv_otc_adv_list)
    public RecyclerView mRlvOtcAdvList;
    @BindView(R2.id.srl_otc)
    public SwipeRefreshLayout mSrlOtc;

    public RecyclerView mRlvPaymentWayList;
    public OtcAdvManagerDetailAdapter mAdapter;
    public View mHeadView;

    public RelativeLayout mCkRlScreen;
    public View mCkIvScreen;
    public SuperTextView mCkTvOtcState;

    /**
     * Next page to request; when it is 1 the next response replaces the list instead of being
     * appended.
     */
    public int mPager = 1;
    /**
     * Status filter sent with every load; onEventComing gives "0" the otc_orderState title and
     * each of "1" to "4" its own title.
     */
    public String mStatus = "0";

    public String mAdId;
    public OtcAdvManagerDetailPresenter mManagerDetailPresenter;

    public TextView mTvOtcAdvDetailType;
    public TextView mTvOtcAdvDetailCionName;
    public TextView mTvOtcDetailPrice;
    public TextView mTvOtcIdNum;
    public TextView mTvOtcPremiumNum;
    public TextView mTvOtcHighestNum;
    public TextView mTvOtcDetailLimitNum;
    public TextView mTvOtcAllAmountNum;
    public TextView mTvOtcVolumeNum;

    public String mCurrentPrice;
    public String mPremium;
    public String mHighest;
    public String mLimit;
    public String mTotal_number;
    public String mTurnover;
    public String mOtcCoinName;
    public String mCurrencyName;
    public OtcPaymentItemRecyclerAdapter mPaymentAdapter;
    public List<String> mPaymentList;

    /**
     * The same id is stored under both "uadid" and "adId", and initWidget reads back only "adId".
     * payment is cast to Serializable, so a list that is not serializable fails here with
     * ClassCastException.
     */
    public static OtcAdvManagerDetailSellFragment getInstance(String price, String s_otc_coin_id, String premium, String highest, String limit,
                                                              String total_number, String turnover, List<String> payment, String otcCoinName, String currencyName) {
        Bundle bundle = new Bundle();
        bundle.putString("current_price", price);
        bundle.putString("uadid", s_otc_coin_id);
        bundle.putString("adId", s_otc_coin_id);
        bundle.putString("premium", premium);
        bundle.putString("highest", highest);
        bundle.putString("limit", limit);
        bundle.putString("total_number", total_number);
        bundle.putString("turnover", turnover);
        bundle.putString("otcCoinName", otcCoinName);
        bundle.putString("currencyName", currencyName);
        bundle.putSerializable("payment", (Serializable) payment);
        OtcAdvManagerDetailSellFragment fragment = new OtcAdvManagerDetailSellFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPresenter(BasePresenter2 presenter) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc_adv_manager_detail_sell;
    }

    @Override
    public void initData() {

        // The presenter is added as a lifecycle observer so it follows this fragment's lifecycle;
        // the first load uses the current mPager, mStatus and mAdId, so those must already be set.
        mManagerDetailPresenter = new OtcAdvManagerDetailPresenter(this);
        getLifecycle().addObserver(mManagerDetailPresenter);
        mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);

    }

    @Override
    public void initWidget(View root) {
        // Arguments come from getInstance; otcCoinName and currencyName are upper-cased here, so
        // both must be present or toUpperCase throws NullPointerException.
        mCurrentPrice = getArguments().getString("current_price");
        mAdId = getArguments().getString("adId");
        mPremium = getArguments().getString("premium");
        mHighest = getArguments().getString("highest");
        mLimit = getArguments().getString("limit");
        mTotal_number = getArguments().getString("total_number");
        mTurnover = getArguments().getString("turnover");
        mOtcCoinName = getArguments().getString("otcCoinName").toUpperCase();
        mCurrencyName = getArguments().getString("currencyName").toUpperCase();
        mPaymentList = (List<String>) getArguments().getSerializable("payment");

        mSrlOtc.setOnRefreshListener(this);
        // The spinner stays on until the first page arrives, when showOtcOrderListData turns it
        // off.
        mSrlOtc.setRefreshing(true);
        // Order matters: initRecycler inflates the header and finds mRlvPaymentWayList and the
        // header text views, which initPaymentRecycler and initStaticData then use.
        initRecycler();
        initPaymentRecycler();
        initStaticData();

        initEvent();
    }

    @Override
    public void showOtcOrderListData(OtcOrderVo orderVo) {


        // Page 1 replaces the adapter data and stops the pull-to-refresh spinner; later pages are
        // appended, and an empty later page tells the adapter there is nothing more to load.
        // Example: after a refresh mPager is 1, the response fills the list and mPager becomes 2,
        // so the next load-more asks for page 2.
        if (mPager == 1) {
            mAdapter.setNewData(orderVo.getOrderList());
            if (mSrlOtc != null) {
                mSrlOtc.setRefreshing(false);
            }
        } else {
            if (orderVo.getOrderList().isEmpty()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(orderVo.getOrderList());
                mAdapter.loadMoreComplete();
            }
        }
        // Incremented after every delivered page, including an empty one.
        mPager++;
    }

    public void showAdDealData(OtcAdvDealVo vo) {
    }


    @Override
    public void showOtcOrderPutCoin(OtcVo vo) {
        // After the coin is released the list is reloaded from page 1 with the current filter, so
        // it shows the orders as the server now returns them.
        mPager = 1;
        mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
    }

    @Override
    public void showOtcOrderCancel(OtcVo vo) {
        // Same page-1 reload as after putCoin, this time after a cancel.
        mPager = 1;
        mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
    }

    @Override
    public void showOtcOrderPasswordAuthentification(OtcVo vo, String paymentId, String money, String currency, String orderId) {
        final Bundle bundle = new Bundle();
        // 是否启用密码输入（1：启用/0：未启用）
        int status = vo.getIs_check();
        // When is_check is not 1, no password is asked for: a confirmation dialog calls putCoin
        // with "1" on confirm, and the method returns before the bundle is filled. Otherwise the
        // payment id, money, currency and order id go in a bundle to the password dialog.
        if (status != 1) {
            String content = StringResolver.translate("confrim_money_recieved", mOtcCoinName.toUpperCase());
            DialogUtil.createConfirmDialog(getActivity(), content,
                    (dialog, which) -> {
                        mManagerDetailPresenter.putCoin(getActivity(), orderId, "1");
                    },
                    (dialog, which) -> {
                        dialog.dismiss();
                    }).show();

            return;
        }

        bundle.putString("paymentId", paymentId);
        bundle.putString("money", money);
        bundle.putString("currency", currency);
        bundle.putString("orderId", orderId);

        DialogLauncher.showOrderInputPasswordDialog((AppCompatActivity) getActivity(), bundle);
    }


    @Override
    public void showError() {
        // Only load-more failures are reported to the adapter; a failure on page 1 changes nothing
        // here.
        if (mPager > 1)
            mAdapter.loadMoreFail();
    }


    private void initRecycler() {
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setScrollEnabled(true);
        mRlvOtcAdvList.setHasFixedSize(true);
        mRlvOtcAdvList.setLayoutManager(linearLayoutManager);

        // The adapter starts with no data until showOtcOrderListData fills it.
        // setHeaderAndEmpty(true) keeps the header shown together with the empty view, so the ad
        // details stay visible when there are no orders.
        mAdapter = new OtcAdvManagerDetailAdapter(null);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setEmptyView(R.layout.layout_empty_white_otc, mRlvOtcAdvList);
        mAdapter.setHeaderAndEmpty(true);
        // Inflated against the list's parent without attaching, so it takes its layout params from
        // that parent while the adapter adds it as the header.
        mHeadView = getLayoutInflater().inflate(R.layout.item_otc_adv_manager_detail_sell_head, (ViewGroup) mRlvOtcAdvList.getParent(), false);
        if (mHeadView != null) {
            mCkRlScreen = mHeadView.findViewById(R.id.ck_rl_screen);
            mCkIvScreen = mHeadView.findViewById(R.id.ck_iv_view);
            mCkTvOtcState = mHeadView.findViewById(R.id.tv_title_statistics);

            mTvOtcAdvDetailType = mHeadView.findViewById(R.id.tv_otc_adv_detail_type);
            mTvOtcAdvDetailCionName = mHeadView.findViewById(R.id.tv_otc_adv_detail_cion_name);
            mTvOtcDetailPrice = mHeadView.findViewById(R.id.tv_otc_detail_price);
            mTvOtcIdNum = mHeadView.findViewById(R.id.tv_otc_id_num);
            mTvOtcPremiumNum = mHeadView.findViewById(R.id.tv_otc_premium_num);
            mTvOtcHighestNum = mHeadView.findViewById(R.id.tv_otc_highest_num);
            mTvOtcDetailLimitNum = mHeadView.findViewById(R.id.tv_otc_detail_limit_num);
            mTvOtcAllAmountNum = mHeadView.findViewById(R.id.tv_otc_all_amount_num);
            mTvOtcVolumeNum = mHeadView.findViewById(R.id.tv_otc_volume_num);
            mRlvPaymentWayList = mHeadView.findViewById(R.id.rlv_payment_way_list);
        }

        // Tapping the screen row opens the status popup through onClick.
        mCkRlScreen.setOnClickListener(this);

        mAdapter.addHeaderView(mHeadView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRlvOtcAdvList);
        // Load-more does not trigger when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        mRlvOtcAdvList.setAdapter(mAdapter);
    }

    private void initPaymentRecycler() {
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        // Payment methods sit in a fixed horizontal row inside the header; scrolling and the view
        // are disabled, so the row is for display only.
        linearLayoutManager.setScrollEnabled(false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlvPaymentWayList.setLayoutManager(linearLayoutManager);
        mPaymentAdapter = new OtcPaymentItemRecyclerAdapter(null);
        mRlvPaymentWayList.setEnabled(false);
        mRlvPaymentWayList.setAdapter(mPaymentAdapter);
    }

    private void initStaticData() {
        mTvOtcAdvDetailCionName.setText(mOtcCoinName);
        mTvOtcDetailPrice.setText(mCurrentPrice + " " + mCurrencyName);
        mTvOtcIdNum.setText(mAdId);
        mTvOtcPremiumNum.setText(mPremium);
        // An empty or "0" highest value shows as "----" instead of an amount. For example, "0"
        // shows "----", while "500" with currency USD shows "500 USD".
        if (TextUtils.isEmpty(mHighest) || mHighest.equals("0")) {
            mTvOtcHighestNum.setText("----");
        } else {
            mTvOtcHighestNum.setText(mHighest + " " + mCurrencyName);
        }
        mTvOtcDetailLimitNum.setText(mLimit + " " + mCurrencyName);
        // Total and turnover are labelled with mOtcCoinName, while price, highest and limit are
        // labelled with mCurrencyName.
        mTvOtcAllAmountNum.setText(mTotal_number + " " + mOtcCoinName);
        mTvOtcVolumeNum.setText(mTurnover + " " + mOtcCoinName);
        mPaymentAdapter.setNewData(mPaymentList);
    }


    @Override
    public void onEventComing(EventMessage event) {
        int code = event.getCode();
        // setCompoundDrawables draws nothing unless the drawable has bounds, unlike the
        // WithIntrinsicBounds variant, so the bounds are set to the intrinsic size first.
        Drawable arrowDown = getResources().getDrawable(R.mipmap.icon_kline_day_down);
        arrowDown.setBounds(0, 0, arrowDown.getIntrinsicWidth(), arrowDown.getIntrinsicHeight());
        if (code == 100000014) {
            // a status filter was picked: reload the first page for it
            mPager = 1;
            // The event data becomes the new status string. A value other than "0" to "4" still
            // resets mPager and mStatus and starts the spinner, but it neither loads nor changes
            // the title.
            mStatus = (String) event.getData();
            mSrlOtc.setRefreshing(true);
            switch (mStatus) {
                case "0":
                    mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
                    mCkTvOtcState.bindTextKey("otc_orderState");
                    mCkTvOtcState.setCompoundDrawables(null, null, arrowDown, null);
                    break;
                case "1":
                    mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
                    mCkTvOtcState.bindTextKey("otc_Unpaid");
                    mCkTvOtcState.setCompoundDrawables(null, null, arrowDown, null);
                    break;
                case "2":
                    mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
                    mCkTvOtcState.bindTextKey("otc_paid");
                    mCkTvOtcState.setCompoundDrawables(null, null, arrowDown, null);
                    break;
                case "3":
                    mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
                    mCkTvOtcState.bindTextKey("Order_Success");
                    mCkTvOtcState.setCompoundDrawables(null, null, arrowDown, null);
                    break;
                case "4":
                    mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
                    mCkTvOtcState.bindTextKey("Order_Canceled");
                    mCkTvOtcState.setCompoundDrawables(null, null, arrowDown, null);
                    break;
                default:
                    break;
            }
        } else if (code == 100000015) {
            // status menu closed: restore the arrow
            mCkTvOtcState.setCompoundDrawables(null, null, arrowDown, null);
        } else if (code == 10000020) {
            // Reloads page 1 and keeps the current filter and title.
            mPager = 1;
            mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped order's fields. The coin name looked up in the local database
        // overwrites mOtcCoinName, which the put-coin confirmation text later uses, and the
        // currency abbreviation is looked up by the order's currency id.
        String otcCoinId = mAdapter.getData().get(position).getS_otc_coin_id();
        mOtcCoinName = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(otcCoinId);
        final String orderId = mAdapter.getData().get(position).getOrder_id();
        String status = mAdapter.getData().get(position).getStatus();
        String buAdvertiseType = mAdapter.getData().get(position).getType();

        String money = mAdapter.getData().get(position).getAmount_money();
        String coinId = mAdapter.getData().get(position).getS_currency_id();
        String currency = BitZDataBase.getInstance().getOtcCurrencyDao().getAbbreviateById(coinId);
        String paymentId = mAdapter.getData().get(position).getU_payment_id();
        int viewId = view.getId();
        // Left button: only status "1" with type "1" does anything, and it opens the order
        // details.
        if (viewId == R.id.ck_tv_otc_order_left) {
            switch (status) {
                case "1":
                    if (buAdvertiseType.equals("1")) {
                        OtcOrderDetailsActivity.start(getActivity(), orderId);
                    }
                    break;

            }
        } else if (viewId == R.id.ck_tv_otc_order_right) {
            // Right button: status "1" with type "1" asks for confirmation and then calls
            // cancelOrder. Status "2" with type "2" asks the presenter for password auth, with the
            // same arguments that showOtcOrderPasswordAuthentification receives. Other
            // combinations do nothing.
            switch (status) {
                case "1":
                    if (buAdvertiseType.equals("1")) {
                        DialogUtil.createTitledDialog(getActivity(),
                                "Cancel_Order",
                                "DoNotCancelTip",
                                "Cancel_Order",
                                "not_cancel_order_alert_btn",
                                (d, w) -> {
                                    mManagerDetailPresenter.cancelOrder(getActivity(), orderId);
                                },
                                (d, w) -> {
                                    d.dismiss();
                                }).show();
                    }
                    break;
                case "2":
                    if (buAdvertiseType.equals("2")) {
                        mManagerDetailPresenter.requestPasswordAuth(getActivity(), paymentId, money, currency, orderId);
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row tap opens the order details for the row's id, whatever the order's status.
        String orderId = mAdapter.getData().get(position).getOrder_id();
        String type = mAdapter.getData().get(position).getType();
        OtcOrderDetailsActivity.start(getActivity(), orderId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses mPager as the previous page already advanced it, so there is no increment here.
        mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 with the current filter.
        mPager = 1;
        mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A new popup is created on each click and anchored at the header's arrow view.
        OtcOrderStatusMenuPopupWindow mOtcOrderPopupWindow = new OtcOrderStatusMenuPopupWindow(getActivity());
        mOtcOrderPopupWindow.showAtAnchor(mCkIvScreen);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
