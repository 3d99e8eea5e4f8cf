package com.soldavan.bitz.model;

import java.util.List;

/**
 * Open or historical trust orders as the server lists them. data stays null when the list is
 * absent.
 */
public class OrderTrustVo {

    public List<OrderVo> data;

    public List<OrderVo> getData() {
        return data;
    }

    public void setData(List<OrderVo> data) {
        this.data = data;
    }

    /**
     * One trust order. Every field is kept as text; amounts and the created timestamp are parsed
     * by the caller. flag is "buy" or "sell", status "0" not dealt, "1" part dealt, "2" fully
     * dealt, "3" cancelled.
     */
    public static class OrderVo {
        public String id;
        public String flag;
        public String coin_from;
        public String coin_to;
        public String price;
        public String number;
        public String numberdeal;
        public String created;
        public String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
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

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
