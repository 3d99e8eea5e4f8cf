/*
 * Routes lifecycle events from an observed owner to BaseViewModel's annotated callbacks: ON_CREATE
 * goes to initData, ON_RESUME to refreshData and ON_PAUSE to destroy, and other events do nothing.
 */
package com.soldavan.android.common.base;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class BaseViewModel_LifecycleAdapter implements GeneratedAdapter {

  public final BaseViewModel viewModel;

  public BaseViewModel_LifecycleAdapter(BaseViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // No callback is registered for ON_ANY, so the any-event pass returns at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // A logger that is present can refuse a call it has already approved, which keeps the same
      // method from running twice; without a logger the call always happens.
      if (!hasLogger || logger.approveCall("initData", 1)) {
        viewModel.initData();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("refreshData", 1)) {
        viewModel.refreshData();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("destroy", 1)) {
        viewModel.destroy();
      }
      return;
    }
  }
}
