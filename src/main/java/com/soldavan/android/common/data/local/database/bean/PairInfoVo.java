/*
 * Room entity for pair_info_table: one trading pair per row, keyed by id. It holds the two coins
 * the pair joins, display names, trade limits, rates, price and amount precision, price-limit
 * percentages, opening times and visibility flags. Every field is a String, numbers and flags
 * included, and stays null until set. The class holds only getters and setters.
 * MarketsDetailVo.equals treats a PairInfoVo as equal to a market whose name matches this class's
 * name field, not its id.
 */
package com.soldavan.android.common.data.local.database.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "pair_info_table")
public class PairInfoVo {

    public String describe;
    public String status;
    /**
     * up_percent and down_percent are text. Parse them before comparing, because text order puts
     * "10" before "9".
     */
    public String up_percent;
    /**
     * id is the primary key and is separate from name. Nothing here stops two rows from sharing a
     * name, but they can never share an id.
     */
    @PrimaryKey
    @NonNull
    public String id;
    public String max_trade;
    public String rate;
    public String min_trade;
    public String coin_from;
    public String display;
    /**
     * The column is named order_by explicitly. As TEXT, an ORDER BY on it sorts lexically unless
     * the query casts it, so "10" comes before "9".
     */
    @ColumnInfo(name = "order_by")
    public String order_by;
    public String display_to;
    public String price_float;
    public String coin_to;
    /**
     * MarketsDetailVo.equals calls equals on this value, so it must be non-null whenever such a
     * comparison can happen.
     */
    public String name;
    public String rate_buy;
    public String number_float;
    /**
     * The opening date and times are kept as whatever text was set; nothing in this class parses
     * them.
     */
    public String open_date;
    public String down_percent;
    public String price_limit;
    public String open_end;
    public String url;
    /**
     * is_show and is_new are strings, not booleans, so checks on them compare text values.
     */
    public String is_show;
    public String is_new;
    public String rule_open;
    public String open_start;

    public String getCoin_from() {
        return coin_from;
    }

    public String getCoin_to() {
        return coin_to;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDisplay() {
        return display;
    }

    public String getDisplay_to() {
        return display_to;
    }

    public String getDown_percent() {
        return down_percent;
    }

    public String getId() {
        return id;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getMax_trade() {
        return max_trade;
    }

    public String getMin_trade() {
        return min_trade;
    }

    public String getName() {
        return name;
    }

    public String getNumber_float() {
        return number_float;
    }

    public String getOpen_date() {
        return open_date;
    }

    public String getOpen_end() {
        return open_end;
    }

    public String getOpen_start() {
        return open_start;
    }

    public String getOrder_by() {
        return order_by;
    }

    public String getPrice_float() {
        return price_float;
    }

    public String getPrice_limit() {
        return price_limit;
    }

    public String getRate() {
        return rate;
    }

    public String getRate_buy() {
        return rate_buy;
    }

    public String getRule_open() {
        return rule_open;
    }

    public String getStatus() {
        return status;
    }

    public String getUp_percent() {
        return up_percent;
    }

    public String getUrl() {
        return url;
    }

    public void setCoin_from(String coin_from) {
        this.coin_from = coin_from;
    }

    public void setCoin_to(String coin_to) {
        this.coin_to = coin_to;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setDisplay_to(String display_to) {
        this.display_to = display_to;
    }

    public void setDown_percent(String down_percent) {
        this.down_percent = down_percent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setMax_trade(String max_trade) {
        this.max_trade = max_trade;
    }

    public void setMin_trade(String min_trade) {
        this.min_trade = min_trade;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber_float(String number_float) {
        this.number_float = number_float;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public void setOpen_end(String open_end) {
        this.open_end = open_end;
    }

    public void setOpen_start(String open_start) {
        this.open_start = open_start;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public void setPrice_float(String price_float) {
        this.price_float = price_float;
    }

    public void setPrice_limit(String price_limit) {
        this.price_limit = price_limit;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRate_buy(String rate_buy) {
        this.rate_buy = rate_buy;
    }

    public void setRule_open(String rule_open) {
        this.rule_open = rule_open;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUp_percent(String up_percent) {
        this.up_percent = up_percent;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
