/*
 * Holds one OTC coin entry with its order limits, premium range, fees, status flags and display
 * data, and offers it to an indexed list keyed by coin name. Almost every value is kept as an
 * unparsed string, so callers convert it before doing arithmetic; only accuracy,
 * coin_current_price and isSelector are primitives. The class is Serializable, so every field,
 * including the selection flag, travels with a serialized copy. The fields are public and also
 * have plain getters and setters, so both paths read and write the same state.
 */
package com.soldavan.android.common.data.local.database.bean.otc;

import me.yokeyword.indexablerv.IndexableEntity;

import java.io.Serializable;

public class OtcCoinListVo implements Serializable, IndexableEntity {

    public String s_otc_coin_id;//记录ID
    public String s_coin_id;//币种id
    /**
     * The minimum order is text, so compare it after parsing, not as a string; as strings "10"
     * sorts before "9".
     */
    public String min_number;//最小下单量
    public String fee_rate;//平台收取的手续费
    public String max_premium;//最大溢价
    public String min_premium;//最小溢价
    public String in_status;//充
    public String out_status;//转
    /**
     * This is an int here, while OtcOpenCoinListVo keeps accuracy as a String, so copying between
     * the two classes needs a conversion.
     */
    public int accuracy;//币种精度
    /**
     * As a primitive double it reads 0.0 when never set, not null, so an unset price cannot be
     * told apart from a real zero.
     */
    public double coin_current_price;
    public String minout;
    public String maxout;
    public String coin_name;
    public String coin_url_color;
    public String release_time;//发放耗时
    public String coin_url;//合约地址\节点地址
    /**
     * Weight is a String here but a long in OtcOpenCoinListVo.
     */
    public String weight;//权重
    public String order_by;//排序
    public String block_url;//区块网址
    public String coin_assets_url;//币种logo
    public String display;//超级用户显示
    public String status;//启用状态
    public String url;
    public String created;//创建时间
    public String updated;//更新时间
    public String author;
    /**
     * This flag defaults to false and is serialized along with the data fields.
     */
    public boolean isSelector;
    public String describe;//描述

    public String getS_otc_coin_id() {
        return s_otc_coin_id;
    }

    public void setS_otc_coin_id(String s_otc_coin_id) {
        this.s_otc_coin_id = s_otc_coin_id;
    }

    public String getS_coin_id() {
        return s_coin_id;
    }

    public void setS_coin_id(String s_coin_id) {
        this.s_coin_id = s_coin_id;
    }

    public String getMin_number() {
        return min_number;
    }

    public void setMin_number(String min_number) {
        this.min_number = min_number;
    }

    public String getFee_rate() {
        return fee_rate;
    }

    public void setFee_rate(String fee_rate) {
        this.fee_rate = fee_rate;
    }

    public String getMax_premium() {
        return max_premium;
    }

    public void setMax_premium(String max_premium) {
        this.max_premium = max_premium;
    }

    public String getMin_premium() {
        return min_premium;
    }

    public void setMin_premium(String min_premium) {
        this.min_premium = min_premium;
    }

    public String getIn_status() {
        return in_status;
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

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Returns coin_name as the index key, so a null coin_name gives a null key, and renaming the
     * coin changes where the item is grouped.
     */
    @Override
    public String getFieldIndexBy() {
        return coin_name;
    }

    /**
     * Ignores the value it is given, so the key always comes from coin_name and stays in step with
     * setCoin_name.
     */
    @Override
    public void setFieldIndexBy(String s) {

    }

    /**
     * The pinyin passed in is dropped, because no field stores it.
     */
    @Override
    public void setFieldPinyinIndexBy(String s) {

    }

    public double getCoin_current_price() {
        return coin_current_price;
    }

    public void setCoin_current_price(double coin_current_price) {
        this.coin_current_price = coin_current_price;
    }

    public String getMinout() {
        return minout;
    }

    public void setMinout(String minout) {
        this.minout = minout;
    }

    public String getMaxout() {
        return maxout;
    }

    public void setMaxout(String maxout) {
        this.maxout = maxout;
    }

    public String getCoin_name() {
        return coin_name;
    }

    public void setCoin_name(String coin_name) {
        this.coin_name = coin_name;
    }

    public String getCoin_url_color() {
        return coin_url_color;
    }

    public void setCoin_url_color(String coin_url_color) {
        this.coin_url_color = coin_url_color;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public String getCoin_url() {
        return coin_url;
    }

    public void setCoin_url(String coin_url) {
        this.coin_url = coin_url;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public String getBlock_url() {
        return block_url;
    }

    public void setBlock_url(String block_url) {
        this.block_url = block_url;
    }

    public String getCoin_assets_url() {
        return coin_assets_url;
    }

    public void setCoin_assets_url(String coin_assets_url) {
        this.coin_assets_url = coin_assets_url;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * The getter takes the field's own name, and setSelector assigns without "this", which works
     * only because the parameter name differs from the field.
     */
    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

}
