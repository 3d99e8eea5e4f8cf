package app.net.api;

import io.reactivex.Flowable;

import j.x.m;
import j.x.v;

public interface ApiService {

  /**
   * Callers pass the complete address, base url plus path, as in ApiClient.syncTime.
   */
  @m
  Flowable<String> fetchUrl(@v String url);

}
