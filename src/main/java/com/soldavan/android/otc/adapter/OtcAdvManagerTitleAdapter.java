package com.soldavan.android.otc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;
import com.soldavan.android.otc.R;

import java.util.List;

/**
 * The coins of the title drop-down menus (ads and orders): one upper-cased coin name per open OTC
 * coin, read from the local database.
 */
public class OtcAdvManagerTitleAdapter extends BaseQuickAdapter<OtcOpenCoinListVo, BaseViewHolder> {

    public OtcAdvManagerTitleAdapter(List<OtcOpenCoinListVo> data) {
        super(R.layout.item_otc_search_type, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, OtcOpenCoinListVo item) {
        String symbol = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(item.getS_otc_coin_id()).toUpperCase();
        helper.setText(R.id.tv_otc_search_name, symbol);
    }
}
