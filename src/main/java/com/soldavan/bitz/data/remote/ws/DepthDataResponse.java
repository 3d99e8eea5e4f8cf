/*
 * Supplies live order-book depth. An HTTP snapshot and socket pushes are both turned into a
 * BuySellVo of buy and sell lists, and mergeList folds each push into the current book. Both paths
 * read "bids" and "asks" through coverItem. If a merged book comes out crossed, the class sets the
 * hard-HTTP flag and calls initHttp so a fresh snapshot replaces it.
 */
package com.soldavan.bitz.data.remote.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soldavan.bitz.model.BuySellVo;

import websocket.data.RealtimeDataSource;
import app.net.api2.ApiServices;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class DepthDataResponse extends RealtimeDataSource<BuySellVo> {
    public static DepthDataResponse INSTANCE;

    public static DepthDataResponse getInstance() {
        // Created lazily on first call and reused afterwards, so every caller shares one instance.
        if (INSTANCE == null) INSTANCE = new DepthDataResponse();
        return INSTANCE;
    }
    /**
     * Each element must itself be a JSON array whose positions 0 and 1 are passed as strings to
     * the BuySellBean constructor. A missing key gives an empty list rather than null.
     */
    private List<BuySellVo.BuySellBean> coverItem(JsonElement array) {
        List<BuySellVo.BuySellBean> result = new ArrayList<>();
        if (array == null) return result;
        for (JsonElement element : array.getAsJsonArray()) {
            JsonArray item = element.getAsJsonArray();
            result.add(new BuySellVo.BuySellBean(item.get(0).getAsString(), item.get(1).getAsString()));
        }
        return result;
    }

    /**
     * http数据构造
     */
    private BuySellVo httpCover(String jsonData) {
        JsonElement element = getParser().parse(jsonData);
        // An array-shaped reply carries no bids or asks, so an empty book is returned instead of
        // failing on getAsJsonObject.
        if (element.isJsonArray())
            return new BuySellVo(new ArrayList<>(), new ArrayList<>());
        JsonObject data = element.getAsJsonObject();
        List<BuySellVo.BuySellBean> buysynList = coverItem(data.get("bids"));
        List<BuySellVo.BuySellBean> sellsynList = coverItem(data.get("asks"));
        return new BuySellVo(buysynList, sellsynList);
    }

    /**
     * Copies sourceList, so the caller's list is untouched. For each incoming bean, an existing
     * equal entry (by BuySellBean.equals) is removed. The bean is then appended only if its getN
     * value is non-zero, so a zero entry acts as a delete. New entries go to the end, not into
     * sorted position.
     */
    private List<BuySellVo.BuySellBean> mergeItem(List<BuySellVo.BuySellBean> sourceList, List<BuySellVo.BuySellBean> gotList) {
        List<BuySellVo.BuySellBean> result = new ArrayList<>(sourceList);
        for (BuySellVo.BuySellBean bean : gotList) {
            int index = result.indexOf(bean);
            if (index != -1) result.remove(index);
            // Float.valueOf throws NumberFormatException on a non-numeric string, which aborts the
            // whole merge.
            if (Float.valueOf(bean.getN()) != 0)
                result.add(bean);
        }
        return result;
    }

    /**
     * http请求
     */
    @Override
    public Flowable<BuySellVo> httpRequest(String cdid) {
        if(cdid!=null){
            return ApiServices.bitmApi.depth(cdid).map(this::httpCover);
        }
        return Flowable.just(new BuySellVo());
    }

    /**
     * 合并list,socket和http数据合并
     */
    @Override
    public synchronized BuySellVo mergeList(BuySellVo source, BuySellVo item) {
        BuySellVo result = new BuySellVo();
        List<BuySellVo.BuySellBean> resultBuyList = mergeItem(source.getBuy(), item.getBuy());
        List<BuySellVo.BuySellBean> resultSellList = mergeItem(source.getSell(), item.getSell());
        // 买卖盘价格交叉时强制重新请求http数据
        if (resultBuyList.size() > 0 && resultSellList.size() > 0) {
            // Compares the first buy price with the last sell price. For example, buy[0] "101"
            // against a last sell of "100" gives 101 > 100, which triggers the reload. The check
            // only runs when both sides are non-empty.
            if (Float.parseFloat(resultBuyList.get(0).getP()) > Float.parseFloat(resultSellList.get(resultSellList.size() - 1).getP())) {
                setHardHttp(true);
                initHttp();
            }
        }
        result.setBuy(resultBuyList);
        result.setSell(resultSellList);
        return result;
    }

    /**
     * socket数据构造
     */
    @Override
    public BuySellVo socketCover(JsonElement data) {
        JsonObject dataObj = data.getAsJsonObject();
        List<BuySellVo.BuySellBean> buysynList = coverItem(dataObj.get("bids"));
        List<BuySellVo.BuySellBean> sellsynList = coverItem(dataObj.get("asks"));
        // coverItem returns an empty list rather than null, so a push without bids or asks yields
        // an empty BuySellVo.
        return buysynList == null || sellsynList == null ? null : new BuySellVo(buysynList, sellsynList);
    }


    @Override
    public String getType() {
        return "depth";
    }

    @Override
    public String getCDID() {
        return "100017";
    }

    @Override
    public String url() {
        return "wss://ws.exchange.example/wss";
    }


}
