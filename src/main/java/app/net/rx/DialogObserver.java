/*
 * Observer that shows the shared LoadingDialog on subscribe, passes each item to onResult, and on
 * error or completion dismisses the dialog. Errors then go to ErrorHandler.
 */
package app.net.rx;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.widget.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class DialogObserver<M> implements Observer<M> {

  public FragmentActivity activity;

  public LoadingDialog dialog;

  public DialogObserver(FragmentActivity context) {
    this.activity = context;
    dialog = LoadingDialog.getInstance();
  }

  @Override
  public void onSubscribe(Disposable d) {
    // The visibility check stops a second request from showing the same singleton dialog again. A
    // dismissal by any observer hides it for all of them.
    if (dialog != null && !dialog.isVisible() && activity != null) {
      dialog.show(activity);
    }
  }

  @Override
  public void onNext(M m) {
    onResult(m);
  }

  @Override
  public void onError(Throwable e) {
    if (dialog != null && dialog.isVisible() && activity != null) {
      dialog.disMiss();
    }
    ErrorHandler.handle(e);
  }

  @Override
  public void onComplete() {
    if (dialog != null && dialog.isVisible() && activity != null) {
      dialog.disMiss();
    }
  }

  public abstract void onResult(M m);
}
