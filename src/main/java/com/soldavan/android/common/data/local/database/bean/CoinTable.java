/*
 * Room entity for coinTable: one row per coin, keyed by id, holding descriptive text, withdrawal
 * limits and fees, deposit and withdrawal switches, and supply figures, all as strings. It also
 * implements IndexableEntity from the indexablerv library, so a list of coins can be grouped and
 * indexed by coin name in that library's list view. The getters and setters only copy fields; the
 * IndexableEntity methods and toString hold the only logic.
 */
package com.soldavan.android.common.data.local.database.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import me.yokeyword.indexablerv.IndexableEntity;

@Entity(tableName = "coinTable")
public class CoinTable implements IndexableEntity {
    /**
     * id is the primary key and NOT NULL. It must be set before insert, and a second coin with the
     * same id conflicts with the first.
     */
    @PrimaryKey
    @NonNull
    public String id;
    public String name;//币种名称
    public String author;//发行简介
    public String describe;//币种描述
    public String display;//中文简称
    public String status;//矿工费收取方式
    public String url;//官网
    public String block_url;//区块链网址
    /**
     * The amounts and limits below are Strings, so any arithmetic or numeric comparison on them
     * needs parsing first.
     */
    public String minout;//最小提币数量
    public String maxout;//最大提币数量
    public String out_limit;//24小时提币限制
    public String rate_out;//提币手续费
    public String mini_fee;//保留精度
    /**
     * The column is named order_by explicitly. Because the value is TEXT, an SQL ORDER BY on it
     * sorts lexically, so "10" comes before "9".
     */
    @ColumnInfo(name = "order_by")
    public String order_by;//排序
    public String out_status;//提币开关
    public String in_status;//充币开关
    public String total;//总量
    public String release_time;//发行时间
    public String created;//创建时间

    /**
     * Persisted in its own column, coin_url, like the other public fields.
     */
    @ColumnInfo(name = "coin_url")
    public String coin_url;

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getDisplay() {
        return display;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBlock_url(String block_url) {
        this.block_url = block_url;
    }

    public void setMaxout(String maxout) {
        this.maxout = maxout;
    }

    public void setMini_fee(String mini_fee) {
        this.mini_fee = mini_fee;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setIn_status(String in_status) {
        this.in_status = in_status;
    }

    public void setMinout(String minout) {
        this.minout = minout;
    }

    public void setOut_limit(String out_limit) {
        this.out_limit = out_limit;
    }

    public void setOut_status(String out_status) {
        this.out_status = out_status;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public void setRate_out(String rate_out) {
        this.rate_out = rate_out;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getBlock_url() {
        return block_url;
    }

    public String getMaxout() {
        return maxout;
    }

    public String getMini_fee() {
        return mini_fee;
    }

    public String getAuthor() {
        return author;
    }

    public String getCreated() {
        return created;
    }

    public String getDescribe() {
        return describe;
    }

    public String getIn_status() {
        return in_status;
    }

    public String getMinout() {
        return minout;
    }

    public String getOut_limit() {
        return out_limit;
    }

    public String getOut_status() {
        return out_status;
    }

    public String getOrder_by() {
        return order_by;
    }

    public String getRelease_time() {
        return release_time;
    }

    public String getStatus() {
        return status;
    }

    public String getRate_out() {
        return rate_out;
    }

    public String getTotal() {
        return total;
    }

    public String getName() {
        return name;
    }

    public String getCoin_url() {
        return coin_url;
    }

    public void setCoin_url(String coin_url) {
        this.coin_url = coin_url;
    }


    /**
     * The index value given through IndexableEntity is always the coin name.
     */
    @Override
    public String getFieldIndexBy() {
        return name;
    }

    /**
     * The value the indexing library passes is discarded and nothing is stored. The next
     * getFieldIndexBy call still returns name unchanged.
     */
    @Override
    public void setFieldIndexBy(String s) {

    }

    /**
     * The pinyin index value is likewise discarded; no field holds it.
     */
    @Override
    public void setFieldPinyinIndexBy(String s) {

    }

    /**
     * Prints only name and mini_fee, for example CoinTable{name='x', mini_fee='y'}, so other
     * fields do not appear in logs.
     */
    @Override
    public String toString() {
        return "CoinTable{" +
                "name='" + name + '\'' +
                ", mini_fee='" + mini_fee + '\'' +
                '}';
    }


}
