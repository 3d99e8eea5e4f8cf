/*
 * CallAdapter factory that wraps the next adapter for Observable return types and adds
 * observeOn(scheduler), so results reach subscribers on the given scheduler. Other return types
 * get null, and Retrofit then tries later factories. The factory that actually builds the
 * Observable must be registered after this one, because nextCallAdapter searches only the
 * factories that follow it.
 */
package app.net.rx;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class SchedulerCallAdapterFactory extends CallAdapter.Factory {
  public final Scheduler scheduler;

  /**
   * Instantiate a new factory.
   *
   * @param scheduler target scheduler to notify subscribers on.
   */
  public SchedulerCallAdapterFactory(Scheduler scheduler) {
    this.scheduler = scheduler;
  }

  public static Scheduler getScheduler(SchedulerCallAdapterFactory factory) {
    return factory.scheduler;
  }

  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
      Retrofit retrofit) {
    // Only the raw Observable type matches; Flowable, Single and others pass through unchanged.
    if (CallAdapter.Factory.getRawType(returnType) != Observable.class) {
      return null;
    }
    final CallAdapter<Object, Object> delegate = (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this,
        returnType, annotations);
    return new CallAdapter<Object, Object>() {

      @Override
      public Type responseType() {
        return delegate.responseType();
      }

      @Override
      public Object adapt(Call<Object> call) {
        // observeOn changes only where items are delivered; where the call runs is still set by
        // the delegate.
        return ((Observable<Object>) delegate.adapt(call)).observeOn(getScheduler(SchedulerCallAdapterFactory.this));
      }
    };
  }
}
