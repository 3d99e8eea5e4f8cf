/*
 * Runs app initialisation first. If an interceptor is given, it then replaces the shared client
 * with a copy that adds it, so repeated calls stack interceptors.
 */
package app.network;

import android.content.Context;

import app.account.setup.AppInitializer;
import app.net.api.ApiConfig;
import okhttp3.Interceptor;

public class NetworkConfig {

    public static void configure(Context context, Interceptor interceptor) {
        AppInitializer.init(context);
        if (interceptor != null) {
            ApiConfig.client = ApiConfig.client.newBuilder().addInterceptor(interceptor).build();
        }
    }
}
