/*
 * Holds one account's balance summary: a level, a uid, two daily figures, three totals as text and
 * a list of InfoBean rows. Every field in both classes is public and has a matching getter and
 * setter, so callers can read or write it either way. InfoBean rows are handed to the indexablerv
 * library through IndexableEntity, which reads each row's name as its index key. Equality and
 * hashing of rows also depend only on name.
 */
package com.soldavan.android.otc.model;

import me.yokeyword.indexablerv.IndexableEntity;

import java.util.List;

/**
 * @desc 余额列表视图实体
 */
public class BalanceVo {

    public String level;
    /**
     * Stored as a double, but setDayout and setDay_can_out take an int, so a fractional value can
     * only be stored by writing the public field directly.
     */
    public double dayout;
    public double day_can_out;
    public String uid;
    /**
     * The three totals start as the text "0.00", so their getters return that string instead of
     * null until a value is set.
     */
    public String btc_total = "0.00";
    public String usd = "0.00";
    public String cny = "0.00";
    /**
     * Null until assigned, and getInfo returns this same list rather than a copy.
     */
    public List<InfoBean> info;

    public String getBtc_total() {
        return btc_total;
    }

    public String getCny() {
        return cny;
    }

    public double getDay_can_out() {
        return day_can_out;
    }

    public double getDayout() {
        return dayout;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public String getLevel() {
        return level;
    }

    public String getUid() {
        return uid;
    }

    public String getUsd() {
        return usd;
    }

    public void setBtc_total(String btc_total) {
        this.btc_total = btc_total;
    }

    public void setCny(String cny) {
        this.cny = cny;
    }

    /**
     * The int argument widens to a double, so 3 is stored as 3.0.
     */
    public void setDay_can_out(int day_can_out) {
        this.day_can_out = day_can_out;
    }

    public void setDayout(int dayout) {
        this.dayout = dayout;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsd(String usd) {
        this.usd = usd;
    }

    @Override
    public String toString() {
        // The info list prints each InfoBean with the inherited Object.toString, because InfoBean
        // does not override it.
        return "BalanceVo{" +
                "level='" + level + '\'' +
                ", dayout=" + dayout +
                ", day_can_out=" + day_can_out +
                ", uid='" + uid + '\'' +
                ", btc_total='" + btc_total + '\'' +
                ", usd='" + usd + '\'' +
                ", cny='" + cny + '\'' +
                ", info=" + info +
                '}';
    }

    public static class InfoBean implements IndexableEntity {

        /**
         * Amount fields start as the eight-decimal text "0.00000000", so an unset amount still
         * reads as zero text; id, name and the status fields start as null.
         */
        public String over = "0.00000000";
        public String id;
        public String btc = "0.00000000";
        public String usd = "0.00000000";
        public String name;
        public String cny = "0.00000000";
        public String status;
        public String in_status;
        public String lock = "0.00000000";
        public String out_status;
        public String display;//显示名称
        /**
         * A boxed Boolean that starts as false; setHideBalance(null) makes getHideBalance return
         * null.
         */
        public Boolean hideBalance = false;

        /**
         * Two rows are equal when their names match, even if their amounts differ; hashCode also
         * uses only name, so name-keyed sets and maps treat such rows as one.
         */
        @Override
        public boolean equals(Object o) {
            return this.name.equals(((InfoBean) o).name);
        }

        @Override
        public int hashCode() {
            // A null name hashes to 0.
            return name == null ? 0 : name.hashCode();
        }

        public String getBtc() {
            return btc;
        }

        public String getCny() {
            return cny;
        }

        public String getDisplay() {
            return display;
        }

        @Override
        public String getFieldIndexBy() {
            // The index library gets the raw name field here, not display, so rows are grouped by
            // name.
            return name;
        }

        /**
         * Empty, so any index value the library passes in is dropped and name is unchanged.
         */
        @Override
        public void setFieldIndexBy(String indexField) {

        }

        /**
         * Also empty, so any pinyin text supplied by the library is not kept.
         */
        @Override
        public void setFieldPinyinIndexBy(String pinyin) {

        }

        public Boolean getHideBalance() {
            return hideBalance;
        }

        public String getId() {
            return id;
        }

        public String getIn_status() {
            // Appending "" turns a null in_status into the text "null" instead of returning null.
            return in_status + "";
        }

        public String getLock() {
            return lock;
        }

        public String getName() {
            // A null name comes back here as the text "null", while getFieldIndexBy returns the
            // raw null.
            return name + "";
        }

        public String getOut_status() {
            return out_status;
        }

        public String getOver() {
            return over;
        }

        public String getStatus() {
            return status;
        }

        public String getUsd() {
            return usd;
        }

        public void setBtc(String btc) {
            this.btc = btc;
        }

        public void setCny(String cny) {
            this.cny = cny;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public void setHideBalance(Boolean hideBalance) {
            this.hideBalance = hideBalance;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIn_status(String in_status) {
            this.in_status = in_status;
        }

        public void setLock(String lock) {
            this.lock = lock;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOut_status(String out_status) {
            this.out_status = out_status;
        }

        public void setOver(String over) {
            this.over = over;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUsd(String usd) {
            this.usd = usd;
        }

    }

}
