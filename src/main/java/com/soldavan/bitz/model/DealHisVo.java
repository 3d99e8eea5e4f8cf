/*
 * Holds one page of the user's deal history as the server sends it. Each deal carries its coin
 * pair, side, time, price, amount and total, all as text that the caller parses and formats.
 */
package com.soldavan.bitz.model;

import java.util.List;

/**
 * The user's deal history page. data stays null when the server sends no list.
 */
public class DealHisVo {

    /**
     * Check for null before iterating; an empty page and an absent list are different cases.
     */
    public List<DealHisBean> data;

    public List<DealHisBean> getData() {
        return data;
    }

    public void setData(List<DealHisBean> data) {
        this.data = data;
    }

    /**
     * One deal. buy is "buy" for a buy; created is a unix time in seconds; amounts are text.
     */
    public static class DealHisBean {
        /**
         * Compare with the exact text "buy"; this class does no case folding or checking.
         */
        public String buy;
        public String coin_from;
        public String coin_to;
        /**
         * Seconds, not milliseconds: "1500000000" needs Long.parseLong and a factor of 1000 before
         * use with java.util.Date.
         */
        public String created;
        public String price;
        public String number;
        /**
         * Kept as sent and not recomputed from price and number, so it can be shown directly.
         */
        public String total;

        public String getBuy() {
            return buy;
        }

        public void setBuy(String buy) {
            this.buy = buy;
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

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
