package app.info;

import app.rx.observer.BaseContract;

/**
 * Presenter type for info screens: loads the favourites list.
 */
public interface InfoContract extends BaseContract {

    void loadOnlyList();
}
