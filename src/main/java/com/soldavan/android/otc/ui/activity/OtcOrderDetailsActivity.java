/*
 * Shows one OTC order's details and switches between a buy-side and a sell-side fragment depending
 * on whether the current user is buying or selling in that order. initWidget creates the presenter
 * and starts chat, so it must run before initData, which reads the user id and asks the presenter
 * to load the order details and the order-state count. The presenter then calls back into
 * showOrderDetailsWithPassword, showOrderState, showChatMessage and onOrderStateChanged.
 * orderDetails, coinName and userRole are set from the loaded order and shared by the title, the
 * fragments and the chat banner.
 */
package com.soldavan.android.otc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.im.OTCIMActivity;
import com.soldavan.android.otc.model.OtcOrderDetailsVo;
import com.soldavan.android.otc.model.OtcOrderStateVo;
import com.soldavan.android.otc.presenter.OtcOrderDetailActiPresenter;
import com.soldavan.android.otc.ui.fragment.OtcOrderDetailsBuyFragment;
import com.soldavan.android.otc.ui.fragment.OtcOrderDetailsSellFragment;

import app.account.session.UserSession;
import app.i18n.StringResolver;
import otc.trade.view.OrderDetailsStateView;

import me.sauce.InjectExtra;

/**
 * OTC 订单详情页
 */

public class OtcOrderDetailsActivity extends BaseActivity implements OrderDetailsStateView {
    /**
     * Filled from the intent extra with the same "orderId" key that start() writes.
     */
    @InjectExtra("orderId")
    public String mOrderId;

    @BindView(R.id.tv_title_order_num)
    public SuperTextView mTvTitleOrderNum;

    public String currentUserId;
    /**
     * updateOrderView sets this from the loaded order: 0 means the user is buying (buy fragment,
     * chat sender labelled "Seller"), 1 means selling (sell fragment, sender labelled "Buyer").
     */
    public int userRole = 0; //记录当前用户进来要显示的界面和标题,默认当前用户是买方
    /**
     * Both fragments are created lazily by showFragment and then reused by showing and hiding
     * them, so at most one instance of each exists.
     */
    public OtcOrderDetailsBuyFragment buyFragment;
    public OtcOrderDetailsSellFragment sellFragment;

    public OtcOrderDetailActiPresenter presenter;

    public LinearLayout chatMsgLayout;
    public TextView chatMsgText;
    /**
     * Must be set before showFragment runs, because the fragments are built from it.
     */
    public OtcOrderDetailsVo orderDetails;
    public String coinName;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OtcOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_otc_order_details;
    }

    @Override
    public void showOrderDetailsWithPassword(OtcOrderDetailsVo data, String password) {
        this.orderDetails = data;
        BitZDataBase bitZDataBase = BitZDataBase.getInstance();
        // The coin name comes from the local database by the ad's coin id and is upper-cased. It
        // has to be set here, before updateOrderView, because every title is built from it.
        this.coinName = bitZDataBase.getOtcCoinListDao().getCoinNameByOtcCoinId(data.getAdInfo().getS_otc_coin_id())
                .toUpperCase();
        //更新标题和界面
        updateOrderView(data);
        //注册监听聊天消息
        presenter.registerMessageListener(this.coinName, password);
    }

    /**
     * role 1 selects the buy fragment and 2 the sell fragment; any other value commits an empty
     * transaction. The first call for a role adds its fragment to fl_contains, and later calls
     * show it and hide the other one if it exists.
     */
    public void showFragment(int role) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        switch (role) {
            case 1:
                //买方
                if (buyFragment == null) {
                    buyFragment = OtcOrderDetailsBuyFragment.getInstance(orderDetails);
                    transaction.add(R.id.fl_contains, buyFragment);
                } else {
                    transaction.show(buyFragment);
                    if (sellFragment != null) {
                        transaction.hide(sellFragment);
                    }
                }
                break;

            case 2:
                //卖方
                if (sellFragment == null) {
                    sellFragment = OtcOrderDetailsSellFragment.getInstance(orderDetails);
                    transaction.add(R.id.fl_contains, sellFragment);
                } else {
                    transaction.show(sellFragment);
                    if (buyFragment != null) {
                        transaction.hide(buyFragment);
                    }
                }

                break;
        }
        // commitAllowingStateLoss does not throw when the activity has already saved its state, as
        // commit would; the fragment change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showChatMessage(String message) {
        //接收到聊天消息
        //userRole ==1 代表当前用户是卖方，接收到买方的消息
        //userRole ==0 代表当前用户是买方，接收到卖方的消息
        String name = userRole == 0 ? StringResolver.translate("Seller") : StringResolver.translate("Buyer");
        // View changes are posted to the UI thread. Example: with userRole 0 and message "hi", the
        // banner reads the translated "Seller" followed by " : hi", and the visible fragment is
        // told to show its message view.
        runOnUiThread(() -> {
            chatMsgLayout.setVisibility(View.VISIBLE);
            chatMsgText.setText(name + " : " + message);

            if (this.buyFragment != null && this.buyFragment.isVisible()) {
                this.buyFragment.showMsgView();
            }

            if (this.sellFragment != null && this.sellFragment.isVisible()) {
                this.sellFragment.showMsgView();
            }
        });
    }

    @Override
    public void initData() {
        // The uid is read before loading, because updateOrderView compares it with the order's
        // consumer id when the details arrive.
        currentUserId = UserSession.getInstance().getUid();
        presenter.loadOrderDetail(mOrderId);
        // Also loads the count shown in the title badge (see showOrderState).
        presenter.loadOrderState();
    }

    @Override
    public void initWidget() {
        chatMsgLayout = findViewById(R.id.ll_chatMsg);
        chatMsgText = findViewById(R.id.tv_chatMsg);
        // The close icon only hides the chat banner; the listener is not removed, so a later
        // message shows the banner again.
        findViewById(R.id.iv_closeChat).setOnClickListener(view -> {
            chatMsgLayout.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        //初始化 im sdk
        presenter = new OtcOrderDetailActiPresenter(this);
        // The IM setup starts here, before initData loads the order; the message listener itself
        // is registered only once the details and password arrive.
        presenter.initChat();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the message-view refresh for whichever fragment is visible each time the page
        // comes back to the foreground.
        if (this.buyFragment != null && this.buyFragment.isVisible()) {
            this.buyFragment.showMsgView();
        }

        if (this.sellFragment != null && this.sellFragment.isVisible()) {
            this.sellFragment.showMsgView();
        }
    }

    /**
     * Back closes the page. The title order area opens the order list and closes this page.
     * Tapping the chat banner opens the chat for this order with mode 0.
     */
    @OnClick({R.id.title_back, R.id.fl_title_order, R.id.ll_chatMsg})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.fl_title_order) {
            OtcOrderActivity.start(this);
            finish();
        } else if (id == R.id.ll_chatMsg) {
            OTCIMActivity.start(this, mOrderId, 0);
        }
    }

    @Override
    public void showOrderState(OtcOrderStateVo data) {
        // A count of zero or less hides the badge with INVISIBLE, so it keeps its layout space;
        // otherwise the count is shown as text.
        if (data.getCount() <= 0) {
            mTvTitleOrderNum.setVisibility(View.INVISIBLE);
        } else {
            mTvTitleOrderNum.setVisibility(View.VISIBLE);
            mTvTitleOrderNum.setText(data.getCount() + "");
        }
    }

    public final void updateOrderView(OtcOrderDetailsVo orderDetails) {
        // Consumer with type "1" (the advertiser sells) is buying: role 0, buy fragment. Consumer
        // with any other type is selling. The advertiser gets the opposite: type "1" means selling
        // (role 1, sell fragment), any other type means buying. Any type other than "1" is handled
        // as "2".
        if (currentUserId.equals(orderDetails.getOrderInfo().getConsume_u_role_id())) {
            //当前用户为消费者
            if (orderDetails.getOrderInfo().getType().equals("1")) {
                //1 为广告方出售，当前用户状态是买单状态
                userRole = 0;
                setTitle(StringResolver.translate("otc_buy") + " " + coinName);
                showFragment(1);
            } else {
                //2为广告方收购，当前用户状态是卖单状态
                userRole = 1;
                setTitle(StringResolver.translate("otc_sell") + " " + coinName);
                showFragment(2);
            }
        } else {
            //当前用户为广告方
            if (orderDetails.getOrderInfo().getType().equals("1")) {
                //1-广告方出售
                userRole = 1;
                setTitle(StringResolver.translate("otc_sell") + " " + coinName);
                showFragment(2);
            } else {
                //2-广告方收购
                userRole = 0;
                setTitle(StringResolver.translate("otc_buy") + " " + coinName);
                showFragment(1);
            }
        }
    }

    @Override
    public void onOrderStateChanged() {
        // After a state change, only the visible fragment reloads its details, and the title count
        // is reloaded too; the work is posted to the UI thread.
        runOnUiThread(() -> {
            if (this.buyFragment != null && this.buyFragment.isVisible()) {
                this.buyFragment.getOtcOrderDetailsData();
            }

            if (this.sellFragment != null && this.sellFragment.isVisible()) {
                this.sellFragment.getOtcOrderDetailsData();
            }

            presenter.loadOrderState();
        });
    }
}
