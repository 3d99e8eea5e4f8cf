/*
 * Pairs a paymentid with an isSelect flag; the only constructor takes the id, so isSelect starts
 * false and changes only through setSelect or a direct field write.
 */
package com.soldavan.android.otc.model;

/**
 * 买卖帖子选择支付方式
 */
public class OtcSelePaymentVo {
    public String paymentid;
    public boolean isSelect;

    public OtcSelePaymentVo(String id){
        this.paymentid =id;
    }

    public String getPaymentid() {
        return paymentid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setPaymentid(String paymentid) {
        this.paymentid = paymentid;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
