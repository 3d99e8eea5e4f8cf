/*
 * Holds one sell-side deal order with the same 24 String fields, names and accessors as
 * OtcAdvDealOrderToBuyVo. The two classes share no supertype, so an instance of one can't be
 * passed where the other is expected, and moving data between them means copying each field in
 * turn. Getters return fields as stored and setters store arguments unchanged, with nothing
 * validated or converted. All fields start as null.
 */
package com.soldavan.android.otc.model;

/**
 * Description: 售出 <br>
 */
public class OtcAdvDealOrderToSellVo {


    /**
     * The fields line up one to one, by name and type, with those of the buy-side class; only that
     * class carries per-field descriptions.
     */
    public String amount_money;
    public String cancel_type ;
    public String consume_u_role_id ;
    public String created_time ;
    public String createip ;
    public String fee ;
    public String fee_rate ;
    /**
     * A flag held as text, so test it with equals on the exact string; a null value fails every
     * such test.
     */
    public String is_complete ;
    public String number ;
    public String order_id ;
    /**
     * Times are plain strings with no format fixed here. compareTo orders two of them correctly
     * only when both share one fixed-width layout, so parse them before comparing.
     */
    public String payment_time ;
    public String price ;
    public String remark ;
    public String s_currency_id ;
    public String s_otc_coin_id ;
    public String s_payment_id ;
    /**
     * Status and type are raw text with no defined codes in this class; compare them by value, not
     * with ==.
     */
    public String status ;
    public String type ;
    public String u_ad_id ;
    public String u_order_id ;
    public String u_role_id ;
    public String updated_time ;
    public String updateip ;
    /**
     * Kept as text so leading zeros survive: "0042" stays four characters instead of becoming 42.
     */
    public String verif_code ;

    /**
     * Each getter hands back the stored reference, so an unset field returns null and callers must
     * guard for it before parsing.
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
     * Each setter replaces the field with its argument as is, with no trimming, parsing or null
     * check.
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
     * Like every setter here, passing null clears the stored code.
     */
    public void setVerif_code(String verif_code) {
        this.verif_code = verif_code;
    }
}
