/*
 * Room entity for language_msg_table: one client text keyed by s_lang_client_id, with a
 * translation per language column and an explain note. Nothing in the class chooses between the
 * columns. Each getter returns one translation, or null when the row has none.
 */
package com.soldavan.android.common.data.local.database.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "language_msg_table")
public class LanguageVo {

    /**
     * Primary key and NOT NULL; a second row with the same id conflicts with the first.
     */
    @PrimaryKey
    @NonNull
    public String s_lang_client_id;

    /**
     * Each language below is its own nullable TEXT column named after its field. Adding a language
     * therefore means a new field, a new column and a change to the database version.
     */
    public String lang_tag;
    public String zh;
    public String zh_HK;
    public String en;
    public String vi_vm;
    public String kr;
    public String ja_jp;
    public String explain;

    public String getEn() {
        return en;
    }

    public String getExplain() {
        return explain;
    }

    public String getJa_jp() {
        return ja_jp;
    }

    public String getKr() {
        return kr;
    }

    public String getLang_tag() {
        return lang_tag;
    }

    public String getS_lang_client_id() {
        return s_lang_client_id;
    }

    public String getVi_vm() {
        return vi_vm;
    }

    public String getZh() {
        return zh;
    }

    public String getZh_HK() {
        return zh_HK;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setJa_jp(String ja_jp) {
        this.ja_jp = ja_jp;
    }

    public void setKr(String kr) {
        this.kr = kr;
    }

    public void setLang_tag(String lang_tag) {
        this.lang_tag = lang_tag;
    }

    public void setS_lang_client_id(String s_lang_client_id) {
        this.s_lang_client_id = s_lang_client_id;
    }

    public void setVi_vm(String vi_vm) {
        this.vi_vm = vi_vm;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public void setZh_HK(String zh_HK) {
        this.zh_HK = zh_HK;
    }

    /**
     * Lists every field. A null field prints as the word null inside quotes, for example
     * kr='null'.
     */
    @Override
    public String toString() {
        return "LanguageVo{" +
                "s_lang_client_id='" + s_lang_client_id + '\'' +
                ", lang_tag='" + lang_tag + '\'' +
                ", zh='" + zh + '\'' +
                ", zh_HK='" + zh_HK + '\'' +
                ", en='" + en + '\'' +
                ", vi_vm='" + vi_vm + '\'' +
                ", kr='" + kr + '\'' +
                ", ja_jp='" + ja_jp + '\'' +
                ", explain='" + explain + '\'' +
                '}';
    }
}
