/*
 * Retrofit interface that GETs any absolute URL and emits the body as a Flowable string.
 */
package app.net.api;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {

  @GET
  Flowable<String> fetchUrl(@Url String url);

}
