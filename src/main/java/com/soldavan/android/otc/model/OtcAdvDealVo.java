/*
 * Groups the data for one advertised deal: an AdInfoBean describing the ad, a separate price
 * string, a RoleDealInfoBean of per-role trade figures, and a list of SelfPaymentBean payment
 * entries. The outer getters and setters pass object and list references through unchanged, so a
 * caller shares them with this object. The only links between the nested parts are same-named
 * string fields such as u_role_id and s_otc_coin_id, and no code here checks that they agree.
 * Nearly every value is kept as a String, so numbers, flags and times must be parsed by whoever
 * reads them.
 */
package com.soldavan.android.otc.model;

import java.util.List;

public class OtcAdvDealVo {


    /**
     * Null until set, so reading getAdInfo().price on a fresh OtcAdvDealVo throws
     * NullPointerException.
     */
    public AdInfoBean adInfo;
    /**
     * Kept separately from adInfo.price and adInfo.activity_price; nothing in this class keeps
     * these three equal, so callers must choose which one they display or use.
     */
    public String price;
    /**
     * A single role's figures; like adInfo it stays null until assigned.
     */
    public RoleDealInfoBean roleDealInfo;
    /**
     * Null and empty are different states here: null means no list was ever set, while an empty
     * list means one was set with no entries. Iterating without a null check throws
     * NullPointerException.
     */
    public List<SelfPaymentBean> adList;

    public AdInfoBean getAdInfo() {
        return adInfo;
    }

    public String getPrice() {
        return price;
    }

    public RoleDealInfoBean getRoleDealInfo() {
        return roleDealInfo;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's list.
     */
    public List<SelfPaymentBean> getAdList() {
        return adList;
    }


    public void setAdInfo(AdInfoBean adInfo) {
        this.adInfo = adInfo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRoleDealInfo(RoleDealInfoBean roleDealInfo) {
        this.roleDealInfo = roleDealInfo;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show up through getAdList.
     */
    public void setAdList(List<SelfPaymentBean> adList) {
        this.adList = adList;
    }


    /**
     * Static, so it can be created without an OtcAdvDealVo instance. Its fields are Strings apart
     * from three ints, and safe_price and commission start as "0".
     */
    public  static class AdInfoBean {

        /**
         * An int, so when it is never set it reads as 0, which can't be told apart from a real
         * value of 0; the same holds for avg_put_coin_time and accuracy.
         */
        public int avg_payment_time;
        public int avg_put_coin_time;
        /**
         * Limits are text, so a plain string comparison misorders them: "9".compareTo("10") is
         * positive, ranking 9 above 10. Parse min_amount and max_amount as numbers before any
         * range check.
         */
        public String min_amount;
        public String created_time;
        public String is_auto_response;
        public String is_show_mobile;
        public String createip;
        /**
         * num, total_num, done_deal_num, min_deal_num, over_num, no_deal_num, final_deal_num and
         * hand_deal_num are all separate strings; no sum or bound between them is computed or
         * enforced here.
         */
        public String num;
        public String s_otc_coin_id;
        /**
         * No range is enforced; any int, including a negative one, is accepted.
         */
        public int accuracy;
        public String max_amount;
        public String u_ad_id;
        public String status;
        public String type;
        public String s_currency_id;
        public String price;
        public String fee_rate;
        public String is_trust;
        public String u_role_id;

        /**
         * currencyn and otcCoinName are stored beside s_currency_id and s_otc_coin_id, but nothing
         * here derives either one from the other, so they can fall out of step.
         */
        public String currencyn;
        public String otcCoinName;
        /**
         * Starts as "0" instead of null, so getSafe_price returns "0" until it is set, and parsing
         * it gives zero.
         */
        public String safe_price="0";
        /**
         * Also defaults to "0", so a fresh AdInfoBean reports a zero commission rather than null.
         */
        public String commission="0";
        public String remark;
        public String total_num;
        public String s_region_id;
        public String s_term_id;
        public String done_deal_num;
        /**
         * start_opening and end_opening, like start_time and end_time, are free-text values;
         * nothing checks that a start comes before its end.
         */
        public String start_opening;
        public String end_opening;
        public String min_deal_num;
        public String over_num;
        public String no_deal_num;
        public String final_deal_num;
        public String activity_price;
        public String weight;
        public String start_time;
        public String hand_deal_num;
        public String end_time;
        /**
         * A list here, whereas SelfPaymentBean.s_payment_id is a single String. To relate the two,
         * compare each element of this list with that one string.
         */
        public List<String> s_payment_id;

        public int getAvg_payment_time() {
            return avg_payment_time;
        }

        public int getAvg_put_coin_time() {
            return avg_put_coin_time;
        }

        public String getMin_amount() {
            return min_amount;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getIs_auto_response() {
            return is_auto_response;
        }

        public String getIs_show_mobile() {
            return is_show_mobile;
        }

        public String getCreateip() {
            return createip;
        }

        public String getNum() {
            return num;
        }

        public String getS_otc_coin_id() {
            return s_otc_coin_id;
        }

        /**
         * Returns 0 for a bean whose accuracy was never set.
         */
        public int getAccuracy() {
            return accuracy;
        }

        public String getMax_amount() {
            return max_amount;
        }

        public String getU_ad_id() {
            return u_ad_id;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getS_currency_id() {
            return s_currency_id;
        }

        public String getPrice() {
            return price;
        }

        public String getFee_rate() {
            return fee_rate;
        }

        public String getIs_trust() {
            return is_trust;
        }

        public String getU_role_id() {
            return u_role_id;
        }

        public String getCurrencyn() {
            return currencyn;
        }

        public String getOtcCoinName() {
            return otcCoinName;
        }

        /**
         * Returns the "0" default until setSafe_price is called.
         */
        public String getSafe_price() {
            return safe_price;
        }

        public String getCommission() {
            return commission;
        }

        public String getRemark() {
            return remark;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getS_region_id() {
            return s_region_id;
        }

        public String getS_term_id() {
            return s_term_id;
        }

        public String getDone_deal_num() {
            return done_deal_num;
        }

        public String getStart_opening() {
            return start_opening;
        }

        public String getEnd_opening() {
            return end_opening;
        }

        public String getMin_deal_num() {
            return min_deal_num;
        }

        public String getOver_num() {
            return over_num;
        }

        public String getNo_deal_num() {
            return no_deal_num;
        }

        public String getFinal_deal_num() {
            return final_deal_num;
        }

        public String getActivity_price() {
            return activity_price;
        }

        public String getWeight() {
            return weight;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getHand_deal_num() {
            return hand_deal_num;
        }

        public String getEnd_time() {
            return end_time;
        }

        /**
         * Returns the stored list itself, which may be null; changes to it affect this bean.
         */
        public List<String> getS_payment_id() {
            return s_payment_id;
        }



        /**
         * The int setters accept any value, including 0 and negatives, without checks.
         */
        public void setAvg_payment_time(int avg_payment_time) {
            this.avg_payment_time = avg_payment_time;
        }

        public void setAvg_put_coin_time(int avg_put_coin_time) {
            this.avg_put_coin_time = avg_put_coin_time;
        }

        public void setMin_amount(String min_amount) {
            this.min_amount = min_amount;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public void setIs_auto_response(String is_auto_response) {
            this.is_auto_response = is_auto_response;
        }

        public void setIs_show_mobile(String is_show_mobile) {
            this.is_show_mobile = is_show_mobile;
        }

        public void setCreateip(String createip) {
            this.createip = createip;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setS_otc_coin_id(String s_otc_coin_id) {
            this.s_otc_coin_id = s_otc_coin_id;
        }

        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }

        public void setMax_amount(String max_amount) {
            this.max_amount = max_amount;
        }

        public void setU_ad_id(String u_ad_id) {
            this.u_ad_id = u_ad_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setS_currency_id(String s_currency_id) {
            this.s_currency_id = s_currency_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setFee_rate(String fee_rate) {
            this.fee_rate = fee_rate;
        }

        public void setIs_trust(String is_trust) {
            this.is_trust = is_trust;
        }

        public void setU_role_id(String u_role_id) {
            this.u_role_id = u_role_id;
        }

        public void setCurrencyn(String currencyn) {
            this.currencyn = currencyn;
        }

        public void setOtcCoinName(String otcCoinName) {
            this.otcCoinName = otcCoinName;
        }

        /**
         * Passing null replaces the "0" default, and getSafe_price then returns null.
         */
        public void setSafe_price(String safe_price) {
            this.safe_price = safe_price;
        }

        /**
         * As with safe_price, null overwrites the "0" default.
         */
        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public void setS_region_id(String s_region_id) {
            this.s_region_id = s_region_id;
        }

        public void setS_term_id(String s_term_id) {
            this.s_term_id = s_term_id;
        }

        public void setDone_deal_num(String done_deal_num) {
            this.done_deal_num = done_deal_num;
        }

        public void setStart_opening(String start_opening) {
            this.start_opening = start_opening;
        }

        public void setEnd_opening(String end_opening) {
            this.end_opening = end_opening;
        }

        public void setMin_deal_num(String min_deal_num) {
            this.min_deal_num = min_deal_num;
        }

        public void setOver_num(String over_num) {
            this.over_num = over_num;
        }

        public void setNo_deal_num(String no_deal_num) {
            this.no_deal_num = no_deal_num;
        }

        public void setFinal_deal_num(String final_deal_num) {
            this.final_deal_num = final_deal_num;
        }

        public void setActivity_price(String activity_price) {
            this.activity_price = activity_price;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setHand_deal_num(String hand_deal_num) {
            this.hand_deal_num = hand_deal_num;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * Keeps the caller's list reference instead of copying it, so both sides see each other's
         * edits.
         */
        public void setS_payment_id(List<String> s_payment_id) {
            this.s_payment_id = s_payment_id;
        }
    }


    /**
     * Static nested holder of twelve String fields, all null until set, with one getter and one
     * setter for each.
     */
    public  static class RoleDealInfoBean {

        /**
         * Both appraise fields hold numbers as text; parse them before arithmetic and guard
         * against null or empty values.
         */
        public String appraise_good_value;
        public String appraise_value;
        /**
         * is_office_verified, is_online and status are flag or code values kept as text; test them
         * with equals on the exact string.
         */
        public String is_office_verified;
        public String is_online;
        public String nick_name;
        public String s_otc_coin_id;
        public String status;
        /**
         * trade_coin_num, trade_num and trading_num are independent strings; nothing here keeps
         * any relation between them.
         */
        public String trade_coin_num;
        public String trade_num;
        public String trading_num;
        public String trust_value;
        /**
         * Same field name as AdInfoBean.u_role_id and SelfPaymentBean.u_role_id, but nothing
         * checks that the values match.
         */
        public String u_role_id;

        public String getAppraise_good_value() {
            return appraise_good_value;
        }

        public String getAppraise_value() {
            return appraise_value;
        }

        public String getIs_office_verified() {
            return is_office_verified;
        }

        public String getIs_online() {
            return is_online;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getS_otc_coin_id() {
            return s_otc_coin_id;
        }

        public String getStatus() {
            return status;
        }

        public String getTrade_coin_num() {
            return trade_coin_num;
        }

        public String getTrade_num() {
            return trade_num;
        }

        public String getTrading_num() {
            return trading_num;
        }

        public String getTrust_value() {
            return trust_value;
        }

        public String getU_role_id() {
            return u_role_id;
        }

        public void setAppraise_good_value(String appraise_good_value) {
            this.appraise_good_value = appraise_good_value;
        }

        public void setAppraise_value(String appraise_value) {
            this.appraise_value = appraise_value;
        }

        public void setIs_office_verified(String is_office_verified) {
            this.is_office_verified = is_office_verified;
        }

        public void setIs_online(String is_online) {
            this.is_online = is_online;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setS_otc_coin_id(String s_otc_coin_id) {
            this.s_otc_coin_id = s_otc_coin_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTrade_coin_num(String trade_coin_num) {
            this.trade_coin_num = trade_coin_num;
        }

        public void setTrade_num(String trade_num) {
            this.trade_num = trade_num;
        }

        public void setTrading_num(String trading_num) {
            this.trading_num = trading_num;
        }

        public void setTrust_value(String trust_value) {
            this.trust_value = trust_value;
        }

        public void setU_role_id(String u_role_id) {
            this.u_role_id = u_role_id;
        }
    }

    /**
     * Static nested holder for one payment entry: fourteen String fields, each with a getter and a
     * setter, and a toString that prints ten of them.
     */
    public  static class SelfPaymentBean {


        /**
         * account, bank, city and subbranch are free text stored as given.
         */
        public String account;
        public String bank;
        public String city;
        public String name;
        public String surname;
        /**
         * qr_code_url and real_qr_code_url are two independent strings; nothing here derives one
         * from the other.
         */
        public String qr_code_url;
        public String real_qr_code_url;
        /**
         * A count held as text, so it needs parsing before any arithmetic, and a null value can't
         * be parsed.
         */
        public String count;
        public String u_payment_id;
        public String u_role_id;
        /**
         * A single id, unlike AdInfoBean.s_payment_id, which is a list of them.
         */
        public String s_payment_id;
        /**
         * Stored and returned like the other fields, but toString leaves it out.
         */
        public String identity_no;
        public String country;

        public String getAccount() {
            return account;
        }

        public String getBank() {
            return bank;
        }

        public String getName() {
            return name;
        }

        public String getSurname() {
            return surname;
        }

        public String getQr_code_url() {
            return qr_code_url;
        }
        public String getCity() {
            return city;
        }

        public String getReal_qr_code_url() {
            return real_qr_code_url;
        }

        public String getCount() {
            return count;
        }

        public String getU_payment_id() {
            return u_payment_id;
        }

        public String getU_role_id() {
            return u_role_id;
        }

        public String getS_payment_id() {
            return s_payment_id;
        }

        public String getCountry() {
            return country;
        }

        /**
         * Declared after several getters, but it is still an ordinary instance field; where it
         * sits in the class changes nothing about how it is accessed.
         */
        public String subbranch;

        public String getSubbranch() {
            return subbranch;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }
        public void setCity(String city) {
            this.city = city;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public void setQr_code_url(String qr_code_url) {
            this.qr_code_url = qr_code_url;
        }

        public void setReal_qr_code_url(String real_qr_code_url) {
            this.real_qr_code_url = real_qr_code_url;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setU_payment_id(String u_payment_id) {
            this.u_payment_id = u_payment_id;
        }

        public void setU_role_id(String u_role_id) {
            this.u_role_id = u_role_id;
        }

        public void setS_payment_id(String s_payment_id) {
            this.s_payment_id = s_payment_id;
        }

        public void setSubbranch(String subbranch) {
            this.subbranch = subbranch;
        }

        public String getIdentity_no() {
            return identity_no;
        }

        public void setIdentity_no(String identity_no) {
            this.identity_no = identity_no;
        }

        /**
         * Prints u_payment_id, u_role_id, s_payment_id, name, account, qr_code_url,
         * real_qr_code_url, count, bank and subbranch; it leaves out city, surname, identity_no
         * and country.
         */
        @Override
        public String toString() {
            // A null field is printed as the text null inside quotes, so a fresh bean gives
            // u_payment_id='null' and so on for all ten fields. Values are not escaped, so a quote
            // inside a value makes the output ambiguous.
            return "SelfPaymentBean{" +
                    "u_payment_id='" + u_payment_id + '\'' +
                    ", u_role_id='" + u_role_id + '\'' +
                    ", s_payment_id='" + s_payment_id + '\'' +
                    ", name='" + name + '\'' +
                    ", account='" + account + '\'' +
                    ", qr_code_url='" + qr_code_url + '\'' +
                    ", real_qr_code_url='" + real_qr_code_url + '\'' +
                    ", count='" + count + '\'' +
                    ", bank='" + bank + '\'' +
                    ", subbranch='" + subbranch + '\'' +
                    '}';
        }
    }
}
