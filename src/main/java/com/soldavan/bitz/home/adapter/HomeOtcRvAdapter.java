/*
 * Binds OTC coin entries to list rows. For each row it looks up the coin's details by id in the
 * local database, then fills in the pair name, a translated price and the coin icon. convert only
 * delegates to renderItem, which does both database lookups on the binding thread.
 */
package com.soldavan.bitz.home.adapter;

import android.widget.ImageView;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCoinListVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;

import app.util.GlideImageLoader2;
import app.util.MathUtils;
import app.i18n.StringResolver;

public class HomeOtcRvAdapter extends BaseQuickAdapter<OtcOpenCoinListVo, BaseViewHolder> {

	public String language;
	public HomeOtcRvAdapter(String language){
		super(R.layout.item_homeotc);
		this.language = language;
	}

	@Override
	public void convert(BaseViewHolder baseViewHolder, OtcOpenCoinListVo otcOpenCoinListVo) {
		renderItem(baseViewHolder, otcOpenCoinListVo);
	}

	public final void renderItem(BaseViewHolder otcOpenCoinListVo,  OtcOpenCoinListVo otc) {
		OtcCoinListVo otcCoinListVo = BitZDataBase.getInstance().getOtcCoinListDao().getOtcCoinListVoBySCoinId(otc.getS_coin_id());

		// The language "zh" quotes the pair against CNY; any other value uses USD.
		if(language.equals("zh"))
			otcOpenCoinListVo.setText(R.id.tv_coinname,otcCoinListVo.getCoin_name().toUpperCase() + "/CNY");
		else
			otcOpenCoinListVo.setText(R.id.tv_coinname,otcCoinListVo.getCoin_name().toUpperCase() + "/USD");
		// The price is rounded to the coin's stored accuracy before it goes into the translated
		// "klineusdcny" text.
		otcOpenCoinListVo.setText(R.id.tv_valua, StringResolver.translate("klineusdcny", String.valueOf(MathUtils.formatByAccuracy(otcCoinListVo.getAccuracy(),otc.getCoin_current_price()))));
		// 图片一级缓存
		ImageView iconView = otcOpenCoinListVo.getView(R.id.iv_coinicon);
		// The icon is looked up by the coin name's part before the first underscore; a name
		// without an underscore is used whole.
		String url = BitZDataBase.getInstance().getCoinDao().getCoinUrlByName(otcCoinListVo.getCoin_name().split("_")[0]);
		GlideImageLoader2.loadImage(mContext, url, iconView);
	}
}
