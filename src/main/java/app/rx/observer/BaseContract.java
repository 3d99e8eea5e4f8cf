package app.rx.observer;

/**
 * Marker interface for contract types.
 */
public interface BaseContract {
}
