/*
 * Routes lifecycle events to the presenter: ON_DESTROY to unSubscribe, ON_RESUME to startLoop and
 * ON_PAUSE to stopLooper. Every other event, and every onAny call, does nothing.
 */
package com.soldavan.bitz.account.newequip.presenter;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

/**
 * {@link GeneratedAdapter} dispatching lifecycle events to {@link NewEquipmentPresenter}.
 */
public class NewEquipmentPresenter_LifecycleAdapter implements GeneratedAdapter {
  public final NewEquipmentPresenter presenter;

  public NewEquipmentPresenter_LifecycleAdapter(NewEquipmentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    // When a logger is given, each handler runs only if approveCall allows that method name with
    // call type 1. This keeps one handler from running twice for the same event.
    boolean hasLogger = logger != null;
    // None of the presenter's handlers listens to ON_ANY, so onAny calls end here.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("unSubscribe", 1)) {
        presenter.unSubscribe();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("startLoop", 1)) {
        presenter.startLoop();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("stopLooper", 1)) {
        presenter.stopLooper();
      }
      return;
    }
  }
}
