/*
 * Minimal Observer that passes items to onResult and errors to ErrorHandler, and does nothing on
 * subscription or completion. The Disposable is not kept, so this observer cannot cancel the
 * stream itself.
 */
package app.net.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class SimpleObserver<M> implements Observer<M> {

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(M m) {
    onResult(m);
  }

  @Override
  public void onError(Throwable e) {
    ErrorHandler.handle(e);
  }

  @Override
  public void onComplete() {
  }

  public abstract void onResult(M m);
}
