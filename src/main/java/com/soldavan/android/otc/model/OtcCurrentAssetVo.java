package com.soldavan.android.otc.model;

/**
 * Market rate of one coin in a fiat currency: rate is the price of one coin in tcur.
 */
public class OtcCurrentAssetVo {

    public double rate;
    public String tcur;

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getTcur() {
        return tcur;
    }

    public void setTcur(String tcur) {
        this.tcur = tcur;
    }
}
