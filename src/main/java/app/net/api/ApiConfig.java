/*
 * Shared OkHttp client with 3-second connect and read timeouts and a 1-second write timeout.
 */
package app.net.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiConfig {

  public static OkHttpClient client = new OkHttpClient.Builder()
      .connectTimeout(3, TimeUnit.SECONDS)
      .writeTimeout(1, TimeUnit.SECONDS)
      .readTimeout(3, TimeUnit.SECONDS).build();

}
