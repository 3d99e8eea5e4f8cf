/*
 * Holds the user's plan orders as the server lists them, each with its pair, side, price, amount,
 * total, trigger price, direction and status. Every field is text. newst_price alone is written on
 * the client from market data, so it reflects the last update, not the server's answer.
 */
package com.soldavan.bitz.model;

import java.util.List;

/**
 * The user's plan (stop-limit) orders. data stays null when the server sends no list.
 */
public class PlanTrustVo {

    /**
     * Check for null before iterating; an absent list is not turned into an empty one.
     */
    public List<PlanTrustBean> data;

    public List<PlanTrustBean> getData() {
        return data;
    }

    public void setData(List<PlanTrustBean> data) {
        this.data = data;
    }

    /**
     * One plan order. status "1" not triggered, "2" triggered, "3" cancelled; direction "1" triggers
     * when the latest price rises to trigger_price, otherwise when it falls to it. newst_price is the
     * latest market price, refreshed on the client from market data.
     */
    public static class PlanTrustBean {
        public String id;
        public String coin_from;
        public String coin_to;
        public String flag;
        /**
         * Only status "1" is still waiting for its trigger.
         */
        public String status;
        public String created;
        /**
         * Kept apart from trigger_price; the two need not be equal.
         */
        public String price;
        public String number;
        /**
         * As sent; not recomputed here from price and number.
         */
        public String total;
        /**
         * Only "1" means rising; any other value, null included, counts as falling. With
         * trigger_price "100" and direction "1" the order fires once the latest price reaches 100
         * from below.
         */
        public String direction;
        /**
         * Parse before comparing with a price; as text "9" ranks above "10".
         */
        public String trigger_price;
        /**
         * Can be null or stale between market updates, since nothing in this class refreshes it.
         */
        public String newst_price;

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

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getTrigger_price() {
            return trigger_price;
        }

        public void setTrigger_price(String trigger_price) {
            this.trigger_price = trigger_price;
        }

        public String getNewst_price() {
            return newst_price;
        }

        /**
         * Overwrites the previous latest price; no earlier value is kept.
         */
        public void setNewst_price(String newst_price) {
            this.newst_price = newst_price;
        }
    }
}
