package com.soldavan.android.common.data.local.database.bean.otc;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * An OTC order whose warning has already been shown, one row per orderId in tb_otc_warning.
 */
@Entity(tableName = "tb_otc_warning")
public class OtcOrderWarningVo {

    @PrimaryKey
    @NonNull
    public String orderId;

    public OtcOrderWarningVo(@NonNull String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(@NonNull String orderId) {
        this.orderId = orderId;
    }
}
