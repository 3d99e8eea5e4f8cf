package otc.trade.api;

import app.net.api2.ApiServices;

import retrofit2.Retrofit;

/**
 * The static block builds api once, when this class first initializes, on the API host ApiServices
 * uses at that moment.
 */
public class OtcApiFactory {
    public static OtcApi api;

    static {
        api = new Builder().create().create(OtcApi.class);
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
