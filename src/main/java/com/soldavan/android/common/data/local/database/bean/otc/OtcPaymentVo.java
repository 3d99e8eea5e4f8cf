/*
 * Describes one payment type (id, name and parameters) with a flag that marks whether it is
 * already added. It is Parcelable, so it can be passed between Android components, and
 * writeToParcel and the Parcel constructor share a fixed field order.
 */
package com.soldavan.android.common.data.local.database.bean.otc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * OTC支付类型列表
 */
public class OtcPaymentVo implements Parcelable {
    //支付类型ID
    public String s_payment_id;
    //支付名称
    public String name;
    //支付方式
    public String params;
    //是否已添加
    public boolean isExisting;

    public OtcPaymentVo() {
    }

    public String getS_payment_id() {
        return s_payment_id;
    }

    public void setS_payment_id(String s_payment_id) {
        this.s_payment_id = s_payment_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public boolean isExisting() {
        return isExisting;
    }

    /**
     * isExisting is false on a new instance until this is called.
     */
    public void setExisting(boolean existing) {
        isExisting = existing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.s_payment_id);
        dest.writeString(this.name);
        dest.writeString(this.params);
        // The flag becomes one byte: 1 for true, 0 for false.
        dest.writeByte(this.isExisting ? (byte) 1 : (byte) 0);
    }

    public static final Creator<OtcPaymentVo> CREATOR = new Creator<OtcPaymentVo>() {
        @Override
        public OtcPaymentVo createFromParcel(Parcel source) {
            return new OtcPaymentVo(source);
        }

        @Override
        public OtcPaymentVo[] newArray(int size) {
            return new OtcPaymentVo[size];
        }
    };

    /**
     * Reads the strings and then the flag in the order they were written; changing one side
     * without the other shifts every later field.
     */
    public OtcPaymentVo(Parcel in) {
        this.s_payment_id = in.readString();
        this.name = in.readString();
        this.params = in.readString();
        this.isExisting = in.readByte() != 0;
    }
}
