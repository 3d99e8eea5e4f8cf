/*
 * Adapts an OkHttp client to Picasso's Downloader interface, turning Picasso network policy flags
 * into HTTP cache control and returning the response body stream along with whether it came from
 * cache. shutdown closes the client's disk cache if it has one.
 */
package app.net.picasso;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public final class OkHttpDownloader implements Downloader {
    public final Call.Factory client;
    public final Cache cache;


    public OkHttpDownloader(OkHttpClient client) {
        this.client = client;
        this.cache = client.cache();
    }

    @Override
    public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {

        CacheControl cacheControl = null;
        // A policy of 0 sends the request with default caching; offline-only forces a cached
        // answer, and otherwise each disabled read or write flag adds no-cache or no-store.
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }
        Request.Builder builder = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }
        okhttp3.Request request = builder.build();
        okhttp3.Response response = client.newCall(request).execute();
        int responseCode = response.code();
        // Codes of 300 and above close the body and throw, so the caller gets no stream; below
        // that the caller owns the returned stream and must close it.
        if (responseCode >= 300) {
            response.body().close();
            throw new ResponseException(responseCode + " " + response.message(), networkPolicy,
                    responseCode);
        }
        // 缓存命中策略
        boolean fromCache = response.cacheResponse() != null;
        ResponseBody responseBody = response.body();

        // Content length is passed on as OkHttp reports it, which is -1 when unknown.
        return new Downloader.Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
    }

    @Override
    public void shutdown() {
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException e) {
            }
        }
    }
}
