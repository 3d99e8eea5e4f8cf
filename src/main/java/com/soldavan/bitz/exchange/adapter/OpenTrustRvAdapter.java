/*
 * Lists a user's open orders: bindItem fills each row with side, pair, price, filled and total
 * amounts, creation time and a ring showing how much has filled. The price is formatted with the
 * pair's decimal count from the local pair table when the pair is found there. convert registers
 * the cancel button as a child click before binding, so taps on it reach the BaseQuickAdapter
 * child-click listener set by the hosting screen.
 */
package com.soldavan.bitz.exchange.adapter;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.PairInfoVo;
import com.soldavan.bitz.exchange.widget.RoundProgressBar;
import com.soldavan.bitz.model.OrderTrustVo;

import app.util.AmountFormatter;
import app.util.DateUtil;
import app.util.NumberFormatUtils;
import app.i18n.StringResolver;

import java.util.List;

public class OpenTrustRvAdapter extends BaseQuickAdapter<OrderTrustVo.OrderVo, BaseViewHolder> {

    public OpenTrustRvAdapter(int layoutResId, List<OrderTrustVo.OrderVo> data) {
        super(layoutResId, data);
    }

    public final void bindItem(BaseViewHolder helper, OrderTrustVo.OrderVo bean) {
        // Any flag other than "buy", including null, is shown as a sell.
        if ("buy".equals(bean.getFlag())) {
            helper.setText(R.id.img_buy_sell, StringResolver.translate("order_buy"));
            helper.setBackgroundRes(R.id.img_buy_sell, R.drawable.icon_buy);

        } else {
            helper.setText(R.id.img_buy_sell, StringResolver.translate("order_sell"));
            helper.setBackgroundRes(R.id.img_buy_sell, R.drawable.icon_sell);
        }

        helper.setText(R.id.btn_item_cancel, StringResolver.translate("revocation"));
        helper.setText(R.id.text_bit_name, bean.getCoin_from().toUpperCase() + "/" + bean.getCoin_to().toUpperCase());

        String coinFrom = bean.getCoin_from();
        String coinTo = bean.getCoin_to();
        String pairName = coinFrom + "_" + coinTo;
        // The key joins the coin codes with an underscore, as in "btc_usdt"; when no row matches,
        // the raw price string is shown instead.
        PairInfoVo pairInfoVo = BitZDataBase.getInstance().getPairInfoDao().findByName(pairName);

        if (pairInfoVo != null) {
            helper.setText(R.id.text_price, NumberFormatUtils.formatDecimal(Integer.valueOf(pairInfoVo.getPrice_float()), bean.getPrice()));
        } else {
            helper.setText(R.id.text_price, bean.getPrice());
        }
        helper.setText(R.id.text_deal, bean.getNumberdeal());
        helper.setText(R.id.text_amount, bean.getNumber());

        // 时间戳转换
        helper.setText(R.id.text_deal_time, DateUtil.formatTimestamp(bean.getCreated(), "yyyy/MM/dd HH:mm:ss"));

        // 设置进度条
        RoundProgressBar mRoundProgressBar = helper.getView(R.id.item_order_percent);

        mRoundProgressBar.setMax(100);
        // Progress is filled amount over total amount, asked of AmountFormatter.divide with 2
        // decimals, then times 100 and rounded; a ratio of 0.25 gives 25 on the 100-point ring.
        mRoundProgressBar.setProgress((int) Math.round(AmountFormatter.divide(Double.parseDouble(bean.getNumberdeal()),Double.parseDouble(bean.getNumber()),2) * 100));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, OrderTrustVo.OrderVo item) {
        baseViewHolder.addOnClickListener(R.id.btn_item_cancel);
        bindItem(baseViewHolder, item);
    }
}
