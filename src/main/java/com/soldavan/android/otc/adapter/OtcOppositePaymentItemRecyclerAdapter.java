/*
 * Shows the counterparty's payment methods as icon tiles with single selection. convert draws a
 * border on the selected tile and picks its icon from the payment id. toggleSelection flips one
 * tile, clears the rest and redraws the whole list.
 */
package com.soldavan.android.otc.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.model.OtcOrderDetailsOppositePaymentVo;

import app.util.GlideImageLoader2;

import java.util.List;

public class OtcOppositePaymentItemRecyclerAdapter extends BaseQuickAdapter<OtcOrderDetailsOppositePaymentVo, BaseViewHolder> {


    public OtcOppositePaymentItemRecyclerAdapter(List<OtcOrderDetailsOppositePaymentVo> data) {
        super(R.layout.item_otc_opposite_payment, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OtcOrderDetailsOppositePaymentVo item) {
        // Both branches set the background, so a recycled view never keeps a border from an
        // earlier row.
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.fl_payborder, R.drawable.shape_otc_self_payment_item_bg);
        } else {
            helper.setBackgroundRes(R.id.fl_payborder, android.R.color.transparent);
        }
        ImageView icon = helper.getView(R.id.iv_pay_icon);
        // Ids "1" to "7" map to icons; any other id leaves the icon as it was, and a null id
        // throws NullPointerException.
        switch (item.getS_payment_id()) {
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

    /**
     * Keeps at most one item selected: the tapped position flips and every other one is cleared.
     * For example, with selection false, true, false, toggleSelection(0) gives true, false, false,
     * and calling it again gives all false. A position outside the list simply clears all.
     */
    public void toggleSelection(int position) {
        for (int i = 0; i < mData.size(); ++i) {
            OtcOrderDetailsOppositePaymentVo val = mData.get(i);
            if (position == i) {
                val.setSelected(!val.isSelected());
            } else {
                val.setSelected(false);
            }
        }
        // A full refresh is needed because the previously selected row, not only the tapped one,
        // must lose its border.
        notifyDataSetChanged();
    }
}
