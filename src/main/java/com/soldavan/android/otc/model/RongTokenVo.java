/*
 * Holds two Strings, app_key and rong_cloud_token, each with a getter and a setter; both read null
 * until set.
 */
package com.soldavan.android.otc.model;

/**
 * 拿到融云token
 */
public class RongTokenVo {

    public String app_key;
    public String rong_cloud_token;

    public String getApp_key() {
        return app_key;
    }

    public String getRong_cloud_token() {
        return rong_cloud_token;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setRong_cloud_token(String rong_cloud_token) {
        this.rong_cloud_token = rong_cloud_token;
    }
}
