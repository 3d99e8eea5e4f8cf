/*
 * Holds btc, cny and usd as Strings with getters only; each stays null until its public field is
 * written.
 */
package com.soldavan.android.otc.model;

/**
 * 估值数据
 */
public class ValuationVo {

    public String btc;
    public String cny;
    public String usd;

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
