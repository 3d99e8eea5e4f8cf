/*
 * Holds one user's profile as strings, with the yes/no fields read through is* helpers that match
 * exact codes: "1" for every flag, and "1" or "2" for the signup type. getRealLevel turns level
 * into a tier from 0 to 3. Tier 3 comes from getIsVipBig, which compares coin_limit against a
 * threshold stored in the app settings database under "vip_big". Parcelable support writes the 29
 * string fields in a fixed order that the Parcel constructor reads back in the same order.
 */
package com.soldavan.android.common.data.local.sp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldavan.android.common.data.local.database.BitZDataBase;

import java.io.Serializable;

/**
 * Can travel by Java serialization or by Parcel, but the Parcel path carries only the 29 String
 * fields.
 */
public class UserVo implements Serializable, Parcelable {
    public String uid;
    public String email;
    public String nick_name;//昵称
    public String areacode; //手机号区号
    public String mobile;
    public String lang;//语言
    public String first_name;//真实姓名
    public String status; //用户认证等级
    public String level;
    public String created; //注册时间
    public String createip;//注册IP
    public String platfrom; //注册来源
    public String tradepwd;//是否设置交易密码，'1'已设置
    public String bind_email;//是否绑定邮箱
    public String bind_google;//是否绑定GA
    public String bind_mobile; //是否绑定手机
    public String validate_email;//邮箱验证是否开启
    public String validate_google;//GA验证是否开启
    public String validate_mobile;//手机验证是否开启
    public String phishing_code;//钓鱼码
    public String signup_type; //注册类型  1：Email 2：Mobile
    public String channel;//渠道
    public String activate_email; //'1'为已激活邮箱
    public String activate_user;//激活用户
    public String api_auth;//可用性操作权限
    public String avatar_url;//头像
    public String check_auth_set;//检查用户权限设置
    public String old_tips; //老用户提示
    public String coin_limit;//提币限额
    /**
     * Not written to or read from the parcel, so a copy rebuilt from a Parcel always holds false
     * here. getIsVipBig works out its answer each time and does not read this field.
     */
    public boolean isVipBig = false;

    /**
     * Leaves every String null. The is* helpers then return false, but getRealLevel and
     * getIsVipBig call equals on level, so level must be set before either is used.
     */
    public UserVo() {

    }

    public String getActivate_email() {
        return activate_email;
    }

    public String getActivate_user() {
        return activate_user;
    }

    public String getApi_auth() {
        return api_auth;
    }

    public String getAreacode() {
        return areacode;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getBind_email() {
        return bind_email;
    }

    public String getBind_google() {
        return bind_google;
    }

    public String getBind_mobile() {
        return bind_mobile;
    }

    public String getChannel() {
        return channel;
    }

    public String getCheck_auth_set() {
        return check_auth_set;
    }

    public String getCoin_limit() {
        return coin_limit;
    }

    public String getCreated() {
        return created;
    }

    public String getCreateip() {
        return createip;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return first_name;
    }

    /**
     * @return 是否是大vip用户
     */
    public boolean getIsVipBig() {
        // The answer is true only when level and status are both "2" and coin_limit parses to a
        // number strictly above the "vip_big" setting. Both strings must parse with Double.valueOf
        // or a NumberFormatException is thrown. For example, level "2", status "2", coin_limit
        // "5000" and setting "3000" give true, while a coin_limit of "3000" gives false because
        // the comparison is strict.
        String vip = BitZDataBase.getInstance().getAppSettingDao().getSettingByKey("vip_big").getValue();
        // Only status is tested here, so level "2" with status "1" is never a big VIP, whatever
        // the coin limit.
        if (level.equals("2") && status.equals("2")
                && Double.valueOf(getCoin_limit()) > Double.valueOf(vip)) {
            return true;
        }
        return false;
    }

    public String getLang() {
        return lang;
    }

    public String getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getOld_tips() {
        return old_tips;
    }

    public String getPhishing_code() {
        return phishing_code;
    }

    public String getPlatfrom() {
        return platfrom;
    }

    /**
     * @return 用户等级
     */
    public int getRealLevel() {
        // 3 only by getIsVipBig's rule, so level "0", coin_limit "5000" and vip "3000" give 0.
        if (level.equals("0")) { //未认证用户
            return 0;
        } else if (level.equals("1")) { //初级认证用户
            // Levels "0" and "1" return before getIsVipBig runs, so only other levels reach the
            // settings database.
            return 1;
        } else if (getIsVipBig()) { //大vip用户
            // Placed before the plain level "2" branch, so a level-2 user who passes the VIP rule
            // gets 3 instead of 2.
            return 3;
        } else if (level.equals("2")) { //高级认证用户
            // Reached for level "2" when the VIP rule fails, e.g. status "1", or a coin_limit
            // equal to the threshold.
            return 2;
        } else {
            // Any other level, such as "5", ends here with 0 after getIsVipBig returned false,
            // because that rule needs level "2".
            return 0;
        }
    }

    public String getSignup_type() {
        return signup_type;
    }

    public String getStatus() {
        return status;
    }

    public String getTradepwd() {
        return tradepwd;
    }

    public String getUid() {
        return uid;
    }

    public String getValidate_email() {
        return validate_email;
    }

    public String getValidate_google() {
        return validate_google;
    }

    public String getValidate_mobile() {
        return validate_mobile;
    }

    /**
     * "1".equals(...) gives false for null as well as for any other text such as "0" or " 1", so
     * an unset flag reads as off.
     */
    public boolean isBindEmail() {
        return "1".equals(bind_email);
    }

    public boolean isBindGoogle() {
        return "1".equals(bind_google);
    }

    public boolean isBindMobile() {
        return "1".equals(bind_mobile);
    }

    public boolean isEmailActivity() {
        return "1".equals(activate_email);
    }

    public boolean isOpenEmailVerify() {
        return "1".equals(validate_email);
    }

    public boolean isOpenGoogleVerify() {
        return "1".equals(validate_google);
    }

    public boolean isOpenMobileVerify() {
        return "1".equals(validate_mobile);
    }

    /**
     * signup_type "1" means email and "2" means mobile; any other value, null included, makes both
     * helpers return false.
     */
    public boolean isRegistByEmail() {
        return "1".equals(signup_type);
    }

    public boolean isRegistByMobile() {
        return "2".equals(signup_type);
    }

    public boolean isSetTradePwd() {
        return "1".equals(tradepwd);
    }

    public void setActivate_email(String activate_email) {
        this.activate_email = activate_email;
    }

    public void setActivate_user(String activate_user) {
        this.activate_user = activate_user;
    }

    public void setApi_auth(String api_auth) {
        this.api_auth = api_auth;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setBind_email(String bind_email) {
        this.bind_email = bind_email;
    }

    public void setBind_google(String bind_google) {
        this.bind_google = bind_google;
    }

    public void setBind_mobile(String bind_mobile) {
        this.bind_mobile = bind_mobile;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCheck_auth_set(String check_auth_set) {
        this.check_auth_set = check_auth_set;
    }

    public void setCoin_limit(String coin_limit) {
        this.coin_limit = coin_limit;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreateip(String createip) {
        this.createip = createip;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOld_tips(String old_tips) {
        this.old_tips = old_tips;
    }

    public void setPhishing_code(String phishing_code) {
        this.phishing_code = phishing_code;
    }

    public void setPlatfrom(String platfrom) {
        this.platfrom = platfrom;
    }

    public void setSignup_type(String signup_type) {
        this.signup_type = signup_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTradepwd(String tradepwd) {
        this.tradepwd = tradepwd;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setValidate_email(String validate_email) {
        this.validate_email = validate_email;
    }

    public void setValidate_google(String validate_google) {
        this.validate_google = validate_google;
    }

    public void setValidate_mobile(String validate_mobile) {
        this.validate_mobile = validate_mobile;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild UserVo objects and arrays
     * from a Parcel.
     */
    public static final Creator<UserVo> CREATOR = new Creator<UserVo>() {
        @Override
        public UserVo createFromParcel(Parcel source) {
            return new UserVo(source);
        }

        @Override
        public UserVo[] newArray(int size) {
            return new UserVo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no field names, so this order is the format. nick_name sits twelfth here,
        // not where it is declared, and the Parcel constructor must read in exactly this sequence
        // or values shift into the wrong fields.
        dest.writeString(uid);
        dest.writeString(email);
        dest.writeString(areacode);
        dest.writeString(mobile);
        dest.writeString(lang);
        dest.writeString(first_name);
        dest.writeString(status);
        dest.writeString(level);
        dest.writeString(created);
        dest.writeString(createip);
        dest.writeString(platfrom);
        dest.writeString(nick_name);
        dest.writeString(tradepwd);
        dest.writeString(bind_email);
        dest.writeString(bind_google);
        dest.writeString(bind_mobile);
        dest.writeString(validate_email);
        dest.writeString(validate_google);
        dest.writeString(validate_mobile);
        dest.writeString(phishing_code);
        dest.writeString(signup_type);
        dest.writeString(channel);
        dest.writeString(activate_email);
        dest.writeString(activate_user);
        dest.writeString(api_auth);
        dest.writeString(avatar_url);
        dest.writeString(check_auth_set);
        dest.writeString(old_tips);
        dest.writeString(coin_limit);
    }

    /**
     * Reads the 29 strings in the same order writeToParcel wrote them. isVipBig is not restored
     * and keeps its default false.
     */
    public UserVo(Parcel source) {
        this.uid = source.readString();
        this.email = source.readString();
        this.areacode = source.readString();
        this.mobile = source.readString();
        this.lang = source.readString();
        this.first_name = source.readString();
        this.status = source.readString();
        this.level = source.readString();
        this.created = source.readString();
        this.createip = source.readString();
        this.platfrom = source.readString();
        this.nick_name = source.readString();
        this.tradepwd = source.readString();
        this.bind_email = source.readString();
        this.bind_google = source.readString();
        this.bind_mobile = source.readString();
        this.validate_email = source.readString();
        this.validate_google = source.readString();
        this.validate_mobile = source.readString();
        this.phishing_code = source.readString();
        this.signup_type = source.readString();
        this.channel = source.readString();
        this.activate_email = source.readString();
        this.activate_user = source.readString();
        this.api_auth = source.readString();
        this.avatar_url = source.readString();
        this.check_auth_set = source.readString();
        this.old_tips = source.readString();
        this.coin_limit = source.readString();
    }
}
