/*
 * Draws one payment method in the opposite-payment selection dialog, showing the chosen state
 * through the border background and the method through an icon picked by its string id.
 */
package com.soldavan.android.otc.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.model.OtcSelePaymentVo;

import app.util.GlideImageLoader2;

import java.util.List;

public class OtcSelePaymentDialogAdapter extends BaseQuickAdapter<OtcSelePaymentVo, BaseViewHolder> {

    public OtcSelePaymentDialogAdapter(List<OtcSelePaymentVo> list) {
        super(R.layout.item_otc_opposite_payment, list);
    }

    @Override
    public void convert(BaseViewHolder helper, OtcSelePaymentVo bean) {

        // A selected item gets the highlighted border drawable. Otherwise the border is reset to
        // white so a recycled row does not keep the highlight.
        if (bean.isSelect()) {
            helper.setBackgroundRes(R.id.fl_payborder, R.drawable.shape_otc_self_payment_item_bg);
        } else {
            helper.setBackgroundRes(R.id.fl_payborder, R.color.white);
        }


        ImageView iv_pay_icon = helper.getView(R.id.iv_pay_icon);

        // Ids "1" to "7" each map to one icon. Any other id, including an empty one, falls through
        // without loading anything, so the ImageView keeps whatever it showed before.
        switch (bean.getPaymentid()) {
            case "1":
                GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_alipay, iv_pay_icon);
                break;
            case "2":
                GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_weicath, iv_pay_icon);
                break;
            case "3":
                GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_bank, iv_pay_icon);
                break;
            case "4":
                GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_westunion, iv_pay_icon);
                break;
            case "5":
                GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_mone, iv_pay_icon);
                break;
            case "6":
                GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_neteller, iv_pay_icon);
                break;
            case "7":
                GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_paypal, iv_pay_icon);
                break;
        }


    }
}
