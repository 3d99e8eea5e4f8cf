package app.info.add;

import app.rx.observer.TypedPayload;

/**
 * View told when adding succeeds, typed by AddOnlyContract.
 */
public interface AddOnlyView extends TypedPayload<AddOnlyContract> {

    void onAddOnlySuccess();
}
