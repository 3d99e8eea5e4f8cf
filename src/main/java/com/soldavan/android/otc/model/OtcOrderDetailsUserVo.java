/*
 * Holds one user's trading profile: counts, ratings, an online flag, and verification and status
 * strings. The types are mixed. trade_num, trading_num, s_otc_coin_id and is_online are ints that
 * default to 0, while the rating values, trade_coin_num and the other strings default to null. A
 * caller reading an unset record therefore gets 0 for the ints and null for the strings.
 */
package com.soldavan.android.otc.model;

public class OtcOrderDetailsUserVo {
    public String appraise_good_value;
    public String appraise_value;
    public String u_role_id;
    /**
     * trade_num and trading_num are separate counts, and nothing here relates one to the other.
     */
    public int trade_num;
    public String trade_coin_num;
    public String trust_value;
    /**
     * An int here, whereas AdListBean in OtcAdvManageVo holds s_otc_coin_id as a String, so
     * matching the two requires a conversion.
     */
    public int s_otc_coin_id;
    /**
     * An int rather than a boolean, so any integer value can be stored; which values are allowed
     * is not checked here.
     */
    public int is_online;
    public String nick_name;
    public String status;
    /**
     * A string, while is_online is an int, so the two flags must be read and compared in different
     * ways.
     */
    public String is_office_verified;
    public int trading_num;

    public String getAppraise_good_value() {
        return appraise_good_value;
    }

    public String getAppraise_value() {
        return appraise_value;
    }

    public String getIs_office_verified() {
        return is_office_verified;
    }

    public int getIs_online() {
        return is_online;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getS_otc_coin_id() {
        return s_otc_coin_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTrade_coin_num() {
        return trade_coin_num;
    }

    public int getTrade_num() {
        return trade_num;
    }

    public int getTrading_num() {
        return trading_num;
    }

    public String getTrust_value() {
        return trust_value;
    }

    public String getU_role_id() {
        return u_role_id;
    }

    public void setAppraise_good_value(String appraise_good_value) {
        this.appraise_good_value = appraise_good_value;
    }

    public void setAppraise_value(String appraise_value) {
        this.appraise_value = appraise_value;
    }

    public void setIs_office_verified(String is_office_verified) {
        this.is_office_verified = is_office_verified;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setS_otc_coin_id(int s_otc_coin_id) {
        this.s_otc_coin_id = s_otc_coin_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrade_coin_num(String trade_coin_num) {
        this.trade_coin_num = trade_coin_num;
    }

    public void setTrade_num(int trade_num) {
        this.trade_num = trade_num;
    }

    public void setTrading_num(int trading_num) {
        this.trading_num = trading_num;
    }

    public void setTrust_value(String trust_value) {
        this.trust_value = trust_value;
    }

    public void setU_role_id(String u_role_id) {
        this.u_role_id = u_role_id;
    }
}
