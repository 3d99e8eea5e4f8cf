/*
 * Holds one page of rows: pageInfo carries the paging values and orderList carries the rows as
 * OrderListBean objects. Every field in both nested classes is a String, including counts, sizes,
 * amounts and times, so callers must parse them before arithmetic or comparison and must expect
 * null for any field not set. Getters and setters store and return references as given, without
 * copying or checking. pageInfo and orderList are independent, and nothing here checks that the
 * list length agrees with the paging fields.
 */
package com.soldavan.android.otc.model;

import java.util.List;

/**
 * 某人的OTC订单列表显示
 */
public class OtcOrderVo {

    /**
     * Both fields are null until set, so code iterating orderList must check for null first.
     */
    public PageInfoBean pageInfo;
    public List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Holds six paging values as Strings. Comparing them as text orders by characters, not
     * numbers, so "10".compareTo("9") is negative; parse with Integer.parseInt or similar before
     * comparing or doing arithmetic.
     */
    public static class PageInfoBean {

        public String total_count;
        public String page_size;
        public String current_page;
        public String limit;
        public String page_count;
        /**
         * offest is spelled this way in the field, getOffest and setOffest alike, so code reading
         * it must use that exact spelling.
         */
        public String offest;

        public String getCurrent_page() {
            return current_page;
        }

        public String getLimit() {
            return limit;
        }

        public String getOffest() {
            return offest;
        }

        public String getPage_count() {
            return page_count;
        }

        public String getPage_size() {
            return page_size;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public void setOffest(String offest) {
            this.offest = offest;
        }

        public void setPage_count(String page_count) {
            this.page_count = page_count;
        }

        public void setPage_size(String page_size) {
            this.page_size = page_size;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }
    }

    /**
     * Holds one order row as 22 String fields, each with a getter and a setter; any field not set
     * reads null.
     */
    public static class OrderListBean {

        public String order_id;
        public String u_ad_id;
        public String u_role_id;
        public String consume_u_role_id;
        /**
         * number, fee, price, amount_money and fee_rate are text, so calculations need parsing
         * first; new BigDecimal("0.1").add(new BigDecimal("0.2")) gives exactly 0.3, while 0.1 +
         * 0.2 in double gives 0.30000000000000004.
         */
        public String number;
        public String fee;
        public String price;
        public String amount_money;
        /**
         * cancel_type, status and type are Strings, so checking them against a value needs equals,
         * not ==, because == compares references and two equal Strings built separately can
         * compare false.
         */
        public String cancel_type;
        public String status;
        public String verif_code;
        public String remark;
        /**
         * payment_time, created_time and updated_time are Strings here, while OtcOrderEvaluationVo
         * stores created_time as an int, so values moved between the two must be converted.
         */
        public String payment_time;
        public String type;
        public String s_otc_coin_id;
        public String s_currency_id;
        public String s_payment_id;
        public String nick_name;
        public String u_payment_id;
        public String created_time;
        public String updated_time;
        public String fee_rate;

        public String getAmount_money() {
            return amount_money;
        }

        public String getCancel_type() {
            return cancel_type;
        }

        public String getConsume_u_role_id() {
            return consume_u_role_id;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getFee() {
            return fee;
        }

        public String getFee_rate() {
            return fee_rate;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getNumber() {
            return number;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public String getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public String getS_currency_id() {
            return s_currency_id;
        }

        public String getS_otc_coin_id() {
            return s_otc_coin_id;
        }

        public String getS_payment_id() {
            return s_payment_id;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getU_ad_id() {
            return u_ad_id;
        }

        public String getU_payment_id() {
            return u_payment_id;
        }

        public String getU_role_id() {
            return u_role_id;
        }

        public String getUpdated_time() {
            return updated_time;
        }

        public String getVerif_code() {
            return verif_code;
        }

        /**
         * Each setter stores its argument as given, null included, and returns void, so calls
         * cannot be chained.
         */
        public void setAmount_money(String amount_money) {
            this.amount_money = amount_money;
        }

        public void setCancel_type(String cancel_type) {
            this.cancel_type = cancel_type;
        }

        public void setConsume_u_role_id(String consume_u_role_id) {
            this.consume_u_role_id = consume_u_role_id;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setFee_rate(String fee_rate) {
            this.fee_rate = fee_rate;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setS_currency_id(String s_currency_id) {
            this.s_currency_id = s_currency_id;
        }

        public void setS_otc_coin_id(String s_otc_coin_id) {
            this.s_otc_coin_id = s_otc_coin_id;
        }

        public void setS_payment_id(String s_payment_id) {
            this.s_payment_id = s_payment_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setU_ad_id(String u_ad_id) {
            this.u_ad_id = u_ad_id;
        }

        public void setU_payment_id(String u_payment_id) {
            this.u_payment_id = u_payment_id;
        }

        public void setU_role_id(String u_role_id) {
            this.u_role_id = u_role_id;
        }

        public void setUpdated_time(String updated_time) {
            this.updated_time = updated_time;
        }

        public void setVerif_code(String verif_code) {
            this.verif_code = verif_code;
        }
    }
}
