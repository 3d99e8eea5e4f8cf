/*
 * Holds a page of ads: a notice string, a list of AdListBean rows and a PageInfoBean of paging
 * values. Each AdListBean has 53 fields for one ad, among them a price, ids such as s_otc_coin_id
 * and s_currency_id, many *_num counts, min and max amounts, time strings, is_* flags and two
 * payment id lists. Nearly all values are Strings, so any arithmetic or ordering on them needs
 * parsing first. Only the two appraise values, tradingType and accuracy are ints. Each field of
 * the outer class and of both nested classes has a matching getter and setter.
 */
package com.soldavan.android.otc.model;

import java.util.List;

public class OtcAdVo {
    /**
     * Null until assigned, like adList and pageInfo; this class gives none of the three a default.
     */
    public String notice;
    /**
     * getAdList returns this list itself, so changes made through it show up in this object.
     */
    public List<AdListBean> adList;

    public List<AdListBean> getAdList() {
        return adList;
    }

    public String getNotice() {
        return notice;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    /**
     * Stores the caller's reference without copying it, so later changes to that list show up
     * here.
     */
    public void setAdList(List<AdListBean> adList) {
        this.adList = adList;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Declared below the accessors, but it is still an ordinary instance field; where it sits has
     * no effect on behaviour.
     */
    public PageInfoBean pageInfo;

    /**
     * Every paging value is kept as text; offest is the field's own spelling, and getOffest and
     * setOffest follow it.
     */
    public static class PageInfoBean {
        public String current_page;
        public String limit;
        public String offest;
        public String page_count;
        public String page_size;
        public String total_count;

        /**
         * Returned as text, so a page number needs parsing: Integer.parseInt("2") gives 2, while a
         * null value or non-numeric text throws an exception.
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

    /**
     * One ad row; apart from the lists and the four int fields, every value is stored exactly as
     * the String it was given.
     */
    public static class AdListBean {

        public String u_ad_id;
        public String price;
        public String type;
        public String u_role_id;
        public String s_otc_coin_id;
        public String s_currency_id;
        public String s_region_id;
        public String s_term_id;
        public String status;
        /**
         * commission and safe_price start as the text "0", so they read as zero rather than null
         * when unset; every other String field in this class starts as null.
         */
        public String commission = "0";
        public String safe_price = "0";
        /**
         * The *_num count fields are Strings, and comparing them as text gives the wrong order:
         * "10" sorts before "9", so parse them before comparing.
         */
        public String total_num;
        public String num;
        public String final_deal_num;
        public String no_deal_num;
        public String hand_deal_num;
        public String done_deal_num;
        public String min_deal_num;
        /**
         * Also text; parsing with new BigDecimal("100.50") keeps the decimal digits exactly, which
         * a double does not always do.
         */
        public String min_amount;
        public String max_amount;
        public String start_opening;
        public String end_opening;
        /**
         * Time values are stored as unparsed text; this class checks no format.
         */
        public String start_time;
        public String end_time;
        public String fee_rate;
        public String created_time;
        public String createip;
        /**
         * The is_* flags are Strings, not booleans, so any check on them compares text; this class
         * does no true/false conversion.
         */
        public String is_show_mobile;
        public String is_auto_response;
        public String remark;
        public String weight;
        public String nick_name;
        public String is_online;
        public String is_office_verified;
        /**
         * Primitive ints that are 0 when unset; a ratio of them needs care: 45 / 50 in int math is
         * 0, while 45 * 100 / 50 gives 90, and a zero appraise_value divisor throws
         * ArithmeticException.
         */
        public int appraise_good_value;
        public int appraise_value;
        public String trust_value;
        public String trade_num;
        public String trading_num;
        public String trade_coin_num;
        public String is_trust;
        public String is_active;
        /**
         * Both payment id lists are null until set, and their getters return the stored references
         * themselves.
         */
        public List<String> s_payment_id;
        public List<String> s_payment_id_mb;
        /**
         * A primitive int that reads 0 when unset; it is separate from the String type field, and
         * this class keeps no link between the two.
         */
        public int tradingType;
        public String currencyn;

        /**
         * is_self and every field after it except accuracy are left out of toString, as are
         * currencyn and is_active.
         */
        public String is_self;
        public String realName;
        /**
         * A primitive int that reads 0 when unset; toString prints it in quotes like the String
         * fields, as accuracy='8'.
         */
        public int accuracy;
        public String good_rate;
        public String avg_payment_time;
        public String avg_put_coin_time;
        public String activity_price;


        public int getAccuracy() {
            return accuracy;
        }

        public String getActivity_price() {
            return activity_price;
        }

        public int getAppraise_good_value() {
            return appraise_good_value;
        }

        public int getAppraise_value() {
            return appraise_value;
        }

        public String getAvg_payment_time() {
            return avg_payment_time;
        }

        public String getAvg_put_coin_time() {
            return avg_put_coin_time;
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

        public String getGood_rate() {
            return good_rate;
        }

        public String getHand_deal_num() {
            return hand_deal_num;
        }

        public String getIs_active() {
            return is_active;
        }

        public String getIs_auto_response() {
            return is_auto_response;
        }

        public String getIs_office_verified() {
            return is_office_verified;
        }

        public String getIs_online() {
            return is_online;
        }

        public String getIs_self() {
            return is_self;
        }

        public String getIs_show_mobile() {
            return is_show_mobile;
        }

        public String getIs_trust() {
            return is_trust;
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

        public String getNick_name() {
            return nick_name;
        }

        public String getNo_deal_num() {
            return no_deal_num;
        }

        public String getNum() {
            return num;
        }

        /**
         * Returns the raw text, for example "6.98", which must be parsed before it is multiplied
         * by a num value.
         */
        public String getPrice() {
            return price;
        }

        public String getRealName() {
            return realName;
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

        public List<String> getS_payment_id() {
            return s_payment_id;
        }

        public List<String> getS_payment_id_mb() {
            return s_payment_id_mb;
        }

        public String getS_region_id() {
            return s_region_id;
        }

        public String getS_term_id() {
            return s_term_id;
        }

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

        public String getTrade_coin_num() {
            return trade_coin_num;
        }

        public String getTrade_num() {
            return trade_num;
        }

        public int getTradingType() {
            return tradingType;
        }

        public String getTrading_num() {
            return trading_num;
        }

        public String getTrust_value() {
            return trust_value;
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

        /**
         * Accepts any int, including negatives; this class sets no range.
         */
        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }

        public void setActivity_price(String activity_price) {
            this.activity_price = activity_price;
        }

        public void setAppraise_good_value(int appraise_good_value) {
            this.appraise_good_value = appraise_good_value;
        }

        public void setAppraise_value(int appraise_value) {
            this.appraise_value = appraise_value;
        }

        public void setAvg_payment_time(String avg_payment_time) {
            this.avg_payment_time = avg_payment_time;
        }

        public void setAvg_put_coin_time(String avg_put_coin_time) {
            this.avg_put_coin_time = avg_put_coin_time;
        }

        /**
         * Can replace the "0" default with null, after which getCommission returns null;
         * setSafe_price works the same way.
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

        public void setGood_rate(String good_rate) {
            this.good_rate = good_rate;
        }

        public void setHand_deal_num(String hand_deal_num) {
            this.hand_deal_num = hand_deal_num;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public void setIs_auto_response(String is_auto_response) {
            this.is_auto_response = is_auto_response;
        }

        public void setIs_office_verified(String is_office_verified) {
            this.is_office_verified = is_office_verified;
        }

        public void setIs_online(String is_online) {
            this.is_online = is_online;
        }

        public void setIs_self(String is_self) {
            this.is_self = is_self;
        }

        public void setIs_show_mobile(String is_show_mobile) {
            this.is_show_mobile = is_show_mobile;
        }

        public void setIs_trust(String is_trust) {
            this.is_trust = is_trust;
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

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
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

        public void setRealName(String realName) {
            this.realName = realName;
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

        /**
         * Stores the caller's list without copying it, so later changes the caller makes to that
         * list show up here.
         */
        public void setS_payment_id(List<String> s_payment_id) {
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

        public void setTrade_coin_num(String trade_coin_num) {
            this.trade_coin_num = trade_coin_num;
        }

        public void setTrade_num(String trade_num) {
            this.trade_num = trade_num;
        }

        /**
         * Accepts any int; this class does not restrict it to any set of values.
         */
        public void setTradingType(int tradingType) {
            this.tradingType = tradingType;
        }

        public void setTrading_num(String trading_num) {
            this.trading_num = trading_num;
        }

        public void setTrust_value(String trust_value) {
            this.trust_value = trust_value;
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

        @Override
        public String toString() {
            // Prints 45 of the 53 fields, starting with price before u_ad_id, so the output order
            // differs from the order the fields are declared in.
            return "AdListBean{" +
                    "price='" + price + '\'' +
                    ", u_ad_id='" + u_ad_id + '\'' +
                    ", type='" + type + '\'' +
                    ", u_role_id='" + u_role_id + '\'' +
                    ", s_otc_coin_id='" + s_otc_coin_id + '\'' +
                    ", s_currency_id='" + s_currency_id + '\'' +
                    ", s_region_id='" + s_region_id + '\'' +
                    ", s_term_id='" + s_term_id + '\'' +
                    ", status='" + status + '\'' +
                    ", commission='" + commission + '\'' +
                    ", safe_price='" + safe_price + '\'' +
                    ", total_num='" + total_num + '\'' +
                    ", num='" + num + '\'' +
                    ", final_deal_num='" + final_deal_num + '\'' +
                    ", no_deal_num='" + no_deal_num + '\'' +
                    ", hand_deal_num='" + hand_deal_num + '\'' +
                    ", done_deal_num='" + done_deal_num + '\'' +
                    ", min_deal_num='" + min_deal_num + '\'' +
                    ", min_amount='" + min_amount + '\'' +
                    ", max_amount='" + max_amount + '\'' +
                    ", start_opening='" + start_opening + '\'' +
                    ", end_opening='" + end_opening + '\'' +
                    ", start_time='" + start_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", fee_rate='" + fee_rate + '\'' +
                    ", created_time='" + created_time + '\'' +
                    ", createip='" + createip + '\'' +
                    ", is_show_mobile='" + is_show_mobile + '\'' +
                    ", is_auto_response='" + is_auto_response + '\'' +
                    ", remark='" + remark + '\'' +
                    ", weight='" + weight + '\'' +
                    ", nick_name='" + nick_name + '\'' +
                    ", is_online='" + is_online + '\'' +
                    ", is_office_verified='" + is_office_verified + '\'' +
                    ", appraise_good_value=" + appraise_good_value +
                    ", appraise_value=" + appraise_value +
                    ", trust_value='" + trust_value + '\'' +
                    ", trade_num='" + trade_num + '\'' +
                    ", trading_num='" + trading_num + '\'' +
                    ", trade_coin_num='" + trade_coin_num + '\'' +
                    ", is_trust='" + is_trust + '\'' +
                    ", s_payment_id=" + s_payment_id +
                    ", s_payment_id_mb=" + s_payment_id_mb +
                    ", tradingType=" + tradingType +
                    ", accuracy='" + accuracy + '\'' +
                    '}';
        }
    }



}
