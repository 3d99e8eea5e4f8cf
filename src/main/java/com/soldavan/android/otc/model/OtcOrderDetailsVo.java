/*
 * Holds the details of one OTC order as an ad record, a map of per-user deal records keyed by
 * string, an order record, the isOrderTrusted string and an int server time, and lets the whole
 * tree travel through an Android Parcel. Each nested bean writes its fields one after another as
 * strings, and its Parcel constructor reads them back in the same sequence. The outer
 * writeToParcel nests the beans with writeParcelable, so each bean's data is preceded by its class
 * name. Rebuilding goes through the static CREATOR fields, which the Android Parcelable contract
 * requires under that exact name. Every field is public, so the getters and setters are not the
 * only way to change state.
 */
package com.soldavan.android.otc.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * otc 交易详情
 */
public class OtcOrderDetailsVo implements Parcelable {

    /**
     * 服务器当前时间
     */
    public int currentTime;

    /**
     * May be null; writeParcelable records a null marker for it, and readParcelable turns that
     * marker back into null, so a missing ad survives a round trip as null.
     */
    public AdInfoBean adInfo;
    /**
     * Values may be null, because each one goes through writeParcelable. The map itself must be
     * non-null before writeToParcel runs, since that method calls size() on it directly. After a
     * Parcel round trip this field is a HashMap, whatever Map type was set. Entry order can
     * therefore change between sender and receiver.
     */
    public Map<String, UserDealInfoBean> userDealList;
    public OrderInfoBean orderInfo;
    /**
     * Kept as a String and not a boolean. It is written and read with writeString/readString, so a
     * null value is carried across unchanged.
     */
    public String isOrderTrusted;

    /**
     * Returns the raw int as stored. The only code here that sets it is the setter and the Parcel
     * constructor, which copies the last int written by writeToParcel.
     */
    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public AdInfoBean getAdInfo() {
        return adInfo;
    }

    /**
     * Returns the same map object held in userDealList, not a copy. A caller that adds or removes
     * entries changes this object and what a later writeToParcel sends.
     */
    public Map<String, UserDealInfoBean> getUserDealInfo() {
        return userDealList;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public String getIsOrderTrusted() {
        return isOrderTrusted;
    }

    public void setAdInfo(AdInfoBean adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * Stores the given reference as is under the field userDealList. Passing null here makes the
     * next writeToParcel fail when it asks the map for its size.
     */
    public void setUserDealInfo(Map<String, UserDealInfoBean> userDealInfo) {
        this.userDealList = userDealInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setIsOrderTrusted(String isOrderTrusted) {
        this.isOrderTrusted = isOrderTrusted;
    }

    @Override
    public String toString() {
        // Prints only currentTime. The ad, the order, the map and the trust string are left out,
        // so a logged instance shows none of them.
        return "OtcOrderDetailsVo{" +
                "currentTime=" + currentTime +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that the flattened form carries no file descriptors. None of the
        // three nested beans reports any either.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is adInfo, then the map count, then one key/value pair per entry, then
        // orderInfo, then isOrderTrusted, then currentTime. The Parcel constructor reads in
        // exactly this order. A
        // field added to one side must go to the same place in the other, or every later read
        // lands on the wrong data.
        dest.writeParcelable(this.adInfo, flags);
        // The count goes first so the reader knows how many key/value pairs follow. For a map with
        // two entries, A and B, the stream holds 2, key A, value A, key B, value B, and the
        // constructor loops exactly twice.
        dest.writeInt(this.userDealList.size());
        for (Map.Entry<String, UserDealInfoBean> entry : this.userDealList.entrySet()) {
            dest.writeString(entry.getKey());
            // The caller's flags are passed down unchanged to each value's own writeToParcel. A
            // null value is written as a null marker and read back as null.
            dest.writeParcelable(entry.getValue(), flags);
        }
        // Written after the whole map, so the reader can only reach it once every key/value pair
        // has been consumed.
        dest.writeParcelable(this.orderInfo, flags);
        dest.writeString(this.isOrderTrusted);
        // The int comes last. Moving it earlier would make the constructor read part of a string
        // or bean as the time.
        dest.writeInt(this.currentTime);
    }

    /**
     * Leaves currentTime at 0 and every reference null, including userDealList. A map must be set
     * before this object can be written to a Parcel.
     */
    public OtcOrderDetailsVo() {
    }


    /**
     * Reads in the exact sequence writeToParcel used. Any mismatch shifts every later read onto
     * the wrong data.
     */
    public OtcOrderDetailsVo(Parcel in) {
        // Passing the bean class's own loader lets readParcelable resolve the class name that
        // writeParcelable stored and find that bean's CREATOR.
        this.adInfo = in.readParcelable(AdInfoBean.class.getClassLoader());
        int userDealListSize = in.readInt();
        // The map is sized to the count just read. For a count of zero it still builds an empty
        // map, not null, so the rebuilt object always has a non-null userDealList.
        this.userDealList = new HashMap<String, UserDealInfoBean>(userDealListSize);
        for (int i = 0; i < userDealListSize; i++) {
            // Keys are read with readString, so a null key written by the sender comes back as
            // null, and HashMap accepts it.
            String key = in.readString();
            UserDealInfoBean value = in.readParcelable(UserDealInfoBean.class.getClassLoader());
            // A key already present would be replaced. The sender's keys come from a Map and so
            // are distinct, which keeps the entry count equal to the number read.
            this.userDealList.put(key, value);
        }
        // Uses the same loader technique as adInfo. A null order written by the sender is restored
        // as null.
        this.orderInfo = in.readParcelable(OrderInfoBean.class.getClassLoader());
        this.isOrderTrusted = in.readString();
        // This is the final read, matching the last write, after which the Parcel position sits
        // just past this object.
        this.currentTime = in.readInt();
    }

    /**
     * The platform reads this static field by name when unparceling. createFromParcel hands the
     * Parcel straight to the constructor above. newArray returns an array of the requested length
     * whose slots are all null.
     */
    public static final Parcelable.Creator<OtcOrderDetailsVo> CREATOR = new Parcelable.Creator<OtcOrderDetailsVo>() {
        @Override
        public OtcOrderDetailsVo createFromParcel(Parcel source) {
            return new OtcOrderDetailsVo(source);
        }

        @Override
        public OtcOrderDetailsVo[] newArray(int size) {
            return new OtcOrderDetailsVo[size];
        }
    };

    /**
     * 广告信息
     */
    public static class AdInfoBean implements Parcelable {

        /**
         * All ad fields, including ids, prices and counts, are held as plain text and never parsed
         * here. Any arithmetic on price, amounts or the *_num fields needs a conversion by the
         * caller.
         */
        public String u_ad_id;
        public String type;
        public String u_role_id;
        public String s_otc_coin_id;
        public String s_currency_id;
        public String s_region_id;
        public String s_term_id;
        /**
         * 支付方式数组 （json 格式）
         */
        public String s_payment_id;
        public String price;
        public String status;
        /**
         * 佣金
         */
        public String commission = "0";
        /**
         * 安全线
         */
        public String safe_price = "0";

        /**
         * These quantity fields are strings like the rest. No relation between total_num, num and
         * the deal counts is checked or enforced anywhere in this class.
         */
        public String total_num;
        public String num;
        public String final_deal_num;
        public String no_deal_num;
        public String hand_deal_num;
        public String done_deal_num;
        public String min_deal_num;
        public String min_amount;
        public String max_amount;
        public String start_opening;
        public String end_opening;
        public String start_time;
        public String end_time;
        /**
         * 浮动价格
         */
        public String fee_rate;
        public String created_time;
        public String createip;
        public String is_show_mobile;
        public String is_auto_response;
        /**
         * 备注
         */
        public String remark;
        public String weight;

        public String getU_ad_id() {
            return u_ad_id;
        }

        public String getType() {
            return type;
        }

        public String getU_role_id() {
            return u_role_id;
        }

        public String getS_otc_coin_id() {
            return s_otc_coin_id;
        }

        public String getS_currency_id() {
            return s_currency_id;
        }

        public String getS_region_id() {
            return s_region_id;
        }

        public String getS_term_id() {
            return s_term_id;
        }

        public String getS_payment_id() {
            return s_payment_id;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public String getCommission() {
            return commission;
        }

        public String getSafe_price() {
            return safe_price;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getNum() {
            return num;
        }

        public String getFinal_deal_num() {
            return final_deal_num;
        }

        public String getNo_deal_num() {
            return no_deal_num;
        }

        public String getHand_deal_num() {
            return hand_deal_num;
        }

        public String getDone_deal_num() {
            return done_deal_num;
        }

        public String getMin_deal_num() {
            return min_deal_num;
        }

        public String getMin_amount() {
            return min_amount;
        }

        public String getMax_amount() {
            return max_amount;
        }

        public String getStart_opening() {
            return start_opening;
        }

        public String getEnd_opening() {
            return end_opening;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getFee_rate() {
            return fee_rate;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getCreateip() {
            return createip;
        }

        public String getIs_show_mobile() {
            return is_show_mobile;
        }

        public String getIs_auto_response() {
            return is_auto_response;
        }

        public String getRemark() {
            return remark;
        }

        public String getWeight() {
            return weight;
        }

        public void setU_ad_id(String u_ad_id) {
            this.u_ad_id = u_ad_id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setU_role_id(String u_role_id) {
            this.u_role_id = u_role_id;
        }

        public void setS_otc_coin_id(String s_otc_coin_id) {
            this.s_otc_coin_id = s_otc_coin_id;
        }

        public void setS_currency_id(String s_currency_id) {
            this.s_currency_id = s_currency_id;
        }

        public void setS_region_id(String s_region_id) {
            this.s_region_id = s_region_id;
        }

        public void setS_term_id(String s_term_id) {
            this.s_term_id = s_term_id;
        }

        public void setS_payment_id(String s_payment_id) {
            this.s_payment_id = s_payment_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setSafe_price(String safe_price) {
            this.safe_price = safe_price;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setFinal_deal_num(String final_deal_num) {
            this.final_deal_num = final_deal_num;
        }

        public void setNo_deal_num(String no_deal_num) {
            this.no_deal_num = no_deal_num;
        }

        public void setHand_deal_num(String hand_deal_num) {
            this.hand_deal_num = hand_deal_num;
        }

        public void setDone_deal_num(String done_deal_num) {
            this.done_deal_num = done_deal_num;
        }

        public void setMin_deal_num(String min_deal_num) {
            this.min_deal_num = min_deal_num;
        }

        public void setMin_amount(String min_amount) {
            this.min_amount = min_amount;
        }

        public void setMax_amount(String max_amount) {
            this.max_amount = max_amount;
        }

        public void setStart_opening(String start_opening) {
            this.start_opening = start_opening;
        }

        public void setEnd_opening(String end_opening) {
            this.end_opening = end_opening;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setFee_rate(String fee_rate) {
            this.fee_rate = fee_rate;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public void setCreateip(String createip) {
            this.createip = createip;
        }

        public void setIs_show_mobile(String is_show_mobile) {
            this.is_show_mobile = is_show_mobile;
        }

        public void setIs_auto_response(String is_auto_response) {
            this.is_auto_response = is_auto_response;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Only commission and safe_price start as "0". Every other field starts null.
         */
        public AdInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes thirty-two strings, one per field, in declaration order. The Parcel
            // constructor below must read the same count in the same order, and each writeString
            // handles null.
            dest.writeString(this.u_ad_id);
            dest.writeString(this.type);
            dest.writeString(this.u_role_id);
            dest.writeString(this.s_otc_coin_id);
            dest.writeString(this.s_currency_id);
            dest.writeString(this.s_region_id);
            dest.writeString(this.s_term_id);
            dest.writeString(this.s_payment_id);
            dest.writeString(this.price);
            dest.writeString(this.status);
            dest.writeString(this.commission);
            dest.writeString(this.safe_price);
            dest.writeString(this.total_num);
            dest.writeString(this.num);
            dest.writeString(this.final_deal_num);
            dest.writeString(this.no_deal_num);
            dest.writeString(this.hand_deal_num);
            dest.writeString(this.done_deal_num);
            dest.writeString(this.min_deal_num);
            dest.writeString(this.min_amount);
            dest.writeString(this.max_amount);
            dest.writeString(this.start_opening);
            dest.writeString(this.end_opening);
            dest.writeString(this.start_time);
            dest.writeString(this.end_time);
            dest.writeString(this.fee_rate);
            dest.writeString(this.created_time);
            dest.writeString(this.createip);
            dest.writeString(this.is_show_mobile);
            dest.writeString(this.is_auto_response);
            dest.writeString(this.remark);
            dest.writeString(this.weight);
        }

        /**
         * Reads the thirty-two strings back in the order writeToParcel wrote them. This overrides
         * the "0" initialisers of commission and safe_price.
         */
        public AdInfoBean(Parcel in) {
            this.u_ad_id = in.readString();
            this.type = in.readString();
            this.u_role_id = in.readString();
            this.s_otc_coin_id = in.readString();
            this.s_currency_id = in.readString();
            this.s_region_id = in.readString();
            this.s_term_id = in.readString();
            this.s_payment_id = in.readString();
            this.price = in.readString();
            this.status = in.readString();
            // Replaces the field's "0" default. If the sender's commission was null, the rebuilt
            // bean has null here.
            this.commission = in.readString();
            this.safe_price = in.readString();
            this.total_num = in.readString();
            this.num = in.readString();
            this.final_deal_num = in.readString();
            this.no_deal_num = in.readString();
            this.hand_deal_num = in.readString();
            this.done_deal_num = in.readString();
            this.min_deal_num = in.readString();
            this.min_amount = in.readString();
            this.max_amount = in.readString();
            this.start_opening = in.readString();
            this.end_opening = in.readString();
            this.start_time = in.readString();
            this.end_time = in.readString();
            this.fee_rate = in.readString();
            this.created_time = in.readString();
            this.createip = in.readString();
            this.is_show_mobile = in.readString();
            this.is_auto_response = in.readString();
            this.remark = in.readString();
            this.weight = in.readString();
        }

        /**
         * This is the CREATOR that the outer readParcelable finds through AdInfoBean's class
         * loader. It delegates to the Parcel constructor.
         */
        public static final Parcelable.Creator<AdInfoBean> CREATOR = new Parcelable.Creator<AdInfoBean>() {
            @Override
            public AdInfoBean createFromParcel(Parcel source) {
                return new AdInfoBean(source);
            }

            @Override
            public AdInfoBean[] newArray(int size) {
                return new AdInfoBean[size];
            }
        };
    }

    /**
     * 交易员信息
     */
    public static class UserDealInfoBean implements Parcelable {

        /**
         * Every trader field is a String, including the 0/1 flags and the counts and averages.
         * Callers must compare or parse the text themselves.
         */
        public String u_role_id;
        public String s_otc_coin_id;
        /**
         * 昵称
         */
        public String nick_name;
        /**
         * 是否在线 (0-否，1-是)
         */
        public String is_online;
        /**
         * 认证状态 (0-否，1-是)
         */
        public String is_office_verified;
        /**
         * 评价率
         */
        public String appraise_good_value;
        /**
         * 评价量
         */
        public String appraise_value;

        /**
         * 信任值
         */
        public String trust_value;
        /**
         * 状态
         */
        public String status;
        /**
         * 交易笔数
         */
        public String trade_num;
        /**
         * 交易中笔数
         */
        public String trading_num;
        /**
         * 交易总额
         */
        public String trade_coin_num;
        /**
         * 真实姓名
         */
        public String realName;
        /**
         * Like the other flags it is stored as text. Nothing here restricts which values it may
         * hold.
         */
        public String is_active;
        /**
         * 平均放币时间
         */
        public String avg_put_coin_time;
        /**
         * 平均付款时间
         */
        public String avg_payment_time;

        public String getU_role_id() {
            return u_role_id;
        }

        public String getS_otc_coin_id() {
            return s_otc_coin_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getIs_online() {
            return is_online;
        }

        public String getIs_office_verified() {
            return is_office_verified;
        }

        public String getAppraise_good_value() {
            return appraise_good_value;
        }

        public String getAppraise_value() {
            return appraise_value;
        }

        public String getTrust_value() {
            return trust_value;
        }

        public String getStatus() {
            return status;
        }

        public String getTrade_num() {
            return trade_num;
        }

        public String getTrading_num() {
            return trading_num;
        }

        public String getTrade_coin_num() {
            return trade_coin_num;
        }

        public String getRealName() {
            return realName;
        }

        public String getIs_active() {
            return is_active;
        }

        public String getAvg_put_coin_time() {
            return avg_put_coin_time;
        }

        public String getAvg_payment_time() {
            return avg_payment_time;
        }

        public void setU_role_id(String u_role_id) {
            this.u_role_id = u_role_id;
        }

        public void setS_otc_coin_id(String s_otc_coin_id) {
            this.s_otc_coin_id = s_otc_coin_id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setIs_online(String is_online) {
            this.is_online = is_online;
        }

        public void setIs_office_verified(String is_office_verified) {
            this.is_office_verified = is_office_verified;
        }

        public void setAppraise_good_value(String appraise_good_value) {
            this.appraise_good_value = appraise_good_value;
        }

        public void setAppraise_value(String appraise_value) {
            this.appraise_value = appraise_value;
        }

        public void setTrust_value(String trust_value) {
            this.trust_value = trust_value;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTrade_num(String trade_num) {
            this.trade_num = trade_num;
        }

        public void setTrading_num(String trading_num) {
            this.trading_num = trading_num;
        }

        public void setTrade_coin_num(String trade_coin_num) {
            this.trade_coin_num = trade_coin_num;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public void setAvg_put_coin_time(String avg_put_coin_time) {
            this.avg_put_coin_time = avg_put_coin_time;
        }

        public void setAvg_payment_time(String avg_payment_time) {
            this.avg_payment_time = avg_payment_time;
        }

        /**
         * Leaves every field null. Each of those nulls still parcels correctly through
         * writeString.
         */
        public UserDealInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes sixteen strings in declaration order. The Parcel constructor below reads the
            // same sixteen in the same sequence.
            dest.writeString(this.u_role_id);
            dest.writeString(this.s_otc_coin_id);
            dest.writeString(this.nick_name);
            dest.writeString(this.is_online);
            dest.writeString(this.is_office_verified);
            dest.writeString(this.appraise_good_value);
            dest.writeString(this.appraise_value);
            dest.writeString(this.trust_value);
            dest.writeString(this.status);
            dest.writeString(this.trade_num);
            dest.writeString(this.trading_num);
            dest.writeString(this.trade_coin_num);
            dest.writeString(this.realName);
            dest.writeString(this.is_active);
            dest.writeString(this.avg_put_coin_time);
            dest.writeString(this.avg_payment_time);
        }

        /**
         * Reads the sixteen strings in writing order. A field added to only one of the two methods
         * would shift every later value.
         */
        public UserDealInfoBean(Parcel in) {
            this.u_role_id = in.readString();
            this.s_otc_coin_id = in.readString();
            this.nick_name = in.readString();
            this.is_online = in.readString();
            this.is_office_verified = in.readString();
            this.appraise_good_value = in.readString();
            this.appraise_value = in.readString();
            this.trust_value = in.readString();
            this.status = in.readString();
            this.trade_num = in.readString();
            this.trading_num = in.readString();
            this.trade_coin_num = in.readString();
            this.realName = in.readString();
            this.is_active = in.readString();
            this.avg_put_coin_time = in.readString();
            this.avg_payment_time = in.readString();
        }

        /**
         * Found through UserDealInfoBean's class loader when the outer constructor reads each map
         * value. It builds one bean per entry.
         */
        public static final Parcelable.Creator<UserDealInfoBean> CREATOR = new Parcelable.Creator<UserDealInfoBean>() {
            @Override
            public UserDealInfoBean createFromParcel(Parcel source) {
                return new UserDealInfoBean(source);
            }

            @Override
            public UserDealInfoBean[] newArray(int size) {
                return new UserDealInfoBean[size];
            }
        };
    }


    /**
     * 订单信息
     */
    public static class OrderInfoBean implements Parcelable {

        /**
         * Order fields are text like the other beans, apart from s_payment_id at the end, which is
         * a list.
         */
        public String u_ad_id;
        public String created_time;
        public String cancel_type;
        /**
         * 订单类型 （0,全部，1匹配到的订单，2我创建的订单）
         */
        public String type;
        public String u_role_id;
        public String consume_u_role_id;
        public String order_id;
        /**
         * 订单状态（	0订单全部，1订单匹配中,2订单待付款，3订单待放币，4订单已完成，5已取消的流程图，6申述中，7已申诉）
         */
        public String status;
        /**
         * 订单金额
         */
        public String amount_money;
        /***
         * 单价
         */
        public String price;
        /**
         * 数量
         */
        public String number;
        public String u_payment_id;
        public String s_otc_coin_id;
        public String s_currency_id;
        /**
         * 浮动价格
         */
        public String fee_rate;
        public String fee;
        public String remark;
        public String verif_code;
        public String payment_time;
        public String updated_time;
        public String identity;
        public String mobile;
        public String areacode;
        public String is_official_order;
        /**
         * This is the only collection field in the three beans. It is written with
         * writeStringList, so its wire form is a length followed by the elements rather than a
         * single string.
         */
        public List<String> s_payment_id;

        public String getU_ad_id() {
            return u_ad_id;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getCancel_type() {
            return cancel_type;
        }

        public String getType() {
            return type;
        }

        public String getU_role_id() {
            return u_role_id;
        }

        public String getConsume_u_role_id() {
            return consume_u_role_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getStatus() {
            return status;
        }

        public String getAmount_money() {
            return amount_money;
        }

        public String getPrice() {
            return price;
        }

        public String getNumber() {
            return number;
        }

        public String getU_payment_id() {
            return u_payment_id;
        }

        public String getS_otc_coin_id() {
            return s_otc_coin_id;
        }

        public String getS_currency_id() {
            return s_currency_id;
        }

        public String getFee_rate() {
            return fee_rate;
        }

        public String getFee() {
            return fee;
        }

        public String getRemark() {
            return remark;
        }

        public String getVerif_code() {
            return verif_code;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public String getUpdated_time() {
            return updated_time;
        }

        public String getIdentity() {
            return identity;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAreacode() {
            return areacode;
        }

        public String getIs_official_order() {
            return is_official_order;
        }

        /**
         * Returns the stored list itself. After a Parcel round trip that list is an ArrayList
         * built by createStringArrayList.
         */
        public List<String> getS_payment_id() {
            return s_payment_id;
        }

        public void setU_ad_id(String u_ad_id) {
            this.u_ad_id = u_ad_id;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public void setCancel_type(String cancel_type) {
            this.cancel_type = cancel_type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setU_role_id(String u_role_id) {
            this.u_role_id = u_role_id;
        }

        public void setConsume_u_role_id(String consume_u_role_id) {
            this.consume_u_role_id = consume_u_role_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setAmount_money(String amount_money) {
            this.amount_money = amount_money;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setU_payment_id(String u_payment_id) {
            this.u_payment_id = u_payment_id;
        }

        public void setS_otc_coin_id(String s_otc_coin_id) {
            this.s_otc_coin_id = s_otc_coin_id;
        }

        public void setS_currency_id(String s_currency_id) {
            this.s_currency_id = s_currency_id;
        }

        public void setFee_rate(String fee_rate) {
            this.fee_rate = fee_rate;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setVerif_code(String verif_code) {
            this.verif_code = verif_code;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public void setUpdated_time(String updated_time) {
            this.updated_time = updated_time;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }

        public void setIs_official_order(String is_official_order) {
            this.is_official_order = is_official_order;
        }

        /**
         * Stores the reference without copying. Later changes to the caller's list show up in this
         * bean and in what it writes.
         */
        public void setS_payment_id(List<String> s_payment_id) {
            this.s_payment_id = s_payment_id;
        }

        /**
         * Leaves every field null, including the payment list. That list then parcels as a null
         * marker.
         */
        public OrderInfoBean() {
        }

        @Override
        public int describeContents() {
            // Zero, because the order data is only strings and a string list.
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes twenty-four strings in declaration order, then the list. The constructor
            // reads them back in the same sequence.
            dest.writeString(this.u_ad_id);
            dest.writeString(this.created_time);
            dest.writeString(this.cancel_type);
            dest.writeString(this.type);
            dest.writeString(this.u_role_id);
            dest.writeString(this.consume_u_role_id);
            dest.writeString(this.order_id);
            dest.writeString(this.status);
            dest.writeString(this.amount_money);
            dest.writeString(this.price);
            dest.writeString(this.number);
            dest.writeString(this.u_payment_id);
            dest.writeString(this.s_otc_coin_id);
            dest.writeString(this.s_currency_id);
            dest.writeString(this.fee_rate);
            dest.writeString(this.fee);
            dest.writeString(this.remark);
            dest.writeString(this.verif_code);
            dest.writeString(this.payment_time);
            dest.writeString(this.updated_time);
            dest.writeString(this.identity);
            dest.writeString(this.mobile);
            dest.writeString(this.areacode);
            dest.writeString(this.is_official_order);
            // writeStringList writes the element count first, with -1 for a null list, and then
            // each string. It must stay last to line up with createStringArrayList at the end of
            // the constructor.
            dest.writeStringList(this.s_payment_id);
        }

        /**
         * Mirrors writeToParcel field for field. The payment list is read last because it was
         * written last.
         */
        public OrderInfoBean(Parcel in) {
            this.u_ad_id = in.readString();
            this.created_time = in.readString();
            this.cancel_type = in.readString();
            this.type = in.readString();
            this.u_role_id = in.readString();
            this.consume_u_role_id = in.readString();
            this.order_id = in.readString();
            this.status = in.readString();
            this.amount_money = in.readString();
            this.price = in.readString();
            this.number = in.readString();
            this.u_payment_id = in.readString();
            this.s_otc_coin_id = in.readString();
            this.s_currency_id = in.readString();
            this.fee_rate = in.readString();
            this.fee = in.readString();
            this.remark = in.readString();
            this.verif_code = in.readString();
            this.payment_time = in.readString();
            this.updated_time = in.readString();
            this.identity = in.readString();
            this.mobile = in.readString();
            this.areacode = in.readString();
            this.is_official_order = in.readString();
            // Returns null if -1 was written, and otherwise a new ArrayList with the written
            // strings in the same order. The list type the sender used is not kept.
            this.s_payment_id = in.createStringArrayList();
        }

        /**
         * Used by the outer Parcel constructor through OrderInfoBean's class loader. It delegates
         * to the constructor above.
         */
        public static final Parcelable.Creator<OrderInfoBean> CREATOR = new Parcelable.Creator<OrderInfoBean>() {
            @Override
            public OrderInfoBean createFromParcel(Parcel source) {
                return new OrderInfoBean(source);
            }

            @Override
            public OrderInfoBean[] newArray(int size) {
                return new OrderInfoBean[size];
            }
        };
    }
}
