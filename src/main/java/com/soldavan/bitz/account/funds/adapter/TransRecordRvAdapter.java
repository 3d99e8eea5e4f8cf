/*
 * Shows each transfer log entry as an amount with its coin, followed by the creation time.
 */
package com.soldavan.bitz.account.funds.adapter;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.otc.model.TransRecordVo;

import app.util.DateUtil;

public class TransRecordRvAdapter extends BaseQuickAdapter<TransRecordVo.TransferAssetslogListBean, BaseViewHolder> {


    public TransRecordRvAdapter() {
        super(R.layout.item_transrecord);
    }


    @Override
    public void convert(BaseViewHolder helper, TransRecordVo.TransferAssetslogListBean item) {
        // The coin name is upper-cased after one space, so num "1.5" with coin_name "abc" shows
        // "1.5 ABC". When the name is null, s_coin_id is appended as it is.
        if (item.getCoin_name() != null) {
            helper.setText(R.id.tv_number, item.getNum() + " " + item.getCoin_name().toUpperCase());
        } else {
            helper.setText(R.id.tv_number, item.getNum() + " " + item.getS_coin_id());
        }
        helper.setText(io.rong.imkit.R.id.tv_time, DateUtil.formatTimestamp(item.getCreated_time(), "yyyy-MM-dd HH:mm:ss"));
    }
}
