/*
 * Pairs a type string with an int status, which are null and 0 until set; getType and getStatus
 * read mType and mStatus.
 */
package com.soldavan.android.otc.model;

public class OtcAdvTitleVo1 {
    public String mType;
    public int mStatus;

    public int getStatus() {
        return mStatus;
    }

    public String getType() {
        return mType;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setType(String type) {
        mType = type;
    }
}
