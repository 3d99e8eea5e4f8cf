/*
 * A single callback passing random digits and a user id for the view to show.
 */
package app.camera2;

import app.rx.observer.BaseView;

public interface RecorderView extends BaseView<RecorderContract> {

    void showRandomDigits(String digits, String userId);
}
