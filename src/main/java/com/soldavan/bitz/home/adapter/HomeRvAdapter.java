/*
 * Binds market ticker entries to list rows: the pair, the converted price, the last price with a
 * colour animation, the 24-hour volume, the percentage change on an up or down background, and the
 * base coin's icon. convert only delegates to renderItem. The name must contain an underscore,
 * because the second part is read without a check.
 */
package com.soldavan.bitz.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;

import app.util.NumberFormatUtil;
import app.util.GlideImageLoader2;
import app.util.NumberFormatUtils;
import app.i18n.StringResolver;
import app.util2.TextColorAnimator;

public class HomeRvAdapter extends BaseQuickAdapter<MarketsDetailVo, BaseViewHolder> {


	public HomeRvAdapter(){
		super(R.layout.item_homerv);
	}

	@Override
	public void convert(BaseViewHolder baseViewHolder, MarketsDetailVo marketsDetailVo) {
		renderItem(baseViewHolder, marketsDetailVo);
	}

	public final void renderItem(BaseViewHolder baseViewHolder, MarketsDetailVo detailVo) {
		// A name such as btc_usdt shows BTC as the base and USDT as the quote.
		String[] coins = detailVo.getName().split("_");
		baseViewHolder.setText(R.id.tv_coinfrom, coins[0].toUpperCase());
		baseViewHolder.setText(R.id.tv_cointo, coins[1].toUpperCase());
		baseViewHolder.setText(R.id.tv_pricetousdcny, StringResolver.translate("marketusdcny", detailVo.getValua()));
		TextView textView = baseViewHolder.getView(R.id.tv_price);
		// The number of decimals comes from price_float parsed as an integer; the price is set
		// only when that field is present.
		if(detailVo.getPrice_float() != null)
			textView.setText(NumberFormatUtils.formatDecimal(Integer.valueOf(detailVo.getPrice_float()),detailVo.getNow_price()));
		//颜色变化动画
		if(detailVo.getPriceColor() < 0){

			TextColorAnimator.animateTextColor(mContext,textView,true);
		}else if(detailVo.getPriceColor() > 0){

			TextColorAnimator.animateTextColor(mContext,textView,false);
		}else{
			textView.setTextColor(mContext.getResources().getColor(R.color.black3a));
		}

		// A volume with a dot and an integer part of 7 or more digits shows only that part, so
		// 1234567.89 → 1234567. An integer part of 0 keeps 4 decimals, and other values keep 2. A
		// volume without a dot is shown as given.
		if (detailVo.getDay_money().contains(".")){
			if(detailVo.getDay_money().split("\\.")[0].length() >= 7){
				baseViewHolder.setText(R.id.tv_volume,detailVo.getDay_money().split("\\.")[0]);
			}else{
				if (detailVo.getDay_money().split("\\.")[0].equals("0")){
					baseViewHolder.setText(R.id.tv_volume,NumberFormatUtil.formatDoubleDown(4,Double.valueOf(detailVo.getDay_money())));
				}else {
					baseViewHolder.setText(R.id.tv_volume,NumberFormatUtil.formatDoubleDown(2,Double.valueOf(detailVo.getDay_money())));
				}
			}
		}else
			baseViewHolder.setText(R.id.tv_volume,detailVo.getDay_money());
		// A zero change counts as up and gets a + sign; a negative change gets the down background
		// and no added sign.
		if(detailVo.getFloat_24() >= 0){
			baseViewHolder.setBackgroundRes(R.id.tv_change, R.drawable.border_market_up_bg);
			baseViewHolder.setText(R.id.tv_change, "+" + NumberFormatUtils.toTwoDecimals(detailVo.getFloat_24()) + "%");
		} else {
			baseViewHolder.setBackgroundRes(R.id.tv_change, R.drawable.border_market_down_bg);
			baseViewHolder.setText(R.id.tv_change, NumberFormatUtils.toTwoDecimals(detailVo.getFloat_24()) + "%");
		}
		// 图片一级缓存
		ImageView iconView = baseViewHolder.getView(R.id.iv_coinicon);
		String url = BitZDataBase.getInstance().getCoinDao().getCoinUrlByName(coins[0]);
		GlideImageLoader2.loadImage(mContext, url, iconView);


	}
}
