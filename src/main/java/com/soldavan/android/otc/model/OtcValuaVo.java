/*
 * Holds a totals object all and a map coin from String keys to CoinBean values. Both nested
 * classes carry btc, usd and cny as Strings that default to "0.0". They have getters only, so
 * their values change only by writing the public fields.
 */
package com.soldavan.android.otc.model;

import java.util.Map;

public class OtcValuaVo {

    public AllBean all;
    /**
     * coin is null until set, and get on a missing key returns null, not a CoinBean holding "0.0".
     */
    public Map<String,CoinBean> coin;

    public AllBean getAll() {
        return all;
    }

    public Map<String, CoinBean> getCoin() {
        return coin;
    }

    public void setAll(AllBean all) {
        this.all = all;
    }

    public void setCoin(Map<String, CoinBean> coin) {
        this.coin = coin;
    }

    public static class AllBean {

        public String btc = "0.0";
        public String usd = "0.0";
        public String cny  = "0.0";

        public String getBtc() {
            return btc;
        }

        public String getCny() {
            return cny;
        }

        public String getUsd() {
            return usd;
        }

    }

    public static class CoinBean {

        public String btc = "0.0";
        public String usd  = "0.0";
        public String cny  = "0.0";

        public String getBtc() {
            return btc;
        }

        public String getCny() {
            return cny;
        }

        public String getUsd() {
            return usd;
        }
    }
}
