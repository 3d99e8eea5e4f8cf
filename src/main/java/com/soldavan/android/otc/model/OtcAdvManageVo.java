/*
 * Holds one page of advertisement records with the paging figures that describe them, as plain
 * mutable state with no logic of its own. The outer object pairs a list of AdListBean entries with
 * a single PageInfoBean. Every field is public and also has a getter and setter that read or write
 * that same field directly, so field access and accessor calls see the same values. Nearly every
 * value, including amounts, counts and times, is kept as a String, so any arithmetic or comparison
 * is left to the caller, which must parse it and handle null.
 */
package com.soldavan.android.otc.model;

import java.util.List;

public class OtcAdvManageVo {

    /**
     * Starts as null, not as an empty list, so a caller must check for null before iterating if
     * the field was never set.
     */
    public List<AdListBean> adList;
    /**
     * Also null until set; one PageInfoBean covers the whole list rather than one per entry.
     */
    public PageInfoBean pageInfo;

    /**
     * Returns the stored list itself without copying, so changes made through the returned list
     * show up in this object.
     */
    public List<AdListBean> getAdList() {
        return adList;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    /**
     * Keeps the given reference as it is, so passing null, or a list the caller later changes, is
     * reflected here.
     */
    public void setAdList(List<AdListBean> adList) {
        this.adList = adList;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * One advertisement record. Every field starts null except three: accuracy starts at 0, and
     * commission and safe_price start as "0". Those three can therefore be read without a null
     * check even when no value was supplied.
     */
    public static class AdListBean {
        /**
         * The only numeric-typed field of the record; every other quantity is a String.
         */
        public int accuracy;
        /**
         * A non-null starting value that stays "0" until a setter or a direct write replaces it.
         */
        public String commission = "0";
        public String safe_price = "0";
        public String u_ad_id;
        public String u_role_id;
        public String s_otc_coin_id;
        public String s_currency_id;
        public String s_region_id;
        public String s_term_id;
        /**
         * Lower and upper bounds are kept as strings, and nothing checks that min_amount is at
         * most max_amount; the same holds for min_deal_num against total_num.
         */
        public String min_amount;
        public String max_amount;
        public String s_payment_id;
        /**
         * Sits beside the single-valued s_payment_id as a list of strings; the two are stored
         * independently, and nothing here keeps them consistent.
         */
        public List<String> s_payment_id_mb;
        /**
         * Status, type and the is_ fields are plain strings, so their allowed values are not
         * checked here.
         */
        public String status;
        public String created_time;
        public String createip;
        public String remark;
        public String type;
        public String price;
        public String num;
        public String min_deal_num;
        public String total_num;
        public String fee_rate;
        public String final_deal_num;
        public String coin_current_price;
        /**
         * Times and the opening bounds are stored as unparsed strings, and no order between start
         * and end values is enforced.
         */
        public String start_time;
        public String end_time;
        public String start_opening;
        public String end_opening;
        public String weight;
        public String is_auto_response;
        public String no_deal_num;
        public String hand_deal_num;
        public String done_deal_num;
        public String currencyn;
        public String is_show_mobile;

        public int getAccuracy() {
            return accuracy;
        }

        public String getCoin_current_price() {
            return coin_current_price;
        }

        public String getCommission() {
            return commission;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getCreateip() {
            return createip;
        }

        public String getCurrencyn() {
            return currencyn;
        }

        public String getDone_deal_num() {
            return done_deal_num;
        }

        public String getEnd_opening() {
            return end_opening;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getFee_rate() {
            return fee_rate;
        }

        public String getFinal_deal_num() {
            return final_deal_num;
        }

        public String getHand_deal_num() {
            return hand_deal_num;
        }

        public String getIs_auto_response() {
            return is_auto_response;
        }

        public String getIs_show_mobile() {
            return is_show_mobile;
        }

        public String getMax_amount() {
            return max_amount;
        }

        public String getMin_amount() {
            return min_amount;
        }

        public String getMin_deal_num() {
            return min_deal_num;
        }

        public String getNo_deal_num() {
            return no_deal_num;
        }

        public String getNum() {
            return num;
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

        /**
         * Returns the same list instance held in the field, not a copy.
         */
        public List<String> getS_payment_id_mb() {
            return s_payment_id_mb;
        }

        public String getS_region_id() {
            return s_region_id;
        }

        public String getS_term_id() {
            return s_term_id;
        }

        /**
         * Returns "0" when nothing was ever assigned, which a caller cannot tell apart from a
         * supplied value of "0".
         */
        public String getSafe_price() {
            return safe_price;
        }

        public String getStart_opening() {
            return start_opening;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStatus() {
            return status;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getType() {
            return type;
        }

        public String getU_ad_id() {
            return u_ad_id;
        }

        public String getU_role_id() {
            return u_role_id;
        }

        public String getWeight() {
            return weight;
        }

        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }

        public void setCoin_current_price(String coin_current_price) {
            this.coin_current_price = coin_current_price;
        }

        /**
         * Accepts null, which removes the "0" default and makes getCommission return null.
         */
        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public void setCreateip(String createip) {
            this.createip = createip;
        }

        public void setCurrencyn(String currencyn) {
            this.currencyn = currencyn;
        }

        public void setDone_deal_num(String done_deal_num) {
            this.done_deal_num = done_deal_num;
        }

        public void setEnd_opening(String end_opening) {
            this.end_opening = end_opening;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setFee_rate(String fee_rate) {
            this.fee_rate = fee_rate;
        }

        public void setFinal_deal_num(String final_deal_num) {
            this.final_deal_num = final_deal_num;
        }

        public void setHand_deal_num(String hand_deal_num) {
            this.hand_deal_num = hand_deal_num;
        }

        public void setIs_auto_response(String is_auto_response) {
            this.is_auto_response = is_auto_response;
        }

        public void setIs_show_mobile(String is_show_mobile) {
            this.is_show_mobile = is_show_mobile;
        }

        public void setMax_amount(String max_amount) {
            this.max_amount = max_amount;
        }

        public void setMin_amount(String min_amount) {
            this.min_amount = min_amount;
        }

        public void setMin_deal_num(String min_deal_num) {
            this.min_deal_num = min_deal_num;
        }

        public void setNo_deal_num(String no_deal_num) {
            this.no_deal_num = no_deal_num;
        }

        public void setNum(String num) {
            this.num = num;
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

        public void setS_payment_id_mb(List<String> s_payment_id_mb) {
            this.s_payment_id_mb = s_payment_id_mb;
        }

        public void setS_region_id(String s_region_id) {
            this.s_region_id = s_region_id;
        }

        public void setS_term_id(String s_term_id) {
            this.s_term_id = s_term_id;
        }

        /**
         * As with setCommission, a null argument replaces the "0" default.
         */
        public void setSafe_price(String safe_price) {
            this.safe_price = safe_price;
        }

        public void setStart_opening(String start_opening) {
            this.start_opening = start_opening;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setU_ad_id(String u_ad_id) {
            this.u_ad_id = u_ad_id;
        }

        public void setU_role_id(String u_role_id) {
            this.u_role_id = u_role_id;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * Paging figures for the list, all held as strings. No relation among total_count, page_count,
     * page_size and current_page is computed or checked here, so any value derived from them needs
     * the caller to parse each one first.
     */
    public static class PageInfoBean {

        public String total_count;
        public String page_count;
        public String page_size;
        public String current_page;
        /**
         * Paired with limit; both are strings and are set independently of page_size and
         * current_page.
         */
        public String offest;
        public String limit;

        /**
         * Returns the raw string; parsing it to a number, and handling null or non-numeric text,
         * is the caller's job.
         */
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
}
