/*
 * Describes one region (id, name, icon, explanation and language) and supplies its name as the key
 * for an indexed list. It can be built only through the three-argument constructor, so icon and
 * explain stay null until their setters run.
 */
package com.soldavan.android.common.data.local.database.bean.otc;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * OTC  用户拥有的地区和支付类型
 */
public class OtcRegionVo implements IndexableEntity {

    public String s_region_id;//记录ID
    public String name;//地点名称
    public String icon;//图标
    public String explain;//说明
    public String language;//所属语言

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getS_region_id() {
        return s_region_id;
    }

    public void setS_region_id(String s_region_id) {
        this.s_region_id = s_region_id;
    }

    /**
     * The argument order is name, language, id, which differs from the field order, so swapped
     * arguments still compile without error.
     */
    public OtcRegionVo(String name, String language, String s_region_id) {
        this.name = name;
        this.language = language;
        this.s_region_id = s_region_id;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    /**
     * Ignores its argument, so the key always follows name.
     */
    @Override
    public void setFieldIndexBy(String s) {

    }

    @Override
    public void setFieldPinyinIndexBy(String s) {

    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, for example icon='null'.
        return "OtcRegionVo{" +
                "s_region_id='" + s_region_id + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", explain='" + explain + '\'' +
                ", language='" + language + '\'' +
                '}';
    }
}
