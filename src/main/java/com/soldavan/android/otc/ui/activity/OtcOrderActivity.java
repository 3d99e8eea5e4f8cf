/*
 * Screen that lists OTC orders with paging, pull-to-refresh, an order-id search box and three
 * filters: coin, transaction type and order state. The filter values live in fields and are sent
 * with every presenter load. Filter menus report each pick through onEventComing, which resets
 * pageNo to 1 and reloads. The presenter answers through the OrderActionView callbacks, where
 * showOrderList replaces or appends rows and advances pageNo. Row buttons start the cancel or
 * release flows, and each of those finishes by reloading page one, as does onResume.
 */
package com.soldavan.android.otc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.widget.CustomLinearLayoutManager;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.adapter.OtcOrderAdapter;
import com.soldavan.android.otc.model.OtcOrderVo;
import com.soldavan.android.otc.model.OtcVo;
import com.soldavan.android.otc.presenter.OtcOrderPresenter;
import com.soldavan.android.otc.ui.popwindows.OtcOrderStatusMenuPopupWindow;
import com.soldavan.android.otc.ui.popwindows.OtcOrderTitleMenuPopupWindow;
import com.soldavan.android.otc.ui.popwindows.OtcOrderTypeMenuPopupWindow;

import app.event.EventMessage;
import app.util.DialogUtil;
import app.util.KeyboardUtil;
import app.ui.CustomLoadMoreView;
import app.i18n.StringResolver;
import otc.trade.view.OrderActionView;
import app.util2.DialogLauncher;

/**
 * Serves as its own listener for refresh, row taps, row button taps, load-more, the keyboard
 * search action and text changes, so all of those callbacks are methods of this class.
 */
public class OtcOrderActivity extends BaseActivity implements OrderActionView, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, TextView.OnEditorActionListener, TextWatcher {

    @BindView(R2.id.ck_iv_title_left)
    public ImageView mCkIvTitleLeft;
    @BindView(R2.id.ck_tv_title)
    public SuperTextView mCkTvTitle;
    @BindView(R2.id.iv_title_statistics)
    public TextView mIvTitleStatistics;
    @BindView(R2.id.iv_title_search)
    public ImageView mIvTitleSearch;
    @BindView(R2.id.ck_rl_title_right)
    public RelativeLayout mCkRlTitleRight;
    @BindView(R2.id.ck_tv_otc_type)
    public SuperTextView mCkTvOtcType;
    @BindView(R2.id.ck_tv_otc_state)
    public SuperTextView mCkTvOtcState;
    @BindView(R2.id.ed_otc_order_id)
    public EditText mEdOtcOrderId;
    @BindView(R2.id.rlv_orc_order_list)
    public RecyclerView mRlvOrcOrderList;
    @BindView(R2.id.srl_otc_order)
    public SwipeRefreshLayout mSrlOtcOrder;
    @BindView(R2.id.view_title_title)
    public ImageView mViewTitleTitle;

    /**
     * Starts with no rows. showOrderList and showSearchedOrders fill it, and the two row click
     * handlers read their row from it by position.
     */
    public OtcOrderAdapter orderAdapter;
    /**
     * Number of the next page to request. It is set to 1 before every fresh load, and
     * showOrderList adds 1 after each page arrives. For example, after the first page lands it is
     * 2, so onLoadMoreRequested asks for page 2.
     */
    public int pageNo = 1;
    public OtcOrderPresenter presenter;
    /**
     * Filter values sent with every load. Type "0" matches the all-types case in onEventComing.
     * orderState stays null until a state is picked from its menu.
     */
    public String transactionType = "0";
    public String orderState;
    public String coinId = "0";
    /**
     * This class does not reassign it, so page loads started here send it as set here.
     */
    public String searchKeyword = "";
    /**
     * Set from the local coin table on every row tap. showOtcOrderPasswordAuthentification uses it
     * in the confirm text, so it depends on a row having been tapped first.
     */
    public String coinName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_otc_order;
    }

    @Override
    public void initData() {
        this.presenter = new OtcOrderPresenter(this);
        // The presenter is registered as a lifecycle observer of this activity, so it gets the
        // activity's lifecycle callbacks.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initWidget() {
        registerEventBus();
        mCkTvTitle.bindTextKey("otc_allCoin");
        mEdOtcOrderId.setOnEditorActionListener(this);
        mEdOtcOrderId.addTextChangedListener(this);

        // The spinner is shown at once because the first load is started from onResume. A
        // first-page result or showError turns it off.
        mSrlOtcOrder.setRefreshing(true);
        mSrlOtcOrder.setOnRefreshListener(this);
        mIvTitleSearch.setVisibility(View.GONE);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(true);
        mRlvOrcOrderList.setHasFixedSize(true);
        mRlvOrcOrderList.setLayoutManager(customLinearLayoutManager);


        orderAdapter = new OtcOrderAdapter(null);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnItemChildClickListener(this);
        // Because the adapter was built with a null list, this empty layout shows until rows
        // arrive.
        orderAdapter.setEmptyView(R.layout.layout_empty_white_otc, mRlvOrcOrderList);
        orderAdapter.setLoadMoreView(new CustomLoadMoreView());
        orderAdapter.setEnableLoadMore(true);
        orderAdapter.setOnLoadMoreListener(this, mRlvOrcOrderList);
        // Keeps the load-more footer from firing while the rows do not fill the screen.
        orderAdapter.disableLoadMoreIfNotFullPage();
        mRlvOrcOrderList.setAdapter(orderAdapter);

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles the keyboard search key. The trimmed order id goes straight to loadOrders and is
        // not stored in searchKeyword, so later refreshes and page loads do not include it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN) {
            String orderId = mEdOtcOrderId.getText().toString().trim();
            KeyboardUtil.hideKeyboard(mEdOtcOrderId, this);
            // A search always starts from the first page.
            pageNo = 1;
            presenter.loadOrders(pageNo, orderState, coinId, transactionType, orderId);
            return true;
        }
        return false;
    }

    @Override
    public void showOrderPage(OtcOrderVo orderVos) {
        // pageNo is 1 only when the answer belongs to a fresh load, so the list is replaced. Any
        // other value means a load-more answer, and the rows are appended.
        showOrderList(pageNo == 1, orderVos);
    }


    @Override
    public void showSearchedOrders(OtcOrderVo orderVos) {
        // Search results replace the whole list, and load-more is closed right away, so scrolling
        // does not page through a search.
        orderAdapter.setNewData(orderVos.getOrderList());
        orderAdapter.loadMoreEnd();
    }


    @Override
    public void showOtcOrderCancel(OtcVo otcVo) {
        // After a cancel succeeds, the list restarts from page one with the current filters to
        // show the new status.
        pageNo = 1;
        presenter.loadOrderPage(pageNo, orderState, coinId, transactionType, searchKeyword);
    }

    @Override
    public void showOtcOrderPasswordAuthentification(OtcVo otcVo, String paymentId, String money, String currency, String orderId) {
        Bundle bundle = new Bundle();
        // If is_check is not 1, a confirm dialog asks the user to confirm the money was received,
        // and on OK calls loadPutCoinOrder with "1". Otherwise the payment details go in a bundle
        // to the password dialog.
        if (otcVo.getIs_check() != 1) {
            // coinName comes from the row tap that started this flow through
            // checkPasswordAuthentication.
            String showMoneyKey = StringResolver.translate("confrim_money_recieved", coinName.toUpperCase());
            DialogUtil.createConfirmDialog(this, showMoneyKey, (dialog, which) -> {
                presenter.loadPutCoinOrder(this, orderId, "1");
            }, (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            bundle.putString("paymentId", paymentId);
            bundle.putString("money", money);
            bundle.putString("currency", currency);
            bundle.putString("orderId", orderId);
            DialogLauncher.showOrderInputPasswordDialog(this, bundle);

        }
    }

    @Override
    public void showOtcOrderPutCoin(OtcVo otcVo) {
        // After the coin is released, page one is reloaded so the order shows its new state.
        pageNo = 1;
        presenter.loadOrderPage(pageNo, orderState, coinId, transactionType, searchKeyword);

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, OtcOrderActivity.class));
    }

    @Override
    public void showError() {
        mSrlOtcOrder.setRefreshing(false);
        // Only a load-more failure is shown in the footer. A failed first page just stops the
        // spinner.
        if (pageNo > 1)
            orderAdapter.loadMoreFail();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each value is read from the tapped row. The coin name and currency abbreviation are
        // looked up in local database tables by the row's ids.
        String s_otc_coin_id = orderAdapter.getData().get(position).getS_otc_coin_id();
        coinName = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(s_otc_coin_id);
        String orderId = orderAdapter.getData().get(position).getOrder_id();
        String orderStatus = orderAdapter.getData().get(position).getStatus();
        String orderOption = orderAdapter.getData().get(position).getType();
        String money = orderAdapter.getData().get(position).getAmount_money();
        String currencyName = BitZDataBase.getInstance().getOtcCurrencyDao().getAbbreviateById(orderAdapter.getData().get(position).getS_currency_id());
        String paymentId = orderAdapter.getData().get(position).getU_payment_id();

        // Left button: only status "1" with type "1" opens the details screen, and every other
        // combination does nothing.
        if (view.getId() == R.id.ck_tv_otc_order_left) {
            switch (orderStatus) {
                case "1":
                    if (orderOption.equals("1")) {
                        // pageNo is lowered by one unless it is already 1. onResume sets it back
                        // to 1 and reloads when the screen returns.
                        if (pageNo != 1) {
                            pageNo--;
                        }
                        OtcOrderDetailsActivity.start(this, orderId);
                    }
                    break;

                default:
                    break;
            }
        } else if (view.getId() == R.id.ck_tv_otc_order_right) {
            // Right button: status "1" with type "1" asks before cancelling. Status "2" with type
            // "2" asks the presenter for a password check, whose answer comes back in
            // showOtcOrderPasswordAuthentification.
            switch (orderStatus) {
                case "1":
                    if (orderOption.equals("1")) {
                        DialogUtil.createTitledDialog(this, "cancel_order_alert_btn", "DoNotCancelTip",
                                "cancel_order_alert_btn", "not_cancel_order_alert_btn",
                                (dialog, which) -> {
                                    // The result of the cancel arrives in showOtcOrderCancel,
                                    // which reloads page one.
                                    presenter.loadOrderCancel(this, orderId);
                                }, (dialog, which) -> dialog.dismiss())
                                .show();
                    }
                    break;
                case "2":
                    if (orderOption.equals("2")) {
                        //密钥验证
                        presenter.checkPasswordAuthentication(this, paymentId, money, currencyName, orderId);
                    }


                default:

                    break;
            }
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the row body opens details for any status or type, unlike the left button.
        String s_otc_coin_id = orderAdapter.getData().get(position).getS_otc_coin_id();
        coinName = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(s_otc_coin_id);
        String orderId = orderAdapter.getData().get(position).getOrder_id();
        if (pageNo != 1) {
            pageNo--;
        }
        OtcOrderDetailsActivity.start(this, orderId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses pageNo as already advanced by showOrderList, so each footer request asks for the
        // page after the last one loaded.
        presenter.loadOrderPage(pageNo, orderState, coinId, transactionType, searchKeyword);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        presenter.loadOrderPage(pageNo, orderState, coinId, transactionType, searchKeyword);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and on every return from details, so the list always restarts at page
        // one when the screen comes back.
        pageNo = 1;
        presenter.loadOrderPage(pageNo, orderState, coinId, transactionType, searchKeyword);
    }


    public final void showOrderList(boolean isRefresh, OtcOrderVo orderVos) {
        // pageNo is advanced before anything else, even when the answer is empty or null.
        pageNo++;
        // A null answer counts as 0 rows. On refresh it also clears the list through
        // setNewData(null).
        int size = orderVos == null ? 0 : orderVos.getOrderList().size();
        if (isRefresh) {
            orderAdapter.setNewData(orderVos == null ? null : orderVos.getOrderList());
            if (mSrlOtcOrder != null) {
                mSrlOtcOrder.setRefreshing(false);
            }
        } else {
            //成功获取更多数据
            if (size > 0) {
                // Empty load-more answers add nothing, and the code below then ends paging.
                orderAdapter.addData(orderVos.getOrderList());
            }
        }
        // 15 items make a full page; fewer means there is nothing more to load
        if (size < 15) {
            // For example, 9 rows calls loadMoreEnd and hides further paging, while exactly 15
            // rows calls loadMoreComplete so the footer can request the next page.
            orderAdapter.loadMoreEnd();
        } else {
            orderAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only clearing the field triggers a reload, returning to the unfiltered first page.
        // Typing does not search until the keyboard search action.
        if (TextUtils.isEmpty(s)) {
            pageNo = 1;
            //显示所有
            presenter.loadOrderPage(pageNo, orderState, coinId, transactionType, searchKeyword);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R2.id.ck_iv_title_left, R2.id.ck_tv_title, R2.id.ck_rl_title_right,
            R2.id.ck_tv_otc_type, R2.id.ck_tv_otc_state})
    public void onViewClicked(View view) {
        // Opening a menu puts this icon on its label. The matching "menu closed" event in
        // onEventComing puts the other icon back.
        Drawable downDrawable = getResources().getDrawable(R.mipmap.icon_kline_day_up);
        // 这一步必须要做，否则不会显示,表示图片显示位置大小，长，宽
        downDrawable.setBounds(0, 0, downDrawable.getIntrinsicWidth(), downDrawable.getIntrinsicHeight());
        int id = view.getId();
        if (id == R.id.ck_iv_title_left) {
            finish();
        } else if (id == R.id.ck_tv_title) {
            OtcOrderTitleMenuPopupWindow otcOrderTitleMenuPopupWindow = new OtcOrderTitleMenuPopupWindow(this);
            otcOrderTitleMenuPopupWindow.showAtAnchor(mViewTitleTitle);
            mCkTvTitle.setCompoundDrawables(null, null, downDrawable, null);
        } else if (id == R.id.ck_rl_title_right) {
            OtcOrderStatisticalActivity.launch(this);
        } else if (id == R.id.ck_tv_otc_type) {
            OtcOrderTypeMenuPopupWindow otcOrderTypeMenuPopupWindow = new OtcOrderTypeMenuPopupWindow(this);
            otcOrderTypeMenuPopupWindow.showAtAnchor(mCkTvOtcType);
            mCkTvOtcType.setCompoundDrawables(null, null, downDrawable, null);
        } else if (id == R.id.ck_tv_otc_state) {
            OtcOrderStatusMenuPopupWindow otcOrderStatusMenuPopupWindow = new OtcOrderStatusMenuPopupWindow(this);
            otcOrderStatusMenuPopupWindow.showAtAnchor(mCkTvOtcState);
            mCkTvOtcState.setCompoundDrawables(null, null, downDrawable, null);
        }
    }

    @Override
    public void onEventComing(EventMessage message) {
        // Menu picks arrive as event codes. Each pick resets pageNo, shows the spinner, reloads
        // with the new filter and relabels the filter view.
        int i = message.getCode();
        Drawable downDrawable = getResources().getDrawable(R.mipmap.icon_kline_index_down);
        // 这一步必须要做，否则不会显示,表示图片显示位置大小，长，宽
        downDrawable.setBounds(0, 0, downDrawable.getIntrinsicWidth(), downDrawable.getIntrinsicHeight());
        // transaction type picked from its menu
        if (i == 100000012) {
            pageNo = 1;
            // The picked type arrives as a String in the event data. Values other than "0", "1"
            // and "2" reach the default case, which neither reloads nor relabels.
            transactionType = (String) message.getData();
            mSrlOtcOrder.setRefreshing(true);

            // The three cases make the same reload and differ only in the label key they bind.
            switch (transactionType) {
                case "0":
                    presenter.loadOrderPage(pageNo, orderState, coinId, transactionType, searchKeyword);
                    mCkTvOtcType.bindTextKey("otc_transactionType");
                    mCkTvOtcType.setCompoundDrawables(null, null, downDrawable, null);

                    break;
                case "1":
                    presenter.loadOrderPage(pageNo, orderState, coinId, transactionType, searchKeyword);
                    mCkTvOtcType.bindTextKey("otc_buy");
                    mCkTvOtcType.setCompoundDrawables(null, null, downDrawable, null);

                    break;
                case "2":
                    presenter.loadOrderPage(pageNo, orderState, coinId, transactionType, searchKeyword);
                    mCkTvOtcType.bindTextKey("otc_sell");
                    mCkTvOtcType.setCompoundDrawables(null, null, downDrawable, null);


                    break;
                default:
                    break;


            }


        } else if (i == 100000013) {
            // transaction type menu closed
            mCkTvOtcType.setCompoundDrawables(null, null, downDrawable, null);
        } else if (i == 100000014) {
            // order state picked from its menu
            pageNo = 1;
            orderState = (String) message.getData();
            mSrlOtcOrder.setRefreshing(true);

            // The same pattern as the type menu, for states "0" to "4". Each case differs only in
            // its label key.
            switch (orderState) {
                case "0":
                    presenter.loadOrderPage(pageNo, orderState, coinId, transactionType, searchKeyword);
                    mCkTvOtcState.bindTextKey("otc_orderState");
                    mCkTvOtcState.setCompoundDrawables(null, null, downDrawable, null);

                    break;
                case "1":
                    presenter.loadOrderPage(pageNo, orderState, coinId, transactionType, searchKeyword);
                    mCkTvOtcState.bindTextKey("otc_Unpaid");
                    mCkTvOtcState.setCompoundDrawables(null, null, downDrawable, null);

                    break;
                case "2":
                    presenter.loadOrderPage(pageNo, orderState, coinId, transactionType, searchKeyword);
                    mCkTvOtcState.bindTextKey("otc_paid");
                    mCkTvOtcState.setCompoundDrawables(null, null, downDrawable, null);

                    break;
                case "3":
                    presenter.loadOrderPage(pageNo, orderState, coinId, transactionType, searchKeyword);
                    mCkTvOtcState.bindTextKey("Order_Success");
                    mCkTvOtcState.setCompoundDrawables(null, null, downDrawable, null);

                    break;
                case "4":
                    presenter.loadOrderPage(pageNo, orderState, coinId, transactionType, searchKeyword);
                    mCkTvOtcState.bindTextKey("Order_Canceled");
                    mCkTvOtcState.setCompoundDrawables(null, null, downDrawable, null);

                    break;
                default:
                    break;

            }

        } else if (i == 100000015) {
            // order state menu closed
            mCkTvOtcState.setCompoundDrawables(null, null, downDrawable, null);
        } else if (i == 100000016) {
            // coin picked from the title menu: [coin id, coin name]
            pageNo = 1;
            Object[] objects = message.getArgs();
            // Index 0 holds the coin id used for filtering, and index 1 holds the text shown as
            // the title.
            coinId = (String) objects[0];
            String coinTypr = (String) objects[1];
            mSrlOtcOrder.setRefreshing(true);
            mCkTvTitle.setText(coinTypr);
            presenter.loadOrderPage(pageNo, orderState, coinId, transactionType, searchKeyword);


        } else if (i == 100000017) {
            // title menu closed
            mCkTvTitle.setCompoundDrawables(null, null, downDrawable, null);

        } else if (i == 10000020) {
            // Reloads page one with the filters unchanged.
            pageNo = 1;
            presenter.loadOrderPage(pageNo, orderState, coinId, transactionType, searchKeyword);

        }

    }

}
