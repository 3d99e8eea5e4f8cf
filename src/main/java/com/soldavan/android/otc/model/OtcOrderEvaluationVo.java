/*
 * Holds one record as nine public fields, each with a plain getter and setter, so reading or
 * writing the field directly has the same effect as using its accessor. No accessor validates,
 * converts or copies. A setter stores its argument as given, null included, and a getter returns
 * whatever is stored.
 */
package com.soldavan.android.otc.model;

/**
 * 评论实体类
 */
public class OtcOrderEvaluationVo {

    /**
     * u_evaluation_id, grade, is_trust and created_time are ints, so each reads 0 until set; the
     * five String fields read null until set.
     */
    public int u_evaluation_id;
    public String u_role_id;
    public String evaluation_u_role_id;
    public String order_id;
    public String content;
    public int grade;
    public int is_trust;
    /**
     * created_time is an int, so it tops out at 2147483647, and a larger value cannot be held
     * here.
     */
    public int created_time;
    public String created_ip;

    public String getContent() {
        return content;
    }

    public String getCreated_ip() {
        return created_ip;
    }

    public int getCreated_time() {
        return created_time;
    }

    public String getEvaluation_u_role_id() {
        return evaluation_u_role_id;
    }

    public int getGrade() {
        return grade;
    }

    public int getIs_trust() {
        return is_trust;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getU_evaluation_id() {
        return u_evaluation_id;
    }

    public String getU_role_id() {
        return u_role_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_ip(String created_ip) {
        this.created_ip = created_ip;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setEvaluation_u_role_id(String evaluation_u_role_id) {
        this.evaluation_u_role_id = evaluation_u_role_id;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setIs_trust(int is_trust) {
        this.is_trust = is_trust;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setU_evaluation_id(int u_evaluation_id) {
        this.u_evaluation_id = u_evaluation_id;
    }

    public void setU_role_id(String u_role_id) {
        this.u_role_id = u_role_id;
    }
}
