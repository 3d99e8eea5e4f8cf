package otc.trade.api;

import app.net.api2.ApiServices;

import retrofit2.Retrofit;

/**
 * The static block builds api once, when this class first initializes, on the API host ApiServices
 * uses at that moment. INSTANCE, instance and clientApi are the same service as api.
 */
public class OtcApiFactory {
    public static OtcApi api;
    public static OtcApi INSTANCE;
    public static OtcApi instance;
    public static OtcApi clientApi;

    static {
        api = new Builder().create().create(OtcApi.class);
        INSTANCE = api;
        instance = api;
        clientApi = api;
    }

    public static class Builder {
        public Builder() {
        }

        /**
         * The client, call adapters and converter are the ones ApiServices uses.
         */
        public final Retrofit create() {

            return ApiServices.newBuilder()
                    .baseUrl(ApiServices.baseUrl())
                    .build();
        }
    }
}
