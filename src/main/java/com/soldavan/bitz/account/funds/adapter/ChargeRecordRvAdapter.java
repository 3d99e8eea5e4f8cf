/*
 * Binds one deposit or withdrawal record per row, showing its number, its creation time and a
 * status label whose text key and color depend on the record's status code. The direction passed
 * at construction changes only the label for status "3".
 */
package com.soldavan.bitz.account.funds.adapter;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.model.ChargeRecordVo;

import app.util.DateUtil;

public class ChargeRecordRvAdapter extends BaseQuickAdapter<ChargeRecordVo.ChargeVo, BaseViewHolder> {

    /**
     * A value of 0 selects the "fund_in_status_3" text for status "3". Any other value selects
     * "funds_status3".
     */
    public int direction;

    public ChargeRecordRvAdapter(int direction) {
        super(R.layout.item_chargerecord);
        this.direction = direction;
    }


    @Override
    public void convert(BaseViewHolder helper, ChargeRecordVo.ChargeVo item) {
        // The creation timestamp is formatted with a full date and seconds, for example
        // "yyyy-MM-dd HH:mm:ss".
        helper.setText(R.id.tv_number, item.getNumber())
                .setText(io.rong.imkit.R.id.tv_time, DateUtil.formatTimestamp(item.getCreated(), "yyyy-MM-dd HH:mm:ss"));

        SuperTextView tv_status = helper.getView(R.id.tv_status);
        // Each case sets both a text key and a color. A status outside "1" to "5" matches no case,
        // so the label keeps whatever the reused row last showed.
        switch (item.getStatus()) {
            case "1":
                tv_status.bindTextKey("funds_status1");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.orangefa));
                break;
            case "2":
                tv_status.bindTextKey("funds_status2");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.blue45));
                break;
            case "3":
                // Only status "3" depends on direction. It keeps the same blue color either way.
                if (direction == 0) {
                    tv_status.bindTextKey("fund_in_status_3");
                } else {
                    tv_status.bindTextKey("funds_status3");
                }
                tv_status.setTextColor(mContext.getResources().getColor(R.color.blue45));
                break;
            case "4":
                tv_status.bindTextKey("funds_status4");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.order_detail_buy));
                break;
            case "5":
                tv_status.bindTextKey("funds_status5");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.grey62));
                break;
        }
    }
}
