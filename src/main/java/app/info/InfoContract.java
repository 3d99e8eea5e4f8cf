package app.info;

import app.rx.observer.Payload;

/**
 * Presenter type for info screens: loads the favourites list.
 */
public interface InfoContract extends Payload {

    void loadOnlyList();
}
