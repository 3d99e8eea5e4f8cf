/*
 * Plain holder for identity-card fields (name, sex, birth, card number and validity dates) with
 * matching accessors and no logic.
 */
package com.soldavan.bitz.data.remote.http.bean;

public class OcrRequest {
    public String name;
    public String sex;
    public String birth;
    public String card_id;
    /**
     * The validity dates are raw strings with no parsing or ordering check, so the format and
     * start-before-end are up to whoever fills them.
     */
    public String valid_date_end;
    public String valid_date_start;

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getValid_date_end() {
        return valid_date_end;
    }

    public void setValid_date_end(String valid_date_end) {
        this.valid_date_end = valid_date_end;
    }

    public String getValid_date_start() {
        return valid_date_start;
    }

    public void setValid_date_start(String valid_date_start) {
        this.valid_date_start = valid_date_start;
    }
}
