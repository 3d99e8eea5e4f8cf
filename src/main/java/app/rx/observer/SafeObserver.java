/*
 * Observer base whose subclasses handle items in consume. Exceptions thrown there go to onError,
 * which does nothing unless overridden.
 */
package app.rx.observer;

import io.reactivex.observers.DisposableObserver;

public abstract class SafeObserver<T> extends DisposableObserver<T> {

    public abstract void consume(T t);

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onNext(T t) {
        // Only Exception is caught; an Error thrown from consume still propagates.
        try {
            consume(t);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
