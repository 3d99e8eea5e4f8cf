/*
 * Lists the user's own payment methods, each row showing a title, an icon and an action caption
 * that depends on whether the method is already set up. convert picks the caption from isExisting,
 * then maps the payment id strings "1" through "7" to a translated title and a bundled icon.
 * Existing methods use the plain icons and the others use the matching _un variants, while the
 * titles are the same in both states.
 */
package com.soldavan.android.otc.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.bean.otc.OtcPaymentVo;
import com.soldavan.android.otc.R;

import app.util.GlideImageLoader2;
import app.i18n.StringResolver;

import java.util.List;

public class OtcMineSelfPaymentItemRecyclerAdapter extends BaseQuickAdapter<OtcPaymentVo, BaseViewHolder> {


    /**
     * Rows inflate item_otc_mine_payment over the given list.
     */
    public OtcMineSelfPaymentItemRecyclerAdapter(List<OtcPaymentVo> data) {
        super(R.layout.item_otc_mine_payment, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OtcPaymentVo item) {
        ImageView icon = helper.getView(R.id.iv_icon);
        // An existing method is offered for changing; one not yet set up is offered for binding
        // and gets the _un icons in the else branch.
        if (item.isExisting()) {
            helper.setText(R.id.tv_type, StringResolver.translate("change_payment_btn"));
            // Switching on a String throws NullPointerException when the id is null; an id outside
            // "1" to "7" matches no case, so the name and icon are not set on this bind.
            switch (item.getS_payment_id()) {
                case "1":
                    //支付宝
                    helper.setText(R.id.tv_name, StringResolver.translate("pay_id_1_title"));
                    // Icons come from bundled mipmap resources rather than URLs.
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_alipay, icon);
                    break;
                case "2":
                    //微信
                    helper.setText(R.id.tv_name, StringResolver.translate("pay_id_2_title"));
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_weicath, icon);
                    break;
                case "3":
                    //银行
                    helper.setText(R.id.tv_name, StringResolver.translate("pay_id_3_title"));
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_bank, icon);
                    break;
                // Cases 4 to 7 follow the same pattern: title key pay_id_N_title and one icon per
                // id.
                case "4":
                    helper.setText(R.id.tv_name, StringResolver.translate("pay_id_4_title"));
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_westunion, icon);
                    break;
                case "5":
                    helper.setText(R.id.tv_name, StringResolver.translate("pay_id_5_title"));
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_mone, icon);
                    break;
                case "6":
                    helper.setText(R.id.tv_name, StringResolver.translate("pay_id_6_title"));
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_neteller, icon);
                    break;
                case "7":
                    helper.setText(R.id.tv_name, StringResolver.translate("pay_id_7_title"));
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_paypal, icon);
                    break;
            }
        } else {
            // Binding caption; the switch below repeats the same ids and title keys as the branch
            // above but with the _un icon set.
            helper.setText(R.id.tv_type, StringResolver.translate("bind_payment_btn"));
            // Same rules as the first switch: a null id throws and an unknown id leaves the name
            // and icon untouched.
            switch (item.getS_payment_id()) {
                case "1":
                    //支付宝
                    helper.setText(R.id.tv_name, StringResolver.translate("pay_id_1_title"));
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_alipay_un, icon);
                    break;
                case "2":
                    //微信
                    helper.setText(R.id.tv_name, StringResolver.translate("pay_id_2_title"));
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_weicath_un, icon);
                    break;
                case "3":
                    //银行
                    helper.setText(R.id.tv_name, StringResolver.translate("pay_id_3_title"));
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_bank_un, icon);
                    break;
                case "4":
                    helper.setText(R.id.tv_name, StringResolver.translate("pay_id_4_title"));
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_westunion_un, icon);
                    break;
                case "5":
                    helper.setText(R.id.tv_name, StringResolver.translate("pay_id_5_title"));
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_mone_un, icon);
                    break;
                case "6":
                    helper.setText(R.id.tv_name, StringResolver.translate("pay_id_6_title"));
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_neteller_un, icon);
                    break;
                case "7":
                    helper.setText(R.id.tv_name, StringResolver.translate("pay_id_7_title"));
                    // Id "7" is the highest one mapped in either switch.
                    GlideImageLoader2.loadImageRes(mContext, R.mipmap.ic_otc_pay_paypal_un, icon);
                    break;
            }
        }
    }
}
