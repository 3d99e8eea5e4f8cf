/*
 * Room entity for settings_version: one row per initial_version_id, recording a table name and
 * that table's version, both as text.
 */
package com.soldavan.android.common.data.local.database.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "settings_version")
public class SettingVersion {

    /**
     * Primary key and NOT NULL; a second row with the same id conflicts with the first.
     */
    @PrimaryKey
    @NonNull
    public String initial_version_id;
    public String table;
    public String version;

    public String getInitial_version_id() {
        return initial_version_id;
    }

    public String getTable() {
        return table;
    }

    public String getVersion() {
        return version;
    }

    public void setInitial_version_id(String initial_version_id) {
        this.initial_version_id = initial_version_id;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
