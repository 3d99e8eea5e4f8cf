/*
 * Holds one ticker entry from the HTTP all-tickers response. Prices, quantities, precisions and
 * converted values are kept as strings, and only the 24h change is a double.
 * MarketDataResponse.httpcover fills a map of these through Gson, and coverList copies their
 * fields into MarketsDetailVo objects. coverList also uses equals to check whether an entry is in
 * the saved pair list.
 */
package com.soldavan.bitz.data.remote.http.bean;

import com.soldavan.android.common.data.local.database.bean.PairInfoVo;

public class MarketHttpBean {
    public String askPrice;
    public String askQty;

    public String getAskPrice() {
        return askPrice;
    }

    public void setAskPrice(String askPrice) {
        this.askPrice = askPrice;
    }

    public String getAskQty() {
        return askQty;
    }

    public void setAskQty(String askQty) {
        this.askQty = askQty;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getBidQty() {
        return bidQty;
    }

    public void setBidQty(String bidQty) {
        this.bidQty = bidQty;
    }

    public String getCny() {
        return cny;
    }

    public void setCny(String cny) {
        this.cny = cny;
    }

    public String getDealCount() {
        return dealCount;
    }

    public void setDealCount(String dealCount) {
        this.dealCount = dealCount;
    }

    public String getFirstId() {
        return firstId;
    }

    public void setFirstId(String firstId) {
        this.firstId = firstId;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getKrw() {
        return krw;
    }

    public void setKrw(String krw) {
        this.krw = krw;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public String getNumberPrecision() {
        return numberPrecision;
    }

    public void setNumberPrecision(String numberPrecision) {
        this.numberPrecision = numberPrecision;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getPriceChange() {
        return priceChange;
    }

    public void setPriceChange(String priceChange) {
        this.priceChange = priceChange;
    }

    /**
     * The only numeric field: if the JSON key is absent it stays 0.0, where a missing string field
     * stays null. coverList passes it straight to setFloat_24 with no parsing.
     */
    public double getPriceChange24h() {
        return priceChange24h;
    }

    public void setPriceChange24h(double priceChange24h) {
        this.priceChange24h = priceChange24h;
    }

    public String getPricePrecision() {
        return pricePrecision;
    }

    public void setPricePrecision(String pricePrecision) {
        this.pricePrecision = pricePrecision;
    }

    public String getQuoteVolume() {
        return quoteVolume;
    }

    public void setQuoteVolume(String quoteVolume) {
        this.quoteVolume = quoteVolume;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getUsd() {
        return usd;
    }

    public void setUsd(String usd) {
        this.usd = usd;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * These public fields are declared after the accessors, but order has no effect. Gson writes
     * the fields directly, so the JSON keys must match these names exactly.
     */
    public String bidPrice;
    public String bidQty;
    public String dealCount;
    public String numberPrecision;
    public String pricePrecision;
    public String open;
    public String priceChange;
    public double priceChange24h;
    public String quoteVolume;
    public String symbol;
    public String low;
    public String high;
    public String cny;
    public String krw;
    public String usd;
    public String now;
    public String volume;
    public String firstId;
    public String lastId;

    /**
     * Counts as equal to a PairInfoVo whose name equals this symbol; for example, a pair named the
     * same as symbol matches. ArrayList.contains calls item.equals(element), which is how
     * coverList matches tickers against showList. A null symbol never matches. Any other argument
     * falls back to Object identity.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof PairInfoVo){
            return ((PairInfoVo)obj).getName().equals(this.symbol);
        }
        return super.equals(obj);
    }
}
