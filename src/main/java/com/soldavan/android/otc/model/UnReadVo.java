/*
 * Pairs an orderId with a count; orderId starts as an empty String and count as 0, so a fresh
 * object returns "" and 0 rather than null.
 */
package com.soldavan.android.otc.model;

/**
 * 未读信息
 */
public class UnReadVo {
    public String orderId = "";
    public int count = 0;

    public int getCount() {
        return count;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
