/*
 * Draws one of the user's own payment methods with an icon, a border and two independent flags.
 * The existing flag chooses between the normal icon set and the "_un" icon set. The selected flag
 * chooses between the highlighted border and a white one.
 */
package com.soldavan.android.otc.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.model.OtcPaymentSustainVo;

import app.util.GlideImageLoader2;

import java.util.List;

public class OtcSelfPaymentItemRecyclerAdapter extends BaseQuickAdapter<OtcPaymentSustainVo, BaseViewHolder> {

    public OtcSelfPaymentItemRecyclerAdapter(List<OtcPaymentSustainVo> list) {
        super(R.layout.item_otc_self_payment, list);

    }

    @Override
    public void convert(BaseViewHolder helper, OtcPaymentSustainVo bean) {


        // The same ImageView receives an icon from exactly one of the two switches below,
        // depending on the existing flag.
        ImageView iv_pay_icon = helper.getView(R.id.iv_pay_icon);

        //设置支付方式

        if (bean.isExisting()) {


            // When the method exists, ids "1" to "7" load the normal icons; unmatched ids load
            // nothing.
            switch (bean.getS_payment_id()) {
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


        } else {


            // When the method does not exist, the same ids load the "_un" variants, e.g. "3" gives
            // ic_otc_pay_bank_un instead of ic_otc_pay_bank. Unmatched ids again leave the icon
            // untouched.
            switch (bean.getS_payment_id()) {
                case "1":
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_alipay_un, iv_pay_icon);
                    break;
                case "2":
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_weicath_un, iv_pay_icon);
                    break;
                case "3":
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_bank_un, iv_pay_icon);
                    break;
                case "4":
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_westunion_un, iv_pay_icon);
                    break;
                case "5":
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_mone_un, iv_pay_icon);
                    break;
                case "6":
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_neteller_un, iv_pay_icon);
                    break;
                case "7":
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_paypal_un, iv_pay_icon);
                    break;
            }

        }


        // Selection is drawn independently of the existing flag, so a non-existing method can
        // still show the highlighted border.
        if (bean.isSelected()) {
            helper.setBackgroundRes(R.id.fl_pay_border, R.drawable.shape_otc_self_payment_item_bg);
        } else {
            helper.setBackgroundRes(R.id.fl_pay_border, R.color.white);
        }


    }
}
