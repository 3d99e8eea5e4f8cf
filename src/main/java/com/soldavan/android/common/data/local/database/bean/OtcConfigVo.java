/*
 * Room entity shaped for otc_conifg_table: one configuration entry keyed by m_initial_version_id.
 * It names a table along with its version, url, type, key, size and language settings. Apart from
 * the key, every field is a nullable String with no default, so unset values read as null. The
 * class holds only plain getters and setters and a toString that lists every field.
 */
package com.soldavan.android.common.data.local.database.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "otc_conifg_table")
public class OtcConfigVo {

    /**
     * Primary key and NOT NULL; the column constraint rejects a row whose key is null, and a
     * second row with the same key conflicts with the first.
     */
    @PrimaryKey
    @NonNull
    public String m_initial_version_id;

    public String table;
    public String version;
    public String url;
    public String explain;
    public String type;
    /**
     * Flags such as is_static_table, is_menu_show and is_more_lang are text, not booleans, so
     * checks on them compare string values rather than testing true or false.
     */
    public String is_static_table;
    public String table_key;
    public String is_menu_show;
    /**
     * size is text as well and must be parsed before any arithmetic or numeric comparison.
     */
    public String size;
    public String is_more_lang;
    public String i18n_lang;
    public String i18n_art;

    public String getExplain() {
        return explain;
    }

    public String getI18n_art() {
        return i18n_art;
    }

    public String getI18n_lang() {
        return i18n_lang;
    }

    public String getIs_menu_show() {
        return is_menu_show;
    }

    public String getIs_more_lang() {
        return is_more_lang;
    }

    public String getIs_static_table() {
        return is_static_table;
    }

    public String getM_initial_version_id() {
        return m_initial_version_id;
    }

    public String getSize() {
        return size;
    }

    public String getTable() {
        return table;
    }

    public String getTable_key() {
        return table_key;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setI18n_art(String i18n_art) {
        this.i18n_art = i18n_art;
    }

    public void setI18n_lang(String i18n_lang) {
        this.i18n_lang = i18n_lang;
    }

    public void setIs_menu_show(String is_menu_show) {
        this.is_menu_show = is_menu_show;
    }

    public void setIs_more_lang(String is_more_lang) {
        this.is_more_lang = is_more_lang;
    }

    public void setIs_static_table(String is_static_table) {
        this.is_static_table = is_static_table;
    }

    public void setM_initial_version_id(String m_initial_version_id) {
        this.m_initial_version_id = m_initial_version_id;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public void setTable_key(String table_key) {
        this.table_key = table_key;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints every field. Null fields appear as the word null inside quotes, for example
     * url='null'.
     */
    @Override
    public String toString() {
        return "OtcConfigVo{" +
                "m_initial_version_id='" + m_initial_version_id + '\'' +
                ", table='" + table + '\'' +
                ", version='" + version + '\'' +
                ", url='" + url + '\'' +
                ", explain='" + explain + '\'' +
                ", type='" + type + '\'' +
                ", is_static_table='" + is_static_table + '\'' +
                ", table_key='" + table_key + '\'' +
                ", is_menu_show='" + is_menu_show + '\'' +
                ", size='" + size + '\'' +
                ", is_more_lang='" + is_more_lang + '\'' +
                ", i18n_lang='" + i18n_lang + '\'' +
                ", i18n_art='" + i18n_art + '\'' +
                '}';
    }
}
