package app.info.add;

import app.rx.observer.TypedPayload;

/**
 * View told when adding succeeds, typed by AddOnlyBaseView.
 */
public interface AddOnlyView extends TypedPayload<AddOnlyBaseView> {

    void onAddOnlySuccess();
}
