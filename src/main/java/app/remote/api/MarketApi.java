/*
 * Declares market-data calls. Kline, depth, ticker and trade list come back as raw String bodies
 * in Flowable streams, leaving parsing to callers, while currency rates are read into a map of
 * RateVo.
 */
package app.remote.api;

import com.soldavan.bitz.model.RateVo;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

public interface MarketApi {

    /**
     * These paths have no leading slash, so Retrofit resolves them under the base URL's own path
     * rather than from the host root.
     */
    @FormUrlEncoded
    @POST("Market/kline")
    Flowable<String> kline(@Field("symbol") String pair, @Field("resolution") String size, @Field("size") int limit, @Field("to") String to);

    @FormUrlEncoded
    @POST("Market/depth")
    Flowable<String> depth(@Field("symbol") String pariName);

    @POST("Market/tickerall")
    Flowable<String> tickerall();

    @FormUrlEncoded
    @POST("Market/order")
    Flowable<String> order(@Field("symbol") String pair);

    @POST("Market/currencyCoinRate")
    Observable<Map<String, RateVo>> currencyCoinRate();
}
