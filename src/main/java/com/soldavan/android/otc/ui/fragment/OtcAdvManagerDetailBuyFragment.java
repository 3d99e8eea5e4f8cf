/*
 * Shows the detail page of one advert: a header with the advert's fixed figures taken from
 * fragment arguments, above a paged, pull-to-refresh list of orders placed against it. Arguments
 * are copied into fields once, the header views are found inside the inflated header, and the
 * header texts and payment adapter are then filled from those fields. The presenter loads pages by
 * page number, status filter and advert id, and its results come back through the show methods at
 * the end. mPager is shared between requests and responses, so every path that restarts the list
 * sets it to 1 before loading. Row buttons either cancel an order or start the coin-release step,
 * depending on the order's status and type.
 */
package com.soldavan.android.otc.ui.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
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

import app.event.EventMessage;
import app.util.DialogUtil;
import app.ui.CustomLoadMoreView;
import app.i18n.StringResolver;
import otc.trade.view.BasePresenter2;
import otc.trade.view.OrderListView;
import app.rx.observer.BaseContract;
import app.util2.DialogLauncher;

import java.io.Serializable;
import java.util.List;

public class OtcAdvManagerDetailBuyFragment extends BaseFragment implements OrderListView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    /**
     * Next page number to request. A response for page 1 replaces the list, later pages append,
     * and each response advances it by one.
     */
    public int mPager = 1;
    public OtcAdvManagerDetailAdapter mAdapter;

    @BindView(R2.id.rlv_otc_adv_list)
    public RecyclerView mRlvOtcAdvList;
    @BindView(R2.id.srl_otc)
    public SwipeRefreshLayout mSrlOtc;
    public TextView mTvOtcAdvDetailCionName;
    public TextView mTvOtcAdvDetailType;
    public TextView mTvOtcDetailPrice;
    public TextView mTvOtcIdNum;
    public TextView mTvOtcHighestNum;
    public TextView mTvOtcPremiumNum;
    public TextView mTvOtcDetailLimitNum;
    public TextView mTvOtcAllAmountNum;
    public TextView mTvOtcVolumeNum;
    public RecyclerView mRlvPaymentWayList;
    public OtcPaymentItemRecyclerAdapter mPaymentAdapter;
    public View mHeadView;
    public String mCurrentPrice;
    /**
     * Order status filter sent with every page request; "0" is the starting value and is labelled
     * with the "otc_orderState" key.
     */
    public String mStatus = "0";
    public OtcAdvManagerDetailPresenter mManagerDetailPresenter;
    public String mAdId;
    public RelativeLayout mCkRlScreen;
    public View mCkIvScreen;
    public SuperTextView mCkTvOtcState;
    public List<String> mPaymentList;
    public String mPremium;
    public String mHighest;
    public String mLimit;
    public String mTotal_number;
    public String mTurnover;
    public String mOtcCoinName;
    public String mCurrencyName;


    /**
     * Packs the header figures and payment list into the arguments that initWidget reads back. The
     * id is stored under both "uadid" and "adId", but only "adId" is read in this class.
     */
    public static OtcAdvManagerDetailBuyFragment getInstance(String current_price, String id, String premium, String highest, String limit, String total_number,
                                                             String turnover, List<String> payment, String otcCoinName, String currencyName) {
        Bundle args = new Bundle();
        args.putString("current_price", current_price);
        args.putString("uadid", id);
        args.putString("adId", id);
        args.putString("premium", premium);
        args.putString("highest", highest);
        args.putString("limit", limit);
        args.putString("total_number", total_number);
        args.putString("turnover", turnover);
        args.putString("otcCoinName", otcCoinName);
        args.putString("currencyName", currencyName);
        // The cast needs the list's runtime class to be Serializable (an ArrayList is), otherwise
        // it throws ClassCastException here.
        args.putSerializable("payment", (Serializable) payment);
        OtcAdvManagerDetailBuyFragment fragment = new OtcAdvManagerDetailBuyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //配置支付方式列表
    private void initPaymentRecycler() {
        // Must run after initRecycler, which finds mRlvPaymentWayList inside the header. The list
        // is horizontal, cannot scroll, is disabled, and has no data until initStaticData fills
        // it.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setScrollEnabled(false);
        //列表方向
        linearLayoutManager.setOrientation(CustomLinearLayoutManager.HORIZONTAL);
        mRlvPaymentWayList.setLayoutManager(linearLayoutManager);
        mPaymentAdapter = new OtcPaymentItemRecyclerAdapter(null);
        mRlvPaymentWayList.setEnabled(false);
        mRlvPaymentWayList.setAdapter(mPaymentAdapter);
    }

    //配置管理的交易列表
    private void initRecycler() {
        // Builds the order list and its header. The header holds every detail TextView, the status
        // filter control and the payment list, so all of those fields stay null until this method
        // runs.
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setScrollEnabled(true);
        mRlvOtcAdvList.setHasFixedSize(true);
        mRlvOtcAdvList.setLayoutManager(layoutManager);
        mAdapter = new OtcAdvManagerDetailAdapter(null);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setEmptyView(R.layout.layout_empty_white_otc, mRlvOtcAdvList);
        // Keeps the header visible while the empty view shows, so the advert details stay on
        // screen when there are no orders.
        mAdapter.setHeaderAndEmpty(true);
        // Inflating against the list's parent gives the header the right layout params, and
        // attachToRoot false leaves adding it to the adapter.
        mHeadView = getLayoutInflater().inflate(R.layout.item_otc_adv_manager_detail_buy_head, (ViewGroup) mRlvOtcAdvList.getParent(), false);
        if (mHeadView != null) {
            mCkRlScreen = (RelativeLayout) mHeadView.findViewById(R.id.ck_rl_screen);
            mCkIvScreen = mHeadView.findViewById(R.id.ck_iv_view);
            mCkTvOtcState = mHeadView.findViewById(R.id.tv_title_statistics);
            mTvOtcAdvDetailType = (TextView) mHeadView.findViewById(R.id.tv_otc_adv_detail_type);
            mTvOtcAdvDetailCionName = (TextView) mHeadView.findViewById(R.id.tv_otc_adv_detail_cion_name);
            mTvOtcDetailPrice = (TextView) mHeadView.findViewById(R.id.tv_otc_detail_price);
            mTvOtcIdNum = (TextView) mHeadView.findViewById(R.id.tv_otc_id_num);
            mTvOtcPremiumNum = (TextView) mHeadView.findViewById(R.id.tv_otc_premium_num);
            mTvOtcHighestNum = (TextView) mHeadView.findViewById(R.id.tv_otc_highest_num);
            mTvOtcDetailLimitNum = (TextView) mHeadView.findViewById(R.id.tv_otc_detail_limit_num);
            mTvOtcAllAmountNum = (TextView) mHeadView.findViewById(R.id.tv_otc_all_amount_num);
            mTvOtcVolumeNum = (TextView) mHeadView.findViewById(R.id.tv_otc_volume_num);
            mRlvPaymentWayList = (RecyclerView) mHeadView.findViewById(R.id.rlv_payment_way_list);
        }
        // Taps on the status filter area go to onClick in this class, which has no other
        // registered click source.
        mCkRlScreen.setOnClickListener(this);
        mAdapter.addHeaderView(mHeadView);
        //加载更多
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //设置开始加载
        mAdapter.setEnableLoadMore(true);
        //添加加载监听器
        mAdapter.setOnLoadMoreListener(this, mRlvOtcAdvList);
        mAdapter.disableLoadMoreIfNotFullPage();
        mRlvOtcAdvList.setAdapter(mAdapter);
    }

    /**
     * Needs initRecycler and initPaymentRecycler to have run first. Money figures get the fiat
     * suffix and amounts get the coin suffix; for example, limit "100" with currency "USD" shows
     * "100 USD".
     */
    private void initStaticData() {
        mTvOtcAdvDetailCionName.setText(mOtcCoinName);
        mTvOtcDetailPrice.setText(mCurrentPrice + " " + mCurrencyName);
        mTvOtcIdNum.setText(mAdId);
        mTvOtcPremiumNum.setText(mPremium);
        // An empty or "0" highest value shows "----"; a value of "500" shows "500 " followed by
        // the currency name.
        if (TextUtils.isEmpty(mHighest) || mHighest.equals("0")) {
            mTvOtcHighestNum.setText("----");
        } else {
            mTvOtcHighestNum.setText(mHighest + " " + mCurrencyName);
        }

        mTvOtcDetailLimitNum.setText(mLimit + " " + mCurrencyName);
        mTvOtcAllAmountNum.setText(mTotal_number + " " + mOtcCoinName);
        mTvOtcVolumeNum.setText(mTurnover + " " + mOtcCoinName);
        mPaymentAdapter.setNewData(mPaymentList);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc_adv_manager_detail_buy;
    }

    @Override
    public void initData() {
        //注册刷新数据
        mManagerDetailPresenter = new OtcAdvManagerDetailPresenter(this);
        getLifecycle().addObserver(mManagerDetailPresenter);
        mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
    }


    @Override
    public void initWidget(View view) {
        // The argument fields must be set before initStaticData copies them into the header. The
        // refresh indicator is switched on here and turned off when page 1 arrives in
        // showOtcOrderListData.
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
        mSrlOtc.setRefreshing(true);
        initRecycler();
        initPaymentRecycler();
        initStaticData();
        initEvent();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only mCkRlScreen registers this listener, so any click opens the status menu anchored at
        // the arrow view.
        new OtcOrderStatusMenuPopupWindow(getActivity()).showAtAnchor(mCkIvScreen);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onEventComing(EventMessage eventMessage) {
        int code = eventMessage.getCode();
        //获取下拉箭头的图片
        Drawable icon_kline_day_down = getResources().getDrawable(R.mipmap.icon_kline_day_down);
        icon_kline_day_down.setBounds(0, 0, icon_kline_day_down.getIntrinsicWidth(), icon_kline_day_down.getIntrinsicHeight());
        // This code carries the chosen status string as its data. The list restarts at page 1, and
        // each status from "0" to "4" reloads the list and relabels the filter with its own text
        // key. Any other value turns on the refresh indicator without making a request.
        if (code == 100000014) {
            mPager = 1;
            mStatus = (String) eventMessage.getData();
            mSrlOtc.setRefreshing(true);
            switch (mStatus) {
                case "0":
                    mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
                    mCkTvOtcState.bindTextKey("otc_orderState");
                    mCkTvOtcState.setCompoundDrawables(null, null, icon_kline_day_down, null);
                    break;
                case "1":
                    mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
                    mCkTvOtcState.bindTextKey("otc_Unpaid");
                    mCkTvOtcState.setCompoundDrawables(null, null, icon_kline_day_down, null);
                    break;
                case "2":
                    mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
                    mCkTvOtcState.bindTextKey("otc_paid");
                    mCkTvOtcState.setCompoundDrawables(null, null, icon_kline_day_down, null);
                    break;
                case "3":
                    mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
                    mCkTvOtcState.bindTextKey("Order_Success");
                    mCkTvOtcState.setCompoundDrawables(null, null, icon_kline_day_down, null);
                    break;
                case "4":
                    mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
                    mCkTvOtcState.bindTextKey("Order_Canceled");
                    mCkTvOtcState.setCompoundDrawables(null, null, icon_kline_day_down, null);
                    break;
            }
        } else if (code == 100000015) {
            mCkTvOtcState.setCompoundDrawables(null, null, icon_kline_day_down, null);
        }
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
        //币种ID
        String coin_id = mAdapter.getData().get(position).getS_otc_coin_id();
        //币种名称
        mOtcCoinName = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(coin_id);
        //订单id
        final String orderId = mAdapter.getData().get(position).getOrder_id();
        //交易状态
        String status = mAdapter.getData().get(position).getStatus();
        //交易类型
        String type = mAdapter.getData().get(position).getType();
        //交易总金额
        String amount_money = mAdapter.getData().get(position).getAmount_money();
        //币种名ID
        String currencyId = mAdapter.getData().get(position).getS_currency_id();
        //币种名称
        String currencyName = BitZDataBase.getInstance().getOtcCurrencyDao().getAbbreviateById(currencyId);
        //支付方式
        String u_payment_id = mAdapter.getData().get(position).getU_payment_id();
        // The left button opens order details only for status "1" with type "1"; every other
        // combination does nothing.
        if (view.getId() == R.id.ck_tv_otc_order_left) {
            switch (status) {
                case "1":
                    if (type.equals("1")) {
                        //打开订单详情内
                        OtcOrderDetailsActivity.start(getActivity(), orderId);
                    }
                    break;
            }
        } else if (view.getId() == R.id.ck_tv_otc_order_right) {
            // For the right button, status "1" with type "1" asks the user to confirm cancelling.
            // Status "2" with type "2" starts the release step through requestPasswordAuth,
            // passing the payment id, amount, currency abbreviation and order id.
            switch (status) {
                case "1":
                    if (type.equals("1")) {
                        //取消订单
                        DialogUtil.createTitledDialog(getActivity(), "Cancel_Order",
                                "DoNotCancelTip", "Cancel_Order",
                                "not_cancel_order_alert_btn", new DialogInterface.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The first listener cancels the order through the
                                        // presenter; the second listener only closes the dialog.
                                        mManagerDetailPresenter.cancelOrder(getActivity(), orderId);
                                        SensorsDataAutoTrackHelper.trackDialog(dialog,which);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SensorsDataAutoTrackHelper.trackDialog(dialog,which);
                                    }
                                }).show();
                    }
                    break;
                case "2":
                    if (type.equals("2")) {
                        //标记放币
                        mManagerDetailPresenter.requestPasswordAuth(getActivity(), u_payment_id, amount_money, currencyName, orderId);
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        //订单id
        final String orderId = mAdapter.getData().get(position).getOrder_id();
        //打开订单详情内
        OtcOrderDetailsActivity.start(getActivity(), orderId);
    }

    @Override
    public void onLoadMoreRequested() {
        //加载更多
        mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
    }

    @Override
    public void onRefresh() {
        //刷新列表
        mPager = 1;
        mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
    }

    public void showAdDealData(OtcAdvDealVo vo) {

    }

    @Override
    public void showError() {
        // Only a failed load-more is reported to the adapter. mPager is not advanced, so the next
        // load-more asks for the same page again.
        if (mPager > 1)
            mAdapter.loadMoreFail();
    }

    @Override
    public void setPresenter(BasePresenter2 presenter) {

    }

    @Override
    public void showOtcOrderPasswordAuthentification(OtcVo vo, final String paymentId, String money, String currency, final String orderId) {
        // When is_check is anything other than 1, a confirmation dialog puts the coin with flag
        // "1" directly. Otherwise the bundle is filled and the password input dialog takes over,
        // so the bundle is only filled on that branch.
        Bundle bundle = new Bundle();
        //是否验证过付款信息
        if (vo.getIs_check() != 1) {
            //没验证过 确认收币
            DialogUtil.createConfirmDialog(getActivity(), StringResolver.translate("confrim_money_recieved", mOtcCoinName.toUpperCase()),
                    new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            // Releases the coin for this order; the second listener only dismisses
                            // the dialog.
                            mManagerDetailPresenter.putCoin(getActivity(), orderId, "1");
                            SensorsDataAutoTrackHelper.trackDialog(dialog,which);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog,which);
                        }
                    }).show();
        } else {
            //验证过付款信息
            bundle.putString("paymentId", paymentId);
            bundle.putString("money", money);
            bundle.putString("currency", currency);
            bundle.putString("orderId", orderId);
            DialogLauncher.showOrderInputPasswordDialog((AppCompatActivity) getActivity(), bundle);
        }
    }
    @Override
    public void showOtcOrderPutCoin(OtcVo vo) {
        //刷新列表
        mPager = 1;
        // After the coin is released, the list reloads from page 1 so the order shows its new
        // status.
        mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
    }

    @Override
    public void showOtcOrderCancel(OtcVo vo) {
        //刷新列表
        mPager = 1;
        // After a cancellation, the list reloads from page 1 so the cancelled order shows its new
        // status.
        mManagerDetailPresenter.loadOrderList(mPager, mStatus, mAdId);
    }

    @Override
    public void showOtcOrderListData(OtcOrderVo vo) {
        //交易列表
        if (mPager == 1) {
            // Page 1 replaces all rows and stops the refresh indicator. mSrlOtc is null-checked
            // because unbind sets it to null.
            mAdapter.setNewData(vo.getOrderList());
            if (mSrlOtc != null) {
                mSrlOtc.setRefreshing(false);
            }
        } else {
            // For example, page 1 loads and mPager becomes 2; page 2 with ten rows appends and
            // mPager becomes 3; an empty page 3 ends load-more, yet mPager still advances to 4.
            if (vo.getOrderList().isEmpty()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(vo.getOrderList());
                mAdapter.loadMoreComplete();
            }
        }
        mPager++;
    }
}
