/*
 * Holds two integer counts, both 0 until set; nothing here compares no_pay_num against
 * daily_max_num or keeps either value non-negative.
 */
package com.soldavan.android.otc.model;

public class OtcNotPayOrderVo {

    public int daily_max_num;
    public int no_pay_num;

    public int getDaily_max_num() {
        return daily_max_num;
    }

    public int getNo_pay_num() {
        return no_pay_num;
    }

    public void setDaily_max_num(int daily_max_num) {
        this.daily_max_num = daily_max_num;
    }

    public void setNo_pay_num(int no_pay_num) {
        this.no_pay_num = no_pay_num;
    }
}
