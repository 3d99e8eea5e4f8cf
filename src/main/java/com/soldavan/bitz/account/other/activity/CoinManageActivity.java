/*
 * Shows a funds-management menu whose rows open record, order and address screens. Each tap is
 * dispatched by view id in onViewClicked. Only the address row checks something first: it is
 * blocked until a trade password is set. The title comes from a string key passed in initWidget.
 */
package com.soldavan.bitz.account.other.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.session.UserSession;
import app.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.account.funds.ui.activity.ChargeRecordActivity;
import com.soldavan.bitz.account.funds.ui.activity.WithDrawAllAddressListActivity;
import com.soldavan.bitz.exchange.activity.OrderHisActivity;

/**
 * Description：资金管理显示界面
 */
public class CoinManageActivity extends BaseActivity {
    /**
     * Title-bar views from the shared header; click handling is attached only to the menu rows
     * below.
     */
    @BindView(R.id.title_back)
    public FrameLayout mTitleBack;
    @BindView(R.id.title_bar_center)
    public TextView mTitleBarCenter;
    @BindView(R.id.tv_title_right)
    public TextView mTvTitleRight;
    @BindView(R.id.iv_title_right)
    public ImageView mIvTitleRight;
    @BindView(R.id.iv_title_search)
    public ImageView mIvTitleSearch;
    @BindView(R.id.fl_title_search)
    public FrameLayout mFlTitleSearch;
    /**
     * Menu rows; the same seven ids are listed in the OnClick annotation, so each tap reaches the
     * switch below.
     */
    @BindView(R.id.ll_mention_money_address)
    public LinearLayout mLlMentionMoneyAddress;
    @BindView(R.id.ll_recharge_money_record)
    public LinearLayout mLlRechargeMoneyRecord;
    @BindView(R.id.ll_mention_money_record)
    public LinearLayout mLlMentionMoneyRecord;
    @BindView(R.id.ll_history_entrust_record)
    public LinearLayout mLlHistoryEntrustRecord;
    @BindView(R.id.ll_mention_distribution_records)
    public LinearLayout mLlMentionDistributionRecords;
    @BindView(R.id.ll_current_entrust)
    public LinearLayout mLlCurrentEntrust;
    @BindView(R.id.ll_clinch_record)
    public LinearLayout mLlClinchRecord;

    public static void start(Context context) {
        Intent intent = new Intent(context, CoinManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_manage;
    }

    @Override
    public void initWidget() {
        // Passes a string key, not a resource id, to the base class's title setter.
        setTitleFormatted("exchange_manage");
    }


    @OnClick({R.id.ll_mention_money_address, R.id.ll_mention_money_record,
            R.id.ll_history_entrust_record, R.id.ll_mention_distribution_records, R.id.ll_current_entrust, R.id.ll_clinch_record,
            R.id.ll_recharge_money_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mention_money_record:
                //提币记录
                ChargeRecordActivity.start(CoinManageActivity.this, "btc", "Bitcoin", 1);
                break;
            case R.id.ll_recharge_money_record:
                //充币记录
                ChargeRecordActivity.start(CoinManageActivity.this, "btc", "Bitcoin", 0);
                break;
            case R.id.ll_mention_money_address:
                // A trade-password value of "0" shows a toast and stops here. Any other value,
                // including null, passes, since "0".equals(null) is false.
                if ("0".equals(UserSession.getInstance().getUserInfo().getTradepwd())) {
                    ToastUtil.updateFormattedToast("setting_tradepwd_first");
                    // Ends the method without opening the address screen.
                    return;
                }
                //提币地址管理
                WithDrawAllAddressListActivity.start(CoinManageActivity.this);
                break;
            case R.id.ll_current_entrust:
                //当前委托
                OpenTrustActivity.start(CoinManageActivity.this);
                break;
            case R.id.ll_history_entrust_record:
                //历史委托
                OrderHisActivity.start(CoinManageActivity.this, null, 1);
                break;
            case R.id.ll_mention_distribution_records:
                //提币分配记录
                DistriHisActivity.start(CoinManageActivity.this);
                break;
            case R.id.ll_clinch_record:
                //成交记录
                DealHisActivity.start(CoinManageActivity.this);
                break;
        }
    }
}
