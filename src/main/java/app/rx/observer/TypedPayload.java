package app.rx.observer;

/**
 * Marker interface bound to a payload type.
 *
 * @param <T> the payload type
 */
public interface TypedPayload<T extends Payload> {
}
