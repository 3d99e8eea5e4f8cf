/*
 * Holds six int values, each with a getter and a setter, and every one reads 0 on a fresh object.
 * Any int can be stored, since no method here restricts the range or interprets the values.
 */
package com.soldavan.android.otc.model;

/**
 * 查询用户权限
 */
public class OtcUserPermissionsVo {

    /**
     * is_otc_bb and is_bb_otc are separate fields with mirrored names, so take care which one a
     * caller reads or sets.
     */
    public int is_buy;
    public int is_otc_bb;
    public int is_sell;
    public int is_bb_otc;
    public int is_ad_buy;
    public int is_ad_sell;

    public int getIs_ad_buy() {
        return is_ad_buy;
    }

    public int getIs_ad_sell() {
        return is_ad_sell;
    }

    public int getIs_bb_otc() {
        return is_bb_otc;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_otc_bb() {
        return is_otc_bb;
    }

    public int getIs_sell() {
        return is_sell;
    }

    public void setIs_ad_buy(int is_ad_buy) {
        this.is_ad_buy = is_ad_buy;
    }

    public void setIs_ad_sell(int is_ad_sell) {
        this.is_ad_sell = is_ad_sell;
    }

    public void setIs_bb_otc(int is_bb_otc) {
        this.is_bb_otc = is_bb_otc;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_otc_bb(int is_otc_bb) {
        this.is_otc_bb = is_otc_bb;
    }

    public void setIs_sell(int is_sell) {
        this.is_sell = is_sell;
    }
}
