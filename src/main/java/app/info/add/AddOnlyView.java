package app.info.add;

import app.rx.observer.BaseView;

/**
 * View told when adding succeeds, typed by AddOnlyContract.
 */
public interface AddOnlyView extends BaseView<AddOnlyContract> {

    void onAddOnlySuccess();
}
