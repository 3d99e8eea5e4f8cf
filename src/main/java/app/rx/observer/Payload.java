package app.rx.observer;

/**
 * Marker interface for payload types.
 */
public interface Payload {
}
