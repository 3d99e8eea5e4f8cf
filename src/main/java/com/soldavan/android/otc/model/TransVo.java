/*
 * Holds eight String fields, each with a getter and a setter. They are OtcSingleAssetVo's fields
 * without rate and with order_no added. Unlike in OtcSingleAssetVo, lock_num and over_num have no
 * default here and read null until set.
 */
package com.soldavan.android.otc.model;

/**
 * 查询资产重复实体
 */
public class TransVo {

    public String create_time;
    public String update_time;
    /**
     * Because lock_num starts null, new BigDecimal(lock_num) on a fresh object throws
     * NullPointerException, whereas OtcSingleAssetVo's default "0.00000000" parses to zero.
     */
    public String lock_num;
    public String u_coin_id;
    public String order_no;
    public String s_coin_id;
    public String u_role_id;
    public String over_num;

    public String getCreate_time() {
        return create_time;
    }

    public String getLock_num() {
        return lock_num;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOver_num() {
        return over_num;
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

    public void setLock_num(String lock_num) {
        this.lock_num = lock_num;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOver_num(String over_num) {
        this.over_num = over_num;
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
