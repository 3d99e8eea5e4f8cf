/*
 * Ties a request to a presenter and the shared loading dialog. On start it registers itself with
 * the presenter for disposal and shows the dialog when an activity was given. On error or
 * completion it dismisses the dialog, and errors also go to ErrorHandler.
 */
package app.net.rx;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.widget.dialog.LoadingDialog;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer that shows a loading dialog while the request runs.
 */

public abstract class ProgressObserver<M> extends DisposableObserver<M> {

  public BasePresenter presenter;

  public FragmentActivity activity;

  public LoadingDialog dialog;

  public ProgressObserver(BasePresenter presenter, FragmentActivity context) {
    this.presenter = presenter;
    this.activity = context;
    this.dialog = LoadingDialog.getInstance();
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.addDisposable(this);
    // The visibility check keeps the dialog from being shown twice when several requests overlap.
    if (activity != null && dialog != null && !dialog.isVisible()) {
      dialog.show(activity);
    }
  }

  @Override
  public void onNext(M m) {
    onResult(m);
  }

  @Override
  public void onError(Throwable e) {
    if (activity != null && dialog != null && dialog.isVisible()) {
      dialog.disMiss();
    }
    ErrorHandler.handle(e);
  }

  @Override
  public void onComplete() {
    if (activity != null && dialog != null && dialog.isVisible()) {
      dialog.disMiss();
    }
    // The activity reference is dropped once the stream completes; onError leaves it in place.
    activity = null;
  }

  public abstract void onResult(M m);
}
