/*
 * Row of app_settings_table: a setting value stored under a unique key, together with explanatory
 * text and a separate settings id. Room reads and writes the public fields, and the getters and
 * setters only copy them.
 */
package com.soldavan.android.common.data.local.database.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "app_settings_table")
public class AppSettingVo {

    public String explain;
    /**
     * key is the primary key and NOT NULL. Inserting a second row with the same key conflicts with
     * the first, and a null key is rejected by the column constraint.
     */
    @PrimaryKey
    @ColumnInfo(name = "key")
    @NonNull
    public String key;
    public String s_api_settings_id;
    public String value;

    public String getExplain() {
        return explain;
    }

    public String getKey() {
        return key;
    }

    public String getS_api_settings_id() {
        return s_api_settings_id;
    }

    public String getValue() {
        return value;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setS_api_settings_id(String s_api_settings_id) {
        this.s_api_settings_id = s_api_settings_id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
