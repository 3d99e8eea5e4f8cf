/*
 * Holds the result of a login: identifiers, a token, the contact details used, and int switches
 * for each second-factor method. The public constructor sets only uid and token. Parcelable
 * support moves the object between Android components by writing strings and ints in a fixed
 * order, and the Parcel constructor reads them back in that same order. toString lists every field
 * for logging.
 */
package com.soldavan.android.common.data.remote.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginVo implements Parcelable {
    public String key;
    public String uid; //用户ID
    public int google;//是否open了Google认证 ，1开通	0未开通
    public int email;  //是否open了email认证 ，1开通	0未开通
    public int mobile; //是否open了手机认证 ，1开通	0未开通
    public String token; //登录令牌
    public String user_email; //用户邮箱
    public String user_mobile;//用户手机号（包含区号)
    public String areacode; //手机号区号
    public int result;//：1 登陆成功 0登陆失败
    public int loginType;//1：帐号密码登录 2：Google登录，3：手机登录

    public String new_device;

    /**
     * Only uid and token are set. The int fields start at 0, which the field comments define as
     * not opened or failed, and the other strings start as null.
     */
    public LoginVo(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getAreacode() {
        return areacode;
    }

    public int getEmail() {
        return email;
    }

    public int getGoogle() {
        return google;
    }

    public String getKey() {
        return key;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getMobile() {
        return mobile;
    }

    public String getNew_device() {
        return new_device;
    }

    public int getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public void setEmail(int email) {
        this.email = email;
    }

    public void setGoogle(int google) {
        this.google = google;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }

    public void setNew_device(String new_device) {
        this.new_device = new_device;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }


    /**
     * Prints token and key in full, along with the other fields.
     */
    @Override
    public String toString() {
        return "LoginVo{" +
                "key='" + key + '\'' +
                ", uid='" + uid + '\'' +
                ", google=" + google +
                ", email=" + email +
                ", mobile=" + mobile +
                ", token='" + token + '\'' +
                ", user_email='" + user_email + '\'' +
                ", user_mobile='" + user_mobile + '\'' +
                ", areacode='" + areacode + '\'' +
                ", result=" + result +
                ", loginType=" + loginType +
                ", new_device=" + new_device +
                '}';
    }

    /**
     * Android needs this public static CREATOR field to rebuild LoginVo objects from a Parcel.
     */
    public static final Creator<LoginVo> CREATOR = new Creator<LoginVo>() {
        @Override
        public LoginVo createFromParcel(Parcel source) {
            return new LoginVo(source);
        }

        @Override
        public LoginVo[] newArray(int size) {
            return new LoginVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are mixed in one sequence, so each read in the Parcel constructor must
        // use the matching readString or readInt at the same position. A swap would misread every
        // value after it.
        dest.writeString(this.key);
        dest.writeString(this.uid);
        dest.writeInt(this.google);
        dest.writeInt(this.email);
        dest.writeInt(this.mobile);
        dest.writeString(this.token);
        dest.writeString(this.user_email);
        dest.writeString(this.user_mobile);
        dest.writeString(this.areacode);
        dest.writeInt(this.result);
        dest.writeInt(this.loginType);
        dest.writeString(this.new_device);

    }

    /**
     * Mirrors writeToParcel exactly: key, uid, the three int switches, token, user_email,
     * user_mobile, areacode, result, loginType, new_device.
     */
    public LoginVo(Parcel in) {
        this.key = in.readString();
        this.uid = in.readString();
        this.google = in.readInt();
        this.email = in.readInt();
        this.mobile = in.readInt();
        this.token = in.readString();
        this.user_email = in.readString();
        this.user_mobile = in.readString();
        this.areacode = in.readString();
        this.result = in.readInt();
        this.loginType = in.readInt();
        this.new_device = in.readString();
    }
}
