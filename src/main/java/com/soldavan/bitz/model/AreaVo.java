/*
 * Carries one area record, with names in several languages, ISO codes, a phone code and a KYC
 * flag, and can cross Android component boundaries as a Parcel. The Parcel constructor and
 * writeToParcel share one field order. getAreaName picks the name that matches the app's current
 * language from LocaleManager.
 */
package com.soldavan.bitz.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.locale.LocaleManager;

public class AreaVo implements Parcelable {
    public String en;
    public String id;
    public String iso;
    public String iso3;
    public boolean isKyc;
    public String kr;
    public String phonecode;
    public String zh;
    public String zh_HK;

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, iso, iso3, zh_HK, zh, en,
     * kr, phonecode, then the KYC byte; adding a field means changing both methods at the same
     * position.
     */
    public AreaVo(Parcel in) {
        id = in.readString();
        iso = in.readString();
        iso3 = in.readString();
        zh_HK = in.readString();
        zh = in.readString();
        en = in.readString();
        kr = in.readString();
        phonecode = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel stores.
        isKyc = in.readByte() != 0;
    }

    public static final Creator<AreaVo> CREATOR = new Creator<AreaVo>() {
        @Override
        public AreaVo createFromParcel(Parcel in) {
            return new AreaVo(in);
        }

        @Override
        public AreaVo[] newArray(int size) {
            return new AreaVo[size];
        }
    };

    /**
     * Maps the language code to a name field: ko gives kr, en gives en, and zh or any other code,
     * such as ja, gives zh; zh_HK is never chosen here.
     */
    public String getAreaName() {
        String language = LocaleManager.getInstance().getLanguage();
        switch (language) {
            case "zh":
                return getZh();
            case "ko":
                return getKr();
            case "en":
                return getEn();
            default:
                return getZh();
        }
    }


    public String getEn() {
        return en;
    }

    public String getId() {
        return id;
    }

    public String getIso() {
        return iso;
    }

    public String getIso3() {
        return iso3;
    }

    public String getKr() {
        return kr;
    }

    public String getPhonecode() {
        return phonecode;
    }

    public String getZh() {
        return zh;
    }

    public String getZh_HK() {
        return zh_HK;
    }

    public boolean isKyc() {
        return isKyc;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public void setIso3(String iso3) {
        this.iso3 = iso3;
    }

    public void setKr(String kr) {
        this.kr = kr;
    }

    public void setKyc(boolean kyc) {
        isKyc = kyc;
    }

    public void setPhonecode(String phonecode) {
        this.phonecode = phonecode;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public void setZh_HK(String zh_HK) {
        this.zh_HK = zh_HK;
    }

    @Override
    public String toString() {
        // The printed name depends on the current app language, so the same object can print
        // differently after a language change.
        return "AreaVo{" + "Name='" + getAreaName() + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(iso);
        dest.writeString(iso3);
        dest.writeString(zh_HK);
        dest.writeString(zh);
        dest.writeString(en);
        dest.writeString(kr);
        dest.writeString(phonecode);
        dest.writeByte((byte) (isKyc ? 1 : 0));
    }
}
