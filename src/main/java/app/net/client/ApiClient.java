/*
 * Builds one static ApiService, then on each construction picks a working base URL for the
 * subclass. The client's interceptor swaps every response body for the request's scheme and host,
 * so a probe returns the address that answered, not the server's content. With several candidate
 * URLs, getTime is requested on all at once and the first success is passed to onTimeSynced.
 * Subclasses supply the candidates and a fallback URL and receive the result.
 */
package app.net.client;

import com.readystatesoftware.chuck.ChuckInterceptor;
import com.soldavan.android.common.BaseApplication;

import app.net.api.ApiService;
import app.event.EventBus;

import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class ApiClient {

  /**
   * Stored for subclasses; nothing in this class calls onComplete.
   */
  public CompleteListener listener;
  public static ApiService apiService;

  static {
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.addConverterFactory(ScalarsConverterFactory.create());
    // Calls are subscribed on the io scheduler, so onTimeSynced from a probe runs on a background
    // thread.
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
    // Retrofit requires a base URL, but fetchUrl takes absolute URLs through @Url, which replace
    // it.
    builder.baseUrl("https://www.baidu.com");
    builder.client(
        new OkHttpClient.Builder().addNetworkInterceptor(
            new ChuckInterceptor(BaseApplication.instanceRef.get()))
            // replace the response body with the scheme and host of the request
            .addInterceptor(chain -> {
              Response response = chain.proceed(chain.request());
              MediaType contentType = response.body().contentType();
              // The original body is closed before it is replaced, which releases the connection.
              response.body().close();
              return response.newBuilder()
                  .body(ResponseBody.create(contentType,
                      chain.request().url().scheme() + "://" + chain.request().url().host()))
                  .build();
            })
            .build());
    apiService = builder.build().create(ApiService.class);
  }

  public ApiClient(CompleteListener listener) {
    this.listener = listener;
    // Calls abstract methods from the constructor, so subclass fields are not yet initialised
    // while getUrls and getServerUrl run.
    syncTime(getUrls(), getServerUrl());
  }

  public final void syncTime(String[] baseUrls, String url) {
    // With zero or one candidate URL no request is made, and getServerUrl is used directly.
    if (baseUrls.length > 1) {
      // the first base url that answers wins
      Flowable.just(baseUrls).flatMap(baseUrlList -> {
        List<Flowable<String>> flows = new ArrayList<>();
        for (String baseUrl : baseUrlList) {
          flows.add(apiService.fetchUrl(baseUrl + "/Settings/getTime"));
        }
        return Flowable.mergeDelayError(flows);
      }).firstOrError().subscribe(new SingleObserver<String>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(String value) {
          onTimeSynced(value);
        }

        @Override
        public void onError(Throwable e) {
          EventBus.getInstance().post(19, false);
        }
      });
      return;
    }
    onTimeSynced(url);
  }

  public abstract String[] getUrls();

  public abstract String getServerUrl();

  public abstract void onTimeSynced(String baseUrl);

  public interface CompleteListener {

    void onComplete();
  }
}
