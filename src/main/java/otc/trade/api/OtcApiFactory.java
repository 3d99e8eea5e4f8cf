package otc.trade.api;

import otc.trade.session.SessionHolder;

import retrofit2.Retrofit;

/**
 * The static block builds api once, when this class first initializes. SessionHolder.instance must
 * be assigned before that moment.
 */
public class OtcApiFactory {
    public static OtcApi api;

    static {
        api = new Builder().create().create(OtcApi.class);
    }

    public static class Builder {
        public Builder() {
        }

        public final Retrofit create() {

            return new Retrofit.Builder()
                    .baseUrl(SessionHolder.getInstance().getToken())
                    .build();
        }
    }
}
