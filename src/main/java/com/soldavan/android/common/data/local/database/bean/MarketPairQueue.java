/*
 * Room entity for market_name_by: one market name per row, with an int status and a long sort
 * position. Room builds rows through the no-argument constructor and then fills the fields. Code
 * can build a row in one step through the three-argument constructor.
 */
package com.soldavan.android.common.data.local.database.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "market_name_by")
public class MarketPairQueue {

    @PrimaryKey
    @NonNull
    public String name;

    public int status;

    /**
     * Starts at 999. A row made with the no-argument constructor and never given a position keeps
     * 999, so in an ascending sort it falls after rows with positions like 1 or 2.
     */
    @ColumnInfo(name = "order_by")
    public long order_by = 999;


    public MarketPairQueue() {
    }

    @Ignore
    public MarketPairQueue(String name, int status, long order_by) {
        this.name = name;
        this.status = status;
        this.order_by = order_by;
    }

    public String getName() {
        return name;
    }

    public long getOrder_by() {
        return order_by;
    }

    public int getStatus() {
        return status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_by(long order_by) {
        this.order_by = order_by;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
