/*
 * DisposableObserver that registers itself with the presenter when it starts, so the presenter can
 * dispose it. It passes items to onResult, sends errors to ErrorHandler and ignores completion.
 */
package app.net.rx;

import com.soldavan.android.common.base.BasePresenter;

import io.reactivex.observers.DisposableObserver;

public abstract class PresenterObserver<M> extends DisposableObserver<M> {

  public BasePresenter presenter;

  public PresenterObserver(BasePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onStart() {
    super.onStart();
    // onStart runs once the subscription is in place, so the registered disposable can cancel the
    // request.
    presenter.addDisposable(this);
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
