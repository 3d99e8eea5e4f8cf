/*
 * Binds distribution records to list rows, showing the amount with its coin, the creation time and
 * the bak text.
 */
package com.soldavan.bitz.account.other.adapter;

import android.content.Context;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.bitz.model.DistriVo;

import app.util.DateUtil;

import java.util.List;

public class DistriRvAdapter extends BaseQuickAdapter<DistriVo.DistriBean, BaseViewHolder> {
    public DistriRvAdapter(Context context, List<DistriVo.DistriBean> data, int scale) {
        super(R.layout.item_distri, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DistriVo.DistriBean item) {
        renderItem(helper, item);
    }

    public final void renderItem(BaseViewHolder helper, DistriVo.DistriBean item) {
        // Number "5" with coin "eth" shows as "5 ETH".
        helper.setText(R.id.tv_num, item.getNumber() + " " + item.getCoin().toUpperCase());
        helper.setText(R.id.tv_time, DateUtil.formatTimestamp(item.getCreated(), "yyyy/MM/dd HH:mm:ss"));
        helper.setText(R.id.tv_type, item.getBak());
    }
}
