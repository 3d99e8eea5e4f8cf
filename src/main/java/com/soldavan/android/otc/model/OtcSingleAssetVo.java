/*
 * Holds one asset record as eight String fields, each with a getter and a setter. lock_num and
 * over_num start as "0.00000000" rather than null, so on a fresh object they parse to zero with
 * eight decimals; the other six fields start null.
 */
package com.soldavan.android.otc.model;

public class OtcSingleAssetVo {

    public String create_time;
    public String update_time;
    //otc锁定资产数
    public String lock_num = "0.00000000";
    public String u_coin_id;
    public String s_coin_id;
    public String u_role_id;
    //otc可用资产数
    public String over_num = "0.00000000";
    /**
     * rate has no default, unlike lock_num and over_num, and reads null until set.
     */
    public String rate;

    public String getCreate_time() {
        return create_time;
    }

    public String getLock_num() {
        return lock_num;
    }

    public String getOver_num() {
        return over_num;
    }

    public String getRate() {
        return rate;
    }

    public String getS_coin_id() {
        return s_coin_id;
    }

    public String getU_coin_id() {
        return u_coin_id;
    }

    public String getU_role_id() {
        return u_role_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Passing null here replaces the "0.00000000" default, after which getLock_num returns null;
     * setOver_num behaves the same way for over_num.
     */
    public void setLock_num(String lock_num) {
        this.lock_num = lock_num;
    }

    public void setOver_num(String over_num) {
        this.over_num = over_num;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setS_coin_id(String s_coin_id) {
        this.s_coin_id = s_coin_id;
    }

    public void setU_coin_id(String u_coin_id) {
        this.u_coin_id = u_coin_id;
    }

    public void setU_role_id(String u_role_id) {
        this.u_role_id = u_role_id;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
