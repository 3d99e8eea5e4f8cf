/*
 * Lifecycle-aware presenter base that collects Rx subscriptions and disposes them all when its
 * owner is destroyed. LoadingObserver adds its subscription to that collection. When asked, it
 * also posts event 100000055 with true on subscribe and false on error or completion, which
 * BaseNActivity turns into showing and dismissing its loading dialog.
 */
package com.soldavan.android.common.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import app.net.rx.ErrorHandler;
import app.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter implements LifecycleObserver {
    public CompositeDisposable disposables;

    /**
     * The container is created on first use. After unSubscribe has disposed it, RxJava disposes
     * any later addition at once.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unSubscribe() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public class LoadingObserver<T> implements Observer<T> {
        public boolean showLoading;

        public LoadingObserver() {
            this.showLoading = false;
        }

        public LoadingObserver(boolean showLoading) {
            this.showLoading = showLoading;
        }


        @Override
        public void onSubscribe(Disposable d) {
            if (showLoading) {
                // 100000055: 显示/隐藏加载框
                EventBus.getInstance().post(100000055, true);
            }

            addDisposable(d);
        }

        @Override
        public void onNext(T t) {

        }

        @Override
        public final void onError(Throwable e) {
            if (showLoading) {
                EventBus.getInstance().post(100000055, false);
            }
            handleError(e);
        }

        public void handleError(Throwable e) {
            ErrorHandler.handle(e);
        }

        @Override
        public void onComplete() {
            if (showLoading) {
                EventBus.getInstance().post(100000055, false);
            }
        }
    }
}
