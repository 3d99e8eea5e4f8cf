/*
 * Pairs one id with two flags; the constructor sets only the id, so isExisting and isSelected
 * start false. toString renders all three fields: with id "7" and no flags set it gives
 * OtcPaymentSustainVo{S_payment_id='7', isExisting=false, isSelected=false}.
 */
package com.soldavan.android.otc.model;

/**
 * 选择支付方式的实体类
 */
public class OtcPaymentSustainVo {
    /**
     * The field starts with a capital S, while its accessors are getS_payment_id and
     * setS_payment_id.
     */
    public String S_payment_id;
    public boolean isExisting;
    public boolean isSelected;

    /**
     * This is the only constructor, so an id must be passed on creation; null is stored as given.
     */
    public OtcPaymentSustainVo(String id) {
        this.S_payment_id = id;
    }

    public String getS_payment_id() {
        return S_payment_id;
    }

    public boolean isExisting() {
        return isExisting;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setExisting(boolean existing) {
        isExisting = existing;
    }

    public void setS_payment_id(String s_payment_id) {
        S_payment_id = s_payment_id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "OtcPaymentSustainVo{" +
                "S_payment_id='" + S_payment_id + '\'' +
                ", isExisting=" + isExisting +
                ", isSelected=" + isSelected +
                '}';
    }
}
