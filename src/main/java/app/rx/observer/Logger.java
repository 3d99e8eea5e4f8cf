package app.rx.observer;

/**
 * A simple logger interface.
 */
public interface Logger {
    /**
     * Reports a failure with its cause passed separately from the message.
     */
    void logError(String message, Throwable e);

    void logDebug(String message);

    void logInfo(String message);
}
