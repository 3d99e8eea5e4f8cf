/*
 * Carries one fiat currency entry (id, name, abbreviation and logic name) plus a selection flag,
 * and can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and the platform rebuilds instances
 * through CREATOR.
 */
package com.soldavan.android.common.data.local.database.bean.otc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * OTC法币列表
 */
public class OtcCurrencynVo implements Parcelable {
    //法币ID
    public String  s_currency_id;
    //名称
    public String  name;
    //缩写
    public String  abbreviate;
    //逻辑名称
    public String  logic_name;

    public String getS_currency_id() {
        return s_currency_id;
    }

    public void setS_currency_id(String s_currency_id) {
        this.s_currency_id = s_currency_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbreviate() {
        return abbreviate;
    }

    public void setAbbreviate(String abbreviate) {
        this.abbreviate = abbreviate;
    }

    public String getLogic_name() {
        return logic_name;
    }

    public void setLogic_name(String logic_name) {
        this.logic_name = logic_name;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    /**
     * Defaults to false and, unlike the strings, goes into the parcel as a single byte.
     */
    public boolean isSelector;

    public OtcCurrencynVo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.s_currency_id);
        dest.writeString(this.name);
        dest.writeString(this.abbreviate);
        dest.writeString(this.logic_name);
        // True writes 1 and false writes 0; the reading constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.isSelector ? (byte) 1 : (byte) 0);
    }

    public static final Creator<OtcCurrencynVo> CREATOR = new Creator<OtcCurrencynVo>() {
        @Override
        public OtcCurrencynVo createFromParcel(Parcel source) {
            return new OtcCurrencynVo(source);
        }

        @Override
        public OtcCurrencynVo[] newArray(int size) {
            return new OtcCurrencynVo[size];
        }
    };

    /**
     * Reads in exactly the write order: id, name, abbreviate, logic_name, then the flag. A new
     * field must sit at the same position in both methods, or every later field reads a shifted
     * value.
     */
    public OtcCurrencynVo(Parcel in) {
        this.s_currency_id = in.readString();
        this.name = in.readString();
        this.abbreviate = in.readString();
        this.logic_name = in.readString();
        this.isSelector = in.readByte() != 0;
    }
}
