package com.soldavan.bitz.model;

/**
 * Exchange rate of one market's coin; btc is its price in BTC, as text.
 */
public class RateVo {

    public String btc;

    public String getBtc() {
        return btc;
    }

    public void setBtc(String btc) {
        this.btc = btc;
    }
}
