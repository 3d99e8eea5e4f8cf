/*
 * Holds a list of UserOtcCoinListBean rows, each with an s_coin_id, a lock_num and an over_num
 * kept as Strings, plus a PageInfoBean that declares no fields. size() counts the rows and returns
 * 0 when the list is null.
 */
package com.soldavan.android.otc.model;

import java.util.List;

public class OTCFundsVo {
    public PageInfoBean pageInfo;
    /**
     * Null until assigned, and getUserOtcCoinList returns this same list rather than a copy.
     */
    public List<UserOtcCoinListBean> userOtcCoinList;

    public List<UserOtcCoinListBean> getUserOtcCoinList() {
        return userOtcCoinList;
    }

    /**
     * Number of coins in the list; 0 when the server sent no list.
     */
    public int size() {
        return userOtcCoinList == null ? 0 : userOtcCoinList.size();
    }

    /**
     * Declares no members, so it carries no values.
     */
    public static class PageInfoBean {
    }

    public static class UserOtcCoinListBean {

        public String lock_num;
        public String over_num;
        public String s_coin_id;

        public String getLock_num() {
            return lock_num;
        }

        public String getOver_num() {
            return over_num;
        }

        public String getS_coin_id() {
            return s_coin_id;
        }

        public void setLock_num(String lock_num) {
            this.lock_num = lock_num;
        }

        public void setOver_num(String over_num) {
            this.over_num = over_num;
        }

        public void setS_coin_id(String s_coin_id) {
            this.s_coin_id = s_coin_id;
        }
    }
}
