/*
 * Holds an account's balance summary: totals in BTC and several fiat currencies as numeric
 * strings, withdrawal figures, and a list of per-coin InfoBean entries. Both getValua methods pick
 * the currency field that matches a language code. The outer one also parses the total and formats
 * it through dealPoint, while InfoBean returns its raw string. InfoBean also serves as an
 * indexable entity that is keyed and compared by name.
 */
package com.soldavan.bitz.model;

import app.util.AmountFormatter;
import app.util.NumberFormatUtil;

import me.yokeyword.indexablerv.IndexableEntity;

import java.util.List;

public class BalanceVo {

    public String level;
    public double dayout;
    public double day_can_out;
    public String uid;
    /**
     * Totals default to "0.00" so getValua can parse them even when no value was assigned for a
     * currency.
     */
    public String btc_total = "0.00";
    public String usd = "0.00";
    public String cny = "0.00";
    /**
     * Null until assigned; getInfo returns the list itself.
     */
    public List<InfoBean> info;

    public String krw = "0.00";
    public String jpy = "0.00";

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public double getDayout() {
        return dayout;
    }

    public void setDayout(int dayout) {
        this.dayout = dayout;
    }

    public double getDay_can_out() {
        return day_can_out;
    }

    public void setDay_can_out(int day_can_out) {
        this.day_can_out = day_can_out;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBtc_total() {
        return btc_total;
    }

    public void setBtc_total(String btc_total) {
        this.btc_total = btc_total;
    }

    public String getUsd() {
        return usd;
    }

    public void setUsd(String usd) {
        this.usd = usd;
    }

    public String getCny() {
        return cny;
    }

    public void setCny(String cny) {
        this.cny = cny;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public String getKrw() {
        return krw;
    }

    public String getJpy() {
        return jpy;
    }

    @Override
    public String toString() {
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

    /**
     * Per-coin row. Amount fields default to "0.00000000" and hideBalance to false; the row is
     * indexed, compared and hashed by name.
     */
    public static class InfoBean implements IndexableEntity {
        public String name;
        public String over = "0.00000000";
        public String lock = "0.00000000";
        public String btc = "0.00000000";
        public String usd = "0.00000000";
        public String cny = "0.00000000";
        public String krw = "0.00000000";
        public String jpy = "0.00000000";

        public String id;
        public String status;
        public String in_status;
        public String out_status;
        public String display;


        public Boolean hideBalance = false;

        public String getName() {
            // Appending an empty string turns a null name into the text "null" instead of
            // returning null; getIn_status does the same.
            return name + "";
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOver() {
            return over;
        }

        public void setOver(String over) {
            this.over = over;
        }

        public String getLock() {
            return lock;
        }

        public void setLock(String lock) {
            this.lock = lock;
        }

        public String getBtc() {
            return btc;
        }

        public void setBtc(String btc) {
            this.btc = btc;
        }

        public String getUsd() {
            return usd;
        }

        public void setUsd(String usd) {
            this.usd = usd;
        }

        public String getCny() {
            return cny;
        }

        public void setCny(String cny) {
            this.cny = cny;
        }

        public String getKrw() {
            return krw;
        }

        public String getJpy() {
            return jpy;
        }

        public Boolean getHideBalance() {
            return hideBalance;
        }

        public void setHideBalance(Boolean hideBalance) {
            this.hideBalance = hideBalance;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIn_status() {
            return in_status + "";
        }

        public void setIn_status(String in_status) {
            this.in_status = in_status;
        }

        public String getOut_status() {
            return out_status;
        }

        public void setOut_status(String out_status) {
            this.out_status = out_status;
        }


        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }


        /**
         * The index key comes straight from name, unlike getName, so a null name yields null here;
         * the two setters below leave name untouched.
         */
        @Override
        public String getFieldIndexBy() {
            return name;
        }

        @Override
        public void setFieldIndexBy(String indexByField) {
        }

        @Override
        public void setFieldPinyinIndexBy(String pinyin) {

        }

        /**
         * Rows with the same name count as equal whatever their balances, so list lookups such as
         * contains or indexOf find a row by name; hashCode uses the same field, which keeps the
         * two consistent for hash-based collections.
         */
        @Override
        public boolean equals(Object other) {
            InfoBean o = (InfoBean) other;
            return this.name.equals(o.name);
        }

        @Override
        public int hashCode() {
            return name == null ? 0 : name.hashCode();
        }

        /**
         * Maps the language code to a currency: zh gives cny, ko krw, en usd, jp jpy, and any
         * other code cny; the string is returned unformatted.
         */
        public String getValua(String code) {
            switch (code) {
                case "zh":
                    return getCny();
                case "ko":
                    return getKrw();
                case "en":
                    return getUsd();
                case "jp":
                    return getJpy();
                default:
                    return getCny();
            }
        }

    }

    /**
     * Three ranges: exactly 0 returns "0.00"; below 0.2, including negatives, goes to
     * NumberFormatUtil.formatDoubleObject with 4; 0.2 and above goes to AmountFormatter.format.
     * For example 0.15 takes the middle branch and 3.5 the last one.
     */
    private String dealPoint(Double valued) {
        if (valued == 0) {
            return "0.00";
        } else if (valued < 0.2) {
            return NumberFormatUtil.formatDoubleObject(4, valued);
        } else {
            return AmountFormatter.format(valued);
        }
    }

    /**
     * Same code-to-currency mapping as InfoBean.getValua, but the string is parsed with
     * Double.valueOf first. So "0.00" returns "0.00", while a non-numeric value throws
     * NumberFormatException and a null one NullPointerException.
     */
    public String getValua(String code) {
        switch (code) {
            case "zh":
                return dealPoint(Double.valueOf(getCny()));
            case "ko":
                return dealPoint(Double.valueOf(getKrw()));
            case "en":
                return dealPoint(Double.valueOf(getUsd()));
            case "jp":
                return dealPoint(Double.valueOf(getJpy()));
            default:
                return dealPoint(Double.valueOf(getCny()));
        }
    }
}
