package app.rx.observer;

/**
 * A simple loading view interface.
 */
public interface LoadingView {
    /**
     * Reports a failure with its cause passed separately from the message.
     */
    void onLoadError(String message, Throwable e);

    void onLoadStart(String message);

    void onLoadEnd(String message);
}
