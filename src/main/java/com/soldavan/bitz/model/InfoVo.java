package com.soldavan.bitz.model;

/**
 * A stored user setting. info is its text value (the favourites setting holds the pairs, each
 * followed by "-": "eth_btc-ltc_btc-").
 */
public class InfoVo {

    public String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
