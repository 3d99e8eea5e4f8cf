/*
 * Holds a mix of int counts, Strings, a String-to-String map and a long serverTime, each with a
 * getter and a setter. countDownTime is stored as a String, but getCountDownTime returns it as a
 * long.
 */
package com.soldavan.android.otc.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * 未完成的所有交易数
 */
public class OtcVo {

    public int consumer_cancel_num;
    public String countDownTime;
    public int no_pay_num;
    public Map<String,String> show_order_list;
    public int is_check;
    public String file_url;
    public String message;
    public long serverTime;

    public int getConsumer_cancel_num() {
        return consumer_cancel_num;
    }

    /**
     * Returns 0 when countDownTime is null or empty and otherwise parses it, so "90" gives 90L. A
     * string such as "1.5" or one beyond the long range makes Long.parseLong throw
     * NumberFormatException, which this getter does not catch.
     */
    public long getCountDownTime() {
        return !TextUtils.isEmpty(countDownTime) ? Long.parseLong(countDownTime) : 0;
    }

    public String getFile_url() {
        return file_url;
    }

    public int getIs_check() {
        return is_check;
    }

    public String getMessage() {
        return message;
    }

    public int getNo_pay_num() {
        return no_pay_num;
    }

    public long getServerTime() {
        return serverTime;
    }

    public Map<String, String> getShow_order_list() {
        return show_order_list;
    }

    public void setConsumer_cancel_num(int consumer_cancel_num) {
        this.consumer_cancel_num = consumer_cancel_num;
    }

    /**
     * The text is stored unchecked, so a bad value surfaces only when getCountDownTime is called.
     */
    public void setCountDownTime(String countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNo_pay_num(int no_pay_num) {
        this.no_pay_num = no_pay_num;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setShow_order_list(Map<String, String> show_order_list) {
        this.show_order_list = show_order_list;
    }
}
