/*
 * Binds one OTC advertisement per row. Each bind reads the ad bean and looks up local database
 * records. It fills a buy or sell badge, the nickname with an online marker, the price, trade
 * count, limit range and remaining volume. It also sets a rating bar and a nested horizontal strip
 * of payment icons. convert calls setPraisePercent and setupPaymentWayList; both take the bean and
 * views as arguments, so the adapter keeps no per-row state of its own.
 */
package com.soldavan.android.otc.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.widget.CustomLinearLayoutManager;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.model.OtcAdVo;
import com.soldavan.android.otc.widget.PraiseView;

import app.util.AmountFormatter;
import app.util.NumberFormatUtils;
import app.i18n.StringResolver;

import java.util.List;

public class OtcHomeRecyclerAdapter extends BaseQuickAdapter<OtcAdVo.AdListBean, BaseViewHolder> {


    /**
     * Rows inflate item_otc_home_list, one row per ad in the given list.
     */
    public OtcHomeRecyclerAdapter(List<OtcAdVo.AdListBean> data) {
        super(R.layout.item_otc_home_list, data);
    }

    /**
     * Runs for every bound row, including recycled views, so each branch below sets text, color
     * and background together to overwrite what an earlier row left behind.
     */
    @Override
    public void convert(final BaseViewHolder helper, OtcAdVo.AdListBean item) {
        // The payment strip is rebuilt first; a new layout manager and nested adapter are created
        // on every bind.
        setupPaymentWayList(item, helper);
        PraiseView praiseView = helper.getView(R.id.pv_praise);
        String symbol = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(item.getS_otc_coin_id()).toUpperCase();
        // Trading type 2 gets the green buy badge and the otc_sellAmount caption; every other
        // value, not only 1, falls to the red sell badge with otc_buyAmount.
        if (item.getTradingType() == 2) {
            //我买
            helper.setText(R.id.ck_tv_buy_or_sell, StringResolver.translate("otc_buy"))
                    .setTextColor(R.id.ck_tv_buy_or_sell, helper.itemView.getResources().getColor(R.color.green24))
                    .setBackgroundRes(R.id.ck_tv_buy_or_sell, R.drawable.bg_once_buy_green_24);
            helper.setText(R.id.tv_volume, StringResolver.translate("otc_sellAmount"));
        } else {
            //我卖
            helper.setText(R.id.ck_tv_buy_or_sell, StringResolver.translate("otc_sell"))
                    .setTextColor(R.id.ck_tv_buy_or_sell, helper.itemView.getResources().getColor(R.color.redda))
                    .setBackgroundRes(R.id.ck_tv_buy_or_sell, R.drawable.bg_once_buy_red_da);
            helper.setText(R.id.tv_volume, StringResolver.translate("otc_buyAmount"));
        }
        setPraisePercent(item, praiseView);
        helper.setText(R.id.tv_user_id, item.getNick_name());
        helper.setText(R.id.tv_current_price, NumberFormatUtils.addThousandsSeparators(item.getActivity_price()) + " " + item.getCurrencyn());
        helper.setText(R.id.tv_trades_num, item.getTrade_num() + "");
        // Min and max amounts arrive as strings and go through Double.parseDouble, so a
        // non-numeric value throws NumberFormatException and a null throws NullPointerException,
        // ending the bind.
        helper.setText(R.id.tv_limits_num, " " + AmountFormatter.format(Double.valueOf(Double.parseDouble(item.getMin_amount()))) + " ~ " + AmountFormatter.format(Double.valueOf(Double.parseDouble(item.getMax_amount()))) + " " + item.getCurrencyn());
        helper.setText(R.id.tv_volume_num, " " + NumberFormatUtils.toGroupedString(item.getNo_deal_num()));
        // Defaults describe an online user; only the exact string "0" switches the nickname to
        // grey and the marker to the offline shape, and any other value counts as online.
        int color = R.color.black3a;
        int iconId = R.drawable.shape_otc_online;
        if (item.getIs_online().equals("0")) {
            color = R.color.grey99;
            iconId = R.drawable.shape_otc_unonline;
        }
        helper.setTextColor(R.id.tv_user_id, helper.itemView.getResources().getColor(color));
        helper.setBackgroundRes(R.id.iv_user_online, iconId);
    }

    /**
     * Maps the good rate onto the praise bar by keeping only the part above 0.9, scaled tenfold:
     * rate 0.95 gives about 0.5, rate 1 gives 1.0, and rate 0.9 or lower gives 0 or less before
     * the clamp.
     */
    public final void setPraisePercent(OtcAdVo.AdListBean item, PraiseView praiseView) {
        double percent = Double.valueOf(item.getGood_rate()) * 10.0 - 9;
        // Written as !(percent > 0) so that both a negative result and NaN are clamped to 0.
        if (!(percent > 0)) {
            percent = 0;
        }
        praiseView.setPercent(percent);
    }

    /**
     * Fills the row's inner RecyclerView with one icon per payment id string from the ad;
     * OtcPaymentItemRecyclerAdapter resolves each id through the database.
     */
    public final void setupPaymentWayList(final OtcAdVo.AdListBean item, final BaseViewHolder helper) {
        RecyclerView recyclerView = helper.getView(R.id.rlv_payment_way_list);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(helper.getConvertView().getContext());
        // Scrolling is switched off so the icon strip stays fixed inside the row; the RecyclerView
        // itself is also disabled below.
        layoutManager.setScrollEnabled(false);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        OtcPaymentItemRecyclerAdapter itemRecyclerAdapter = new OtcPaymentItemRecyclerAdapter(item.getS_payment_id());
        recyclerView.setEnabled(false);
        recyclerView.setAdapter(itemRecyclerAdapter);
    }
}
