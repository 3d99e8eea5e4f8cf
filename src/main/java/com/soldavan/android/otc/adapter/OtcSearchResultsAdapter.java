/*
 * Binds one OTC ad to a search-result row: the trader's nickname, trade count, limits, remaining
 * volume, online dot, buy/sell label with coin and price, and a horizontal list of accepted
 * payment methods. The coin name comes from the local database by the ad's coin id, and the own-ad
 * check compares the ad's role id with the signed-in user's uid. Each bind builds a fresh payment
 * list through setupPaymentList, which also replaces the shared paymentAdapter field.
 */
package com.soldavan.android.otc.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.widget.CustomLinearLayoutManager;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.model.OtcAdVo;

import app.account.session.UserSession;
import app.util.GlideImageLoader2;
import app.i18n.StringResolver;

public class OtcSearchResultsAdapter extends BaseQuickAdapter<OtcAdVo.AdListBean, BaseViewHolder> {

    /**
     * The layout id passed here is 0, so the row layout must come from elsewhere before rows can
     * be inflated.
     */
    protected OtcSearchResultsAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, OtcAdVo.AdListBean bean) {

        setupPaymentList(bean, helper);

        ImageView ivOnlineTag = helper.getView(R.id.iv_user_online);//在线
        // The coin name is looked up on every bind and upper-cased, so the label reads e.g. "Sell
        // BTC".
        String coinName = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(bean.getS_otc_coin_id()).toUpperCase();

        if (0 != bean.getAppraise_good_value()) {

            int div = (bean.getAppraise_good_value()) / bean.getAppraise_value();
        }

        // Limits are joined as "min - max", e.g. 100 and 5000 give "100 - 5000".
        helper.setText(R.id.tv_user_id, bean.getNick_name())
                .setText(R.id.tv_trades_num, "" + bean.getTrade_num())  //订单数
                .setText(R.id.tv_limits_num, (bean.getMin_amount() + " - " + bean.getMax_amount()))
                .setText(R.id.tv_volume_num, (bean.getNo_deal_num()));

        // The string "0" means offline. Any other value, including an empty string, shows the
        // online dot.
        if (bean.getIs_online().equals("0")) { //离线
            GlideImageLoader2.loadImageRes(mContext, R.drawable.shape_otc_unonline, ivOnlineTag);
        } else {
            GlideImageLoader2.loadImageRes(mContext, R.drawable.shape_otc_online, ivOnlineTag);
        }

        // Trading type 1 gets the sell label and every other value gets the buy label. The price
        // line is the same in both branches.
        if (bean.getTradingType() == 1) {//卖
            helper.setText(R.id.ck_tv_buy_or_sell, StringResolver.translate("otc_sell") + " " + coinName)
                    .setText(R.id.tv_current_price, bean.getActivity_price() + " " + bean.getCurrencyn());
        } else {
            helper.setText(R.id.ck_tv_buy_or_sell, StringResolver.translate("otc_buy") + " " + coinName)
                    .setText(R.id.tv_current_price, bean.getActivity_price() + " " + bean.getCurrencyn());
        }

        //判断是不是自己的广告
        if (UserSession.getInstance().getUid().equals(bean.getU_role_id())) {
            // Both branches set both views because rows are recycled. Without the else branch, a
            // reused row could keep the own-ad marker.
            helper.setVisible(R.id.ck_tv_buy_or_sell, false)
                    .setVisible(R.id.tv_oneself, true);
        } else {
            helper.setVisible(R.id.ck_tv_buy_or_sell, true)
                    .setVisible(R.id.tv_oneself, false);
        }
    }

    /**
     * 设置支付方式
     */
    public final void setupPaymentList(OtcAdVo.AdListBean bean, BaseViewHolder contentView) {
        //横向列表
        final RecyclerView rlv_payment_way_list = (RecyclerView) contentView.getView(R.id.rlv_payment_way_list);

        // The layout manager disables scrolling and lays items out horizontally, so the payment
        // icons form a fixed strip inside the row.
        final CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(contentView.getConvertView().getContext());

        customLinearLayoutManager.setScrollEnabled(false);

        customLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rlv_payment_way_list.setLayoutManager(customLinearLayoutManager);

        // A new adapter is built for each bound row. The field then points only at the most
        // recently bound row's adapter.
        paymentAdapter = new OtcPaymentItemRecyclerAdapter(bean.getS_payment_id());

        //禁用,防止点击
        rlv_payment_way_list.setEnabled(false);

        // The list is disabled before the adapter is attached so taps on the icons do not act as
        // clicks.
        rlv_payment_way_list.setAdapter(paymentAdapter);
    }

    /**
     * 支付方式适配器
     */
    public OtcPaymentItemRecyclerAdapter paymentAdapter;

}
