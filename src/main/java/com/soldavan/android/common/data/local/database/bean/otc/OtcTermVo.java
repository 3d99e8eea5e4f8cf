/*
 * Holds one term record with an id, a cost time and a status, all as unparsed strings behind plain
 * getters and setters.
 */
package com.soldavan.android.common.data.local.database.bean.otc;

/**
 * OTC剩余订单信息
 */

public class OtcTermVo {
    public String s_term_id;//记录ID
    /**
     * Callers must parse this string before using it in any time arithmetic.
     */
    public String cost_time;//发放耗时(单位小时)
    public String status;//启用状态
    public String getS_term_id() {
        return s_term_id;
    }

    public void setS_term_id(String s_term_id) {
        this.s_term_id = s_term_id;
    }

    public String getCost_time() {
        return cost_time;
    }

    public void setCost_time(String cost_time) {
        this.cost_time = cost_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
