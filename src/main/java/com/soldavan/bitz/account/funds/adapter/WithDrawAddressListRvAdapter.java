/*
 * Binds saved withdrawal addresses, showing a coin icon looked up in the local database, the note,
 * the wallet address and a tappable delete control.
 */
package com.soldavan.bitz.account.funds.adapter;

import android.widget.ImageView;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.bitz.model.WithDrawAddressVo;

import app.util2.ImageLoader2;

public class WithDrawAddressListRvAdapter extends BaseQuickAdapter<WithDrawAddressVo, BaseViewHolder> {


    public WithDrawAddressListRvAdapter() {
        super(R.layout.item_withdrawlist);
    }

    @Override
    public void convert(BaseViewHolder helper, WithDrawAddressVo item) {
        ImageView iv_logo = helper.getView(R.id.iv_logo);

        // Only the part of the coin before the first "_" is used as the key, so "abc_xyz" looks up
        // "abc". A coin without "_" is used whole.
        String picUrl = BitZDataBase.getInstance().getCoinDao().getCoinUrlByName(item.getCoin().split("_")[0]);
        ImageLoader2.loadCoinIcon(mContext, picUrl, iv_logo);
        // Registering ck_delete sends taps on it to the adapter's child-click listener, not the
        // row click.
        helper.addOnClickListener(R.id.ck_delete)
                .setText(R.id.tv_note, item.getName())
                .setText(R.id.tv_address, item.getWallet());
    }
}
