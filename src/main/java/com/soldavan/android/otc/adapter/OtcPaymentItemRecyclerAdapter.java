/*
 * Draws a row of payment method icons from a list of id strings. Each bind looks the string up
 * through the payment DAO and picks a bundled icon from the found record's payment id.
 * OtcHomeRecyclerAdapter uses it for each ad's icon strip.
 */
package com.soldavan.android.otc.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcPaymentVo;
import com.soldavan.android.otc.R;

import app.util.GlideImageLoader2;

import java.util.List;

public class OtcPaymentItemRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Each string is passed to findById; the icon is chosen from the found record's own payment
     * id, not from the string itself.
     */
    public OtcPaymentItemRecyclerAdapter(List<String> data) {
        super(R.layout.item_otc_home_payment, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // This is one database lookup per bound icon.
        OtcPaymentVo payVo = BitZDataBase.getInstance().getOtcPaymentDao().findById(item);
        ImageView icon = helper.getView(R.id.iv_pay_icon);
        // Ids "1" to "7" map to icons; any other id leaves the icon unset on this bind.
        switch (payVo.getS_payment_id()) {
            case "1":
                //支付宝
                GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_alipay, icon);
                break;
            case "2":
                //微信
                GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_weicath, icon);
                break;
            case "3":
                //银行
                GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_bank, icon);
                break;
            case "4":
                GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_westunion, icon);
                break;
            case "5":
                GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_mone, icon);
                break;
            case "6":
                GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_neteller, icon);
                break;
            case "7":
                GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_paypal, icon);
                break;
        }
    }

}
