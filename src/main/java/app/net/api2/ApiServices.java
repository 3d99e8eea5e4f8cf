package app.net.api2;

import android.text.TextUtils;

import app.account.session.UserSession;
import app.core.base.common.net.rx.factory.ResponseConverterFactory;
import app.net.api.ApiConfig;
import app.net.rx.SchedulerCallAdapterFactory;
import app.remote.api.AppApi;
import app.remote.api.MarketApi;
import app.setup.storage.ServerUrlStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds the Retrofit services of the exchange API. The fields are plain aliases of one AppApi
 * instance (bitmApi is the MarketApi one); refreshApiServices builds them again, for example after
 * ApiHostConfig has stored a faster host.
 */
public class ApiServices {

    public static AppApi apiService;
    public static AppApi service;
    public static AppApi INSTANCE;
    public static AppApi api;
    public static MarketApi bitmApi;

    static {
        refreshApiServices();
    }

    /**
     * The base url of every service, the host ServerUrlStore holds.
     */
    public static String baseUrl() {
        return ServerUrlStore.getInstance().getServerUrl();
    }

    public static synchronized void refreshApiServices() {
        Retrofit retrofit = newBuilder().baseUrl(baseUrl()).build();
        AppApi appApi = retrofit.create(AppApi.class);
        apiService = appApi;
        service = appApi;
        INSTANCE = appApi;
        api = appApi;
        bitmApi = retrofit.create(MarketApi.class);
    }

    /**
     * The setup every service shares, without a base url: ApiConfig.client sending the session
     * token in a "token" header, answers unwrapped by ResponseConverterFactory, Observables
     * delivered on the main thread and everything else on io.
     */
    public static Retrofit.Builder newBuilder() {
        OkHttpClient client = ApiConfig.client.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            UserSession session = UserSession.getInstance();
            if (session != null && !TextUtils.isEmpty(session.getToken())) {
                request = request.newBuilder().header("token", session.getToken()).build();
            }
            return chain.proceed(request);
        }).build();
        return new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(new SchedulerCallAdapterFactory(AndroidSchedulers.mainThread()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(ResponseConverterFactory.createDefault());
    }
}
