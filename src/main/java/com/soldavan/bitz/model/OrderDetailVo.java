/*
 * Holds one trust order together with the deals listed under it. The order's fields and each deal
 * in order_list are text exactly as the server sends them, so the caller parses them before any
 * arithmetic or comparison.
 */
package com.soldavan.bitz.model;

import java.util.List;

/**
 * One trust order with its deals. status "0" not dealt, "1" part dealt, "2" fully dealt, "3"
 * cancelled; flag "buy" or "sale"; created a unix time in seconds. Amounts are text.
 */
public class OrderDetailVo {

    public String id;
    public String coin_from;
    public String coin_to;
    /**
     * Compared as text, so the exact strings in the class comment matter.
     */
    public String flag;
    /**
     * A string, not a number: check it against "0" to "3" with equals, not ==.
     */
    public String status;
    /**
     * Unix seconds as text; "1500000000" needs Long.parseLong and a factor of 1000 before use with
     * java.util.Date.
     */
    public String created;
    public String price;
    public String number;
    /**
     * Kept as text beside number; parse both before comparing, since as strings "10" sorts before
     * "9".
     */
    public String numberdeal;
    public String average_price;
    /**
     * May be null when the server sends no deals, so check it before iterating; each entry is one
     * OrderListBean.
     */
    public List<OrderListBean> order_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoin_from() {
        return coin_from;
    }

    public void setCoin_from(String coin_from) {
        this.coin_from = coin_from;
    }

    public String getCoin_to() {
        return coin_to;
    }

    public void setCoin_to(String coin_to) {
        this.coin_to = coin_to;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumberdeal() {
        return numberdeal;
    }

    public void setNumberdeal(String numberdeal) {
        this.numberdeal = numberdeal;
    }

    public String getAverage_price() {
        return average_price;
    }

    public void setAverage_price(String average_price) {
        this.average_price = average_price;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    /**
     * One deal of the order: time (unix seconds), price and amount as text.
     */
    public static class OrderListBean {
        /**
         * Same unix-second text as the order's created, converted the same way.
         */
        public String created;
        public String price;
        /**
         * Text like the order's number; parse before summing deals.
         */
        public String number;

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
