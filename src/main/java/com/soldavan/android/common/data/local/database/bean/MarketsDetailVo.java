/*
 * Room entity for markets_detail_table, holding one market's current ticker: prices, 24-hour
 * volume and change, converted quotes, and display flags. It is Serializable, so an instance can
 * be written into a Bundle or Intent extra. Equality and hashing use only name. equals also
 * accepts PairInfoVo and OnlyVo objects with the same name, so contains or indexOf called with a
 * MarketsDetailVo matches entries of those types. getValua picks which converted price to show,
 * based on the current app language.
 */
package com.soldavan.android.common.data.local.database.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import app.locale.LocaleManager;

import java.io.Serializable;

@Entity(tableName = "markets_detail_table")
public class MarketsDetailVo implements Serializable {

    @PrimaryKey
    @NonNull
    public String name;//=市场名称

    /**
     * Fields start with string defaults such as "0", so a row built before any data arrives reads
     * as zero values instead of null.
     */
    public String price_float = "8";//=浮点数
    public String number_float = "4";//=浮点数
    public String now_price = "0";//=当前价格
    public String day_total = "0";//=24小时交易量
    public String day_money = "0";//=24小时交易额
    /**
     * These are boxed types, which Room stores as nullable columns. If one is set to null,
     * unboxing it, for example in an if on likeFlag, throws NullPointerException.
     */
    public Double float_24 = 0.0;//24小时涨跌
    public String max = "0";//=最高价
    public String min = "0";//=最低价
    public String cny = "0";//=折合人民币报价
    public String usd = "0";//=折合美元
    public String krw ="0";//折合韩元
    public Boolean is_new = false;
    public int priceColor = 0;
    public Boolean likeFlag = false;
    public Boolean legal = false;
    public int orderBy = 0;


    /**
     * Matches on name only, across three types: a PairInfoVo named "A" equals a MarketsDetailVo
     * named "A" whatever their other fields hold. The other object's name must be non-null,
     * because equals is called on it. If this.name is null, nothing matches. Any other type gives
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MarketsDetailVo) {
            MarketsDetailVo pairInfoVo = (MarketsDetailVo) obj;
            return pairInfoVo.getName().equals(this.name);
        } else if (obj instanceof PairInfoVo) {
            PairInfoVo pairInfoVo = (PairInfoVo) obj;
            return pairInfoVo.getName().equals(this.name);
        } else if (obj instanceof OnlyVo) {
            OnlyVo onlyVo = (OnlyVo) obj;
            return onlyVo.getPairName().equals(this.name);
        }
        return false;
    }

    /**
     * Hashes name alone, using 0 for a null name, so two equal MarketsDetailVo always share a
     * hash, as HashSet and HashMap require.
     */
    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    public String getCny() {
        return cny;
    }

    public String getDay_money() {
        return day_money;
    }

    public String getDay_total() {
        return day_total;
    }

    public Double getFloat_24() {
        return float_24;
    }

    public Boolean getIs_new() {
        return is_new;
    }

    public String getKrw() {
        return krw;
    }

    public Boolean getLegal() {
        return legal;
    }

    public Boolean getLikeFlag() {
        return likeFlag;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public String getName() {
        return name;
    }

    public String getNow_price() {
        return now_price;
    }

    public String getNumber_float() {
        return number_float;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public int getPriceColor() {
        return priceColor;
    }

    public String getPrice_float() {
        return price_float;
    }

    public String getUsd() {
        return usd;
    }


    public void setCny(String cny) {
        this.cny = cny;
    }

    public void setDay_money(String day_money) {
        this.day_money = day_money;
    }

    public void setDay_total(String day_total) {
        this.day_total = day_total;
    }

    public void setFloat_24(Double float_24) {
        this.float_24 = float_24;
    }

    public void setIs_new(Boolean is_new) {
        this.is_new = is_new;
    }

    public void setKrw(String krw) {
        this.krw = krw;
    }

    /**
     * Chooses the converted quote by LocaleManager's current language. "zh" returns cny, "en" and
     * "ko" return usd, and any other code returns cny. For example, with the language "ko" the
     * result is the usd string. A null language throws NullPointerException from the switch.
     */
    public String getValua() {
        String x;
        switch (LocaleManager.getInstance().getLanguage()) {
            case "zh":
                x = getCny();
                break;
            case "en":
            case "ko":
                x = getUsd();
                break;
            default:
                x = getCny();
                break;
        }
        return x;
    }

    public void setLegal(Boolean legal) {
        this.legal = legal;
    }

    public void setLikeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNow_price(String now_price) {
        this.now_price = now_price;
    }

    public void setNumber_float(String number_float) {
        this.number_float = number_float;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setPriceColor(int priceColor) {
        this.priceColor = priceColor;
    }

    public void setPrice_float(String price_float) {
        this.price_float = price_float;
    }

    public void setUsd(String usd) {
        this.usd = usd;
    }

    /**
     * Prints only name and orderBy, for example MarketsDetailVo{name='x', orderBy=3}.
     */
    @Override
    public String toString() {
        return "MarketsDetailVo{" +
                "name='" + name + '\'' +
                ", orderBy=" + orderBy +
                '}';
    }
}
