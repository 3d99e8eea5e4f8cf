package com.soldavan.bitz.model;

/**
 * A stored user setting. info is its text value (the favourites setting holds a comma-separated
 * list of pairs).
 */
public class InfoVo {

    public String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
