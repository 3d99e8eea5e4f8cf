/*
 * Holds one buy-side deal order as plain public fields, every one a String, including money
 * amounts, rates, times and flags. Each getter returns its field and each setter stores its
 * argument with no check or conversion. Because the fields are public, callers can also read or
 * write them directly, and both paths touch the same storage. No field has an initial value, so
 * all are null until set.
 */
package com.soldavan.android.otc.model;

/**
 * Description: 购买 <br>
 */
public class OtcAdvDealOrderToBuyVo {



    /**
     * 法币金额
     */
    public String amount_money ;
    /**
     * Kept as raw text, and no allowed values are defined or checked here. Code that branches on
     * it must compare text with equals, not ==, because == on Strings compares references.
     */
    public String cancel_type ;
    /**
     * A second role id stored beside u_role_id; nothing in this class links the two or checks that
     * they differ.
     */
    public String consume_u_role_id ;
    /**
     * 成交时间
     */
    public String created_time ;
    /**
     * Stored exactly as given, like updateip below; no format is enforced.
     */
    public String createip ;
    /**
     * 交易手续费
     */
    public String fee ;
    /**
     * 交易手续费比例
     */
    public String fee_rate ;
    /**
     * 0：否 1：是
     */
    public String is_complete ;
    /**
     * 广告剩余可成交数量
     */
    public String number ;
    /**
     * 订单id
     */
    public String order_id ;
    /**
     * 买方确认付款时间
     */
    public String payment_time ;
    /**
     * Like amount_money, fee, fee_rate and number, this is a decimal held as text and must be
     * parsed before any arithmetic. For example, new BigDecimal("0.002") keeps the exact digits,
     * while a null value throws NullPointerException and an empty string throws
     * NumberFormatException.
     */
    public String price ;
    public String remark ;
    public String s_currency_id ;
    public String s_otc_coin_id ;
    public String s_payment_id ;
    /**
     * Raw status text with no codes defined in this class; compare it by value.
     */
    public String status ;
    public String type ;
    /**
     * 广告id
     */
    public String u_ad_id ;
    /**
     * C2C订单主键
     */
    public String u_order_id ;
    /**
     * 交易买方ID
     */
    public String u_role_id ;
    public String updated_time ;
    public String updateip ;
    /**
     * 订单验证码
     */
    public String verif_code ;

    /**
     * Getters return the stored reference as is, so a field never set comes back as null and must
     * be null-checked before it is parsed.
     */
    public String getAmount_money() {
        return amount_money;
    }

    public String getCancel_type() {
        return cancel_type;
    }

    public String getConsume_u_role_id() {
        return consume_u_role_id;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getCreateip() {
        return createip;
    }

    public String getFee() {
        return fee;
    }

    public String getFee_rate() {
        return fee_rate;
    }

    /**
     * With the 0/1 coding kept as text, "1".equals(getIs_complete()) is true only for exactly "1";
     * values such as " 1", "true" or null all read as not complete.
     */
    public String getIs_complete() {
        return is_complete;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getS_currency_id() {
        return s_currency_id;
    }

    public String getS_otc_coin_id() {
        return s_otc_coin_id;
    }

    public String getS_payment_id() {
        return s_payment_id;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getU_ad_id() {
        return u_ad_id;
    }

    public String getU_order_id() {
        return u_order_id;
    }

    public String getU_role_id() {
        return u_role_id;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public String getUpdateip() {
        return updateip;
    }

    public String getVerif_code() {
        return verif_code;
    }

    /**
     * Setters overwrite the field with whatever is passed, including null or an empty string, and
     * keep no earlier value.
     */
    public void setAmount_money(String amount_money) {
        this.amount_money = amount_money;
    }

    public void setCancel_type(String cancel_type) {
        this.cancel_type = cancel_type;
    }

    public void setConsume_u_role_id(String consume_u_role_id) {
        this.consume_u_role_id = consume_u_role_id;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setCreateip(String createip) {
        this.createip = createip;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFee_rate(String fee_rate) {
        this.fee_rate = fee_rate;
    }

    public void setIs_complete(String is_complete) {
        this.is_complete = is_complete;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setS_currency_id(String s_currency_id) {
        this.s_currency_id = s_currency_id;
    }

    public void setS_otc_coin_id(String s_otc_coin_id) {
        this.s_otc_coin_id = s_otc_coin_id;
    }

    public void setS_payment_id(String s_payment_id) {
        this.s_payment_id = s_payment_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setU_ad_id(String u_ad_id) {
        this.u_ad_id = u_ad_id;
    }

    public void setU_order_id(String u_order_id) {
        this.u_order_id = u_order_id;
    }

    public void setU_role_id(String u_role_id) {
        this.u_role_id = u_role_id;
    }

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }

    public void setUpdateip(String updateip) {
        this.updateip = updateip;
    }

    /**
     * Stored as text, so a code such as "0123" keeps its leading zero and stays four characters;
     * parsing it to an int would give 123.
     */
    public void setVerif_code(String verif_code) {
        this.verif_code = verif_code;
    }
}
