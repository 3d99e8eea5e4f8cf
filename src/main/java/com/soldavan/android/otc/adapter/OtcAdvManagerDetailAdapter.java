package com.soldavan.android.otc.adapter;

import com.soldavan.android.otc.model.OtcOrderVo;

import java.util.List;

/**
 * The orders placed on one of the user's ads, under the ad's details. A row shows and acts like
 * a row of the order list (status, amounts, and the pay/cancel/release buttons whose clicks go
 * to the item-child listener), so it is bound the same way.
 */
public class OtcAdvManagerDetailAdapter extends OtcOrderAdapter {

    public OtcAdvManagerDetailAdapter(List<OtcOrderVo.OrderListBean> data) {
        super(data);
    }
}
