/*
 * Holds six summary values, all as Strings, each with a getter and a setter. order_num,
 * trade_number, trade_fee and trade_money arrive as text and stay null until set, so callers must
 * null-check and parse them before summing or comparing.
 */
package com.soldavan.android.otc.model;

/**
 * 用户的交易统计
 */
public class OtcStatisticalVo {

    public String trade_fee;
    /**
     * As a String, order_num compares by characters: "9".compareTo("10") is positive, so sorting
     * on this field needs Integer.parseInt or similar first.
     */
    public String order_num;
    public String trade_number;
    public String s_otc_coin_id;
    public String s_currency_id;
    public String trade_money;

    public String getOrder_num() {
        return order_num;
    }

    public String getS_currency_id() {
        return s_currency_id;
    }

    public String getS_otc_coin_id() {
        return s_otc_coin_id;
    }

    public String getTrade_fee() {
        return trade_fee;
    }

    public String getTrade_money() {
        return trade_money;
    }

    public String getTrade_number() {
        return trade_number;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setS_currency_id(String s_currency_id) {
        this.s_currency_id = s_currency_id;
    }

    public void setS_otc_coin_id(String s_otc_coin_id) {
        this.s_otc_coin_id = s_otc_coin_id;
    }

    public void setTrade_fee(String trade_fee) {
        this.trade_fee = trade_fee;
    }

    public void setTrade_money(String trade_money) {
        this.trade_money = trade_money;
    }

    public void setTrade_number(String trade_number) {
        this.trade_number = trade_number;
    }
}
