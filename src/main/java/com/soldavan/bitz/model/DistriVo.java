package com.soldavan.bitz.model;

import java.util.List;

/**
 * The user's distribution (payout) history page. data stays null when the server sends no list.
 */
public class DistriVo {

    public List<DistriBean> data;

    public List<DistriBean> getData() {
        return data;
    }

    public void setData(List<DistriBean> data) {
        this.data = data;
    }

    /**
     * One payout: number of coin, created a unix time in seconds, bak the note shown with it.
     */
    public static class DistriBean {
        public String coin;
        public String number;
        public String created;
        public String bak;

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getBak() {
            return bak;
        }

        public void setBak(String bak) {
            this.bak = bak;
        }
    }
}
