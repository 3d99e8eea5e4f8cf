/*
 * Carries a user's identity verification record as strings and can be passed between Android
 * components as a Parcel. getRealLevelStatus folds level together with status or apply into one
 * integer code, while isBigVip tests apply alone. The Parcel constructor and writeToParcel keep
 * one shared field order.
 */
package com.soldavan.bitz.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthenticationVo implements Parcelable {

    public String country;
    public String country_zh;
    public String card_type;
    public String passport;
    public String first_name;
    public String level;
    public String status;
    public String reason;
    public String remarks;
    public String apply;
    public String coin_limit;



	public String getCoin_limit() {
		return coin_limit;
	}


	public void setCoin_limit(String coin_limit) {
		this.coin_limit = coin_limit;
	}


    /**
     * Reads in the same order writeToParcel writes: country, country_zh, card_type, passport,
     * first_name, level, status, reason, remarks, apply, coin_limit; both methods must change
     * together.
     */
    public AuthenticationVo(Parcel in) {
        country = in.readString();
        country_zh = in.readString();
        card_type = in.readString();
        passport = in.readString();
        first_name = in.readString();
        level = in.readString();
        status = in.readString();
        reason = in.readString();
        remarks = in.readString();
        apply = in.readString();
        coin_limit = in.readString();
    }

    public static final Creator<AuthenticationVo> CREATOR = new Creator<AuthenticationVo>() {
        @Override
        public AuthenticationVo createFromParcel(Parcel in) {
            return new AuthenticationVo(in);
        }

        @Override
        public AuthenticationVo[] newArray(int size) {
            return new AuthenticationVo[size];
        }
    };

    public String getApply() {
		return apply;
	}


	public void setApply(String apply) {
		this.apply = apply;
	}


	public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry_zh() {
        return country_zh;
    }

    public void setCountry_zh(String country_zh) {
        this.country_zh = country_zh;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * True only when apply is exactly "2"; a null apply makes the equals call throw
     * NullPointerException.
     */
    public boolean isBigVip() {
        return apply.equals("2");
    }


    // Combines level with status (level 1) or apply (level 2) into one state code
    public int getRealLevelStatus(){
		// Level "0" or any unknown level gives 0. Level "1" gives 11, 2 or 13 for status "1", "2"
		// or "3", else 1. Level "2" gives 21, 3 or 23 for apply "1", "2" or "3", else 2. So level
		// "1" with status "2" and level "2" with an unrecognised apply both yield 2, and level "2"
		// with apply "2" yields 3, the case isBigVip also accepts. A null level, or a null status
		// or apply in the branch that reads it, throws NullPointerException.
		switch (level){
			case "0":
				return 0;
			case "1":
				if (status.equals("1")){
					return 11;
				}else if (status.equals("2")){
					return 2;
				}else if (status.equals("3")){
					return 13;
				}else
					return 1;
			case "2":
				if (apply.equals("1")){
					return 21;
				}else if (apply.equals("2")){
					return 3;
				}else if (apply.equals("3")){
					return 23;
				}else
					return 2;
			default:
				return 0;
		}
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(country_zh);
        dest.writeString(card_type);
        dest.writeString(passport);
        dest.writeString(first_name);
        dest.writeString(level);
        dest.writeString(status);
        dest.writeString(reason);
        dest.writeString(remarks);
        dest.writeString(apply);
        dest.writeString(coin_limit);
    }

}
