/*
 * Holds an OTC coin entry with its price, fee, premium range, minimum order, status and a long
 * weight, and plugs into an indexed list. Unlike OtcCoinListVo, its index key is not one of its
 * own fields: getFieldIndexBy looks up the coin name in the local database by s_otc_coin_id on
 * every call. So the key depends on the OTC coin list table being filled before the list is built,
 * and on the database singleton being available. It is Serializable, so the selection flag is
 * carried along with the data.
 */
package com.soldavan.android.common.data.local.database.bean.otc;

import com.soldavan.android.common.data.local.database.BitZDataBase;

import me.yokeyword.indexablerv.IndexableEntity;

import java.io.Serializable;

public class OtcOpenCoinListVo implements Serializable, IndexableEntity {

    /**
     * Accuracy is text here; OtcCoinListVo stores it as an int, so mapping between the two needs
     * parsing.
     */
    public String accuracy;
    public double coin_current_price;
    /**
     * coin_name is stored but not used as the index key; the list groups by the database name for
     * s_otc_coin_id instead.
     */
    public String coin_name;
    public String created;
    public String display;
    public String fee_rate;
    public String max_premium;
    public String min_number;
    public String min_premium;
    public String s_coin_id;
    public String s_otc_coin_id;
    public String status;
    public String updated;
    /**
     * Weight is a long here but a String in OtcCoinListVo, and an unset value reads as 0.
     */
    public long weight;
    //默认没选中
    public boolean isSelector;

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public double getCoin_current_price() {
        return coin_current_price;
    }

    public void setCoin_current_price(double coin_current_price) {
        this.coin_current_price = coin_current_price;
    }

    public String getCoin_name() {
        return coin_name;
    }

    public void setCoin_name(String coin_name) {
        this.coin_name = coin_name;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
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

    public String getMin_number() {
        return min_number;
    }

    public void setMin_number(String min_number) {
        this.min_number = min_number;
    }

    public String getMin_premium() {
        return min_premium;
    }

    public void setMin_premium(String min_premium) {
        this.min_premium = min_premium;
    }

    public String getS_coin_id() {
        return s_coin_id;
    }

    public void setS_coin_id(String s_coin_id) {
        this.s_coin_id = s_coin_id;
    }

    public String getS_otc_coin_id() {
        return s_otc_coin_id;
    }

    public void setS_otc_coin_id(String s_otc_coin_id) {
        this.s_otc_coin_id = s_otc_coin_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public long getWeight() {
        return weight;
    }

    public void setWeight(long weight) {
        this.weight = weight;
    }


    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    /**
     * Each call goes through BitZDataBase.getInstance() and runs a DAO query, so the cost grows
     * with how often the list asks for keys. Changing s_otc_coin_id changes the key.
     */
    @Override
    public String getFieldIndexBy() {
        // index by the value the database stores for this OTC coin id
        return BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(s_otc_coin_id);
    }

    /**
     * Does nothing with the given value; the key is always fetched from the database again.
     */
    @Override
    public void setFieldIndexBy(String s) {

    }

    @Override
    public void setFieldPinyinIndexBy(String s) {

    }

}
