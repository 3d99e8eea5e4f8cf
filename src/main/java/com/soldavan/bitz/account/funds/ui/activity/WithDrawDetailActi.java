/*
 * Shows the detail of one withdrawal record and offers actions that depend on its state. initData
 * creates the presenter and registers it with the lifecycle, initWidget reads the order id and
 * coin name from the intent and shows the coin icon and name, and onResume asks the presenter to
 * load the record. showChargeDetail receives the record, fills the views, and stores the numeric
 * status and the explorer URL. onViewClicked reads those two fields to decide what btn_one and
 * btn_two do, and a successful cancel triggers another load.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.bumptech.glide.Glide;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.funds.presenter.RecordDetailPresenter;
import com.soldavan.bitz.model.ChargeRecordVo;

import app.util.ClipboardUtil;
import app.util.ToastUtil;
import app.i18n.StringResolver;
import app.funds.contract.ChargeDetailView;
import app.util2.TextViewCountDownTimer;
import app.util2.TimeFormatter;

public class WithDrawDetailActi extends BaseActivity implements ChargeDetailView {
    @BindView(R.id.iv_coinicon)
    public ImageView ivCoinicon;
    @BindView(R.id.tv_coinname)
    public TextView tvCoinname;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_status)
    public SuperTextView tvStatus;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_txid)
    public TextView tvTxid;
    @BindView(R.id.ll_txid)
    public LinearLayout llTxid;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_needReview)
    public SuperTextView tvNeedReview;
    @BindView(R.id.ll_bottom_button)
    public LinearLayout ll_button;
    @BindView(R.id.btn_one)
    public SuperButton btn_one;
    @BindView(R.id.btn_two)
    public SuperButton btn_two;
    @BindView(R.id.ll_networkfee)
    public LinearLayout mLlNetworkfee;
    @BindView(R.id.tv_networkfee_num)
    public TextView mTvNetworkfeeNum;

    /**
     * orderId and coinName come from the intent in initWidget and are passed to every presenter
     * call; txidUrl is built in showChargeDetail and read only by btn_two in state 4.
     */
    public String orderId, coinName,txidUrl;
    public RecordDetailPresenter presenter;
    /**
     * Holds 1 or 4 as set by showChargeDetail; it stays 0 until a record in one of those states
     * arrives, and the cases for states "2", "3" and "5" don't assign it, so onViewClicked only
     * acts on 1 or 4.
     */
    public int status;

    /**
     * Stores the order id under "exchange_id", the same key that startWithCoin writes and
     * initWidget reads.
     */
    public static void startWithCoinDetail(Context context, String orderId, String coinName, String coinDetailName){
        Intent intent=new Intent(context,WithDrawDetailActi.class);
        intent.putExtra("exchange_id",orderId);
        intent.putExtra("coinName",coinName);
        intent.putExtra("coinDetailName",coinDetailName);
        context.startActivity(intent);
    }

    @Override
    public void onWithdrawalCancelled() {
        ToastUtil.updateFormattedToast("cancelWithdrawalSuccess");
        // Reloads the record so the status text and buttons are redrawn from the server's current
        // state after the cancel.
        presenter.loadRecordDetail(orderId,coinName);
    }

    @Override
    public void onEmailResent() {
        ToastUtil.updateFormattedToast("SendSuccess");
        // Hands btn_one to a countdown timer with the main color and the translated "emailresend"
        // label, right after the success toast.
        new TextViewCountDownTimer(btn_one, R.color.main_color, StringResolver.translate("emailresend"),this).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawdetail;
    }

    @Override
    public void initData() {
        // The presenter must exist before onResume, which calls loadRecordDetail on it.
        presenter=new RecordDetailPresenter(this);
        // Registering it as a lifecycle observer lets the presenter receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initWidget() {
        setTitleFormatted("withdrawaDetail");
        orderId=getIntent().getStringExtra("exchange_id");
        coinName=getIntent().getStringExtra("coinName");
        // The icon URL is looked up by coin name in the local database; on null or empty no image
        // load starts.
        String s = BitZDataBase.getInstance().getCoinDao().getCoinUrlByName(coinName);
        if (!TextUtils.isEmpty(s)) {
            Glide.with(this).load(s).into(ivCoinicon);
        }
        // coinName is a precondition: without the "coinName" extra, toUpperCase throws a
        // NullPointerException.
        tvCoinname.setText(coinName.toUpperCase());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume, not just once, refreshes the state after the user returns from
        // the browser or from confirming the email.
        presenter.loadRecordDetail(orderId,coinName);
    }

    @OnClick({R.id.btn_one, R.id.btn_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_one:
                // In state 1 btn_one resends the confirmation email; in state 4 it copies the
                // shown txid, and only if that text is not empty.
                if (status==1){
                    presenter.resendWithdrawEmail(orderId,coinName);
                }else if (status==4){
                    if (!tvTxid.getText().toString().isEmpty()){
                        ClipboardUtil.copyToClipboard(tvTxid.getText().toString());
                    }
                }

                break;
            case R.id.btn_two:
                if (status==1){
                    // In state 1 btn_two cancels the withdrawal; in state 4 it opens txidUrl in
                    // whatever app handles VIEW intents.
                    presenter.cancelWithdrawal(orderId,coinName,this);
                }else if (status==4){
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(txidUrl);
                    intent.setData(content_url);
                    // resolveActivity returns null when no app can open the URL, so startActivity
                    // is skipped instead of throwing ActivityNotFoundException.
                    if (txidUrl != null && intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Same extras as startWithCoinDetail without coinDetailName; note that the coin name comes
     * before the id here.
     */
    public static void startWithCoin(Context context, String coinName,String id) {
        Intent intent = new Intent(context, WithDrawDetailActi.class);
        intent.putExtra("exchange_id",id);
        intent.putExtra("coinName", coinName);
        context.startActivity(intent);
    }

    @Override
    public void showChargeDetail(ChargeRecordVo.ChargeVo chargeDetail) {
        // The explorer link is the prefix followed by the txid, so a prefix P and a txid "ab12"
        // give "Pab12".
        txidUrl=chargeDetail.getTxid_url()+chargeDetail.getTxid();
        tvNum.setText(chargeDetail.getNumber());
        tvTime.setText(TimeFormatter.formatTimestamp(chargeDetail.getCreated(),"yyyy-MM-dd HH:mm:ss"));
        tvAddress.setText(chargeDetail.getWallet());
        // The network-fee row appears only for the exact lowercase coin "btc" with a non-empty
        // fee; every other case hides it.
        if (coinName.equals("btc")){
            if (!TextUtils.isEmpty(chargeDetail.getNetwork_fee())){
                mLlNetworkfee.setVisibility(View.VISIBLE);
                mTvNetworkfeeNum.setText(chargeDetail.getNetwork_fee());
            }else {
                mLlNetworkfee.setVisibility(View.GONE);
            }
        }else {
            mLlNetworkfee.setVisibility(View.GONE);
        }

        // Only the status strings "1" to "5" match a case; any other value leaves the status views
        // as they were.
        switch (chargeDetail.getStatus()) {
            case "1":
                // 待发送邮件
                status=1;
                tvStatus.bindTextKey("funds_status1");
                tvStatus.setTextColor(getResources().getColor(R.color.orangefa));
                // State 1 shows both buttons and relabels them for resending the email and
                // cancelling, which matches the actions onViewClicked takes when status is 1.
                ll_button.setVisibility(View.VISIBLE);
                btn_one.bindTextKey("sendEmailAgain");
                btn_two.bindTextKey("cancelWithdrawal");
                tvNeedReview.setVisibility(View.VISIBLE);
                tvNeedReview.bindTextKey("longTimeNoReceiveEmail");
                llTxid.setVisibility(View.GONE);
                break;
            case "2":
                // 待审核
                tvStatus.bindTextKey("funds_status2");
                tvStatus.setTextColor(getResources().getColor(R.color.blue));
                ll_button.setVisibility(View.GONE);
                tvNeedReview.setVisibility(View.VISIBLE);
                tvNeedReview.bindTextKey("needReview");
                llTxid.setVisibility(View.GONE);
                break;
            case "3":
                // 提现处理中
                tvStatus.bindTextKey("funds_status3");
                tvStatus.setTextColor(getResources().getColor(R.color.blue));
                ll_button.setVisibility(View.GONE);
                tvNeedReview.setVisibility(View.VISIBLE);
                tvNeedReview.bindTextKey("inDispose");
                llTxid.setVisibility(View.GONE);
                break;
            case "4":
                status=4;
                // 提现成功
                tvStatus.bindTextKey("funds_status4");
                tvStatus.setTextColor(getResources().getColor(R.color.order_detail_buy));
                // State 4 reuses the same two buttons with copy and blockchain labels and shows
                // the txid row, whose text btn_one copies.
                ll_button.setVisibility(View.VISIBLE);
                btn_one.bindTextKey("fundsCopyTxid");
                btn_two.bindTextKey("fundsBlockchain");
                llTxid.setVisibility(View.VISIBLE);
                tvTxid.setText(chargeDetail.getTxid());
                break;
            case "5":
                // 已取消
                tvStatus.bindTextKey("Order_Canceled");
                tvStatus.setTextColor(getResources().getColor(R.color.grey62));
                ll_button.setVisibility(View.GONE);
                llTxid.setVisibility(View.GONE);
                break;
        }
    }
}
