/*
 * Supplies the latest deals for a pair. HTTP replies and socket pushes are both JSON arrays of
 * NewstDealVo, so httpCover reuses socketCover. mergeList places deals with an id above the
 * current top id at the front and caps the list at 30 entries.
 */
package com.soldavan.bitz.data.remote.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.soldavan.bitz.model.NewstDealVo;

import websocket.data.RealtimeDataSource;
import app.util.GsonManager;
import app.net.api2.ApiServices;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class OrderDataResponse extends RealtimeDataSource<List<NewstDealVo>> {
    public static OrderDataResponse INSTANCE;

    public static OrderDataResponse getInstance() {
        if (INSTANCE == null) INSTANCE = new OrderDataResponse();
        return INSTANCE;
    }

    private List<NewstDealVo> httpCover(String jsonData) {
        JsonElement element = getParser().parse(jsonData);
        return socketCover(element);
    }

    @Override
    public String getType() {
        return "order";
    }

    @Override
    public String getCDID() {
        return "100017";
    }

    @Override
    public String url() {
        return "wss://ws.exchange.example/wss";
    }

    @Override
    public Flowable<List<NewstDealVo>> httpRequest(String cdid) {
        // cdid is passed through without a null check, unlike the depth and kline sources.
        return ApiServices.bitmApi.order(cdid).map(this::httpCover);
    }

    @Override
    public synchronized List<NewstDealVo> mergeList(List<NewstDealVo> list, List<NewstDealVo> item) {
        List<NewstDealVo> result = new ArrayList<>(list);
        if (list.size() > 0) {
            // The first entry of list is taken as the newest, and its id is the cut-off for what
            // counts as new.
            long topId = list.get(0).getId();
            // Walking item from its end while inserting at index 0 keeps item's own order. For
            // example, list [10, 9] with item [12, 11, 10]: 10 is skipped, then 11 is inserted,
            // then 12, giving [12, 11, 10, 9].
            for (int i = item.size() - 1; i >= 0; i--)
                if (item.get(i).getId() > topId)
                    result.add(0,item.get(i));
        } else {
            result.addAll(0,item);
        }
        // subList returns a view backed by result, holding at most the first 30 deals.
        return result.subList(0,Math.min(30,result.size()));
    }

    @Override
    public List<NewstDealVo> socketCover(JsonElement data) {
        // getAsJsonArray throws if the data is not an array.
        JsonArray dataArray = data.getAsJsonArray();
        return GsonManager.getInstance().getGson().fromJson(dataArray, new TypeToken<List<NewstDealVo>>() {
        }.getType());
    }
}
