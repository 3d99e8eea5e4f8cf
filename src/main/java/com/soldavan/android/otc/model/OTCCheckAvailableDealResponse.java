/*
 * Groups three values: a serverTime held as a long, a UserLimitBean with a message and a
 * countDownTime, and a UserCancelNoPayInfoBean of five int counters. Each field has a getter and a
 * setter. The two nested beans are null until assigned, so a chained call such as
 * getUserLimit().getMessage() throws NullPointerException while userLimit is unset.
 */
package com.soldavan.android.otc.model;

public class OTCCheckAvailableDealResponse {

    /**
     * A primitive long, so an unset value reads as 0 rather than null.
     */
    public long serverTime;
    public UserLimitBean userLimit;

    public UserCancelNoPayInfoBean userCancelNoPayInfo;

    public long getServerTime() {
        return serverTime;
    }

    public UserLimitBean getUserLimit() {
        return userLimit;
    }

    public UserCancelNoPayInfoBean getUserCancelNoPayInfo() {
        return userCancelNoPayInfo;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setUserLimit(UserLimitBean userLimit) {
        this.userLimit = userLimit;
    }

    public void setUserCancelNoPayInfo(UserCancelNoPayInfoBean userCancelNoPayInfo) {
        this.userCancelNoPayInfo = userCancelNoPayInfo;
    }

    public static class UserLimitBean {

        public String message;
        /**
         * Also a primitive long that reads 0 when unset; this class applies no unit or range to
         * it.
         */
        public long countDownTime;

        public String getMessage() {
            return message;
        }

        public long getCountDownTime() {
            return countDownTime;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setCountDownTime(long countDownTime) {
            this.countDownTime = countDownTime;
        }
    }


    public static class UserCancelNoPayInfoBean {

        /**
         * Five primitive int counters that each start at 0, so an unset counter cannot be told
         * apart from a real zero; the setters accept any int, including negatives.
         */
        public int ader_cancel_num;
        public int no_pay_num_ader;
        public int no_pay_num_cosumer;
        public int daily_max_num;
        public int consumer_cancel_num;

        public int getAder_cancel_num() {
            return ader_cancel_num;
        }

        public int getNo_pay_num_ader() {
            return no_pay_num_ader;
        }

        public int getNo_pay_num_cosumer() {
            return no_pay_num_cosumer;
        }

        public int getDaily_max_num() {
            return daily_max_num;
        }

        public int getConsumer_cancel_num() {
            return consumer_cancel_num;
        }

        public void setAder_cancel_num(int ader_cancel_num) {
            this.ader_cancel_num = ader_cancel_num;
        }

        public void setNo_pay_num_ader(int no_pay_num_ader) {
            this.no_pay_num_ader = no_pay_num_ader;
        }

        public void setNo_pay_num_cosumer(int no_pay_num_cosumer) {
            this.no_pay_num_cosumer = no_pay_num_cosumer;
        }

        public void setDaily_max_num(int daily_max_num) {
            this.daily_max_num = daily_max_num;
        }

        public void setConsumer_cancel_num(int consumer_cancel_num) {
            this.consumer_cancel_num = consumer_cancel_num;
        }
    }
}
