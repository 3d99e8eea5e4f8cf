package app.rx.observer;

/**
 * Marker interface bound to a contract type: the view side of a view/presenter pair, bound to its
 * presenter type.
 *
 * @param <T> the contract type
 */
public interface BaseView<T extends BaseContract> {

    /**
     * Hands the view its presenter. Views that create their own presenter never receive one and
     * keep this default, which stores nothing.
     */
    default void setPresenter(T presenter) {
    }
}
