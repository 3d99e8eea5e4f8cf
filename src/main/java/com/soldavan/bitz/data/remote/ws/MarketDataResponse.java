/*
 * Supplies ticker data for all market pairs from the all-tickers HTTP reply and from socket
 * pushes. Both are mapped field by field into MarketsDetailVo objects. Each conversion hands the
 * full list to IntactMarketDataListener, but returns only the pairs found in showList to the
 * parent stream. mergeList then replaces matching tickers in place. showList is read from the pair
 * database at construction and reloaded in databaseComplete.
 */
package com.soldavan.bitz.data.remote.ws;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.data.local.database.bean.PairInfoVo;
import com.soldavan.bitz.data.remote.http.bean.MarketHttpBean;
import com.soldavan.bitz.data.remote.ws.bean.MarketSocketBean;

import websocket.data.RealtimeDataSource;
import app.util.GsonManager;
import app.net.api2.ApiServices;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MarketDataResponse extends RealtimeDataSource<List<MarketsDetailVo>> {
    public static MarketDataResponse INSTANCE;
    public IntactMarketDataListener intactMarketDataListener;
    /**
     * Final, so databaseComplete refills it in place with clear and addAll instead of reassigning
     * it.
     */
    public final List<PairInfoVo> showList;
    public static MarketDataResponse getInstance() {
        if (INSTANCE == null) INSTANCE = new MarketDataResponse();
        return INSTANCE;
    }

    public void setIntactMarketDataListener(IntactMarketDataListener intactMarketDataListener) {
        this.intactMarketDataListener = intactMarketDataListener;
    }

    public MarketDataResponse() {
       init();
       showList  = BitZDataBase.getInstance().getPairInfoDao().findPairInfoSummary();
    }

    /**
     * On a first launch the pairs may be synced after this source was made: they are read again
     * and the tickers fetched once more.
     */
    @Override
    public void databaseComplete() {
        showList.clear();
        showList.addAll(BitZDataBase.getInstance().getPairInfoDao().findPairInfoSummary());
        // Reloads the tickers so the filter runs again against the newly read pairs.
        initHttp();
    }

    /**
     * Builds two lists in one pass: every ticker for the listener, and only the ones showList
     * contains for the return value. showList.contains relies on MarketHttpBean.equals matching a
     * PairInfoVo by name.
     */
    private List<MarketsDetailVo> coverList(List<MarketHttpBean> dataSource) {
        List<MarketsDetailVo> result = new ArrayList<>();
        List<MarketsDetailVo> showResult = new ArrayList<>();
        for (MarketHttpBean item : dataSource) {
            MarketsDetailVo vo = new MarketsDetailVo();
            vo.setName(item.getSymbol());
            vo.setPrice_float(item.getPricePrecision());
            vo.setNumber_float(item.getNumberPrecision());
            vo.setNow_price(item.getNow());
            vo.setDay_total(item.getVolume());
            vo.setDay_money(item.getQuoteVolume());
            vo.setFloat_24(item.getPriceChange24h());
            vo.setMax(item.getHigh());
            vo.setMin(item.getLow());
            vo.setCny(item.getCny());
            vo.setUsd(item.getUsd());
            vo.setKrw(item.getKrw());
            result.add(vo);

            if(showList.contains(item)){
                showResult.add(vo);
            }
        }
        // The listener is called inside the conversion, on whatever thread runs the mapping,
        // before the filtered list reaches the parent.
        if(intactMarketDataListener!=null)
            intactMarketDataListener.onDataChange(result);
        return showResult;
    }

    /**
     * Same mapping as coverList for the short-named socket bean fields. Here showList.contains
     * relies on MarketSocketBean.equals against PairInfoVo.
     */
    private List<MarketsDetailVo> coverSocketList(List<MarketSocketBean> dataSource) {
        List<MarketsDetailVo> result = new ArrayList<>();
        List<MarketsDetailVo> showResult = new ArrayList<>();
        for (MarketSocketBean item : dataSource) {
            MarketsDetailVo vo = new MarketsDetailVo();
            vo.setName(item.getS());
            vo.setPrice_float(item.getPP());
            vo.setNumber_float(item.getNP());
            vo.setNow_price(item.getN());
            vo.setDay_total(item.getV());
            vo.setDay_money(item.getQ());
            vo.setFloat_24(item.getTp());
            vo.setMax(item.getH());
            vo.setMin(item.getL());
            vo.setCny(item.getCny());
            vo.setUsd(item.getUsd());
            vo.setKrw(item.getKrw());
            result.add(vo);
            if(showList.contains(item)){
                showResult.add(vo);
            }
        }
        if(intactMarketDataListener!=null)
            intactMarketDataListener.onDataChange(result);
        return showResult;
    }

    @Override
    public synchronized List<MarketsDetailVo> mergeList(List<MarketsDetailVo> list, List<MarketsDetailVo> item) {
        // Works on a copy of list. A ticker equal to an existing one (by MarketsDetailVo.equals)
        // takes its index, and any other ticker is appended.
        List<MarketsDetailVo> result = new ArrayList<>(list);
        for (MarketsDetailVo vo : item) {
            int index = result.indexOf(vo);
            if (index != -1) {
                result.remove(index);
                result.add(index, vo);
            } else
                result.add(vo);
        }
        return result;
    }

    @Override
    public List<MarketsDetailVo> socketCover(JsonElement data) {
        // The push is a JSON object keyed by pair. Only the values are used, and the keys are
        // dropped.
        Map<String, MarketSocketBean> datas = GsonManager.getInstance().getGson().fromJson(data, new TypeToken<Map<String, MarketSocketBean>>() {
        }.getType());
        return coverSocketList(new ArrayList<>(datas.values()));
    }

    @Override
    public String getType() {
        return "market";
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
    public Flowable<List<MarketsDetailVo>> httpRequest(String cdid) {
        // cdid is ignored: every call fetches all tickers, and filtering happens later in
        // coverList.
        return ApiServices.bitmApi.tickerall().map(this::httpcover);
    }

    public List<MarketsDetailVo> httpcover(String data) {
        // getAsJsonObject throws IllegalStateException if the reply is not a JSON object.
        JsonObject dataObj = getParser().parse(data).getAsJsonObject();
        Map<String, MarketHttpBean> datas = GsonManager.getInstance().getGson().fromJson(dataObj, new TypeToken<Map<String, MarketHttpBean>>() {
        }.getType());
        return coverList(new ArrayList<>(datas.values()));
    }


    /**
     * Receives the unfiltered ticker list on every HTTP or socket conversion.
     */
    public interface IntactMarketDataListener {
        void onDataChange(List<MarketsDetailVo> list);
    }

}
