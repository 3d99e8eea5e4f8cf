/*
 * Lifecycle adapter that passes ON_DESTROY to BasePresenter.unSubscribe and ignores all other
 * events and every ON_ANY call.
 */
package com.soldavan.android.common.base;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class BasePresenter_LifecycleAdapter implements GeneratedAdapter {
  public final BasePresenter mReceiver;

  public BasePresenter_LifecycleAdapter(BasePresenter receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // When a logger is given, unSubscribe runs only if the logger approves the call for this
      // name and call type.
      if (!hasLogger || logger.approveCall("unSubscribe", 1)) {
        mReceiver.unSubscribe();
      }
      return;
    }
  }
}
