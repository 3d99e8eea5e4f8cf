/*
 * Holds a total count plus two count-and-list pairs: no_pay_count with the no_pay list, and
 * no_put_coin_count with a list of NoPutCoinBean rows. Counts and lists are stored separately, and
 * nothing here keeps them in step, so a count may differ from its list's size. Callers that need
 * the number of rows should null-check the list and use size().
 */
package com.soldavan.android.otc.model;

import java.util.List;

/**
 * 全部订单需要采取的状态类
 */
public class OtcOrderStateVo {

    public int count;
    public int no_pay_count;
    public int no_put_coin_count;
    /**
     * no_pay is a wildcard list, so its elements come out typed only as Object and must be cast by
     * the caller; this class fixes no element type.
     */
    public List<?> no_pay;
    public List<NoPutCoinBean> no_put_coin;

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are visible through
     * this object.
     */
    public List<?> getNo_pay() {
        return no_pay;
    }

    public int getNo_pay_count() {
        return no_pay_count;
    }

    public List<NoPutCoinBean> getNo_put_coin() {
        return no_put_coin;
    }

    public int getNo_put_coin_count() {
        return no_put_coin_count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNo_pay(List<?> no_pay) {
        this.no_pay = no_pay;
    }

    public void setNo_pay_count(int no_pay_count) {
        this.no_pay_count = no_pay_count;
    }

    public void setNo_put_coin(List<NoPutCoinBean> no_put_coin) {
        this.no_put_coin = no_put_coin;
    }

    public void setNo_put_coin_count(int no_put_coin_count) {
        this.no_put_coin_count = no_put_coin_count;
    }

    /**
     * One row of no_put_coin. amount_money and number are Strings and must be parsed before any
     * arithmetic; type is an int and reads 0 until set.
     */
    public static class NoPutCoinBean {

        public String s_currency_id;
        public String s_otc_coin_id;
        public String order_id;
        public String amount_money;
        public String number;
        public int type;

        public String getAmount_money() {
            return amount_money;
        }

        public String getNumber() {
            return number;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getS_currency_id() {
            return s_currency_id;
        }

        public String getS_otc_coin_id() {
            return s_otc_coin_id;
        }

        public int getType() {
            return type;
        }

        public void setAmount_money(String amount_money) {
            this.amount_money = amount_money;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setS_currency_id(String s_currency_id) {
            this.s_currency_id = s_currency_id;
        }

        public void setS_otc_coin_id(String s_otc_coin_id) {
            this.s_otc_coin_id = s_otc_coin_id;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
