/*
 * Gives view models one CompositeDisposable that collects every subscription made through
 * LoadingObserver or addDisposable, and disposes all of it when the observed lifecycle pauses.
 * LoadingObserver posts event 100000055 with true on subscribe and with false on completion or
 * error, and then passes errors to handleError. The lifecycle callbacks are reached through
 * BaseViewModel_LifecycleAdapter.
 */
package com.soldavan.android.common.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModel;

import app.event.EventBus;
import app.net.rx.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends ViewModel implements LifecycleObserver {
    public CompositeDisposable disposables =new CompositeDisposable();

    public void addDisposable(Disposable disposable){
        // A disposed CompositeDisposable disposes anything added to it at once, so after a pause a
        // fresh container is created to let new subscriptions run.
        if(disposables.isDisposed()) disposables=new CompositeDisposable();
        disposables.add(disposable);
    }

    // Posts event 100000055 to show or hide the loading indicator when showLoading is set.
    public class LoadingObserver<T> implements Observer<T>{
        /**
         * Stays false with the no-argument constructor, so no events are posted.
         */
        public boolean showLoading ;

        public LoadingObserver() {
        }

        public LoadingObserver(boolean showLoading) {
            this.showLoading = showLoading;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            if(showLoading) EventBus.getInstance().post(100000055,true);
            addDisposable(d);
        }

        @Override
        public void onNext(@NonNull T t) {

        }

        @Override
        public final void onError(@NonNull Throwable e) {
            if(showLoading) EventBus.getInstance().post(100000055,false);
            handleError(e);
        }

        public void handleError(Throwable e) { ErrorHandler.handle(e); }

        @Override
        public void onComplete() {
            if(showLoading) EventBus.getInstance().post(100000055,false);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initData(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void refreshData(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void destroy(){
        disposeAll();
    }

    /**
     * The guard makes repeated calls harmless.
     */
    public final void disposeAll(){
        if(!disposables.isDisposed())disposables.dispose();
    }

}
