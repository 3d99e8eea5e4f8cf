/*
 * Shows the details of one deposit record. Either launcher puts the record id and coin name into
 * the intent; startFromTable fills in the display name from the local coin table. initWidget reads
 * these and fills the header with the coin icon and names. initData asks RecordDetailPresenter for
 * the record, which comes back through showChargeDetail to fill the fields, the status label and
 * the explorer link. The two buttons open that link or copy the transaction id.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.CoinTable;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.funds.presenter.RecordDetailPresenter;
import com.soldavan.bitz.model.ChargeRecordVo;

import app.util.ClipboardUtil;
import app.util.GlideImageLoader2;
import app.util.DateUtil;
import app.funds.contract.ChargeDetailView;

public class DepositDetailActi extends BaseActivity implements ChargeDetailView {
    public String exchangeId;
    /**
     * Stays null until showChargeDetail runs, so the explorer button does nothing before the
     * details arrive.
     */
    public String explorerUrl;
    @BindView(R.id.iv_coinicon)
    public ImageView ivCoinicon;
    @BindView(R.id.tv_coinname)
    public TextView tvCoinname;
    @BindView(R.id.tv_coindetailname)
    public TextView tvCoindetailname;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_status)
    public SuperTextView tvStatus;
    @BindView(R.id.tv_surenum)
    public TextView tvSurenum;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_txid)
    public TextView tvTxid;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    public String coinName;

    /**
     * Use this when the caller already knows the coin's display name; startFromTable looks it up
     * instead.
     */
    public static void start(Context context, String id, String coinName, String coinDetailName) {
        Intent intent = new Intent(context, DepositDetailActi.class);
        intent.putExtra("exchange_id", id);
        intent.putExtra("coinName", coinName);
        intent.putExtra("coinDetailName", coinDetailName);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        RecordDetailPresenter presenter = new RecordDetailPresenter(this);
        getLifecycle().addObserver(presenter);
        // The result comes back asynchronously through showChargeDetail, not as a return value.
        presenter.loadChargeDetail(exchangeId, coinName);
    }

    @Override
    public void initWidget() {
        setTitleFormatted("fundsCoinDetail");
        exchangeId = getIntent().getStringExtra("exchange_id");
        coinName = getIntent().getStringExtra("coinName");
        String coinDetailName = getIntent().getStringExtra("coinDetailName");
        // The icon URL comes from the local coin table by coin name, and the image is loaded only
        // when a URL is found.
        String iconUrl = BitZDataBase.getInstance().getCoinDao().getCoinUrlByName(coinName);
        if (!TextUtils.isEmpty(iconUrl))
            GlideImageLoader2.loadImage(this,iconUrl,ivCoinicon);
        tvCoinname.setText(coinName.toUpperCase());
        tvCoindetailname.setText(coinDetailName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recorddetail;
    }


    /**
     * Left empty: this screen does nothing on these ChargeDetailView callbacks.
     */
    @Override
    public void onWithdrawalCancelled() {

    }

    @Override
    public void onEmailResent() {

    }
    @OnClick({R.id.btn_watchblockbrower, R.id.btn_copytxid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_watchblockbrower:
                if (this.explorerUrl != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(this.explorerUrl);
                    intent.setData(content_url);
                    // The intent is started only when some installed app can open the URL;
                    // otherwise the tap does nothing.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                break;
            case R.id.btn_copytxid:
                // Copies only after the details have filled in a non-empty transaction id.
                if (!this.tvTxid.getText().toString().isEmpty()) {
                    ClipboardUtil.copyToClipboard(tvTxid.getText().toString());
                }
                break;
        }
    }

    @Override
    public void showChargeDetail(ChargeRecordVo.ChargeVo item) {
        // The explorer base URL and the txid are joined with no separator; string joining never
        // gives null, so once this runs the button always has a URL to try.
        this.explorerUrl = (item.getTxid_url() + item.getTxid());

        tvNum.setText(item.getNumber());
        tvTxid.setText(item.getTxid());
        // Shows the creation time as date then 24-hour time to the second.
        tvTime.setText(DateUtil.formatTimestamp(item.getCreated(), "yyyy-MM-dd HH:mm:ss"));
        tvAddress.setText(item.getWallet());
        tvSurenum.setText(item.getConfirm());
        String status = item.getStatus();
        // The status code picks the label key and its color; unknown codes leave the label as is
        switch (status) {
            case "1":
                tvStatus.bindTextKey("funds_status1");
                tvStatus.setTextColor(getResources().getColor(R.color.orangefa));
                break;
            case "2":
                tvStatus.bindTextKey("funds_status2");
                tvStatus.setTextColor(getResources().getColor(R.color.blue));
                break;
            case "3":
                tvStatus.bindTextKey("fund_in_status_3");
                tvStatus.setTextColor(getResources().getColor(R.color.blue));
                break;
            case "4":
                tvStatus.bindTextKey("funds_status4");
                tvStatus.setTextColor(getResources().getColor(R.color.order_detail_buy));
                break;
        }
    }

    /**
     * The txId goes into the same "exchange_id" extra that start uses; if the coin table has no
     * row for the coin, no display name is passed and the name label is set to null.
     */
    public static void startFromTable(Context context, String coinName, String txId) {
        Intent intent = new Intent(context, DepositDetailActi.class);
        intent.putExtra("exchange_id", txId);
        intent.putExtra("coinName", coinName);
        CoinTable table = BitZDataBase.getInstance().getCoinDao().getCoinByName(coinName);
        if (table != null) {
            intent.putExtra("coinDetailName", table.getDisplay());
        }
        context.startActivity(intent);
    }
}
