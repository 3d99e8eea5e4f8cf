package com.soldavan.android.otc.model;

/**
 * Market rate of one coin; rate is kept as the server's text.
 */
public class OtcCurrentPriceVo {

    public String rate;

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
