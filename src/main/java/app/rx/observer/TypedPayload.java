package app.rx.observer;

/**
 * Marker interface bound to a payload type: the view side of a view/presenter pair, bound to its
 * presenter type.
 *
 * @param <T> the payload type
 */
public interface TypedPayload<T extends Payload> {

    /**
     * Hands the view its presenter. Views that create their own presenter never receive one and
     * keep this default, which stores nothing.
     */
    default void setPresenter(T presenter) {
    }
}
