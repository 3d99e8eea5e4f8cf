package app.info.add;

import app.rx.observer.Payload;

/**
 * Presenter type for adding an entry: saves the favourites list.
 */
public interface AddOnlyContract extends Payload {

    void saveOnlyList(String onlyStrings);
}
