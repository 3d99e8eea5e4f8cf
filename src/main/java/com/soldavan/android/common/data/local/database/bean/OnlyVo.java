package com.soldavan.android.common.data.local.database.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A favourite market pair, one row per pairName in the `only` table.
 */
@Entity(tableName = "only")
public class OnlyVo {

    @PrimaryKey
    @NonNull
    public String pairName;

    public OnlyVo(@NonNull String pairName) {
        this.pairName = pairName;
    }

    public String getPairName() {
        return pairName;
    }

    public void setPairName(@NonNull String pairName) {
        this.pairName = pairName;
    }
}
