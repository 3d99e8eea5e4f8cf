/*
 * Supplies candlestick bars for one coin pair at one resolution. HTTP replies and socket pushes
 * share the same "bars" JSON format, so httpCover just parses the text and reuses socketCover.
 * mergeList then updates matching candles in place and appends new ones. setResolution must be
 * called first, because httpRequest sends nothing until a resolution is set.
 */
package com.soldavan.bitz.data.remote.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.chart.model.KlineCandle;
import websocket.data.RealtimeDataSource;
import app.net.api2.ApiServices;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class KlineDataResponse extends RealtimeDataSource<List<KlineCandle>> {
    public static KlineDataResponse INSTANCE;
    /**
     * Stays null until setResolution runs; while it is null, httpRequest only emits an empty list.
     */
    public String resolution;

    public static KlineDataResponse getInstance() {
        if (INSTANCE == null) INSTANCE = new KlineDataResponse();
        return INSTANCE;
    }

    /**
     * http数据构造
     */
    private List<KlineCandle> httpCover(String jsonData) {
        JsonElement element = getParser().parse(jsonData);
        return socketCover(element);
    }

    @Override
    public String getType() {
        return "kline";
    }

    @Override
    public String getCDID() {
        return "100017";
    }

    @Override
    public String getResolution() {
        return resolution;
    }

    /**
     * http请求
     */
    @Override
    public Flowable<List<KlineCandle>> httpRequest(String cdid) {
        if (cdid != null&& getResolution()!=null) {
            // Passes 100 and the current time in milliseconds as a string, along with the pair and
            // the resolution.
            return ApiServices.bitmApi.kline(cdid, getResolution(), 100, "" + System.currentTimeMillis()).map(this::httpCover);
        }
        return Flowable.just(new ArrayList<>());
    }

    /**
     * Stores the resolution before calling setCoinPair, so the new resolution is already in place
     * when the parent handles the pair change.
     */
    public void setResolution(String coinPair,String reso){
        this.resolution = reso;
        setCoinPair(coinPair);
    };

    /**
     * 合并list,socket和http数据合并
     */
    @Override
    public synchronized List<KlineCandle> mergeList(List<KlineCandle> list, List<KlineCandle> item) {
        // With no current data, the incoming candles are taken as they are, as a copy.
        if (list == null||list.size()==0) return new ArrayList<>(item);
        List<KlineCandle> result = new ArrayList<>(list);
        for (KlineCandle candle : item) {
            // Matching uses KlineCandle.equals. An equal candle is replaced at the same index so
            // order is kept, and an unknown one is appended. For example, [a, b] merged with [b',
            // c] gives [a, b', c] when b' equals b.
            int index = result.indexOf(candle);
            if (index == -1)
                result.add(candle);
            else {
                result.remove(index);
                result.add(index, candle);
            }
        }
        return new ArrayList<>(result);
    }

    /**
     * socket数据构造
     */
    @Override
    public List<KlineCandle> socketCover(JsonElement data) {
        List<KlineCandle> result = new ArrayList<>();
        try {
            // Each bar is inserted at index 0, so the result is the reverse of the JSON order:
            // bars [A, B, C] become [C, B, A].
            JsonArray arry = data.getAsJsonObject().get("bars").getAsJsonArray();
            for (JsonElement elt : arry) {
                JsonObject item = elt.getAsJsonObject();
                KlineCandle candle = new KlineCandle();
                candle.setTime(item.get("time").getAsLong());
                candle.setHigh(item.get("high").getAsDouble());
                candle.setOpen(item.get("open").getAsDouble());
                candle.setLow(item.get("low").getAsDouble());
                candle.setClose(item.get("close").getAsDouble());
                candle.setVolume(item.get("volume").getAsDouble());
                result.add(0, candle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String url() {
        return "wss://ws.exchange.example/wss";
    }
}
