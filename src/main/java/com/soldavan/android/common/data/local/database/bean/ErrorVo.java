/*
 * Room entity for error_msg_table: one server error message keyed by s_lang_error_id, with its
 * text stored in several language columns. getErrorMsg picks the text for a given language code.
 */
package com.soldavan.android.common.data.local.database.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "error_msg_table")
public class ErrorVo {

    /**
     * Primary key and NOT NULL; a second row with the same id conflicts with the first.
     */
    @PrimaryKey
    @NonNull
    public String s_lang_error_id;
    public String en;
    public String lang_tag;
    public String zh;
    public String zh_HK;

    public String getEn() {
        return en;
    }

    /**
     * Maps a language code to a stored text. "en" returns en; "zh" and every other code return zh,
     * so zh_HK is not returned by this method. A null lang throws NullPointerException, because a
     * switch on a null String does. The result is null when the chosen column holds no text.
     */
    public String getErrorMsg(String lang) {
        String errM = "error";
        switch (lang) {
            case "en":
                errM = getEn();
                break;
            case "zh":
                errM = getZh();
                break;
            default:
                errM = getZh();
                break;

        }
        return errM;
    }

    public String getLang_tag() {
        return lang_tag;
    }

    public String getS_lang_error_id() {
        return s_lang_error_id;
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

    public void setLang_tag(String lang_tag) {
        this.lang_tag = lang_tag;
    }

    public void setS_lang_error_id(String s_lang_error_id) {
        this.s_lang_error_id = s_lang_error_id;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public void setZh_HK(String zh_HK) {
        this.zh_HK = zh_HK;
    }
}
