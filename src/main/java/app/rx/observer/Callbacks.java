/*
 * Declares a success-or-failure callback that carries no result or error value.
 */
package app.rx.observer;

public interface Callbacks {
    interface ResultCallback {
        void onSuccess();

        void onError();
    }
}
