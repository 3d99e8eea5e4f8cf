/*
 * Holds one coin's withdrawal settings as plain strings: limits, fee, rate, status flags, a URL, a
 * description and a sort key. Nothing is parsed or validated, so every field starts null and
 * numeric-looking values stay text until a caller converts them.
 */
package com.soldavan.bitz.model;

public class WithDrawCoinVo {

    /**
     * Fields are public, so they can be written directly as well as through the setters, and both
     * paths set the same value.
     */
    public String coin_url;
    public String describe;
    public String in_status;
    /**
     * maxout, minout, mini_fee and rate_out are kept as strings, so comparing or summing them
     * needs an explicit numeric conversion. A null or non-numeric value fails at that conversion,
     * not here.
     */
    public String maxout;
    public String mini_fee;
    public String minout;
    public String name;
    public String order_by;
    public String out_limit;
    public String out_status;
    public String rate_out;
    public String status;

    public String getCoin_url() {
        return coin_url;
    }

    public String getDescribe() {
        return describe;
    }

    public String getIn_status() {
        return in_status;
    }

    public String getMaxout() {
        return maxout;
    }

    public String getMini_fee() {
        return mini_fee;
    }

    public String getMinout() {
        return minout;
    }

    public String getName() {
        return name;
    }

    public String getOrder_by() {
        return order_by;
    }

    public String getOut_limit() {
        return out_limit;
    }

    public String getOut_status() {
        return out_status;
    }

    public String getRate_out() {
        return rate_out;
    }

    public String getStatus() {
        return status;
    }

    public void setCoin_url(String coin_url) {
        this.coin_url = coin_url;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setIn_status(String in_status) {
        this.in_status = in_status;
    }

    public void setMaxout(String maxout) {
        this.maxout = maxout;
    }

    public void setMini_fee(String mini_fee) {
        this.mini_fee = mini_fee;
    }

    public void setMinout(String minout) {
        this.minout = minout;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public void setOut_limit(String out_limit) {
        this.out_limit = out_limit;
    }

    public void setOut_status(String out_status) {
        this.out_status = out_status;
    }

    public void setRate_out(String rate_out) {
        this.rate_out = rate_out;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
