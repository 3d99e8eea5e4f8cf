package app.info.add;

import app.rx.observer.BaseContract;

/**
 * Presenter type for adding an entry: saves the favourites list.
 */
public interface AddOnlyContract extends BaseContract {

    void saveOnlyList(String onlyStrings);
}
